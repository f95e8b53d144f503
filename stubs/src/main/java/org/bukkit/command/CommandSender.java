// Unserved Bukkit API stand-in.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	protected String name;
	List<String> permissions;
	List<String> messages = new ArrayList<>();

	public CommandSender(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	/**
	 * Only listed permissions pass; Bukkit also applies permission defaults.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public List<String> getMessages() { return messages; }
}
