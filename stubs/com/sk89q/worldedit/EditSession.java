// Replacement for WorldEdit's EditSession.
package com.sk89q.worldedit;

import com.sk89q.worldedit.bukkit.BukkitWorld;

public record EditSession(BukkitWorld world) implements AutoCloseable {
    public void setBlock(int x, int y, int z, String state) { world.world().getBlockAt(x, y, z).setBlockData(state); }

    /**
     * Does nothing here; WorldEdit's close flushes any changes still queued in the session.
     */
    @Override
    public void close() {}
}
