// Stand-in for the base map plugin's PlayerManager: one Players for each server player.
package me.taldavan.playermap.player;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class PlayerManager {
	private static final PlayerManager instance = new PlayerManager();
	/** Where the players' YAML files live. */
	public static File folder = new File("players");

	private final Map<Player, Players> players = new HashMap<>();

	public static PlayerManager getInstance() {
		return instance;
	}

	public Players getPlayer(Player player) {
		return players.computeIfAbsent(player, p -> new Players(new PlayerConfig(new File(folder, p.getName() + ".yml"))));
	}
}
