// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public final class ChatColor {
    public static String stripColor(String input) {
        // A null input throws here, while Bukkit returns null.
        return input.replaceAll("(?i)\u00a7[0-9a-fk-orx]", "");
    }
}
