// Stand-in for the Bukkit server API: not the real server. Messages are printed behind the player's name.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private final boolean playedBefore;
    private final Collection<String> permissions;

    public Player(String name, boolean playedBefore, Collection<String> permissions) {
        this.name = name;
        this.playedBefore = playedBefore;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    /**
     * Only the listed nodes count, unlike Bukkit, where permission defaults and operator status
     * also grant them.
     */
    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().out.println("[" + name + "] " + message);
    }
}
