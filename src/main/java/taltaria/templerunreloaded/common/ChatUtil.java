/*
 * Sends the given text to one player as a chat message, unchanged.
 */
package taltaria.templerunreloaded.common;

import org.bukkit.entity.Player;

public class ChatUtil {
	public static void sendMessage(Player player, String message){
		player.sendMessage(message);
	}
}
