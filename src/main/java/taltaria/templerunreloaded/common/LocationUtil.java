/*
 * Turns a location into one text line, holding the world name, then x, y, z, yaw and pitch joined
 * by semicolons, and parses such a line back in that same order.
 */
package taltaria.templerunreloaded.common;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class LocationUtil {
	public static String LocationToString(Location loc){
		return loc.getWorld().getName() + ";" + loc.getX() + ";" + loc.getY() + ";" + loc.getZ() + ";" + loc.getYaw() + ";" + loc.getPitch();
	}
	public static Location StringToLoc(String s){
		String[] p = s.split(";");
		return new Location(Bukkit.getWorld(p[0]), Double.parseDouble(p[1]), Double.parseDouble(p[2]), Double.parseDouble(p[3]), Float.parseFloat(p[4]), Float.parseFloat(p[5]));
	}
}
