/*
 * When one player hits another with a stone hoe, the hit becomes a theft attempt. The hit's damage
 * is zeroed, then the code checks a per-player cooldown, then the CanSteal permission, then a
 * percentage roll. On success a random amount moves between the two iConomy balances through
 * iConomyManager. Two maps keyed by Player hold the last attempt time and the last
 * cooldown-warning time in milliseconds. The cooldown check also records the attempt, so a player
 * denied by permission still restarts their cooldown.
 */
package net.elmelor;

import java.util.HashMap;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityListener;

public class PpEntityListener extends EntityListener {

	/**
	 * Last time each player passed the cooldown check; entries are never removed.
	 */
	private HashMap<Player, Long> timeStamps = new HashMap<Player, Long>();
	private HashMap<Player, Long> timeStampMessage = new HashMap<Player, Long>();
	private final PickPocket plugin;

	public PpEntityListener(PickPocket instance) {
		plugin = instance;
	}

	public void onEntityDamage(EntityDamageEvent event) {
		if (event instanceof EntityDamageByEntityEvent) {
			EntityDamageByEntityEvent entEvent = (EntityDamageByEntityEvent) event;
			if (entEvent.getDamager() instanceof Player
					&& entEvent.getEntity() instanceof Player) {
				Player stealer = (Player) entEvent.getDamager();
				Player victim = (Player) entEvent.getEntity();
				if (stealer.getItemInHand().getType()
						.equals(Material.STONE_HOE)) {
					// Damage is zeroed for every hoe hit, whether the theft is allowed or
					// succeeds.
					entEvent.setDamage(0);
					// Gives 1 to 100, so ChanceToSucceed is the percent of attempts that succeed.
					int chance = new Random().nextInt(100) + 1;

					if (isStealable(stealer)) {
						if (PermissionsCore.doesHaveNode(stealer,
								"PickPocket.CanSteal")) {

							// A ChanceToSucceed of 100 or more makes every roll succeed; 0 or less
							// makes every roll fail.
							if (chance <= PickPocket.ChanceToSucceed()) {
								// nextInt(max)+1 gives 1 to MaxiConomyYield, so with the default
								// 10 the theft is 1 to 10; a yield of 0 or less makes nextInt
								// throw IllegalArgumentException.
								int steal = new Random()
										.nextInt(PickPocket.MaxiConomyYield()) + 1;
								// The stealer is credited before the victim is debited, and no
								// balance check is made here.
								payout(stealer, steal);
								unpayout(victim, steal);
								stealer.sendMessage(ChatColor.BLUE + PickPocket.l.getName()
										+ ChatColor.RED + " You have stolen "
										+ ChatColor.GREEN + steal
										+ ChatColor.RED + " from "
										+ ChatColor.GREEN + victim.getName());
								victim.sendMessage(ChatColor.BLUE + PickPocket.l.getName()
										+ ChatColor.GREEN + stealer.getName()
										+ ChatColor.RED + " has stolen "
										+ ChatColor.GREEN + steal
										+ ChatColor.RED + " from you!");
							}
							if (chance > PickPocket.ChanceToSucceed()) {
								stealer.sendMessage(ChatColor.BLUE + PickPocket.l.getName()
										+ ChatColor.RED
										+ " You have failed to steal from "
										+ ChatColor.GREEN + victim.getName());
							}
						} else if (!PermissionsCore.doesHaveNode(stealer,
								"PickPocket.CanSteal")) {
							stealer.sendMessage(ChatColor.BLUE + PickPocket.l.getName()
									+ ChatColor.RED
									+ " You don't have perission to do this!");
						}
					} else if (isSendable(stealer)) {
						stealer.sendMessage(ChatColor.BLUE + PickPocket.l.getName()
								+ ChatColor.RED
								+ " You need to wait a while before trying to steal again!");
					}

				}
			}
		}
	}

	/**
	 * Example: with the last attempt at t=0 and Cooldown 20, attempts pass only once
	 * currentTimeMillis exceeds 20000. A player with no entry passes at once, and passing stores
	 * now as the new start.
	 */
	public boolean isStealable(Player p) {
		boolean outcome = timeStamps.containsKey(p) ? System
				.currentTimeMillis() > timeStamps.get(p) + 1000
						* PickPocket.Cooldown() : true;
		if (outcome) {
			setTimestamp(p);
		}
		return outcome;
	}

	private void setTimestamp(Player p) {
		timeStamps.put(p, System.currentTimeMillis());
	}

	/**
	 * Same scheme for warnings: with CooldownMsg 5, at most one warning is sent per 5 seconds per
	 * player.
	 */
	public boolean isSendable(Player p) {
		boolean outcome = timeStampMessage.containsKey(p) ? System
				.currentTimeMillis() > timeStampMessage.get(p) + 1000
						* PickPocket.CooldownMsg() : true;
		if (outcome) {
			setTimestampMsg(p);
		}
		return outcome;
	}

	private void payout(Player p, int amount) {
		iConomyManager.addtoBalance(p, amount);
	}

	private void unpayout(Player p, int amount) {
		iConomyManager.removefromBalance(p, amount);
	}

	private void setTimestampMsg(Player p) {
		timeStampMessage.put(p, System.currentTimeMillis());
	}

}
