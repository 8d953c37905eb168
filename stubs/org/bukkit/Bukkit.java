// Stand-in for Bukkit's static access to the server.
package org.bukkit;

public final class Bukkit {
    static Server server;
    public static Server getPluginManager() { return server; }
}
