package org.bukkit.command;

/** Stand-in for a command that a plug-in declares in its plugin.yml. */
public class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public String getUsage() {
		return usage;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// With no executor set, this throws; Bukkit defaults the executor to the owning plug-in.
		return executor.onCommand(sender, this, label, args);
	}
}
