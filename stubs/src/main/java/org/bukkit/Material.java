// Unserved Bukkit API stand-in.
package org.bukkit;

public enum Material {
	AIR, BLAZE_ROD, GOLDEN_APPLE;

	public static Material getMaterial(String name) { return valueOf(name); }
}
