// Replacement for WorldEdit's entry point, which is also its own edit-session factory.
package com.sk89q.worldedit;

import com.sk89q.worldedit.bukkit.BukkitWorld;

public class WorldEdit {
    public static WorldEdit getInstance() { return new WorldEdit(); }
    public WorldEdit getEditSessionFactory() { return this; }
    /**
     * maxBlocks is ignored, while WorldEdit caps the changed blocks at it.
     */
    public EditSession getEditSession(BukkitWorld world, int maxBlocks) { return new EditSession(world); }
}
