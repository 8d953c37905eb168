// Stand-in for Bukkit's CommandSender; as such, the console.
package org.bukkit.command;

public class CommandSender {
    public void sendMessage(String message) { System.out.println(message); }
    public boolean hasPermission(String permission) { return true; }
}
