// Stand-in for Bukkit's Player: an online player with permission nodes, a permission group and a balance.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
	public final List<String> messages = new ArrayList<>();
	public final String group;
	public double balance;
	final String name;
	final List<String> nodes;
	
	// spec: name:group:balance[:node,node...]
	public Player(String spec)
	{
		String[] parts = spec.split(":");
		name = parts[0];
		group = parts[1];
		balance = Double.parseDouble(parts[2]);
		nodes = parts.length > 3 ? Arrays.asList(parts[3].split(",")) : List.of();
	}
	
	public String getName()
	{
		return name;
	}
	
	public boolean hasPermission(String node)
	{
		// Only the listed nodes count; Bukkit also grants ops and permission defaults.
		return nodes.contains(node);
	}
	
	public void sendMessage(String text)
	{
		messages.add(text);
		System.out.println("[to " + name + "] " + ChatColor.stripColor(text));
	}
}
