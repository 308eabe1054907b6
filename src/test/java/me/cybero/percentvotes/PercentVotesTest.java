/*
 * JUnit tests start the stub server with two players, Al (group A, balance 0, holding all three
 * percent nodes) and Bo (group B, balance 250, no nodes). They run /percent lines as those players
 * and check the chat each receives and the balances left.
 */
package me.cybero.percentvotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class PercentVotesTest
{
	Player al;
	Player bo;
	
	@Before
	public void start() throws Exception
	{
		Bukkit.start("Al:A:0:percent.give,percent.set,percent.remove", "Bo:B:250");
		al = Bukkit.getPlayer("Al");
		bo = Bukkit.getPlayer("Bo");
	}
	
	String last(Player player)
	{
		// Newest message; throws IndexOutOfBoundsException if the player has received none.
		return player.messages.get(player.messages.size() - 1);
	}
	
	@Test
	public void listsSubCommandsAndAuthor()
	{
		Bukkit.dispatch("Al /percent");
		assertEquals(4, al.messages.size());
		assertTrue(al.messages.get(1).startsWith("§6/percent give <player> <percent> §b- "));
		Bukkit.dispatch("Al /percent author");
		assertTrue(last(al).startsWith("§8[§bPercentVotes§8] §a"));
		assertTrue(last(al).endsWith("by the player Sample_Author"));
	}
	
	@Test
	public void givesSetsAndRemovesPercentOfRankupCost()
	{
		Bukkit.dispatch("Al /percent give Bo 10");
		// The expected values fit a B cost of 5000: 250 plus 500 gives 750, set to 50 percent
		// gives 2500, then minus 100 gives 2400.
		assertEquals(750, bo.balance, 0);
		assertTrue(last(bo).contains("10.0"));
		Bukkit.dispatch("Al /percent set Bo 50");
		assertEquals(2500, bo.balance, 0);
		Bukkit.dispatch("Al /percent remove Bo 2");
		assertEquals(2400, bo.balance, 0);
	}
	
	@Test
	public void refusalsTellTheSenderAndLeaveBalances()
	{
		Bukkit.dispatch("Bo /percent set Bo 10");
		assertTrue(last(bo).contains("You do not have permission"));
		Bukkit.dispatch("Al /percent remove Cy 10");
		assertTrue(last(al).contains("Requested player is not online"));
		Bukkit.dispatch("Al /percent give Bo ten");
		assertTrue(last(al).contains("Unable to parse the number: §bten"));
		Bukkit.dispatch("Al /percent set Bo");
		assertTrue(last(al).contains("Syntax Error: /percent set"));
		// Al started at 0 and Bo at 250, so these check that none of the four refused commands
		// moved money.
		assertEquals(0, al.balance, 0);
		assertEquals(250, bo.balance, 0);
	}
}
