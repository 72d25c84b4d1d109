/*
 * Replaces the server's join and quit broadcasts with texts from the messages file, each with
 * <player> swapped for the player's name. A player on their first visit gets the first-join text
 * and anyone else gets the normal join text. When the matching toggle in the main config is off,
 * the event keeps its own message.
 */
package me.jalrebex.simplechat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinEvent implements Listener {

    public Main plugin;

    public JoinEvent(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void JoinEvent(PlayerJoinEvent event) {

        boolean join_msg = plugin.getConfig().getBoolean("join_message");
        boolean first_join_msg = plugin.getConfig().getBoolean("first_join_message");

        Player player = event.getPlayer();

        // hasPlayedBefore is false only on a player's first visit, so later joins take the else
        // branch and use join_message.
        if (!player.hasPlayedBefore()) {
            if (first_join_msg)
                event.setJoinMessage(utils.chat(plugin.messages.getConfig().getString("first_join_message").replace("<player>", player.getName())));
        } else {
            if (join_msg)
                event.setJoinMessage(utils.chat(plugin.messages.getConfig().getString("join_message").replace("<player>", player.getName())));
        }
    }

    @EventHandler
    public void LeaveEvent(PlayerQuitEvent event) {

        boolean leave_msg = plugin.getConfig().getBoolean("leave_message");

        Player player = event.getPlayer();

        if (leave_msg)
            event.setQuitMessage(utils.chat(plugin.messages.getConfig().getString("leave_message").replace("<player>", player.getName())));
    }
}
