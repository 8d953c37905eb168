/*
 * Answers the schemreload command: a sender without the schemspawn.use permission gets a refusal,
 * and any other sender triggers SchemSpawn.reload and gets a confirmation.
 */
package belveren.schematicspawner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Handles /schemreload: re-reads config.yml from disk.
 */
public class SchemReload implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("schemspawn.use")){
            sender.sendMessage("You do not have permission to do this command");
            // Returning true even on refusal stops Bukkit from also printing the command's usage
            // text.
            return true;
        }
        SchemSpawn.reload();
        sender.sendMessage("The config has been reloaded");
        return true;
    }
}
