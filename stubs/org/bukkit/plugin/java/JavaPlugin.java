// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private String name;
    private boolean enabled;
    private FileConfiguration config;

    public void init(Server server, String name, Collection<String> commandNames) {
        this.server = server;
        this.name = name;
        commandNames.forEach(command -> commands.put(command, new Command(this)));
    }

    public void onEnable() {}
    public void onDisable() {}
    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    public File getDataFolder() { return new File("plugins", name); }
    public Logger getLogger() { return Logger.getLogger(name); }
    public Server getServer() { return server; }
    public Command getCommand(String name) { return commands.get(name); }

    public void saveDefaultConfig() {
        File file = new File(getDataFolder(), "config.yml");
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            // Copies only if the file is absent, without creating the data folder, which Bukkit's
            // saveResource does.
            if (!file.exists()) Files.copy(in, file.toPath());
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /**
     * Loads only the file; Bukkit also sets the bundled config.yml as defaults for missing keys.
     */
    public void reloadConfig() { config = new FileConfiguration(new File(getDataFolder(), "config.yml")); }
}
