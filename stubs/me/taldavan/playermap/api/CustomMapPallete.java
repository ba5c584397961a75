// Stand-in for the base map plugin's CustomMapPallete: palette bytes of the map colours.
package me.taldavan.playermap.api;

public class CustomMapPallete {
	public static class Black {
		public static final byte BLACK = 119;
	}
}
