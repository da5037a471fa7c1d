/*
 * Boots to the main menu with sound off and row 0 selected, then opens row 2 and checks BACK
 * returns with row 2 still selected.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class StartupTest {
	@Test
	public void startUpReachesTheMainMenuAndARowOpensItsScreen() {
		Emulator.toMainMenu();
		assertFalse(Audio.enabled);
		assertEquals(0, GameState.menuIndex);
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		Emulator.waitScreen(GameState.SCREEN_HELP);
		Emulator.press(Emulator.BACK);
		Emulator.waitScreen(GameState.SCREEN_MENU);
		assertEquals(2, GameState.menuIndex);
	}
}
