// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.*;

public class PluginDescriptionFile {
	private final String name;

	/**
	 * Only the name is read here.
	 */
	public PluginDescriptionFile(InputStream stream) { name = (String) new Yaml().<Map<String, Object>>load(stream).get("name"); }
	public String getName() { return name; }
}
