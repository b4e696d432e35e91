/*
 * Holds one named parkour: its spawn and the players in it. join tags the player with metadata key
 * intrr, whose value is the parkour name, teleports them to spawn and records them. leave drops
 * the tag and the record without moving the player. load rebuilds a parkour from the text at
 * save.parkour.<name>.spawn, parsed by LocationUtil.
 */
package taltaria.templerunreloaded.common.parkour;

import taltaria.templerunreloaded.common.LocationUtil;
import taltaria.templerunreloaded.common.TempleRunReloaded;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;

public class Parkour {
	private String name;
	private Location spawn;
	private TempleRunReloaded plugin;
	private List<Player> players = new ArrayList<Player>();

	public Parkour(String name, Location spawn, TempleRunReloaded plugin){
		this.name = name;
		this.spawn = spawn;
		this.plugin = plugin;
	}
	public static Parkour load(FileConfiguration config, String name, TempleRunReloaded plugin){
		return new Parkour(name, LocationUtil.StringToLoc(config.getString("save.parkour." + name + ".spawn")), plugin);
	}
	public String getName(){
		return name;
	}
	public Location getSpawn(){
		return spawn;
	}
	public void join(Player player){
		player.setMetadata("intrr", new FixedMetadataValue(plugin, name));
		player.teleport(spawn);
		players.add(player);
	}
	public void leave(Player player){
		player.removeMetadata("intrr", plugin);
		players.remove(player);
	}
	public void kickall(){
		// Loops over a copy because leave removes from players while the loop runs.
		for (Player p : new ArrayList<Player>(players))
			leave(p);
	}
}
