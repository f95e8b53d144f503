// Unserved Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	GameMode gameMode;
	double health;
	int foodLevel;
	List<Sound> sounds = new ArrayList<>();
	// Slot 0 is held; a stack of amount 0 is an empty slot.
	ItemStack[] items = new ItemStack[36];

	public Player(String name, GameMode gameMode, double health, int foodLevel, List<String> permissions) {
		super(name, permissions);
		this.gameMode = gameMode;
		this.health = health;
		this.foodLevel = foodLevel;
	}

	public Location getLocation() { return new Location(); }
	public GameMode getGameMode() { return gameMode; }
	public void setHealth(double health) { this.health = health; }
	/**
	 * Fixed at 20; Bukkit reports the player's actual maximum.
	 */
	public double getMaxHealth() { return 20; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

	public void playSound(Location location, Sound sound, float volume, float pitch) { sounds.add(sound); }

	public Player getInventory() { return this; }

	/**
	 * No stacking with like items, unlike Bukkit; the first empty slot takes all.
	 */
	public void addItem(ItemStack item) {
		int slot = 0;
		while (getItem(slot) != null) slot++;
		items[slot] = item;
	}

	ItemStack getItem(int slot) { return items[slot] == null || items[slot].getAmount() < 1 ? null : items[slot]; }
	public ItemStack getItemInHand() { return getItem(0); }
	public void setItemInHand(ItemStack item) { items[0] = item; }
	public String toString() { return name + " " + gameMode + " health " + health + " food " + foodLevel + " " + sounds + " " + getItemInHand(); }
}
