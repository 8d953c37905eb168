// Stand-in for Bukkit's Location; add gives a new one.
package org.bukkit;

public record Location(World getWorld, double getX, double getY, double getZ) {
    public Location add(double x, double y, double z) { return new Location(getWorld, getX + x, getY + y, getZ + z); }
}
