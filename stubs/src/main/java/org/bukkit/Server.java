// Stand-in for the Bukkit server: not the real server. It loads one plug-in jar (or classes folder) as a
// server does, then reads console lines (README.md lists them) until "stop" or the end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public final PrintStream out;
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console;
    private final Map<String, Player> online = new LinkedHashMap<>();
    private final Set<String> playedBefore = new HashSet<>();
    private JavaPlugin plugin;

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        this.console = out::println;
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine())
            server.console(line);
        server.stop();
    }

    /** Reads plugin.yml, creates the main class with the data folder plugins/NAME and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<String, Object> commands = (Map<String, Object>) description.getOrDefault("commands", Map.of());
        plugin.init(this, new File(folder, "plugins/" + description.get("name")), commands.keySet());
        plugin.onEnable();
        return plugin;
    }

    public void stop() {
        plugin.onDisable();
    }

    public void console(String line) {
        line = line.trim();
        String[] words = line.split(" +");
        if (words[0].startsWith("/")) {
            command(console, line.substring(1));
        } else if (words[0].equals("join")) {
            String name = words[1];
            // Played-before is kept by name for this run only, unlike Bukkit, which reads it from
            // saved player data, so a new Server always treats a player's first join as new.
            Player player = new Player(name, !playedBefore.add(name), Arrays.asList(words).subList(2, words.length));
            online.put(name, player);
            PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
            pluginManager.callEvent(event);
            show(event.getJoinMessage());
        } else if (words[0].equals("quit") && online.containsKey(words[1])) {
            PlayerQuitEvent event = new PlayerQuitEvent(online.get(words[1]), words[1] + " left the game");
            pluginManager.callEvent(event);
            online.remove(words[1]);
            show(event.getQuitMessage());
        } else if (online.containsKey(words[0]) && words.length > 1) {
            Player player = online.get(words[0]);
            String text = line.substring(words[0].length()).trim();
            if (text.startsWith("/")) {
                command(player, text.substring(1));
                return;
            }
            // The event is fired on the calling thread, unlike Bukkit, which fires player chat
            // events asynchronously.
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
            pluginManager.callEvent(event);
            if (!event.isCancelled())
                show("<" + player.getName() + "> " + text);
        } else {
            out.println("Unknown line: " + line);
        }
    }

    private void command(CommandSender sender, String text) {
        String[] words = text.split(" +");
        Command command = plugin.getCommand(words[0]);
        // The executor's result is dropped here, unlike Bukkit, which sends the command's usage
        // text when the executor returns false.
        if (command == null)
            out.println("Unknown command: " + words[0]);
        else
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private void show(String message) {
        if (message != null)
            out.println(message);
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Collection<Player> getOnlinePlayers() {
        return online.values();
    }
}
