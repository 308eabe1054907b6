/*
 * Handles the /percent command for players, turning a subcommand (give, set or remove) into a
 * balance change worth some percentage of a target player's rankup total. The colors come from
 * config once, at construction. Each balance subcommand runs the same chain: permission, exactly
 * three arguments, an online target, then a parseable number. Only then does it call
 * plugin.getRankPercent and the plugin's eco object. The sender and the target each get a message.
 */
package me.cybero.percentvotes;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHandler implements CommandExecutor
{
	Main plugin;
	String primary;
	String secondary;
	
	public CommandHandler(Main instance)
	{
		plugin = instance;
		// Missing config keys fall back to &b and &6. translateAlternateColorCodes turns each &
		// code into Minecraft's section-sign form, so &b becomes the aqua code. Both strings stay
		// fixed for the life of this handler.
		primary = ChatColor.translateAlternateColorCodes('&',
				plugin.getConfig().getString("primary", "&b"));
		secondary = ChatColor.translateAlternateColorCodes('&',
				plugin.getConfig().getString("secondary", "&6"));
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label,
		String[] args)
	{
		// Only players get any reply; a console sender skips the whole block and reaches the final
		// return with no message.
		if(sender instanceof Player)
		{
			Player player = (Player) sender;
			// With no arguments the sender sees the help listing, which needs no permission.
			if(args.length == 0)
			{
				player.sendMessage(primary + "-=()=--=()=--=()=--=()=-[" + secondary + "PercentVotes" + primary + "]-=()=--=()=--=()=--=()=-");
				player.sendMessage(secondary + "/percent give <player> <percent> " + primary + "- Gives the player a percentage of his rankup total");
				player.sendMessage(secondary + "/percent set <player> <percent> " + primary + "- Sets the player's balance to a percentage of his rankup total");
				player.sendMessage(secondary + "/percent remove <player> <percent> " + primary + "- Removes a percentage from the player's balance");
			}
			else if(args[0].equalsIgnoreCase("give"))
			{
				// Permission is checked before the argument count, so a player without
				// percent.give gets the permission error even for malformed syntax.
				if(player.hasPermission("percent.give"))
				{
					if(args.length != 3)
					{
						player.sendMessage(plugin.prefix + ChatColor.RED + "Syntax Error: /percent give <player> <percent>");
					}
					else
					{
						// The name is looked up among online players; null means the target is not
						// online.
						if(Bukkit.getPlayer(args[1]) != null)
						{
							Player target = Bukkit.getPlayer(args[1]);
							try
							{
								// This parse only validates, returning early on text such as
								// "abc"; a value like "2.5" passes and is parsed again below for
								// use.
								Double.parseDouble(args[2]);
							}
							catch(NumberFormatException nfe)
							{
								player.sendMessage(plugin.prefix + ChatColor.RED + "Error: Unable to parse the number: " + ChatColor.AQUA + args[2]);
								return false;
							}
							double percent = Double.parseDouble(args[2]);
							// Give adds the amount getRankPercent returns for this target and
							// percent on top of the current balance.
							plugin.eco.depositPlayer(target, plugin.getRankPercent(target, percent));
							player.sendMessage(plugin.prefix + ChatColor.GREEN + "You have given " + ChatColor.AQUA + target.getName() + ChatColor.GREEN + " a boost of " + ChatColor.AQUA + percent + ChatColor.GREEN + "%!");
							target.sendMessage(plugin.prefix + ChatColor.GREEN + "You have recieved " + ChatColor.AQUA + percent + ChatColor.GREEN + "% from " + ChatColor.AQUA + player.getName() + ChatColor.GREEN + "!");
						}
						else
						{
							player.sendMessage(plugin.prefix + ChatColor.RED + "Error: Requested player is not online");
						}
					}
				}
				else
				{
					player.sendMessage(plugin.prefix + ChatColor.RED + "Error: You do not have permission to perform this command");
				}
			}
			else if(args[0].equalsIgnoreCase("set"))
			{
				if(player.hasPermission("percent.set"))
				{
					if(args.length != 3)
					{
						player.sendMessage(plugin.prefix + ChatColor.RED + "Syntax Error: /percent set <player> <percent>");
					}
					else
					{
						if(Bukkit.getPlayer(args[1]) != null)
						{
							Player target = Bukkit.getPlayer(args[1]);
							try
							{
								Double.parseDouble(args[2]);
							}
							catch(NumberFormatException nfe)
							{
								player.sendMessage(plugin.prefix + ChatColor.RED + "Error: Unable to parse the number: " + ChatColor.AQUA + args[2]);
								return false;
							}
							double percent = Double.parseDouble(args[2]);
							// The balance is emptied before the deposit so that the result equals
							// only the percent amount. For example, with a balance of 500 and a
							// getRankPercent result of 200, the withdrawal leaves 0 and the
							// deposit leaves 200.
							plugin.eco.withdrawPlayer(target, plugin.eco.getBalance(target));
							plugin.eco.depositPlayer(target, plugin.getRankPercent(target, percent));
							player.sendMessage(plugin.prefix + ChatColor.GREEN + "You have set " + ChatColor.AQUA + target.getName() + ChatColor.GREEN + " balance to " + ChatColor.AQUA + percent + ChatColor.GREEN + "%!");
							target.sendMessage(plugin.prefix + ChatColor.YELLOW + "You're balance has been set to " + ChatColor.AQUA + percent + ChatColor.YELLOW + "% by " + ChatColor.AQUA + player.getName() + ChatColor.YELLOW + "!");
						}
						else
						{
							player.sendMessage(plugin.prefix + ChatColor.RED + "Error: Requested player is not online");
						}
					}
				}
				else
				{
					player.sendMessage(plugin.prefix + ChatColor.RED + "Error: You do not have permission to perform this command");
				}
			}
			else if(args[0].equalsIgnoreCase("remove"))
			{
				if(player.hasPermission("percent.remove"))
				{
					if(args.length != 3)
					{
						player.sendMessage(plugin.prefix + ChatColor.RED + "Syntax Error: /percent remove <player> <percent>");
					}
					else
					{
						if(Bukkit.getPlayer(args[1]) != null)
						{
							Player target = Bukkit.getPlayer(args[1]);
							try
							{
								Double.parseDouble(args[2]);
							}
							catch(NumberFormatException nfe)
							{
								player.sendMessage(plugin.prefix + ChatColor.RED + "Error: Unable to parse the number: " + ChatColor.AQUA + args[2]);
								return false;
							}
							double percent = Double.parseDouble(args[2]);
							// Remove takes the same computed amount out of the current balance
							// without reading it first.
							plugin.eco.withdrawPlayer(target, plugin.getRankPercent(target, percent));
							target.sendMessage(plugin.prefix + ChatColor.AQUA + player.getName() + ChatColor.RED + " has removed " + ChatColor.AQUA + percent + ChatColor.RED + "% from your balance!!");
							player.sendMessage(plugin.prefix + ChatColor.GREEN + "You have removed " + ChatColor.AQUA + percent + ChatColor.GREEN + "% from " + ChatColor.AQUA + target.getName() + ChatColor.GREEN + "'s balance!");
						}
						else
						{
							player.sendMessage(plugin.prefix + ChatColor.RED + "Error: Requested player is not online");
						}
					}
				}
				else
				{
					player.sendMessage(plugin.prefix + ChatColor.RED + "Error: You do not have permission to perform this command");
				}
			}
			else if(args[0].equalsIgnoreCase("author"))
			{
				// The author subcommand has no permission check and ignores any extra arguments.
				player.sendMessage(plugin.prefix + ChatColor.GREEN + "This plugin was created and is currently being maintained by the player Sample_Author");
			}
		}
		// A first argument other than the five handled subcommands falls through to here with no
		// reply.
		return false;
	}
}
