// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;
import java.util.function.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.metadata.*;
import org.bukkit.plugin.java.*;

public class Player extends CommandSender {
	private final Predicate<String> permissions;
	private final Map<String, FixedMetadataValue> metadata = new HashMap<>();
	private Location location = new Location(Bukkit.getWorld("world"), 0, 64, 0, 0, 0);

	public Player(String name, Predicate<String> permissions) {
		super(name);
		this.permissions = permissions;
	}
	public boolean hasPermission(String name) { return permissions.test(name); }
	public Location getLocation() { return location; }
	/**
	 * Always succeeds and prints a line, unlike Bukkit.
	 */
	public boolean teleport(Location to) {
		location = to;
		sendMessage("teleported to " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ());
		return true;
	}
	public void setMetadata(String key, FixedMetadataValue value) { metadata.put(key, value); }
	public boolean hasMetadata(String key) { return metadata.containsKey(key); }
	public List<FixedMetadataValue> getMetadata(String key) { return hasMetadata(key) ? List.of(metadata.get(key)) : List.of(); }
	/**
	 * Removes the value whatever plugin set it, whereas Bukkit removes only that plugin's value.
	 */
	public void removeMetadata(String key, JavaPlugin plugin) { metadata.remove(key); }
}
