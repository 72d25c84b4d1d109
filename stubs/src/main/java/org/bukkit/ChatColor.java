// Stand-in for the Bukkit server API: not the real server.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {

    /** The given char before a colour or format code becomes the section sign and that code in lower case. */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", Pattern.CASE_INSENSITIVE)
                .matcher(text).replaceAll(match -> "\u00a7" + match.group(1).toLowerCase());
    }
}
