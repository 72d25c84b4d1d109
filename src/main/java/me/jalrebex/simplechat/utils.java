/*
 * Turns '&' colour codes such as &a into Minecraft chat colours.
 */
package me.jalrebex.simplechat;

import org.bukkit.ChatColor;

public class utils {

    public static String chat(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
