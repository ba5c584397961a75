// Stand-in for the Bukkit server API's MinecraftFont: the game's glyph art is not rebuilt, so each
// character is the JDK's monospaced font rasterised at 8 px without anti-aliasing.
package org.bukkit.map;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class MinecraftFont {
	public static final MinecraftFont Font = new MinecraftFont();

	private final Font font = new Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 8);
	private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_BYTE_BINARY)
			.createGraphics().getFontMetrics(font);

	public int getWidth(String text) {
		return metrics.stringWidth(text);
	}

	/** Draws the text in the colour, its top left corner at x, y, each line 10 pixels high. */
	public void draw(MapCanvas canvas, int x, int y, String text, byte colour) {
		BufferedImage image = new BufferedImage(getWidth(text) + 1, 10, BufferedImage.TYPE_BYTE_BINARY);
		Graphics2D graphics = image.createGraphics();
		graphics.setFont(font);
		graphics.drawString(text, 0, metrics.getAscent());
		for (int i = 0; i < image.getWidth(); i++) {
			for (int j = 0; j < image.getHeight(); j++) {
				if ((image.getRGB(i, j) & 0xFFFFFF) != 0) {
					canvas.setPixel(x + i, y + j, colour);
				}
			}
		}
	}
}
