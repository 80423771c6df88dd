/*
 * Handles the pickpocket command. With no arguments it prints a usage hint, '?' shows the
 * configured success chance and cooldown, and 'disable' shuts the plugin down. Console senders
 * skip the permission checks. Players need PickPocket.Info or PickPocket.Admin, or OP status,
 * checked through PermissionsCore.
 */
package net.elmelor;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PpCommands implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase("pickpocket")) {
			if (args.length == 0) {
				sender.sendMessage(ChatColor.BLUE + PickPocket.l.getName()
						+ ChatColor.RED
						+ " Invalid Command: Type /pickpocket ?");
			}
			// Two or more arguments match neither branch and produce no reply.
			if (args.length == 1) {
				if (args[0].equals("?")) {
					// The console is the server's operator, so only players are checked.
					if (!(sender instanceof Player) || PermissionsCore.doesHaveNode((Player) sender,
							"PickPocket.Info")) {
						sender.sendMessage(ChatColor.BLUE + PickPocket.l.getName()
								+ ChatColor.RED
								+ " Put simply. This plugin allows you to rob");
						sender.sendMessage(ChatColor.BLUE + PickPocket.l.getName()
								+ ChatColor.RED + ChatColor.YELLOW
								+ " iConomy Balance " + ChatColor.RED
								+ "from other players");
						sender.sendMessage(ChatColor.BLUE + PickPocket.l.getName()
								+ ChatColor.RED
								+ " although you will only have a small chance!");
						// ChanceToSucceed and Cooldown reread the config file, so the text shows
						// the current settings.
						sender.sendMessage(ChatColor.BLUE + PickPocket.l.getName()
								+ ChatColor.RED
								+ " The chance of stealing is: "
								+ ChatColor.AQUA + PickPocket.ChanceToSucceed()
								+ ChatColor.RED + "%");
						sender.sendMessage(ChatColor.BLUE + PickPocket.l.getName()
								+ ChatColor.RED
								+ " The cooldown between attempts is: "
								+ ChatColor.AQUA + PickPocket.Cooldown()
								+ ChatColor.RED + "s");
					} else {
						sender.sendMessage(ChatColor.BLUE + PickPocket.l.getName()
								+ ChatColor.RED
								+ " You don't have perission to do this!");
					}
				}
				// Checked separately from '?', but the two literals can never both match.
				if (args[0].equals("disable")) {
					if (!(sender instanceof Player) || PermissionsCore.doesHaveNode((Player) sender,
							"PickPocket.Admin")) {
						sender.sendMessage(ChatColor.BLUE + PickPocket.l.getName()
								+ ChatColor.RED + " Has been disabled!");
						// The reply is sent before disabling so the sender still receives it.
						PickPocket.plugin.getServer().getPluginManager()
								.disablePlugin(PickPocket.plugin);
					} else {
						sender.sendMessage(ChatColor.BLUE + PickPocket.l.getName()
								+ ChatColor.RED
								+ " You don't have perission to do this!");
					}
				}
			}
		}
		// Always true, so Bukkit never prints the command's usage text, even for unknown
		// arguments.
		return true;
	}
}
