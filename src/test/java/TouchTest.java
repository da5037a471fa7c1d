/*
 * Drives the game through touch taps: start-up and menu rows, then joystick walking and a dash.
 * The methods run in name order on one shared emulator session, so b needs the main menu that a
 * ends on and c needs the level b built.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TouchTest {
	@Test
	public void a_tapsTakeTheStartUpAndOpenATappedRow() {
		Emulator.startTouch();
		assertTrue(GameState.touchMode);
		// One tap must leave the game on the intro screen.
		Emulator.tap(64, 75, 50);
		assertEquals(GameState.SCREEN_INTRO, GameState.currentScreen);
		// Five taps, then a wait for slideMin to reach 0, before the next tap reaches the main
		// menu.
		for (int i = 0; i < 5; i++)
			Emulator.tap(64, 64, 50);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return ScreenPainter.slideMin == 0;
			}
		});
		Emulator.tap(64, 64, 50);
		Emulator.waitScreen(GameState.SCREEN_MENU);
		// A tap at y 61 opens help, the screen row 2 opens in StartupTest.
		Emulator.tap(64, 61, 50);
		Emulator.waitScreen(GameState.SCREEN_HELP);
		// On help a tap at (100, 64) must set menuIndex to 1, and the corner tap returns to the
		// menu with row 2 selected.
		Emulator.tap(100, 64, 50);
		assertEquals(1, GameState.menuIndex);
		Emulator.tap(124, 124, 50);
		Emulator.waitScreen(GameState.SCREEN_MENU);
		assertEquals(2, GameState.menuIndex);
	}

	/**
	 * Holds the joystick at an offset from its centre and returns the player's move.
	 */
	private static int[] push(int dx, int dy) {
		int x = PlayerController.x;
		int y = PlayerController.y;
		// Holds for 300 then waits 700 so the move has settled; only the signs of the change are
		// returned, so speed does not matter.
		Emulator.tap(GameState.joystick.getRefPixelX() + dx, GameState.joystick.getRefPixelY() + dy, 300);
		Emulator.sleep(700);
		return new int[] { Integer.signum(PlayerController.x - x), Integer.signum(PlayerController.y - y) };
	}

	@Test
	public void b_theJoystickWalksThePlayerTheWayItIsPushed() {
		// y 25 opens the character screen, and the bottom-left corner tap moves on.
		Emulator.tap(64, 25, 50);
		Emulator.waitScreen(GameState.SCREEN_CHARS);
		Emulator.tap(5, 124, 50);
		Emulator.waitScreen(GameState.SCREEN_PREGAME);
		// Two taps at (100, 64) on the pregame screen, then the corner tap starts the level.
		Emulator.tap(100, 64, 50);
		Emulator.tap(100, 64, 50);
		Emulator.tap(5, 124, 50);
		Emulator.waitLevel();
		// Up and down alternate, so the player stays inside the ground band.
		int[][] pushes = { { 15, 0 }, { 0, -15 }, { 0, 15 }, { -15, 0 }, { -10, -10 }, { 10, 10 }, { 10, -10 }, { -10, 10 } };
		// Each expected move is the sign of its push per axis: dy -15 lowers y.
		int[][] moves = { { 1, 0 }, { 0, -1 }, { 0, 1 }, { -1, 0 }, { -1, -1 }, { 1, 1 }, { 1, -1 }, { -1, 1 } };
		for (int i = 0; i < pushes.length; i++) {
			int[] move = push(pushes[i][0], pushes[i][1]);
			assertEquals("push " + i + " x", moves[i][0], move[0]);
			assertEquals("push " + i + " y", moves[i][1], move[1]);
		}
	}

	@Test
	public void c_aSecondQuickPushTheSameWayDashes() {
		// A fixed energy of 41 makes the cost check below exact.
		PlayerController.energy = 41;
		int x = GameState.joystick.getRefPixelX() + 15;
		int y = GameState.joystick.getRefPixelY();
		// A 100 tap then a new press at the same point is the second quick push; after 150 the
		// state must be 8.
		Emulator.tap(x, y, 100);
		Emulator.pointer(x, y, true);
		Emulator.sleep(150);
		assertEquals(8, PlayerController.state);
		// Energy must fall below 41 - 13 + 3 = 31.
		assertTrue(PlayerController.energy < 41 - 13 + 3);
	}
}
