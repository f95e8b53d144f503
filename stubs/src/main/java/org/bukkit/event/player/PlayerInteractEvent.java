// Unserved Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;

/**
 * Carries only player, action and hand, unlike Bukkit.
 */
public record PlayerInteractEvent(Player getPlayer, Action getAction, EquipmentSlot getHand) {
}
