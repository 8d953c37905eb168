// Stand-in for a Bukkit player, an op until deopped, and its inventory.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
    private ItemStack hand = new ItemStack(Material.AIR, 0);
    private boolean op = true;

    public Player getInventory() { return this; }
    public ItemStack getItemInMainHand() { return hand; }
    public void setItemInMainHand(ItemStack item) { hand = item; }
    public void setOp(boolean op) { this.op = op; }

    @Override
    public boolean hasPermission(String permission) { return op; }

    public void removeItem(ItemStack item) {
        // Checks only the held stack's type; Bukkit searches all slots and compares meta too.
        if (hand.getType() != item.getType()) return;
        hand.setAmount(hand.getAmount() - item.getAmount());
        if (hand.getAmount() <= 0) hand = new ItemStack(Material.AIR, 0);
    }
}
