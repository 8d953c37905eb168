/*
 * Handles the command that marks the item in a player's main hand as a schematic spawner by giving
 * it the lore line "Schematic: <name>", which PlayerListener later reads. Checks run in order: the
 * sender must be a player, hold the permission and give an argument, a matching .schem file must
 * exist inside the schematics folder, and the item must have no existing meta.
 */
package belveren.schematicspawner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SchemItem implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)){
            sender.sendMessage("You can only execute this command as a player");
            // Returning true for every outcome, errors included, keeps Bukkit from printing the
            // command's usage text.
            return true;
        }
        if (!sender.hasPermission("schemspawn.use")){
            sender.sendMessage("You do not have permission to do this command");
            return true;
        }
        
        Player player = (Player) sender;
        if (args.length == 0) {
            sender.sendMessage("You did not enter enough arguments");
            return true;
        }
        
        // Only the first argument is used, and any extra arguments are ignored.
        File file = new File("plugins/WorldEdit/schematics/"+args[0]+".schem");
        if(!isInSchematicsFolder(file) || !file.exists()) {
            player.sendMessage("There isn't a schematic called "+args[0]);
            return true;
        }
        
        ItemStack i = player.getInventory().getItemInMainHand();
        
        // Items that already carry meta are refused, since setLore below would replace any lore
        // they have.
        if (i.hasItemMeta()) {
            player.sendMessage("This item already has item meta will probably break something");
            player.sendMessage("Use an item with NO item meta");
            return true;
        }
        
        ItemMeta im = i.getItemMeta();
        // An empty hand has no item meta to attach the lore to
        if (im == null) {
            player.sendMessage("You need to hold an item");
            return true;
        }
        List<String> lore = new ArrayList<>();
        // The prefix must match the text PlayerListener searches for in the first lore line.
        lore.add("Schematic: "+args[0]);
        im.setLore(lore);
        // getItemMeta returns a copy, so the edited meta has to be written back onto the stack.
        i.setItemMeta(im);
        player.sendMessage("The item in your hand now spawns the "+args[0]+" schematic");
        return true;
    }

    /**
     * Uses the same canonical-path containment check as PlayerListener, run before the existence
     * test so names like "../x" are reported as missing.
     */
    private static boolean isInSchematicsFolder(File file) {
        try {
            File base = new File("plugins/WorldEdit/schematics").getCanonicalFile();
            return file.getCanonicalFile().toPath().startsWith(base.toPath());
        } catch (IOException ex) {
            return false;
        }
    }
    
}
