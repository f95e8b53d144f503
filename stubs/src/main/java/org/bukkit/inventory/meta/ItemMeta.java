// Unserved Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
	String displayName;
	Map<Enchantment, Integer> enchants = new HashMap<>();
	Set<ItemFlag> flags = new HashSet<>();

	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	/**
	 * ignoreLevelRestriction is ignored and any level is stored, unlike Bukkit.
	 */
	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) { enchants.put(enchantment, level); }
	public void addItemFlags(ItemFlag... add) { flags.addAll(List.of(add)); }
	public String toString() { return displayName + " " + enchants + " " + flags; }
}
