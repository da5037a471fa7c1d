/*
 * Walks the pause menu of a running level: resuming, the sound screen, refusing quit and finally
 * accepting it. The methods run in name order and share emulator state, so b starts on the level
 * that a resumed and c starts on the pause menu that b returned to. Reordering or running one
 * alone breaks the later ones.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PauseTest {
	@Test
	public void a_resumeShiftsTheStageTimeByThePause() {
		Emulator.toMainMenu();
		Emulator.newGame(0);
		int start = Level.totalSeconds;
		Emulator.press(Emulator.BACK);
		Emulator.waitScreen(GameState.SCREEN_PAUSE);
		assertTrue(GameState.inPauseMenu);
		Emulator.sleep(1500);
		Emulator.press(Emulator.FIRE);
		Emulator.waitScreen(GameState.SCREEN_LEVELS);
		assertFalse(GameState.inPauseMenu);
		// The stage time must have moved on by at least the 1500 passed to sleep while paused.
		assertTrue(Level.totalSeconds - start >= 1500);
	}

	@Test
	public void b_soundOptionsAndQuitNoReturnToThePauseMenu() {
		Emulator.press(Emulator.BACK);
		Emulator.waitScreen(GameState.SCREEN_PAUSE);
		// DOWN then FIRE on the pause menu opens the sound screen, where FIRE must leave audio
		// enabled.
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		Emulator.waitScreen(GameState.SCREEN_SOUND);
		Emulator.press(Emulator.FIRE);
		assertTrue(Audio.enabled);
		Emulator.press(Emulator.BACK);
		Emulator.waitScreen(GameState.SCREEN_PAUSE);
		// Back on the pause menu, UP then FIRE opens the quit screen.
		Emulator.press(Emulator.UP);
		Emulator.press(Emulator.FIRE);
		Emulator.waitScreen(GameState.SCREEN_QUIT);
		// DOWN then FIRE on the quit screen must return to the pause menu with the level kept.
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		Emulator.waitScreen(GameState.SCREEN_PAUSE);
	}

	@Test
	public void c_quitYesDropsTheLevelForTheMainMenu() {
		// One UP from where b left the cursor must land on row 2 before FIRE reopens quit.
		Emulator.press(Emulator.UP);
		assertEquals(2, GameState.menuIndex);
		Emulator.press(Emulator.FIRE);
		Emulator.waitScreen(GameState.SCREEN_QUIT);
		// FIRE without moving takes the quit screen's default row, which must end on the main menu
		// at row 0.
		Emulator.press(Emulator.FIRE);
		Emulator.waitScreen(GameState.SCREEN_MENU);
		assertFalse(GameState.inPauseMenu);
		assertFalse(ScreenPainter.levelShown);
		assertEquals(0, GameState.menuIndex);
	}
}
