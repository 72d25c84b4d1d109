package me.jalrebex.simplechat.DataManager;

import java.io.File;
import java.io.IOException;

import me.jalrebex.simplechat.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Keeps one YAML file of the plugin's data folder: data.yml, each player's Notification flag, or the
 * file that a subclass names.
 */
public class DataManager {

    public Main plugin;
    private final File configFile;
    private FileConfiguration dataConfig;

    public DataManager(Main plugin) {
        this(plugin, "data.yml");
    }

    protected DataManager(Main plugin, String fileName) {
        this.plugin = plugin;
        // The file is only named here. Nothing is read until getConfig or reloadConfig runs.
        this.configFile = new File(plugin.getDataFolder(), fileName);
    }

    public FileConfiguration getConfig() {
        if (dataConfig == null)
            reloadConfig();
        return dataConfig;
    }

    public void reloadConfig() {
        dataConfig = YamlConfiguration.loadConfiguration(configFile);
    }

    public void saveConfig() {
        try {
            // Goes through getConfig, so a save before any read writes back what the file held,
            // not an empty config.
            getConfig().save(configFile);
        } catch (IOException e) {
            // A failed save is only printed. Callers are not told, and the values in memory stay.
            e.printStackTrace();
        }
    }

    // Copied out of the plugin jar only when absent, so edits survive a restart.
    public void saveDefaultConfig() {
        if (!configFile.exists())
            plugin.saveResource(configFile.getName(), false);
    }
}
