// Stand-in for the base map plugin's Menu: references kept under whole-number keys.
package me.taldavan.playermap.api;

import java.util.TreeMap;

public class Menu<T> {
	private final TreeMap<Integer, T> references = new TreeMap<>();

	public Menu(String name) {}

	public void add(int key, T reference) {
		references.put(key, reference);
	}

	/** The lowest key added. */
	public int getFirst() {
		return references.firstKey();
	}

	public T getReference(int key) {
		return references.get(key);
	}
}
