// Stand-in for a Bukkit world: block states, air where none was set.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;

public class World {
    private final Map<Block, String> blocks = new HashMap<>();

    public Map<Block, String> blocks() { return blocks; }
    public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }
}
