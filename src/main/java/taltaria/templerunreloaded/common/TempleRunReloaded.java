/*
 * Keeps the plugin's list of parkours in memory, restores it from the config on enable and writes
 * it back on disable, and handles the "trr" player commands. On enable the sign listener is
 * registered, default-speed is written if absent, and then saved parkours are loaded. Two player
 * metadata keys carry state between calls: "trrspawn" holds a spawn location as a string until a
 * later create reads it, and "intrr" marks a player as in a parkour, its value being looked up as
 * that parkour's name.
 */
package taltaria.templerunreloaded.common;

import taltaria.templerunreloaded.common.parkour.Parkour;
import taltaria.templerunreloaded.common.sign.SignListener;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class TempleRunReloaded extends JavaPlugin{
	/**
	 * Parkours are found by name with a linear scan; the create command checks getParkourByName
	 * first so names stay unique.
	 */
	private List<Parkour> parkours = new ArrayList<Parkour>();

	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		getLogger().info(pdfFile.getName() + "Disabled !");
		List<String> names = new ArrayList<String>();
		getConfig().options().copyDefaults(true);
		for (Parkour p : parkours){
		    // Players are kicked before the save so nobody is left inside a parkour when the
		    // plugin goes down.
		    p.kickall();
			names.add(p.getName());
			// Each spawn is stored under save.parkour.<name>.spawn, and the name list is stored
			// under save.parkours, which loadConfig reads back.
			getConfig().set("save.parkour." + p.getName() + ".spawn", LocationUtil.LocationToString(p.getSpawn()));
		}
		getConfig().set("save.parkours", names);
		saveConfig();
	}

	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		getLogger().info(pdfFile.getName() + "Enabled !");
		Bukkit.getPluginManager().registerEvents(new SignListener(this), this);
		setDefaults();
		loadConfig();
	}
	@SuppressWarnings("unchecked")
	public void loadConfig(){
		// Clearing first means a repeated load replaces the list instead of duplicating entries.
		parkours.clear();	
		// Loading happens only when the list exists, is non-empty and its first entry is a String;
		// the cast then assumes every entry is a String, so save.parkours [a, b] loads a, then b.
		if (getConfig().getList("save.parkours") != null && getConfig().getList("save.parkours").size() > 0 && getConfig().getList("save.parkours").get(0) instanceof String){
			List<String> rooms = (List<String>) getConfig().getList("save.parkours");
			for (String s : rooms){
				registerParkour(Parkour.load(getConfig(), s, this));
			}	
		}
	}
	public void registerParkour(Parkour parkour){
		// Duplicates are judged by Parkour's equals, not by name.
		if (!parkours.contains(parkour))
			parkours.add(parkour);
	}
 	public void setDefaults(){
 		getConfig().options().header("Welcome to the Temple Run Reloaded config file!");
		// The value 3 is written only when the key is missing, so an admin's edited speed survives
		// restarts.
		if(!getConfig().contains("default-speed")){
			getConfig().set("default-speed", 3);
		}
		this.saveConfig();
	}
	public void createParkour(String name, Location loc){
		parkours.add(new Parkour(name, loc, this));
	}
 	public Parkour getParkourByName(String name){
 		for (Parkour p : parkours){
 			if (p.getName().equals(name))
 				return p;
 		}
 		return null;
 	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (sender instanceof Player){
			Player player = (Player) sender;
			if (commandLabel.equals("trr")){
				if (args.length > 0){
					if (args[0].equalsIgnoreCase("spawn") && player.hasPermission("trr.admin")){
						// Running spawn again overwrites the pending location; it is kept as a
						// string and parsed back by create.
						player.setMetadata("trrspawn", new FixedMetadataValue(this, LocationUtil.LocationToString(player.getLocation())));
						ChatUtil.sendMessage(player, "Spawn set to your location");
						return true;
					}
					else if (args[0].equalsIgnoreCase("create") && player.hasPermission("trr.admin")){
						if (player.hasMetadata("trrspawn")){
							if (args.length > 1){
								if (getParkourByName(args[1]) == null){
									createParkour(args[1], LocationUtil.StringToLoc(player.getMetadata("trrspawn").get(0).asString()));
									ChatUtil.sendMessage(player, "Parkour created!");
									return true;
								} else
									ChatUtil.sendMessage(player, "A parkour with this name already exist");
							} else {
								ChatUtil.sendMessage(player, "You must precize a parkour name");
							}
						} else {
							ChatUtil.sendMessage(player, "You must first select a spawn location");
						}
					}
					else if (args[0].equalsIgnoreCase("remove") && player.hasPermission("trr.admin")){
						if (args.length > 1){
							if (getParkourByName(args[1]) != null){
								// Players are kicked before the parkour leaves the list, so nobody
								// stays attached to a removed parkour.
								getParkourByName(args[1]).kickall();
								parkours.remove(getParkourByName(args[1]));
								ChatUtil.sendMessage(player, "Parkour removed!");
								return true;
							} else
								ChatUtil.sendMessage(player, "This parkour doesn't exist");
						} else {
							ChatUtil.sendMessage(player, "You must precize a parkour name");
						}
					}
					else if (args[0].equalsIgnoreCase("join") && player.hasPermission("trr.default")){
						if (args.length > 1){
							// An "intrr" marker means the player is already in a parkour, so
							// joining a second one is refused.
							if (!player.hasMetadata("intrr")){
								if (getParkourByName(args[1]) != null){
									getParkourByName(args[1]).join(player);
									ChatUtil.sendMessage(player, "You joined the game!");
									return true;
								} else
									ChatUtil.sendMessage(player, "This parkour doesn't exist");
							} else {
								ChatUtil.sendMessage(player, "You are already on a parkour");
							}
						} else {
							ChatUtil.sendMessage(player, "You must precize a parkour name");
						}
					}
					else if (args[0].equalsIgnoreCase("leave") && player.hasPermission("trr.default")){
						if (player.hasMetadata("intrr")){
							// The "intrr" value is used as the parkour name to find the parkour to
							// leave.
							getParkourByName(player.getMetadata("intrr").get(0).asString()).leave(player);
							ChatUtil.sendMessage(player, "You left the game");
							return true;
						} else 
							ChatUtil.sendMessage(player, "You're not in-game");
					}
					else{
						ChatUtil.sendMessage(player, "Unknown sub-command");
					}
				}
				else{
					ChatUtil.sendMessage(player, "Unknown sub-command");
				}
			}
		} else{
			sender.sendMessage("Sorry but only players can use Temple Run Reloaded commands");
		}
		// Every path that does not return true earlier reaches this line, including error replies,
		// so Bukkit may also show the command's usage text.
		return false;
	}
}
