/*
 * Turns a right-click on a block with a tagged item into a WorldEdit schematic paste. The
 * schematic name comes from the item's first lore line and is resolved to a .schem file under the
 * WorldEdit schematics folder. Names that resolve outside that folder are rejected. The file is
 * read into a clipboard and pasted one block above the clicked block, and the shared config from
 * SchemSpawn decides whether the item is used up.
 */
package belveren.schematicspawner;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.WorldEditException;
import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardFormat;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardFormats;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardReader;
import com.sk89q.worldedit.function.operation.Operation;
import com.sk89q.worldedit.function.operation.Operations;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.session.ClipboardHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerListener implements Listener {
    
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event){
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        if (event.getItem() == null) return;
        if (event.getItem().getItemMeta() == null) return;
        if (!event.getItem().getItemMeta().hasLore()) return;
        // Only the first lore line is checked, and it only needs to contain the prefix, which
        // SchemItem writes as the sole lore line.
        if (!event.getItem().getItemMeta().getLore().get(0).contains("Schematic: ")) return;
        // The event is cancelled before any file checks, so a tagged item never does its normal
        // block interaction, even when the schematic turns out to be missing.
        event.setCancelled(true);
        Player player = event.getPlayer();
        Block block = event.getClickedBlock();
        // Example: lore "Schematic: house" gives the name "house" and the file
        // plugins/WorldEdit/schematics/house.schem, relative to the server's working directory.
        String schemName = ChatColor.stripColor(event.getItem().getItemMeta().getLore().get(0).replace("Schematic: ", ""));
        // The paste origin sits one block above the clicked block; a click on a block at y 64
        // pastes at y 65.
        Location location = block.getLocation().add(0,1,0);
        File file = new File("plugins/WorldEdit/schematics/"+schemName+".schem");
        // Rejects names that climb out of the folder, such as "../x", without any message to the
        // player.
        if (!isInSchematicsFolder(file)) {
            return;
        }
        if(!file.exists()) {
            // Removes the config entry keyed by the held item's material name, then stops without
            // telling the player.
            SchemSpawn.getConfig().set(event.getItem().getType().name(), null);
            return;
        }
        ClipboardFormat format = ClipboardFormats.findByFile(file);
        if (format == null) {
            player.sendMessage("There was an issue, check console for more information");
            Logger.getLogger(PlayerListener.class.getName()).severe("Unknown format: " + file);
            return;
        }
        try (FileInputStream in = new FileInputStream(file); ClipboardReader reader = format.getReader(in)) {
            Clipboard clipboard = reader.read();
            // A limit of -1 lets the edit session change any number of blocks, and
            // try-with-resources closes the session once the paste has run.
            try (EditSession editSession = WorldEdit.getInstance().getEditSessionFactory().getEditSession(new BukkitWorld(location.getWorld()), -1)) {
                Operation operation = new ClipboardHolder(clipboard)
                        .createPaste(editSession)
                        .to(BlockVector3.at(location.getX(),location.getY(),location.getZ()))
                        .ignoreAirBlocks(false)
                        .build();
                try {
                    Operations.complete(operation);
                    // The item is taken only after the paste completed without a
                    // WorldEditException, and removeItem removes stacks matching the used item.
                    if (SchemSpawn.getConfig().getBoolean("remove-on-spawn")) {
                        player.getInventory().removeItem(event.getItem());
                    }
                } catch (WorldEditException ex) {
                    player.sendMessage("There was an issue, check console for more information");
                    Logger.getLogger(PlayerListener.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        } catch (FileNotFoundException ex) {
            player.sendMessage("There was an issue, check console for more information");
            Logger.getLogger(PlayerListener.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            player.sendMessage("There was an issue, check console for more information");
            Logger.getLogger(PlayerListener.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }

    /**
     * Compares canonical paths, which resolves ".." segments and symbolic links, so only files
     * inside the schematics folder pass; if resolution fails, the file is treated as outside.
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
