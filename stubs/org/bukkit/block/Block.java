// Stand-in for a Bukkit block.
package org.bukkit.block;

import org.bukkit.*;

public record Block(World world, int x, int y, int z) {
    public Location getLocation() { return new Location(world, x, y, z); }
    /**
     * Gives the state as a string; Bukkit returns a BlockData object.
     */
    public String getBlockData() { return world.blocks().getOrDefault(this, "minecraft:air"); }
    public void setBlockData(String state) { world.blocks().put(this, state); }
}
