/*
 * Runs the tutorial plug-in inside a scripted server and checks its maps by their PNG output.
 * enable() writes the player files, joins two players early and enables the plug-in once for the
 * whole class. Each test then joins its own players and drives them with "do" actions and server
 * ticks. show() saves a player's canvas, and ink() finds where that image is drawn.
 */
package me.taldavan.playermaptutorial.renderer;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import me.taldavan.playermap.player.PlayerManager;
import me.taldavan.playermaptutorial.renderer.TutorialRenderer.Page;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import server.StandInServer;

/** The plug-in as the stand-in server loads and runs it; enabled once, as the manager is a singleton. */
class TutorialTest {
	/**
	 * The action each page asks for, in page order: the step test expects page i to advance on
	 * STEPS[i] alone.
	 */
	static final String[] STEPS = {"LeftClick", "RightClick", "MoveForward", "MoveBackward", "MoveLeft", "MoveRight",
			"LookUp", "LookDown", "LookLeft", "LookRight", "Sneak", "Jump", "Drop"};
	static final StandInServer server = new StandInServer();
	@TempDir
	static Path dir;

	@BeforeAll
	static void enable() throws Exception {
		// Set before any join, as PlayerManager makes a player's config from this folder the first
		// time it sees that player.
		PlayerManager.folder = dir.toFile();
		for (String name : new String[] {"Ready", "Done"}) {
			Files.writeString(dir.resolve(name + ".yml"), "Tutorial:\n  Completed: true\n");
		}
		// Unset has no file at all, so the join test covers a missing flag, a false flag and a
		// true one.
		Files.writeString(dir.resolve("False.yml"), "Tutorial:\n  Completed: false\n");
		// Early and Ready join before enable, so the join listener never sees them and only the
		// delayed task can reach them.
		server.run("join", "Early");
		server.run("join", "Ready");
		server.run("enable");
	}

	static byte[] show(String name) throws Exception {
		Path file = dir.resolve(name + ".png");
		// Deleted first so that a missing file means the server wrote nothing, which it does when
		// the player holds no map.
		Files.deleteIfExists(file);
		server.run("show", name, file.toString());
		return Files.exists(file) ? Files.readAllBytes(file) : null;
	}

	/** The drawn columns of rows y to y + 9, or an empty list. */
	static List<Integer> ink(byte[] png, int y) throws Exception {
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
		// Scans the 1280 pixels of the ten rows y to y + 9; show() writes non-blank canvas pixels
		// as opaque black. Each hit gives its column, so a column drawn in several rows appears
		// that many times.
		return java.util.stream.IntStream.range(0, 128 * 10).filter(i -> image.getRGB(i % 128, y + i / 128) == 0xFF000000)
				.mapToObj(i -> i % 128).sorted().toList();
	}

	@Test
	void startKeysThePagesInOrder() {
		TutorialRendererManager manager = TutorialRendererManager.getInstance();
		assertEquals(1, manager.getFirst());
		for (Page page : Page.values()) {
			assertEquals(page, manager.getReference(page.ordinal() + 1));
		}
		assertEquals(Page.BLOCK_MOVE, manager.getReference(14));
	}

	@Test
	void joinGivesPageOneUnlessCompletedIsTrue() throws Exception {
		for (String name : new String[] {"Unset", "False", "Done"}) {
			server.run("join", name);
		}
		assertFalse(ink(show("Unset"), 70).isEmpty());
		assertArrayEquals(show("Unset"), show("False"));
		assertNull(show("Done"));
	}

	@Test
	void playersOnlineAtEnableGetItTwoTicksLater() throws Exception {
		// No other test ticks the shared scheduler, so the count still starts from where enable
		// left it.
		server.run("tick", "1");
		assertNull(show("Early"));
		server.run("tick", "1");
		assertNotNull(show("Early"));
		assertNull(show("Ready"));
	}

	@Test
	void pageIsCentredAlongTheTopTenPixelsALine() throws Exception {
		server.run("join", "Viewer");
		byte[] page = show("Viewer");
		for (int line = 0; line < 12; line++) {
			// Twelve bands of 10 rows cover rows 0 to 119; only bands 0, 1, 3, 4, 6 and 7 may hold
			// text.
			assertEquals(List.of(0, 1, 3, 4, 6, 7).contains(line), !ink(page, line * 10).isEmpty(), "line " + line);
		}
		List<Integer> top = ink(page, 0);
		// Left margin against right margin, within 2: first ink at 10 and last at 117 gives 127 -
		// 117 = 10.
		assertEquals(127 - top.get(top.size() - 1), top.get(0), 2);
	}

	@Test
	void eachStepAdvancesOnlyOnTheActionItsPageAsksFor() throws Exception {
		server.run("join", "Alex");
		server.run("join", "Bob");
		byte[] first = show("Bob");
		for (int i = 0; i < STEPS.length; i++) {
			byte[] before = show("Alex");
			// The next page's action (it wraps to LeftClick after Drop) must leave the page
			// unchanged.
			server.run("do", "Alex", STEPS[(i + 1) % STEPS.length]);
			assertArrayEquals(before, show("Alex"), STEPS[i]);
			server.run("do", "Alex", STEPS[i]);
			assertFalse(Arrays.equals(before, show("Alex")), STEPS[i]);
		}
		// Bob was never acted on, so Alex's steps must not touch Bob's map.
		assertArrayEquals(first, show("Bob"));
	}

	@Test
	void clearedCanvasKeepsNothingOfTheLastPage() throws Exception {
		server.run("join", "Clear");
		server.run("do", "Clear", "LeftClick");
		byte[] page = show("Clear");
		// Page one has ink in these rows but page two has none here, so the canvas must be wiped
		// between pages.
		assertEquals(List.of(), ink(page, 60));
		assertEquals(List.of(), ink(page, 70));
	}

	@Test
	void onlyTheLastPageFreesMovementAndABlockMoveThenFinishes() throws Exception {
		server.run("join", "Fin");
		// Before the last page the map keeps move false, so the server refuses BlockMove and no
		// file is saved.
		assertEquals("Fin is held in place", server.run("do", "Fin", "BlockMove"));
		assertFalse(Files.exists(dir.resolve("Fin.yml")));
		for (String step : STEPS) {
			server.run("do", "Fin", step);
		}
		byte[] last = show("Fin");
		server.run("do", "Fin", "ChunkMove");
		assertArrayEquals(last, show("Fin"));
		assertEquals("Fin did BlockMove", server.run("do", "Fin", "BlockMove"));
		assertNull(show("Fin"));
		assertEquals(Map.of("Tutorial", Map.of("Completed", true)), new Yaml().load(Files.readString(dir.resolve("Fin.yml"))));
		server.run("join", "Fin");
		assertNull(show("Fin"));
	}
}
