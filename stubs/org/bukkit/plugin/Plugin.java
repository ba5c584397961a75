// Stand-in for the Bukkit server API's Plugin: what the server loads and starts.
package org.bukkit.plugin;

public interface Plugin {
	void onLoad();

	void onEnable();
}
