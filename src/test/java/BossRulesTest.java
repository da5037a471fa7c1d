/*
 * Checks the boss stage by setting the game's static fields and calling its update and paint code
 * straight from the test thread. The tests run in name order on one shared level, and each depends
 * on where the one before left it. The first walks the boss through phases 1 to 4, the second
 * needs the fight open, and the last ones defeat the boss and cycle the worlds. attackBoss and
 * bossAttacks each set up a single blow: they place both fighters, set states and meters, and run
 * one update.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The boss stage's rules, on hero 1's world 2 stage 3, paused so that only these tests run the
 * level's code.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BossRulesTest {
	@BeforeClass
	public static void start() throws Exception {
		Emulator.toMainMenu();
		Emulator.continueFrom(1, 2, 3);
		Emulator.pause();
	}

	/**
	 * Paints up to 3000 frames 5 ms apart, at least 15 s, and then asserts, so a phase that never
	 * comes fails the test instead of hanging it.
	 */
	private static void paintUntil(Emulator.Condition condition) {
		for (int i = 0; i < 3000 && !condition.holds(); i++) {
			Emulator.paintLevel();
			Emulator.sleep(5);
		}
		assertTrue(condition.holds());
	}

	/**
	 * Puts the boss 20 px to the player's right on the same row. With the player facing right,
	 * energy 41 and the attack key down, one update is the heavy blow that CombatRulesTest
	 * measures at 36 damage.
	 */
	private static void attackBoss() {
		GameState.boss.relX = 20;
		GameState.boss.relY = 0;
		PlayerController.facingLeft = false;
		PlayerController.state = 1;
		PlayerController.energy = 41;
		GameState.attackKey = true;
		PlayerController.update((short) 0);
	}

	@Test
	public void a_theBossFightOpensInPhasesAndOnlyPhase4LetsItBeHit() {
		// With every section's enemy count at 0, the painted frames move the stage on to boss
		// phase 1.
		Level.sectionEnemies = new int[] { 0, 0, 0 };
		Level.section = 0;
		paintUntil(new Emulator.Condition() {
			public boolean holds() {
				return Level.bossPhase == 1;
			}
		});
		assertEquals(1664, Level.scrollLimit);
		// In phase 1 the blow does nothing, and the boss keeps all 170 health.
		attackBoss();
		assertEquals(170, GameState.boss.health);

		// The player is placed one half-width past x 1536 with the camera 64 px behind. A single
		// frame then starts phase 2, which takes control away and opens the fight.
		PlayerController.x = 1536 + PlayerController.halfWidth;
		Level.cameraX = PlayerController.x - 64;
		Emulator.paintLevel();
		assertEquals(2, Level.bossPhase);
		assertFalse(Level.playable);
		assertTrue(Level.bossFight);
		paintUntil(new Emulator.Condition() {
			public boolean holds() {
				return Level.bossPhase == 3;
			}
		});
		// Phase 3 comes only once the camera has reached the boss camera position.
		assertEquals(Level.bossCameraX, Level.cameraX);
		paintUntil(new Emulator.Condition() {
			public boolean holds() {
				return Level.bossPhase == 4;
			}
		});
		// Phase 4 follows the boss's alert and gives control back. Only now does the same blow
		// land, taking 170 to 134 and putting the boss in its hurt state.
		assertTrue(GameState.boss.alertDone);
		assertTrue(Level.playable);
		attackBoss();
		assertEquals(170 - 36, GameState.boss.health);
		assertEquals(Anim.STATE_HURT, GameState.boss.state);
	}

	/**
	 * attackMeter is private, so it is set by reflection. The boss is then stood on the player's
	 * spot, and the player is reset to 41 health so each call starts alike.
	 */
	private static void bossAttacks(int meter) throws Exception {
		Field attackMeter = Anim.class.getDeclaredField("attackMeter");
		attackMeter.setAccessible(true);
		attackMeter.setInt(GameState.boss, meter);
		Anim boss = GameState.boss;
		boss.worldX = PlayerController.x;
		boss.worldY = PlayerController.y;
		boss.state = Anim.STATE_IDLE;
		boss.attackDone = false;
		PlayerController.state = 1;
		PlayerController.health = 41;
		// The boss's update runs only while thinkTick is strictly between 1 and 12.
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return GameState.thinkTick > 1 && GameState.thinkTick < 12;
			}
		});
		boss.thinkTimer = 100;
		boss.update();
		assertEquals(Anim.STATE_ATTACK, boss.state);
	}

	@Test
	public void b_theBossHitsDoubleFromAFullMeterAndSingleBelow20() throws Exception {
		// A meter of 41 costs the player 4, from 41 to 37. A meter of 10 costs 2, from 41 to 39,
		// and leaves the player in state 6.
		bossAttacks(41);
		assertEquals(41 - 4, PlayerController.health);
		bossAttacks(10);
		assertEquals(41 - 2, PlayerController.health);
		assertEquals(6, PlayerController.state);
	}

	@Test
	public void c_pauseTimeIsTakenOutOfEveryRunningTimer() {
		// Element 0 of the stage's object list is read as a breakable Enemy, whose startTime has
		// to shift along with the level clocks.
		Enemy crate = (Enemy) Level.enemies.elementAt(0);
		int crateStart = crate.startTime;
		int total = Level.totalSeconds;
		int minutes = Level.minutes;
		int seconds = Level.seconds;
		int delay = Delay.startTime;
		// The 300 ms between startTimer and updateTimers counts as paused time. Every stored start
		// time must move forward by the same amount, at least 300 ms: the minutes, seconds and
		// total starts, the crate's, and Delay's.
		Level.startTimer();
		Emulator.sleep(300);
		Level.updateTimers();
		assertTrue(Level.totalSeconds - total >= 300);
		assertEquals(Level.totalSeconds - total, Level.minutes - minutes);
		assertEquals(Level.totalSeconds - total, Level.seconds - seconds);
		assertEquals(Level.totalSeconds - total, crate.startTime - crateStart);
		assertEquals(Level.totalSeconds - total, Delay.startTime - delay);
	}

	@Test
	public void d_theBossesFallEndsTheWorldButNotTheGameOutsideTheHerosWorld() {
		// At 0 health the boss falls, and the stage reaches phase 5 and its exit. finished stays
		// false for hero 1 in world 2, and turns true on the next frame once world and hero are
		// both 1.
		GameState.boss.health = 0;
		paintUntil(new Emulator.Condition() {
			public boolean holds() {
				return Level.bossPhase == 5 && PlayerController.exitReached;
			}
		});
		assertTrue(GameState.boss.dead);
		assertFalse(PlayerController.finished);
		GameState.world = 1;
		GameState.hero = 1;
		Emulator.paintLevel();
		assertTrue(PlayerController.finished);
	}

	@Test
	public void e_worldsFollowEachOtherInACycle() {
		// Clears finished, then for worlds 1 to 3 confirms the results after an exit. Each should
		// lead to stage 1 of the next world on the level screen, with world 3 wrapping round to 1.
		PlayerController.finished = false;
		byte[] next = new byte[4];
		for (byte world = 1; world <= 3; world++) {
			GameState.world = world;
			GameState.currentScreen = GameState.SCREEN_RESULTS;
			ScreenPainter.resultShown = true;
			PlayerController.exitReached = true;
			GameState.confirmPressed = true;
			ScreenPainter.handleKey(GameState.menuIndex);
			next[world] = GameState.world;
			assertEquals(1, GameState.stage);
			assertEquals(GameState.SCREEN_LEVELS, GameState.currentScreen);
		}
		assertEquals(2, next[1]);
		assertEquals(3, next[2]);
		assertEquals(1, next[3]);
	}
}
