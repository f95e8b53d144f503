// Unserved Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> values = new HashMap<>();

	public void load(InputStream in) throws IOException {
		try (in) {
			values.putAll(new Yaml().<Map<String, Object>>load(in));
		}
	}

	/**
	 * Top-level keys only; Bukkit also resolves dotted paths into sections.
	 */
	public Object get(String path) { return values.get(path); }
	public String getString(String path) { return Objects.toString(values.get(path), null); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }

	// Only saveConfig would use these.
	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean value) {}
	public void copyHeader(boolean value) {}
}
