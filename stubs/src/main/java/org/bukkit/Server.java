// Unserved Bukkit server stand-in.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	CommandSender console = new CommandSender("CONSOLE", List.of());
	Map<String, Player> players = new LinkedHashMap<>();
	List<Listener> listeners = new ArrayList<>();
	List<ShapedRecipe> recipes = new ArrayList<>();
	JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.start(new File("plugins"));
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			try {
				server.run(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		server.plugin.onDisable();
	}

	public JavaPlugin start(File pluginsFolder) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile();
		description.load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getString("name")));
		plugin.onEnable();
		return plugin;
	}

	public void run(String line) throws Exception {
		String[] words = (line.startsWith("/") ? "CONSOLE " + line : line).trim().split(" +");
		Player player = players.get(words[0]);
		if (words[0].equals("join")) {
			players.put(words[1], new Player(words[1], GameMode.valueOf(words[2]), Double.parseDouble(words[3]), Integer.parseInt(words[4]), List.of(words).subList(5, words.length)));
		} else if (words[0].equals("list")) {
			players.values().forEach(System.out::println);
		} else if (words[1].startsWith("/")) {
			CommandSender sender = words[0].equals("CONSOLE") ? console : player;
			String name = words[1].substring(1);
			if (((Map<?, ?>) plugin.getDescription().get("commands")).containsKey(name)) {
				plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, 2, words.length));
			} else {
				sender.sendMessage("Unknown command: /" + name);
			}
		} else if (words[1].equals("click")) {
			// One event per hand, as on a server.
			for (EquipmentSlot hand : EquipmentSlot.values()) {
				PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, hand);
				for (Listener listener : listeners) {
					for (Method method : listener.getClass().getMethods()) {
						// Every annotated handler that takes the event runs, in reflection order;
						// Bukkit orders handlers by priority.
						if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
					}
				}
			}
		} else if (words[1].equals("craft")) {
			String[] grid = Arrays.copyOfRange(words, 2, 11);
			recipes.stream().filter(recipe -> recipe.matches(grid)).findFirst().ifPresent(recipe -> player.getInventory().addItem(recipe.getResult()));
		}
	}

	public CommandSender getConsoleSender() { return console; }
	/**
	 * Returns the server itself, where Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() { return this; }
	/**
	 * The plugin argument is ignored; Bukkit ties the listener to that plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public void addRecipe(ShapedRecipe recipe) { recipes.add(recipe); }
	/**
	 * Exact name lookup only; Bukkit's getPlayer also matches a name prefix.
	 */
	public Player getPlayer(String name) { return players.get(name); }
}
