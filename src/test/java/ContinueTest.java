/*
 * Clears stage 1 with the hero at list position 2, then quits from the next stage through the
 * pause menu and continues from the main menu. The hero and stage are zeroed by hand first, so the
 * expected hero 3, world 1 and stage 2 can only come from the save.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ContinueTest {
	@Test
	public void aSavedStageIsContinuedFromTheMainMenu() {
		Emulator.toMainMenu();
		Emulator.newGame(2);
		Emulator.clearStage();
		// Quit through the pause menu.
		Emulator.throughResults();
		Emulator.waitLevel();
		Emulator.press(Emulator.BACK);
		Emulator.waitScreen(GameState.SCREEN_PAUSE);
		Emulator.press(Emulator.UP);
		Emulator.press(Emulator.FIRE);
		Emulator.waitScreen(GameState.SCREEN_QUIT);
		Emulator.press(Emulator.FIRE);
		Emulator.waitScreen(GameState.SCREEN_MENU);
		GameState.hero = 0;
		GameState.stage = 0;
		Emulator.press(Emulator.FIRE);
		Emulator.waitScreen(GameState.SCREEN_PROMPT);
		Emulator.press(Emulator.FIRE);
		Emulator.waitLevel();
		assertEquals(3, GameState.hero);
		assertEquals(1, GameState.world);
		assertEquals(2, GameState.stage);
	}
}
