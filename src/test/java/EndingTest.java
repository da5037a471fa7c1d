/*
 * Continues hero 3 at world 3 stage 3 and beats the 300-health boss, which sets finished because
 * this is the hero's own world. The results then lead to the ending for hero 3 with song 7. Its
 * scroll must have moved after 500 ms, and one key press returns to the menu and song 1.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EndingTest {
	@Test
	public void clearingTheHerosOwnWorldShowsTheEndingThenTheMenu() throws Exception {
		Emulator.toMainMenu();
		Emulator.continueFrom(3, 3, 3);
		Emulator.reachBoss();
		assertEquals(300, GameState.boss.health);
		GameState.boss.health = 0;
		Emulator.waitMessage(new Emulator.Condition() {
			public boolean holds() {
				return PlayerController.finished;
			}
		});
		Emulator.throughResults();
		Emulator.waitScreen(GameState.SCREEN_ENDING);
		assertEquals(3, GameState.endingHero);
		assertEquals(7, Audio.currentSong);
		Emulator.sleep(500);
		assertTrue(ScreenPainter.endingScroll > 0);
		Emulator.press(Emulator.FIRE);
		Emulator.waitScreen(GameState.SCREEN_MENU);
		assertEquals(1, Audio.currentSong);
	}
}
