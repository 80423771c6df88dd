/*
 * Holds one shared permission handler in static fields and checks nodes for players, treating
 * operators as always allowed.
 */
package net.elmelor;

import com.nijiko.permissions.PermissionHandler;

import org.bukkit.entity.Player;

public class PermissionsCore {
	public static PermissionHandler ph;
	public static boolean hasPermissions = false;

	/**
	 * A null handler leaves both static fields as they were.
	 */
	public PermissionsCore(PermissionHandler ph, boolean hasPermissions) {
		if (ph != null) {
			PermissionsCore.ph = ph;
			PermissionsCore.hasPermissions = hasPermissions;
		}
	}

	public static boolean doesHaveNode(Player player, String node) {
		if (!hasPermissions || ph == null) {
			// No permission system present, fall back to OP status
			return player.isOp();
		} else
			return ph.has(player, node) || player.isOp();
	}
}
