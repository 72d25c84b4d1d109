/*
 * Handles the simplechat command for players only. With no arguments it shows a help page, or only
 * the title line to players without the help permission. "reload" re-reads the main config, the
 * player data and the messages. "notification" flips the player's notification flag in the data
 * file and saves it at once. Each branch checks its own permission key from the main config and
 * answers with no_perm_message when the check fails.
 */
package me.jalrebex.simplechat;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SimpleChatCommand implements CommandExecutor {

    public Main plugin;

    public SimpleChatCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String command, String[] args) {

        // Senders other than players get no reply, and returning true keeps Bukkit from printing
        // the usage line.
        if (!(sender instanceof Player)) {
            return true;
        }

        Player player = (Player) sender;

            // This is read before any change below, so it holds the flag as stored when the
            // command started, and a stored boolean comes back as the text true or false.
            String PlayerNotification = plugin.data.getConfig().getString(player.getName() + "." + "Notification");

        if (cmd.getName().equalsIgnoreCase("simplechat")) {
            if (sender instanceof Player) {
                // A bare /simplechat shows the full help page to holders of perm_plugin_help_page
                // and only the title line to everyone else.
                if (args.length < 1) {
                    if (player.hasPermission(plugin.getConfig().getString("perm_plugin_help_page"))) {
                        player.sendMessage(utils.chat("&e&lSimple Chat &7&l| &c&lBy RowanDev &7&l| &c&lversion: &70.1"));
                        player.sendMessage(utils.chat("&7&l&o-------------------------------------"));
                        player.sendMessage(utils.chat("&b&lCommands:"));
                        player.sendMessage(utils.chat("&7&l > &7[xx]"));
                        player.sendMessage(utils.chat("&7&l&o-------------------------------------"));

                    } else {
                        player.sendMessage(utils.chat("&e&lSimple Chat &7&l| &c&lBy RowanDev &7&l| &c&lversion: &70.1"));

                    }
                } else {
                    if (args[0].equalsIgnoreCase("reload")) {
                        if (player.hasPermission(plugin.getConfig().getString("perm_plugin_reload"))) {

                            // All three files are re-read from disk, so edits made while the
                            // server runs apply from the next chat, join or command.
                            player.sendMessage(utils.chat("&e&lSimple Chat &7&l| &c&lReload Complete!"));
                            plugin.reloadConfig();
                            plugin.data.reloadConfig();
                            plugin.messages.reloadConfig();

                            plugin.getServer().getConsoleSender().sendMessage(utils.chat("&e&lSimple Chat &7&l| &a&l Created by Rowan!"));
                            plugin.getServer().getConsoleSender().sendMessage(utils.chat("&e&lSimple Chat &7&l| &a&l Reloading..."));
                            plugin.getServer().getConsoleSender().sendMessage(utils.chat("&e&lSimple Chat &7&l| &a&l Done!"));
                            plugin.getServer().getConsoleSender().sendMessage(utils.chat("&e&lSimple Chat &7&l| &a&l Thanks for using this plugin!"));

                        } else {
                            player.sendMessage(utils.chat(plugin.messages.getConfig().getString("no_perm_message")));
                        }
                        
                    } else if (args[0].equalsIgnoreCase("notification")) {
                        if (player.hasPermission(plugin.getConfig().getString("perm_plugin_notification"))) {

                            // On first use there is no entry yet, so the flag is set to true,
                            // saved, and the method returns without reaching the toggle below.
                            if (!plugin.data.getConfig().contains(player.getName() + "." + "Notification")) {
                                player.sendMessage(utils.chat(plugin.messages.getConfig().getString("working_on_message")));
                                player.sendMessage(utils.chat(plugin.messages.getConfig().getString("notification_true_message")));
                                plugin.data.getConfig().set(player.getName() + "." + "Notification", true);
                                plugin.data.saveConfig();
                                return true;
                            }

                            // A stored true becomes false, and anything else becomes true. For
                            // example, a player whose flag is false runs the command, gets
                            // notification_true_message, and the flag is saved as true.
                            if ("true".equals(PlayerNotification)) {
                                player.sendMessage(utils.chat(plugin.messages.getConfig().getString("notification_false_message")));
                                plugin.data.getConfig().set(player.getName() + "." + "Notification", false);
                                plugin.data.saveConfig();
                            } else {
                                player.sendMessage(utils.chat(plugin.messages.getConfig().getString("notification_true_message")));
                                plugin.data.getConfig().set(player.getName() + "." + "Notification", true);
                                plugin.data.saveConfig();
                            }
                        } else {
                            player.sendMessage(utils.chat(plugin.messages.getConfig().getString("no_perm_message")));
                        }
                    }
                }
            }
        }
        // Any other sub-command ends here with no reply.
        return true;
    }
}
