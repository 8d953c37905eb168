/*
 * Plugin entry point: on enable it registers itself as the SchemSpawn singleton, makes sure the
 * data folder and config.yml exist, and caches the config. It then wires up the interact listener
 * and the schemitem and schemreload commands. Its cached config is what SchemSpawn.getConfig hands
 * to the other classes.
 */
package belveren.schematicspawner;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class SchematicSpawner extends JavaPlugin {
    private File dataFolder;
    private File configFile;
    private FileConfiguration config;
    
    @Override
    public void onEnable() {
        // SchemSpawn throws if an instance is already set, so this must run only once per enable.
        SchemSpawn.setSchematicSpawner(this);
        dataFolder = this.getDataFolder();
        if (!dataFolder.exists()) {
            dataFolder.mkdirs();
        }
        
        configFile = new File(this.getDataFolder().toString(),"config.yml");
        if (!configFile.exists()) {
            // Copies the config.yml bundled in the plugin jar only when no file exists, so edits a
            // user made are kept.
            this.saveDefaultConfig();
        }
        config = this.getConfig();
        
        Bukkit.getPluginManager().registerEvents(new PlayerListener(),this);
        
        // Without WorldEdit the plugin disables itself.
        if (getWorldEdit() == null) {
            this.getLogger().severe("WorldEdit is not installed");
            this.setEnabled(false);
        }
        
        this.getCommand("schemitem").setExecutor(new SchemItem());
        this.getCommand("schemreload").setExecutor(new SchemReload());
    }

    @Override
    public void onDisable() {
    }
    
    private WorldEditPlugin getWorldEdit() {
        Plugin plugin = getServer().getPluginManager().getPlugin("WorldEdit");
        if (plugin == null || !(plugin instanceof WorldEditPlugin)) {
            return null;
        }
        return (WorldEditPlugin) plugin;
    }
    
    /**
     * Writes the value to the cached config and saves it to config.yml at once; a failed save is
     * only logged, and the in-memory value stays changed.
     */
    public void setConfigValue(String path, Object value) {
        config.set(path, value);
        try {
            config.save(configFile);
        } catch (IOException ex) {
            Logger.getLogger(SchematicSpawner.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public void reload(){
        this.reloadConfig();
        // Clearing first is needed because setSchematicSpawner refuses to replace an existing
        // instance.
        SchemSpawn.setSchematicSpawner(null);
        SchemSpawn.setSchematicSpawner(this);
        // reloadConfig replaces the object that getConfig returns, so the cached field is
        // refreshed here.
        config = getConfig();
    }

    public FileConfiguration getConf() {
        return config;
    }
}
