// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.plugin.*;

public class Bukkit {
	static PluginManager pluginManager;
	private static final World world = new World("world");

	public static PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Only a world named world exists here.
	 */
	public static World getWorld(String name) { return world.getName().equals(name) ? world : null; }
}
