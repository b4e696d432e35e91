// Stand-in for the Bukkit API.
package org.bukkit.metadata;

import org.bukkit.plugin.java.*;

public class FixedMetadataValue {
	private final Object value;

	/**
	 * The owning plugin is dropped here.
	 */
	public FixedMetadataValue(JavaPlugin plugin, Object value) { this.value = value; }
	public String asString() { return String.valueOf(value); }
}
