// Stand-in for the base map plugin's Players: a player's config and the map the player holds.
package me.taldavan.playermap.player;

import me.taldavan.playermap.api.RenderMap;

public class Players {
	private final PlayerConfig config;
	private RenderMap renderer;

	public Players(PlayerConfig config) {
		this.config = config;
	}

	public PlayerConfig getConfig() {
		return config;
	}

	public RenderMap getRenderer() {
		return renderer;
	}

	/** Gives the player this map, closing the one it replaces. */
	public void setRenderer(RenderMap renderer) {
		if (this.renderer != null) {
			this.renderer.close();
		}
		this.renderer = renderer;
	}

	/** Closes the map and puts the player back at the main menu, which the stand-in does not draw. */
	public void returnToMainMenu() {
		setRenderer(null);
	}
}
