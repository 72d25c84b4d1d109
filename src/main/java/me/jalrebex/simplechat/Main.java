/*
 * Plugin entry point: on enable it builds the messages and player-data managers, prints a banner
 * to the console, registers the chat and join/quit listeners, binds the simplechat command, then
 * calls saveDefaultConfig on the plugin and both managers. The managers are created first because
 * every listener and the command reach them through this instance's public messages and data
 * fields. On disable it only prints a closing banner.
 */
package me.jalrebex.simplechat;

import me.jalrebex.simplechat.DataManager.DataManager;
import me.jalrebex.simplechat.messages.MessagesManager;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    /**
     * Holds the player-facing texts looked up by key, such as join_message, blocked_words_message
     * and no_perm_message.
     */
    public MessagesManager messages;
    /**
     * Per-player store keyed by "<name>.Notification", read by the chat listener and flipped by
     * the notification sub-command.
     */
    public DataManager data;

    @Override
    public void onEnable() {
        this.messages = new MessagesManager(this);
        this.data = new DataManager(this);

        this.getServer().getConsoleSender().sendMessage(utils.chat("&e&l Simple Chat | &a&l Created by Rowan!"));
        this.getServer().getConsoleSender().sendMessage(utils.chat("&e&l Simple Chat | &a&l Loading"));
        this.getServer().getConsoleSender().sendMessage(utils.chat("&e&l Simple Chat | &a&l Done!"));
        this.getServer().getConsoleSender().sendMessage(utils.chat("&e&l Simple Chat | &a&l Thanks for using this plugin!"));

        this.getServer().getPluginManager().registerEvents(new ModifyChat(this), this);
        this.getServer().getPluginManager().registerEvents(new JoinEvent(this), this);
        this.getServer().getPluginManager().registerEvents(this, this);

        this.getCommand("simplechat").setExecutor(new SimpleChatCommand(this));

        this.saveDefaultConfig();
        messages.saveDefaultConfig();
        data.saveDefaultConfig();
    }

    @Override
    public void onDisable() {

        this.getServer().getConsoleSender().sendMessage(utils.chat("&e&l Simple Chat | &a&l Created by Rowan!"));
        this.getServer().getConsoleSender().sendMessage(utils.chat("&e&l Simple Chat | &a&l Is disableing..."));
        this.getServer().getConsoleSender().sendMessage(utils.chat("&e&l Simple Chat | &a&l Done!"));
        this.getServer().getConsoleSender().sendMessage(utils.chat("&e&l Simple Chat | &a&l Thanks for using this plugin!"));
    }
}
