// Stand-in for the base map plugin's player config holder: a player's YAML file.
package me.taldavan.playermap.player;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerConfig {
	private final File file;
	private final YamlConfiguration config;

	public PlayerConfig(File file) {
		this.file = file;
		config = YamlConfiguration.loadConfiguration(file);
	}

	public YamlConfiguration GetConfig() {
		return config;
	}

	public void SaveConfig() {
		config.save(file);
	}
}
