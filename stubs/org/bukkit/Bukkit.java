// Stand-in for a Bukkit server, with its economy and permissions plugins behind Vault:
// runs lines "<player> /<command> [args...]" as that player.
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit implements Economy, Permission
{
	static final Map<String, Player> players = new LinkedHashMap<>();
	static final Bukkit server = new Bukkit();
	static JavaPlugin plugin;
	
	public static Player getPlayer(String name)
	{
		// Only an exact name, ignoring case, matches here, else null; Bukkit's getPlayer also
		// matches a name prefix.
		return players.get(name.toLowerCase());
	}
	
	public static Bukkit getServicesManager()
	{
		return server;
	}
	
	public <T> T load(Class<T> service)
	{
		// Every service is this server and never null, unlike Bukkit, which returns null without a
		// provider.
		return service.cast(this);
	}
	
	public double getBalance(Player player)
	{
		return player.balance;
	}
	
	public void depositPlayer(Player player, double amount)
	{
		player.balance += amount;
	}
	
	public void withdrawPlayer(Player player, double amount)
	{
		player.balance -= amount;
	}
	
	public String getPrimaryGroup(Player player)
	{
		return player.group;
	}
	
	public static void start(String... specs) throws Exception
	{
		players.clear();
		for(String spec : specs)
		{
			Player player = new Player(spec);
			players.put(player.getName().toLowerCase(), player);
		}
		plugin = JavaPlugin.load();
	}
	
	public static void dispatch(String line)
	{
		String[] words = line.trim().split("\\s+");
		String label = words[1].substring(1);
		plugin.getCommand(label).execute(getPlayer(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
	}
	
	public static void main(String[] args) throws Exception
	{
		start(args);
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine())
		{
			dispatch(in.nextLine());
			for(Player player : players.values())
			{
				System.out.println(player.getName() + ": " + player.balance);
			}
		}
	}
}
