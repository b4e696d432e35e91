package taltaria.templerunreloaded.common.sign;

import taltaria.templerunreloaded.common.ChatUtil;
import taltaria.templerunreloaded.common.TempleRunReloaded;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignListener implements Listener{
	TempleRunReloaded instance;
	public SignListener(TempleRunReloaded plugin){
		instance = plugin;
	}
    @EventHandler
    public void onBlockPlaced(SignChangeEvent event){
        if (event.getPlayer().hasPermission("trr.admin")){
            String[] lines = event.getLines().clone();
            if (lines[0].startsWith("[trr j]")){
               if (lines[1].length() > 0){
                    if (instance.getParkourByName(lines[1]) != null){
                        event.setLine(0, "");
                        event.setLine(1, ChatColor.DARK_GRAY + "[" + ChatColor.DARK_RED + "Join" + ChatColor.DARK_GRAY + "]");
                        event.setLine(2, lines[1]);
                        event.setLine(3, "");
                        ChatUtil.sendMessage(event.getPlayer(), "Sign created");
                    }else
                        ChatUtil.sendMessage(event.getPlayer(), "Unknown parkour: " + lines[1]);
                }else
                    ChatUtil.sendMessage(event.getPlayer(), "You must precize a parkour");
            }
        }
    }
    @EventHandler
    public void onInteract(PlayerInteractEvent event){
	   	Player player = event.getPlayer();
	   	if (!player.hasMetadata("intrr")){
		   	if (player.hasPermission("trr.default")){
		   		if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
		   			Block block = event.getClickedBlock();
		   			if (block.getState() instanceof Sign){
		   				Sign sign = (Sign) block.getState();
		   				// The comparison includes the colour codes, so a sign with plain "[Join]"
		   				// text does not match.
		   				if (sign.getLine(1).equals(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_RED + "Join" + ChatColor.DARK_GRAY + "]")){
		   					if (instance.getParkourByName(sign.getLine(2)) != null){
		   						instance.getParkourByName(sign.getLine(2)).join(player);
		   						ChatUtil.sendMessage(event.getPlayer(), "You joined the game!");
		   					}else
		   						ChatUtil.sendMessage(event.getPlayer(), "Unknown parkour");
		   				}
		   			}
		   		}
		   	}
	   	}
    }
}
