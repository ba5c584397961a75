// Stand-in for the Bukkit server API's JavaPlugin: the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	public void onLoad() {}

	public void onEnable() {}
}
