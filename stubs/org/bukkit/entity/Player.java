package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the server's player: a name, an op flag and the item in hand. */
public class Player implements CommandSender, Entity {
	private final String name;
	private boolean op;
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	/**
	 * The message is printed with the name in front instead of going to a game client.
	 */
	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}
}
