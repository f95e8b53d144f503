// Unserved Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;
import java.util.stream.IntStream;
import org.bukkit.Material;

public class ShapedRecipe {
	ItemStack result;
	String keys;
	Map<Character, Material> ingredients = new HashMap<>();

	public ShapedRecipe(ItemStack result) { this.result = result; }
	/**
	 * Rows must total nine keys here; Bukkit accepts smaller shapes.
	 */
	public void shape(String... rows) { keys = String.join("", rows); }
	public void setIngredient(char key, Material ingredient) { ingredients.put(key, ingredient); }

	public boolean matches(String... grid) {
		return IntStream.range(0, 9).allMatch(i -> ingredients.get(keys.charAt(i)) == Material.getMaterial(grid[i]));
	}

	public ItemStack getResult() {
		ItemStack copy = new ItemStack(result.getType(), result.getAmount());
		copy.setItemMeta(result.getItemMeta());
		return copy;
	}
}
