/*
 * Drives the plug-in through a StandInServer rooted in a temporary folder and checks that sneaking
 * players who keep turning have their fire put out. To test a config change, a test edits the
 * config.yml that enabling wrote and calls start again, so a new server and plug-in read it; the
 * existing file is not overwritten. Players are moved by setting their fields, and the scheduler
 * is advanced by hand at two ticks per sample. Fire ticks change only when the plug-in sets them.
 * Log levels collect in one list across restarts.
 */
package com.Dordalin.StopDropRoll;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;
import java.util.logging.Level;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule public TemporaryFolder tmp=new TemporaryFolder();
	private StandInServer server;
	private final List<Level> log=new ArrayList<>();

	@Before public void start() throws Exception {
		// The filter returns true from add, so records still pass; only their levels are kept.
		Main.logger.setFilter(r -> log.add(r.getLevel()));
		server=new StandInServer(tmp.getRoot());
	}
	private void change(String from, String to) throws Exception {
		Path f=tmp.getRoot().toPath().resolve("StopDropRoll/config.yml");
		Files.write(f, new String(Files.readAllBytes(f)).replace(from, to).getBytes());
	}
	private Player spinner(String name) {
		server.line("join "+name);
		server.line("sneak "+name);
		server.line("fire "+name+" 100");
		server.line("tick 20");
		return server.players.get(name);
	}
	private void spin(int samples, Player... players) {
		for (int i=0; i<samples; i++) {
			for (Player p:players) p.yaw+=40;
			Bukkit.getScheduler().tick(2);
		}
	}

	@Test public void enableChecksConfigAndEnabled() throws Exception {
		assertFalse(log.contains(Level.SEVERE));
		change("Enabled: true", "Enabled: false");
		start();
		Player p=spinner("Steve");
		spin(40, p);
		assertEquals(100, p.getFireTicks());
		change("Permissions enabled: false", "");
		start();
		assertTrue(log.contains(Level.SEVERE));
	}
	@Test public void spinPutsOutFireAfterThreeSeconds() throws Exception {
		Player p=spinner("Steve");
		// 29 samples are 58 ticks. The thirtieth sample reaches 60 ticks, which is three seconds
		// at 20 ticks a second.
		spin(29, p);
		assertEquals(100, p.getFireTicks());
		spin(1, p);
		assertEquals(0, p.getFireTicks());
	}
	@Test public void standingMovingOrTurningSlowlyRestartsCount() throws Exception {
		Player a=spinner("A"), b=spinner("B"), c=spinner("C");
		spin(29, a, b, c);
		// In sample 30, A stops sneaking, B moves one block and C nets only 36 degrees. The 29
		// samples after that fall short of 30, so all three keep their fire.
		a.sneaking=false;
		b.x++;
		c.yaw-=4;
		spin(1, a, b, c);
		a.sneaking=true;
		spin(29, a, b, c);
		assertEquals(Arrays.asList(100, 100, 100), Arrays.asList(a.getFireTicks(), b.getFireTicks(), c.getFireTicks()));
	}
	@Test public void permissionsEnabledHelpsOnlyPermittedPlayers() throws Exception {
		change("Permissions enabled: false", "Permissions enabled: true");
		start();
		Player without=spinner("Alex"), with=spinner("Steve");
		with.permissions.add("stopdroproll.extinguishfire");
		spin(31, without, with); // Steve's first sample is not counted
		assertEquals(100, without.getFireTicks());
		assertEquals(0, with.getFireTicks());
	}
	@Test public void helpNamesTheTypedLabel() throws Exception {
		server.line("sdr");
		assertEquals(Arrays.asList("Stop, Drop, and Roll commands:", "/sdr reload - Reloads config file"), server.console.messages);
	}
	@Test public void reloadNeedsTheRightAndAppliesEnabled() throws Exception {
		Player p=spinner("Steve"), bob=spinner("Bob");
		change("Enabled: true", "Enabled: false");
		// Bob is not op yet, so this reload is expected to be ignored silently and the edited file
		// left unread.
		server.line("cmd Bob stopdroproll reload");
		assertTrue(bob.messages.isEmpty());
		spin(30, p);
		assertEquals(0, p.getFireTicks());
		server.line("op Bob");
		server.line("cmd Bob stopdroproll reload");
		assertEquals(Arrays.asList("Reloading Stop, Drop, and Roll config file."), bob.messages);
		p.setFireTicks(100);
		spin(30, p);
		assertEquals(100, p.getFireTicks());
	}
}
