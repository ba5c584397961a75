// Stand-in for the Bukkit server API's MapCanvas: 128x128 palette bytes, 0 blank.
package org.bukkit.map;

public class MapCanvas {
	private final byte[] pixels = new byte[128 * 128];

	public void setPixel(int x, int y, byte colour) {
		if (x >= 0 && x < 128 && y >= 0 && y < 128) {
			pixels[y * 128 + x] = colour;
		}
	}

	public byte getPixel(int x, int y) {
		return pixels[y * 128 + x];
	}
}
