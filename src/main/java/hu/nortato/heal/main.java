/*
 * Turns a configurable item into a one-use "heal rod" and adds two heal commands in a Bukkit
 * plugin. On enable, the plugin registers itself as an event listener, builds a shaped crafting
 * recipe from config values, and then runs the config setup. The click listener knows the rod only
 * by its display name, compared against config "name". Commands give the rod (/healrod) or heal
 * the sender or a named player (/heal). All player-facing texts come from config keys.
 */
package hu.nortato.heal;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{
	
	//This method will be executed only when the plugin is enabled.
	@Override
	public void onEnable() {
		// The console banner takes the version from the plugin description, so it needs no config.
		getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "----------------------------------------------");
		getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "The HEAL plugin has been successfully enabled!");
		getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "Version: " + this.getDescription().getVersion());
		getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "----------------------------------------------");
		// The listener is registered before the recipe is built, so rod clicks are handled as soon
		// as enabling finishes.
		getServer().getPluginManager().registerEvents(this, this);
		recept();
		loadConfig();
	}
	
	//This method will be executed only when the plugin is disabled.
	@Override
    public void onDisable() {
        getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "-----------------------------------------------");
        getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "The HEAL plugin has been successfully disabled!");
		getServer().getConsoleSender().sendMessage(ChatColor.GOLD + "GoodBye!");
        getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "-----------------------------------------------");
    }

	private void loadConfig() {
		// copyDefaults merges keys from the bundled default config into the in-memory config, and
		// saveDefaultConfig writes config.yml only when the file does not already exist.
		this.getConfig().options().copyDefaults(true);
		this.getConfig().options().copyHeader(true);
		this.saveDefaultConfig();
	}

	private void recept() {
	     // The rod's material comes from the config "type" string by its Material name, and the
	     // result stack always holds exactly one item.
	     ItemStack bot = new ItemStack(Material.getMaterial(this.getConfig().getString("type")), 1);
	     ItemMeta meta = bot.getItemMeta();
	     meta.setDisplayName(this.getConfig().getString("name"));
	     if(this.getConfig().getBoolean("glowing_effect")) {
	    	 // A level-1 enchant, with the level restriction ignored, plus HIDE_ENCHANTS shows
	    	 // only the glint without an enchantment line.
	    	 meta.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
	    	 meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
	     }
	     bot.setItemMeta(meta);
	     ShapedRecipe shapedRecipe = new ShapedRecipe(bot); 
	     shapedRecipe.shape("ABC", "DEF", "GHI"); 
	     shapedRecipe.setIngredient('A', Material.getMaterial(this.getConfig().getString("slot1"))); 
	     shapedRecipe.setIngredient('B', Material.getMaterial(this.getConfig().getString("slot2"))); 
	     shapedRecipe.setIngredient('C', Material.getMaterial(this.getConfig().getString("slot3"))); 
	     shapedRecipe.setIngredient('D', Material.getMaterial(this.getConfig().getString("slot4"))); 
	     shapedRecipe.setIngredient('E', Material.getMaterial(this.getConfig().getString("slot5"))); 
	     shapedRecipe.setIngredient('F', Material.getMaterial(this.getConfig().getString("slot6"))); 
	     shapedRecipe.setIngredient('G', Material.getMaterial(this.getConfig().getString("slot7"))); 
	     shapedRecipe.setIngredient('H', Material.getMaterial(this.getConfig().getString("slot8"))); 
	     shapedRecipe.setIngredient('I', Material.getMaterial(this.getConfig().getString("slot9")));  
	     getServer().addRecipe(shapedRecipe);  
	}

	
	//Heal rod
	@EventHandler
	public void onPlayerClicksEvent(PlayerInteractEvent event) {
		    if(event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR) {
		    	// Only main-hand events pass, so one right-click uses up at most one rod.
		    	if (event.getHand() != EquipmentSlot.HAND) return;
		    	if (event.getPlayer().getItemInHand() == null) return;
		    	if (event.getPlayer().getItemInHand().getType() == Material.AIR) return;
		    	// The rod is recognised only by its display name, ignoring case. Any item renamed
		    	// to the config "name" also works as a rod, whatever its material or glow.
		    	if (this.getConfig().getString("name").equalsIgnoreCase(event.getPlayer().getItemInHand().getItemMeta().getDisplayName())){
		    		// Players in creative or spectator mode get gamemodemessage and keep the rod.
		    		if(event.getPlayer().getGameMode() == GameMode.SURVIVAL || event.getPlayer().getGameMode() == GameMode.ADVENTURE) {
		    			ItemStack newitem = event.getPlayer().getItemInHand();
		    		    // One item is removed from the held stack, for example 3 becomes 2, and
		    		    // the stack is written back to the hand.
		    		    newitem.setAmount(newitem.getAmount()-1);
		    	        event.getPlayer().setItemInHand(newitem);
		    			// The rod heals to the player's maximum health, while /heal sets at most
		    			// 20 (ten hearts); food 20 is a full bar.
		    			event.getPlayer().setHealth(event.getPlayer().getMaxHealth());
		    			event.getPlayer().setFoodLevel(20);
		    			event.getPlayer().sendMessage(this.getConfig().getString("playerhealedmessage"));
		    			event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
		    			
		    		}else {
		    			event.getPlayer().sendMessage(this.getConfig().getString("gamemodemessage"));
		    		}
		    }
	    }
	}
	
	/**
	 * Commands are dispatched by their registered name, which is case-insensitive. Each branch
	 * checks in order: player sender, then permission, then arguments.
	 */
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		//Heal rod
		if(cmd.getName().equalsIgnoreCase("healrod")) { 
			if(sender instanceof Player) {
				if(sender.hasPermission("healplugin.command.healrod")) {
					// Any argument makes /healrod reply with the usage text instead of giving the
					// rod.
					if(args.length == 0) {
					     // The rod is built the same way as in recept(), so the given item matches
					     // the crafted one.
					     ItemStack bot = new ItemStack(Material.getMaterial(this.getConfig().getString("type")), 1);
						     ItemMeta meta = bot.getItemMeta();
						     meta.setDisplayName(this.getConfig().getString("name"));
						     if(this.getConfig().getBoolean("glowing_effect")) {
						    	 meta.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
						    	 meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						     }
						     bot.setItemMeta(meta);
					     ((Player) sender).getInventory().addItem(bot);
					}else {
						sender.sendMessage("§cUsage: / <command>");
					}
				}else {
					sender.sendMessage(this.getConfig().getString("permissionmessage"));
				}
				
			}else {
				sender.sendMessage("§cYou need to be a player to do this command!");
			}
			
			
		//Heal command	
		}else if(cmd.getName().equalsIgnoreCase("heal")) { 
			// player is null for console senders, but it is used only inside the branch that has
			// already confirmed a Player.
			Player player = sender instanceof Player ? (Player) sender : null;
			if(args.length == 0) {
				if(sender instanceof Player) {
					if(sender.hasPermission("healplugin.command.heal")) {
								if(player.getGameMode() == GameMode.SURVIVAL || player.getGameMode() == GameMode.ADVENTURE) {
									// Health is capped at 20. With a maximum of 40 the player gets
									// 20, and with a maximum of 10 they get 10.
									player.setHealth(Math.min(20, player.getMaxHealth()));
									player.setFoodLevel(20);
									sender.sendMessage(this.getConfig().getString("playerhealedmessage"));
									player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
								}else {
									sender.sendMessage(this.getConfig().getString("gamemodemessage"));
								}
						}else {
							sender.sendMessage(this.getConfig().getString("permissionmessage"));
						}
				}else {
					sender.sendMessage("§cYou need to be a player to do this command!");
				}
				
			//Heal <player> command
			}else if(args.length == 1) {
				// The target is looked up before the sender checks; a null result means no online
				// player matched.
				Player target = getServer().getPlayer(args[0]);
				if(sender instanceof Player) {
					if(sender.hasPermission("healplugin.command.heal")) {	
								if(target == null) {
									sender.sendMessage("§cThat player is not online!");
								}else if(target.getGameMode() == GameMode.SURVIVAL || target.getGameMode() == GameMode.ADVENTURE) {
									target.setHealth(Math.min(20, target.getMaxHealth()));
									target.setFoodLevel(20);
									sender.sendMessage(this.getConfig().getString("targethealedmessage"));
									target.sendMessage(this.getConfig().getString("playerhealedmessage"));
									target.playSound(target.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
								}else {
									// A target outside survival or adventure mode gets
									// targetgamemodemessage, and the sender gets no reply.
									target.sendMessage(this.getConfig().getString("targetgamemodemessage"));
								}	
						}else {
							sender.sendMessage(this.getConfig().getString("permissionmessage"));
						}
				}else {
					sender.sendMessage("§cYou need to be a player to do this command!");
				}
			}
		}
		// The method always returns true, so Bukkit never prints the plugin.yml usage. A /heal
		// with two or more arguments therefore does nothing.
		return true;
	}	
	
}
