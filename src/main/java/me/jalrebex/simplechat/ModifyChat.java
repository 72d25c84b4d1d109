/*
 * Blocks chat messages containing any listed word and alerts staff. It returns early when
 * filter_words is off or the sender has the bypass permission. Otherwise each listed word found in
 * the message cancels it and tells the sender. It also sends the notification text to every online
 * player who has notifications switched on in the data file and holds the notification permission.
 */
package me.jalrebex.simplechat;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ModifyChat implements Listener {

    public Main plugin;

    public ModifyChat(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void ChatEvent(AsyncPlayerChatEvent event) {

        Player player = event.getPlayer();
        String message = event.getMessage();

        boolean enable_word = plugin.getConfig().getBoolean("filter_words");

        plugin.getConfig().getBoolean("modify_chat");

        List<String> wordslist = plugin.getConfig().getStringList("blocked-words");

        if (!enable_word) {
            return;
        }

        if (player.hasPermission(plugin.getConfig().getString("bypass_bad_words"))) {
            return;
        }

        // The loop goes on after a hit, so a message holding two listed words sends the reply and
        // the alerts twice.
        for (String badWord : wordslist) {
            if (message.contains(badWord)) {
                event.setCancelled(true);
                player.sendMessage(utils.chat(plugin.messages.getConfig().getString("blocked_words_message")));

                for (Player all : Bukkit.getServer().getOnlinePlayers()) {
                    // This is read for each recipient, so every player's own toggle decides, and a
                    // missing entry counts as off.
                    boolean notificationEnable = plugin.data.getConfig().getBoolean(all.getName() + "." + "Notification");
                    if (notificationEnable) {
                        if (all.hasPermission(plugin.getConfig().getString("bypass_notificaton_see"))) {
                            all.sendMessage(utils.chat(plugin.messages.getConfig().getString("notification_message")
                                    .replace("<player>", player.getName())
                                    .replace("<message>", message)));
                        }
                    }
                }
            }
        }
    }
}
