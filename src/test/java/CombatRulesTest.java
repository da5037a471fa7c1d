/*
 * Checks a stage's combat, dash, pickups, section flow, scoring, saving and special attack on hero
 * 1's first stage. It mostly sets static fields and then runs one PlayerController.update through
 * step, or one painted frame. The tests run in name order on one shared level, and later ones
 * depend on what earlier ones leave behind: the enemies added, the energy and charge, and the
 * cleared stage that the last test relies on.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The rules of a stage, on a level of hero 1 in world 2 that is paused so that only these tests
 * run its code.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CombatRulesTest {
	@BeforeClass
	public static void start() {
		Emulator.toMainMenu();
		Emulator.newGame(0);
		Emulator.pause();
	}

	private static void step() {
		GameState.frameDelay = 1;
		PlayerController.update((short) 0);
	}

	/**
	 * Builds a 40-health enemy 20 px ahead on the player's row in the current section, and adds it
	 * to that section's count, so its fall later brings the count back down.
	 */
	private static Projectile enemyInReach() {
		Projectile enemy = new Projectile((byte) 2, (byte) 2, (short) 40, GameState.enemyImage1, (byte) 3, (byte) 4);
		enemy.lane = Level.section;
		Level.sectionEnemies[Level.section]++;
		Level.projectiles.addElement(enemy);
		enemy.relX = 20;
		enemy.relY = 0;
		return enemy;
	}

	@Test
	public void a_energyPicksTheHeavyOrLightAttackAndPaysForIt() {
		PlayerController.facingLeft = false;
		Projectile enemy = enemyInReach();
		int before = Level.sectionEnemies[Level.section];
		PlayerController.state = 1;
		PlayerController.energy = 41;
		GameState.attackKey = true;
		step();
		// At energy 41 the heavy attack fires. It sets state 3, costs 20 energy (41 to 21) and
		// plays the heavy frames. It deals 36, taking the enemy from 40 to 4, adds one point of
		// special charge and clears the attack key.
		assertEquals(3, PlayerController.state);
		assertEquals(21, PlayerController.energy);
		assertEquals(PlayerController.heavyAttackFrames1.length, PlayerController.sprite.getFrameSequenceLength());
		assertEquals(40 - 36, enemy.health);
		assertEquals(Projectile.STATE_HURT, enemy.state);
		assertEquals(1, PlayerController.specialCharge);
		assertFalse(GameState.attackKey);

		// At 27 energy the light attack fires instead. It costs 4 (27 to 23) and deals 12, so the
		// enemy at 4 drops to 0 and falls. Within 20 updates it is dead and its section's count
		// has dropped by one.
		PlayerController.state = 1;
		PlayerController.energy = 27;
		GameState.attackKey = true;
		step();
		assertEquals(23, PlayerController.energy);
		assertEquals(PlayerController.lightAttackFrames1.length, PlayerController.sprite.getFrameSequenceLength());
		assertEquals(0, enemy.health);
		assertEquals(Projectile.STATE_FALL, enemy.state);
		for (int i = 0; i < 20 && !enemy.dead; i++)
			enemy.update();
		assertTrue(enemy.dead);
		assertEquals(before - 1, Level.sectionEnemies[Level.section]);

		// At 3 energy no attack is paid for, and energy stays at 3.
		PlayerController.state = 1;
		PlayerController.energy = 3;
		GameState.attackKey = true;
		step();
		assertEquals(3, PlayerController.energy);
	}

	@Test
	public void b_theSameDirectionAgainWithin650msDashes() {
		PlayerController.state = 1;
		PlayerController.energy = 41;
		GameState.leftKey = true;
		step();
		assertEquals(2, PlayerController.state);
		GameState.leftKey = false;
		step();
		GameState.rightKey = true;
		step();
		assertEquals("another direction walks", 2, PlayerController.state);
		GameState.rightKey = false;
		step();
		assertEquals(1, PlayerController.state);
		// Backdates the last move by 700 ms, outside the 650 ms window.
		PlayerController.lastMoveTime -= 700;
		GameState.rightKey = true;
		step();
		assertEquals("too late to dash", 2, PlayerController.state);
		GameState.rightKey = false;
		step();
		GameState.rightKey = true;
		step();
		assertEquals(8, PlayerController.state);
		assertEquals(41 - 13, PlayerController.energy);
		GameState.rightKey = false;

		// An enemy in the dash's way, 16 px on, is hurt and pushed along the dash.
		Projectile enemy = enemyInReach();
		// The enemy stands 18 px ahead on the player's row and is marked on screen so the dash can
		// reach it. The hit takes 12 of its 40 health and knocks it back.
		enemy.worldX = PlayerController.x + 18;
		enemy.worldY = PlayerController.y;
		enemy.onScreen = true;
		step();
		assertEquals(Projectile.STATE_KNOCKBACK, enemy.state);
		assertEquals(40 - 12, enemy.health);
		int before = enemy.worldX;
		enemy.update();
		assertEquals(before + 16, enemy.worldX);
		PlayerController.state = 1;
	}

	/**
	 * Puts an object of the given type dx px to the player's side, with its bottom on the player's
	 * bottom line. Type 2 carries pickupImage2 and any other type pickupImage1. It runs one step,
	 * then sets triggered so the caller's update deals with the pickup.
	 */
	private static Enemy breakable(int type, int dx) {
		Enemy crate = new Enemy(GameState.crateImage, type == 2 ? GameState.pickupImage2 : GameState.pickupImage1, (byte) type);
		crate.setPosition(PlayerController.x + dx, PlayerController.getBottom() - crate.halfHeight);
		step();
		crate.triggered = true;
		return crate;
	}

	private static void downRight(boolean held) {
		GameState.rightKey = held;
		GameState.downKey = held;
	}

	/**
	 * A walk down and right, or a dash that way, which the same keys pressed twice start.
	 */
	private static void startDownRight(boolean dash) {
		// Without a dash the player is only set to walking. With a dash, down-right is pressed,
		// released and pressed again in consecutive steps, the double press that starts one.
		PlayerController.state = 2;
		if (dash) {
			PlayerController.state = 1;
			PlayerController.energy = 41;
			downRight(true);
			step();
			downRight(false);
			step();
			downRight(true);
			step();
			assertEquals(8, PlayerController.state);
		}
	}

	/**
	 * One step from x, y while the camera follows the player.
	 */
	private static void stepFrom(int x, int y) {
		// The camera sits 64 px left of the player, the same offset the boss tests use.
		PlayerController.x = x;
		PlayerController.y = y;
		Level.cameraX = x - 64;
		downRight(true);
		step();
		downRight(false);
	}

	@Test
	public void c2_walkingOrDashingDownPastAnObjectsSideIsNotHeldUp() {
		// Saves the stage's object list and restores it in finally, because each pass swaps in a
		// fresh list.
		java.util.Vector objects = Level.enemies;
		try {
			// Pass 0 walks and pass 1 dashes. Each pass records where one step from (200, 88) ends
			// with nothing nearby, then repeats the step beside a crate and expects the same end
			// point.
			for (int dash = 0; dash < 2; dash++) {
				Level.enemies = new java.util.Vector();
				startDownRight(dash == 1);
				stepFrom(200, 88);
				int x = PlayerController.x;
				int y = PlayerController.y;
				int bottom = PlayerController.getBottom();
				// The object's foot strip is level with the player's feet after the step, and its
				// right edge meets their left edge.
				startDownRight(dash == 1);
				Enemy crate = new Enemy(GameState.crateImage, GameState.pickupImage1, (byte) 0);
				// The camera is set to 136, which is 200 - 64, the same view stepFrom will use.
				Level.cameraX = 136;
				// Centring the crate at end x - halfWidth + width / 3 - crate.halfWidth puts its
				// right edge exactly at end x - halfWidth + width / 3. Its y puts its bottom on
				// the player's end bottom line.
				crate.setPosition(x - PlayerController.halfWidth + PlayerController.sprite.getWidth() / 3 - crate.halfWidth,
						bottom - crate.halfHeight);
				Level.enemies.addElement(crate);
				stepFrom(200, 88);
				assertEquals(x, PlayerController.x);
				assertEquals(y, PlayerController.y);
			}
		} finally {
			Level.enemies = objects;
			PlayerController.state = 1;
		}
	}

	@Test
	public void c_brokenObjectsDropPickupsThatHealUpTo41OrExpire() {
		// Each object sits at the player's feet. Type 2 heals from 20 up to the cap of 41, type 1
		// adds 10 to reach 30, and type 0 gives nothing.
		PlayerController.health = 20;
		breakable(2, 0).update();
		assertEquals(41, PlayerController.health);
		PlayerController.health = 20;
		breakable(1, 0).update();
		assertEquals(30, PlayerController.health);
		PlayerController.health = 20;
		breakable(0, 0).update();
		assertEquals(20, PlayerController.health);

		// 100 px away the pickup is not collected and stays in phase 3. More than 20 s after
		// startTime it blinks, 4 s later it is gone, and health stays at 20.
		Enemy far = breakable(1, 100);
		far.update();
		assertEquals(3, far.phase);
		far.startTime -= 20001;
		far.update();
		assertEquals("blinking", 4, far.phase);
		far.startTime -= 4001;
		far.update();
		assertEquals("gone", 5, far.phase);
		assertEquals(20, PlayerController.health);
	}

	@Test
	public void d_emptySectionsOpenTheNextAndTheLastEndsTheStageWithItsScoreAndSave() throws Exception {
		// With section 0 empty, one frame opens section 1 and raises the scroll limit from 512 to
		// 1024. While section 1 still holds an enemy nothing changes. Once it is empty, section 2
		// opens at 1536, so here each section adds 512.
		Level.sectionEnemies = new int[] { 0, 1, 1 };
		Level.section = 0;
		Level.scrollLimit = 512;
		Emulator.paintLevel();
		assertEquals(1, Level.section);
		assertEquals(1024, Level.scrollLimit);
		Emulator.paintLevel();
		assertEquals(1, Level.section);
		Level.sectionEnemies[1] = 0;
		Emulator.paintLevel();
		assertEquals(2, Level.section);
		assertEquals(1536, Level.scrollLimit);
		assertFalse(PlayerController.stageCleared);

		// Backdates all three timer starts by 125000 ms. Clearing the last section turns them into
		// 2 min, 5 s and 125 s in total, and the score with 3 hits is 125 / 12 * 4 = 10 * 4 = 40.
		// The saved record becomes hero 1, world 2, next stage 2.
		int start = (int) System.currentTimeMillis() - 125000;
		Level.seconds = start;
		Level.minutes = start;
		Level.totalSeconds = start;
		PlayerController.hitsTaken = 3;
		Level.sectionEnemies[2] = 0;
		Emulator.paintLevel();
		assertTrue(PlayerController.stageCleared);
		assertEquals(2, Level.minutes);
		assertEquals(5, Level.seconds);
		assertEquals(125, Level.totalSeconds);
		assertEquals(125 / 12 * 4, Level.score);
		RecordStore store = RecordStore.openRecordStore("PBSP", false);
		assertArrayEquals(new byte[] { 1, 2, 2 }, store.getRecord(1));
		store.closeRecordStore();
	}

	@Test
	public void e2_aComboOf20RaisesTheDamageAndOf40RegainsHealth() {
		// No enemy may hit the player meanwhile.
		Emulator.knockOutEnemies();
		// A combo of 20 adds 10 to the light damage (12 to 22) and 7 to the heavy (36 to 43). Back
		// at a combo of 5, both return to 12 and 36.
		PlayerController.combo = 20;
		Emulator.paintLevel();
		assertEquals(12 + 10, PlayerController.lightDamage);
		assertEquals(36 + 7, PlayerController.heavyDamage);
		PlayerController.combo = 5;
		Emulator.paintLevel();
		assertEquals(12, PlayerController.lightDamage);
		assertEquals(36, PlayerController.heavyDamage);
		// Thirty frames 70 ms apart, about 2.1 s, with the combo held at 45 must raise health
		// above 30.
		PlayerController.health = 30;
		for (int i = 0; i < 30; i++) {
			PlayerController.combo = 45;
			Emulator.paintLevel();
			Emulator.sleep(70);
		}
		assertTrue(PlayerController.health > 30);
		PlayerController.combo = 0;
	}

	private static int[] results(int score) {
		// Sets the results screen's flags and score so a single paintResults draws its final
		// state. It returns the 128 x 128 pixels for comparison.
		ScreenPainter.resourcesFreed = true;
		ScreenPainter.counter = PlayerController.maxCombo;
		ScreenPainter.timerDone = true;
		ScreenPainter.scoreShown = true;
		ScreenPainter.resultShown = true;
		Level.score = (short) score;
		Image image = Image.createImage(128, 128);
		ScreenPainter.paintResults(image.getGraphics());
		int[] pixels = new int[128 * 128];
		image.getRGB(pixels, 0, 128, 0, 0, 128, 128);
		return pixels;
	}

	@Test
	public void e_rankLettersFollowTheScoreBands() {
		// The lowest and highest score in a band must paint the same picture, and no two bands may
		// paint alike.
		int[][] bands = { { 0, 20 }, { 21, 35 }, { 36, 70 }, { 71, 100 }, { 101, 5000 } };
		int[][] letters = new int[bands.length][];
		for (int i = 0; i < bands.length; i++) {
			letters[i] = results(bands[i][0]);
			assertArrayEquals("band " + i, letters[i], results(bands[i][1]));
			for (int j = 0; j < i; j++)
				assertFalse("bands " + j + " and " + i, java.util.Arrays.equals(letters[j], letters[i]));
		}
	}

	@Test
	public void f_onlyAWellFormedRecordCanBeContinued() throws Exception {
		// Only {1, 2, 3} counts as a save. A 2-byte record, hero 0, world 4 and stage 0 are each
		// rejected, and after eraseSave nothing is found.
		byte[][] records = { { 1, 2, 3 }, { 1, 2 }, { 0, 2, 3 }, { 1, 4, 1 }, { 3, 3, 0 } };
		for (int i = 0; i < records.length; i++) {
			RecordStore store = RecordStore.openRecordStore("PBSP", true);
			store.setRecord(1, records[i], 0, records[i].length);
			store.closeRecordStore();
			GameState.checkSave();
			assertEquals("record " + i, i == 0, GameState.hasSave);
		}
		GameState.eraseSave();
		GameState.checkSave();
		assertFalse(GameState.hasSave);
	}

	@Test
	public void g_theSpecialNeedsAFullChargeAndHitsEveryEnemyOnScreen() {
		// Runs last: its effect shakes every enemy until it ends. The stage end above holds input
		// off while its message waits.
		Level.playable = true;
		// One enemy is placed 100 px into the view and one 400 px in, well past the 128 px game
		// area.
		Projectile near = enemyInReach();
		near.worldX = Level.cameraX + 100;
		Projectile far = enemyInReach();
		far.worldX = Level.cameraX + 400;
		PlayerController.state = 1;
		// A charge of 26 is one short: the key is used up, the state stays 1 and nothing is hurt.
		// At 27 the special runs as state 5, empties the charge, starts Delay, and takes the near
		// enemy from 40 to 0 while the far one keeps 40.
		PlayerController.specialCharge = 26;
		GameState.specialKey = true;
		step();
		assertEquals(1, PlayerController.state);
		assertFalse("the key is used up", GameState.specialKey);
		assertEquals(40, near.health);

		PlayerController.specialCharge = 27;
		GameState.specialKey = true;
		step();
		assertEquals(5, PlayerController.state);
		assertEquals(0, PlayerController.specialCharge);
		assertTrue(Delay.active);
		assertEquals(0, near.health);
		assertEquals(Projectile.STATE_FALL, near.state);
		assertEquals(40, far.health);
	}
}
