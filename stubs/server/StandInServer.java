// Stand-in for the Minecraft server that hosts the plug-in: loads it from plugin.yml, ticks, lets
// players join and act, and draws each player's map on that player's canvas, on every tick and
// after each input. Reads one command a line from standard input and answers each with one line.
package server;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import me.taldavan.playermap.api.RenderMap;
import me.taldavan.playermap.player.PlayerManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapView;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	private final Map<Player, MapCanvas> canvases = new HashMap<>();
	private final MapView view = new MapView();

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.isBlank()) {
				try {
					System.out.println(server.run(line.trim().split("\\s+")));
				} catch (Exception e) {
					System.out.println("error: " + e);
				}
			}
		}
	}

	/** Carries out one command, its words in w, and answers it. */
	public String run(String... w) throws Exception {
		if (w[0].equals("enable")) {
			Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
			Plugin plugin = (Plugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
			plugin.onLoad();
			plugin.onEnable();
			return "enabled " + description.get("name");
		}
		if (w[0].equals("join")) {
			Player player = new Player(w[1]);
			Bukkit.online.removeIf(p -> p.getName().equals(w[1]));
			Bukkit.online.add(player);
			canvases.put(player, new MapCanvas());
			Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
			return w[1] + " joined";
		}
		if (w[0].equals("tick")) {
			for (int i = 0; i < Integer.parseInt(w[1]); i++) {
				Bukkit.getScheduler().tick();
				Bukkit.online.forEach(this::draw);
			}
			return "ticked " + w[1];
		}
		Player player = Bukkit.online.stream().filter(p -> p.getName().equals(w[1])).findFirst().orElse(null);
		if (player == null) {
			return "no player " + w[1];
		}
		RenderMap map = draw(player);
		if (map == null) {
			return w[1] + " has no map";
		}
		if (w[0].equals("do")) {
			Method handler;
			try {
				handler = RenderMap.class.getMethod("on" + w[2]);
			} catch (NoSuchMethodException e) {
				return "unknown action " + w[2];
			}
			if (w[2].matches("BlockMove|ChunkMove") && !map.move) {
				return w[1] + " is held in place";
			}
			handler.invoke(map);
			draw(player);
			return w[1] + " did " + w[2];
		}
		if (w[0].equals("show")) {
			BufferedImage image = new BufferedImage(128, 128, BufferedImage.TYPE_BYTE_BINARY);
			for (int i = 0; i < 128 * 128; i++) {
				image.setRGB(i % 128, i / 128, canvases.get(player).getPixel(i % 128, i / 128) == 0 ? 0xFFFFFF : 0);
			}
			ImageIO.write(image, "png", new File(w[2]));
			return "wrote " + w[2];
		}
		return "unknown command " + w[0];
	}

	/** Draws the map the player holds now, if any, on the player's canvas. */
	private RenderMap draw(Player player) {
		RenderMap map = PlayerManager.getInstance().getPlayer(player).getRenderer();
		if (map != null) {
			map.render(view, canvases.get(player), player);
		}
		return map;
	}
}
