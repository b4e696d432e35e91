// Stand-in for a server: runs the plug-in that plugin.yml names on console lines.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.*;

public class StandInServer {
	// Operators have every permission; others, those whose default is true.
	@SuppressWarnings("unchecked")
	public static void main(String[] operators) throws Exception {
		Map<String, Object> yml = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> commands = (Map) yml.get("commands"), permissions = (Map) yml.get("permissions");
		Bukkit.pluginManager = new PluginManager();
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Map<String, CommandSender> senders = new HashMap<>(Map.of("console", new CommandSender("console")));
		Map<String, Block> blocks = new HashMap<>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.equals("stop")) {
			String[] words = line.split(" ", 3);
			if (words.length < 2)
				continue;
			CommandSender sender = senders.computeIfAbsent(words[0], name -> new Player(name,
					p -> List.of(operators).contains(name) || Boolean.TRUE.equals(permissions.getOrDefault(p, Map.of()).get("default"))));
			if (words[1].startsWith("/")) {
				String label = words[1].substring(1);
				// Labels missing from plugin.yml are ignored silently, where a real server replies
				// that the command is unknown.
				if (commands.containsKey(label) && !plugin.onCommand(sender, new Command(), label, words.length > 2 ? words[2].split(" ") : new String[0]))
					sender.sendMessage(((String) commands.get(label).get("usage")).replace("<command>", label));
				continue;
			}
			Player player = (Player) sender;
			Location at = player.getLocation();
			// Signs and clicks are keyed by the block the player stands in, since no placed or
			// targeted block exists here.
			String block = Math.floor(at.getX()) + " " + Math.floor(at.getY()) + " " + Math.floor(at.getZ());
			if (words[1].equals("at")) {
				String[] xyz = words[2].split(" ");
				player.teleport(new Location(at.getWorld(), Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2]), 0, 0));
			} else if (words[1].equals("sign")) {
				SignChangeEvent event = new SignChangeEvent(player, Arrays.copyOf((words[2] + "|||").split("\\|", -1), 4));
				Bukkit.getPluginManager().callEvent(event);
				blocks.put(block, new Sign(event.getLines()));
			} else if (words[1].equals("click"))
				Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, blocks.getOrDefault(block, new Block())));
		}
		plugin.onDisable();
	}
}
