// Stand-in for a Bukkit plug-in command.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class Command {
    private final Plugin owner;
    private CommandExecutor executor;

    public Command(Plugin owner) { this.owner = owner; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public void execute(CommandSender sender, String label, String[] args) {
        // Ignores the result; Bukkit shows usage on false.
        if (owner.isEnabled()) executor.onCommand(sender, this, label, args);
        else sender.sendMessage("Cannot execute command '" + label + "': its plug-in is disabled");
    }
}
