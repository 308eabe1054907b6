/*
 * Reads the '&'-coded chat prefix and takes the Vault economy and permission services, then hands
 * the percent command to CommandHandler. It turns a percent into money from the cost set for the
 * player's primary group, so onEnable must run first.
 */
package me.cybero.percentvotes;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	String prefix;
	Economy eco;
	Permission perms;
	
	public void onEnable()
	{
		prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix", ""));
		eco = Bukkit.getServicesManager().load(Economy.class);
		perms = Bukkit.getServicesManager().load(Permission.class);
		getCommand("percent").setExecutor(new CommandHandler(this));
	}
	
	public double getRankPercent(Player player, double percent)
	{
		// The cost under ranks.<group> times percent/100: a cost of 5000 and a percent of 10 give
		// 500.
		return getConfig().getDouble("ranks." + perms.getPrimaryGroup(player)) * percent / 100;
	}
}
