// Unserved Bukkit API stand-in.
package org.bukkit;

public enum Material {
	AIR, BLAZE_ROD, GOLDEN_APPLE;

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
