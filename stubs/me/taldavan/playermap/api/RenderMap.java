// Stand-in for the base map plugin's RenderMap: one player's map screen, drawn by the host, which
// hands it the player's input.
package me.taldavan.playermap.api;

import me.taldavan.playermap.player.Players;

import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapView;
import org.bukkit.map.MinecraftFont;

public abstract class RenderMap {
	public enum TextAlign {
		TOP_CENTER
	}

	private final Players players;
	private boolean redraw = true;
	/** Read by the host: only while it is true does the player walk, so block and chunk moves reach the map. */
	public boolean move;

	public RenderMap(Players p, RenderMap o) {
		players = p;
	}

	public Players getPlayers() {
		return players;
	}

	protected abstract void customRender(MapView view, MapCanvas canvas, Player player);

	/** Called by the host to draw the map: customRender runs for a new map and after update(). */
	public void render(MapView view, MapCanvas canvas, Player player) {
		if (redraw) {
			redraw = false;
			customRender(view, canvas, player);
		}
	}

	public void update() {
		redraw = true;
	}

	public void clear(MapCanvas canvas) {
		for (int i = 0; i < 128 * 128; i++) {
			canvas.setPixel(i % 128, i / 128, (byte) 0);
		}
	}

	/** TOP_CENTER centres the text across the 128-pixel width, moved by x, its top at y. */
	public void drawText(MapCanvas canvas, int x, int y, MinecraftFont font, String text, byte colour, TextAlign align) {
		font.draw(canvas, x + (128 - font.getWidth(text)) / 2, y, text, colour);
	}

	public abstract void onLeftClick();
	public abstract void onRightClick();
	public abstract void onMoveForward();
	public abstract void onMoveBackward();
	public abstract void onMoveLeft();
	public abstract void onMoveRight();
	public abstract void onLookUp();
	public abstract void onLookDown();
	public abstract void onLookLeft();
	public abstract void onLookRight();
	public abstract void onSneak();
	public abstract void onJump();
	public abstract void onDrop();
	public abstract void onBlockMove();
	public abstract void onChunkMove();
	/** Called when the map is taken away. */
	public abstract void close();
}
