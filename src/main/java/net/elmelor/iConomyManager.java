/*
 * Static helpers that read, credit and debit a player's iConomy holdings, looking up the account
 * by the player's name on every call.
 */
package net.elmelor;

import com.iConomy.iConomy;

import org.bukkit.entity.Player;

public class iConomyManager {

	public static double getBalance(Player p) {
		return iConomy.getAccount(p.getName()).getHoldings()
				.balance();
	}

	public static void addtoBalance(Player p, int amount) {
		iConomy.getAccount(p.getName()).getHoldings().add(amount);
	}

	public static void removefromBalance(Player p, int amount) {
		iConomy.getAccount(p.getName()).getHoldings().subtract(amount);

	}

}
