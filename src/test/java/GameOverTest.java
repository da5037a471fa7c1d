/*
 * Checks the two choices of the game-over screen on a single running game. The tests run in name
 * order, so the second dies again in the stage the first restarted. Each death must leave 0 health
 * and song 5, and must reach the game-over screen with cachedImage released.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameOverTest {
	/**
	 * Walks up to the first enemy with one health point left and waits for the game-over
	 * message to take a key.
	 */
	private static void dieOnce() {
		PlayerController.health = 1;
		Emulator.hold(Emulator.RIGHT, 2500);
		Emulator.waitMessage(new Emulator.Condition() {
			public boolean holds() {
				return PlayerController.deathShown;
			}
		});
		assertEquals(0, PlayerController.health);
		assertEquals(5, Audio.currentSong);
		Emulator.press(Emulator.FIRE);
		Emulator.waitScreen(GameState.SCREEN_GAME_OVER);
		assertNull(GameState.cachedImage);
	}

	@Test
	public void a_retryRestartsTheSameStageWithFullHealth() {
		Emulator.toMainMenu();
		Emulator.newGame(0);
		dieOnce();
		// FIRE on the first choice retries: world 2 stage 1 starts again with 41 health and the
		// death flag cleared.
		Emulator.press(Emulator.FIRE);
		Emulator.waitLevel();
		assertEquals(41, PlayerController.health);
		assertFalse(PlayerController.deathShown);
		assertEquals(2, GameState.world);
		assertEquals(1, GameState.stage);
	}

	@Test
	public void b_theOtherChoiceReturnsToTheMainMenu() {
		dieOnce();
		// DOWN moves to the second choice, which leads back to the menu and song 1.
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		Emulator.waitScreen(GameState.SCREEN_MENU);
		assertEquals(1, Audio.currentSong);
	}
}
