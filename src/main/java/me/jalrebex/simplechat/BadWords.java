/*
 * Blocks chat messages that contain a configured word, unless filter_words is off or the sender
 * holds the bypass permission. Each listed word found in the message cancels it and sends the
 * sender the blocked-word reply. If the sender also holds the notification permission and has
 * notifications switched on in the data file, they get the notification text with <player> and
 * <message> filled in.
 */
package me.jalrebex.simplechat;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class BadWords implements Listener {

    public Main plugin;

    public BadWords(Main plugin) {
        this.plugin = plugin;
    }


    @EventHandler
    public void ChatContol(AsyncPlayerChatEvent event) {

        Player player = event.getPlayer();
        String message = event.getMessage();

        boolean enable_word = plugin.getConfig().getBoolean("filter_words");

        // A player with no entry in the data file reads as false, so notifications stay off until
        // the command sets them.
        boolean notificationEnable = plugin.data.getConfig().getBoolean(player.getName() + "." + "Notification");

        List<String> wordslist = plugin.getConfig().getStringList("blocked-words");

        if (player.hasPermission(plugin.getConfig().getString("bypass_bad_words"))) {
            return;
        }

        if (!enable_word) {
            return;
        }

        for (String badWord : wordslist) {
            // This is a case-sensitive substring test: with "bad" listed, "badge" is blocked but
            // "BAD" is not.
            if (message.contains(badWord)) {
                event.setCancelled(true);
                player.sendMessage(utils.chat(plugin.messages.getConfig().getString("blocked_words_message")));
                if (player.hasPermission(plugin.getConfig().getString("bypass_notificaton_see")) && notificationEnable == true)
                    player.sendMessage(utils.chat(plugin.messages.getConfig().getString("notification_message")).replace("<player>", event.getPlayer().getName()).replace("<message>", message));
            }
        }
    }
}
