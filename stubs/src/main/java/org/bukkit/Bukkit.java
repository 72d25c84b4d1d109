// Stand-in for the Bukkit server API: not the real server.
package org.bukkit;

public class Bukkit {

    /**
     * Each new Server replaces this here. Bukkit sets it once and refuses a second.
     */
    static Server server;

    public static Server getServer() {
        return server;
    }
}
