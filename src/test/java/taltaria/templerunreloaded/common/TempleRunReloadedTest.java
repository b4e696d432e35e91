/*
 * Runs the plugin through StandInServer, feeding lines of the form 'name command' on System.in and
 * checking the printed messages, teleports and the config file. Only alice is an operator. The
 * config is deleted before each test, so state carries from one run to the next only within a
 * single test.
 */
package taltaria.templerunreloaded.common;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.StandInServer;
import org.junit.*;

public class TempleRunReloadedTest {
	static final String CREATE = "alice /trr spawn\nalice at 9 9 9\nalice /trr create p\n";
	Path config = Paths.get("plugins/TempleRunReloaded/config.yml");

	/**
	 * Input ends without a stop line, so the session still runs onDisable before the output is
	 * returned.
	 */
	static String run(String lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out));
		StandInServer.main(new String[] {"alice"});
		System.setOut(console);
		return out.toString();
	}
	static int count(String out, String part) {
		// part is a regex, and limit -1 keeps trailing empty pieces: "x/y/" split on "/" gives 3
		// pieces, so 2 matches.
		return out.split(part, -1).length - 1;
	}
	static void has(String out, String... parts) {
		for (String part : parts)
			assertTrue(out, out.contains(part));
	}
	@Before
	public void clean() throws IOException {
		Files.deleteIfExists(config);
	}
	@Test
	public void enableWritesSpeedOnlyWhenAbsent() throws Exception {
		run("");
		has(Files.readString(config), "# Welcome to the Temple Run Reloaded config file!\n", "default-speed: 3");
		// The second run must keep this value rather than write the default back.
		Files.writeString(config, "default-speed: 5");
		run("");
		has(Files.readString(config), "default-speed: 5");
	}
	@Test
	public void spawnIsKeptForCreate() throws Exception {
		// The spawn is set while alice stands at 0 64 0, before she moves to 9 9 9.
		has(run(CREATE + "bob /trr join p\n"), "Spawn set", "[bob] teleported to world 0.0 64.0 0.0");
	}
	@Test
	public void create() throws Exception {
		String out = run("alice /trr create p\n" + CREATE + "alice /trr create\nalice /trr create p\n");
		has(out, "location\n[alice] /trr", "created!", "name\n[alice] /trr", "exist\n[alice] /trr");
		// The dots match the brackets around alice: three of the four creates fail and print
		// usage.
		assertEquals(3, count(out, "alice. /trr"));
	}
	@Test
	public void remove() throws Exception {
		has(run(CREATE + "bob /trr join p\nalice /trr remove\nalice /trr remove q\nalice /trr remove p\nbob /trr join p\n"),
				"name\n[alice] /trr", "doesn't exist\n[alice] /trr", "removed!", "doesn't exist\n[bob] /trr");
	}
	@Test
	public void join() throws Exception {
		has(run(CREATE + "bob /trr join\nbob /trr join q\nbob /trr join p\nbob /trr join p\n"),
				"name\n[bob] /trr", "doesn't exist\n[bob] /trr", "You joined the game!", "on a parkour\n[bob] /trr");
	}
	@Test
	public void leaveWithoutUsage() throws Exception {
		has(run(CREATE + "bob /trr leave\nbob /trr join p\nbob /trr leave\nbob /trr join p\n"), "not in-game\n[bob] /trr", "You left the game\n[bob] teleported");
	}
	@Test
	public void refusals() throws Exception {
		String out = run("bob /trr\nbob /trr fly\nbob /trr spawn\nconsole /trr spawn\n");
		// A bare /trr, an unknown word and spawn without operator rights all get the same answer.
		assertEquals(3, count(out, "Unknown sub-command\n.bob. /trr"));
		has(out, "Run Reloaded commands\n[console] /trr");
	}
	@Test
	public void adminSignBecomesJoinSign() throws Exception {
		// Both players stand at 9 9 9, so each sign replaces the block bob clicks, and only
		// alice's sign naming p joins him.
		String out = run(CREATE + "alice sign [trr j]|\nalice sign [trr j]|q\nbob at 9 9 9\nbob click\nbob sign [trr j]|p\nbob click\nalice sign [trr j]|p\nbob click\n");
		has(out, "precize a parkour\n", "Unknown parkour: q\n", "Sign created\n[bob] teleported");
		assertEquals(1, count(out, "joined"));
	}
	@Test
	public void signClickJoinsOnlyWhenOutAndKnown() throws Exception {
		// The sign sits at bob's start, 0 64 0. His second click finds him in-game, and after p is
		// removed his click gets Unknown parkour.
		String out = run(CREATE + "alice at 0 64 0\nalice sign [trr j]|p\nbob click\nbob click\nbob /trr leave\nalice /trr remove p\nbob click\n");
		assertEquals(1, count(out, "joined"));
		assertTrue(out.endsWith("Unknown parkour\n"));
	}
	@Test
	public void stopSavesAndRestartLoads() throws Exception {
		run("alice at 1 2 3\n" + CREATE + "bob /trr join p\n");
		// This run learns the spawn 1 2 3 only from the config that the first run saved.
		has(run("bob /trr join p\n"), "[bob] teleported to world 1.0 2.0 3.0");
	}
}
