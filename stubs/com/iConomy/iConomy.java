/*
 * Accounts live in a static in-memory map, so they outlive each server, unlike iConomy, which
 * keeps them in its database.
 */
package com.iConomy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the economy plug-in: accounts by player name, opened at 0, kept in memory. */
public class iConomy extends JavaPlugin {
	private static final Map<String, Account> accounts = new HashMap<>();

	public static Account getAccount(String name) {
		return accounts.computeIfAbsent(name, key -> new Account());
	}

	public static class Account {
		private final Holdings holdings = new Holdings();

		public Holdings getHoldings() {
			return holdings;
		}
	}

	public static class Holdings {
		private double balance;

		public double balance() {
			return balance;
		}

		public void add(double amount) {
			balance += amount;
		}

		public void subtract(double amount) {
			balance -= amount;
		}
	}
}
