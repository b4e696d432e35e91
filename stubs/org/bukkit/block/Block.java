// Stand-in for the Bukkit API: a block is its own state.
package org.bukkit.block;

public class Block {
	public Block getState() { return this; }
}
