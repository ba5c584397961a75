// Stand-in for the Bukkit server API's MapView: the map item that a canvas is drawn for.
package org.bukkit.map;

public class MapView {}
