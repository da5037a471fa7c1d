/*
 * Starts a new game with pick 1 from the main menu, checks the hero, world, stage, song, speed and
 * populated level lists, then holds right for 500 to see the player pass x 64.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NewGameTest {
	@Test
	public void heroPickLeadsThroughTheHowToPlayPagesToABuiltLevel() {
		Emulator.toMainMenu();
		Emulator.newGame(1);
		assertEquals(2, GameState.hero);
		assertEquals(3, GameState.world);
		assertEquals(1, GameState.stage);
		assertEquals(3, Level.sectionEnemies.length);
		assertTrue(Level.projectiles.size() > 0);
		assertTrue(Level.enemies.size() > 0);
		assertEquals(4, Audio.currentSong);
		assertEquals(5, PlayerController.speed);
		Emulator.hold(Emulator.RIGHT, 500);
		assertTrue(PlayerController.x > 64);
	}
}
