package me.jalrebex.simplechat.messages;

import me.jalrebex.simplechat.DataManager.DataManager;
import me.jalrebex.simplechat.Main;

/**
 * The message texts of messages.yml, kept by the same code as data.yml.
 */
public class MessagesManager extends DataManager {

    public MessagesManager(Main plugin) {
        // The name is also the jar resource that saveDefaultConfig copies.
        super(plugin, "messages.yml");
    }
}
