// Unserved Bukkit API stand-in.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Bukkit's class is no FileConfiguration.
 */
public class PluginDescriptionFile extends FileConfiguration {
	public String getVersion() { return getString("version"); }
}
