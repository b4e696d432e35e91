// Stand-in for the Bukkit API: values kept by whole path, as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.yaml.snakeyaml.*;

public class FileConfiguration {
	private final File file;
	private Map<String, Object> values = new LinkedHashMap<>();
	private String header;

	public FileConfiguration(File file) {
		this.file = file;
		try {
			if (file.exists())
				values = new Yaml().load(Files.readString(file.toPath()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	// Options live on the configuration; no defaults are added, so none are copied.
	public FileConfiguration options() { return this; }
	public FileConfiguration copyDefaults(boolean value) { return this; }
	public FileConfiguration header(String value) {
		header = value;
		return this;
	}
	public void set(String path, Object value) { values.put(path, value); }
	public boolean contains(String path) { return values.containsKey(path); }
	public List<?> getList(String path) { return values.get(path) instanceof List ? (List<?>) values.get(path) : null; }
	/**
	 * A non-string value throws here, whereas Bukkit returns its toString.
	 */
	public String getString(String path) { return (String) values.get(path); }
	public void save() {
		try {
			file.getParentFile().mkdirs();
			// Only the header's first line gets #, whereas Bukkit comments every line.
			Files.writeString(file.toPath(), "# " + header + "\n" + new Yaml().dump(values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
