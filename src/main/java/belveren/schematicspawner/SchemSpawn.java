package belveren.schematicspawner;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Static access point to the running plugin instance for listeners and commands.
 */
public class SchemSpawn {
    private static SchematicSpawner schematicSpawner;
    
    private SchemSpawn(){}

    /**
     * Sets the singleton SchematicSpawner instance; passing null clears it.
     * 
     * @param schematicspawner the plugin instance, or null to clear the current one
     * @throws UnsupportedOperationException if an instance is already set
     */
    public static void setSchematicSpawner(SchematicSpawner schematicspawner){
        // Null is always accepted so reload can clear the instance before setting it again.
        if(schematicspawner == null)
        {
            SchemSpawn.schematicSpawner = null;
            return;
        }
        else if(SchemSpawn.schematicSpawner != null)
            throw new UnsupportedOperationException("Cannot redefine singleton SchematicSpawner");
        else
            SchemSpawn.schematicSpawner = schematicspawner;
    }

    /**
     * Gets the SchematicSpawner instance.
     * 
     * @return SchematicSpawners instance.
     */
    public static SchematicSpawner getPlugin(){
        return SchemSpawn.schematicSpawner;
    }

    /**
     * Gets the plugin config.
     * 
     * @return Return of a FileConfiguration object.
     */
    public static FileConfiguration getConfig(){
        // Throws NullPointerException if called before onEnable has set the instance.
        return schematicSpawner.getConf();
    }
    
    public static void reload(){
        schematicSpawner.reload();
    }
}
