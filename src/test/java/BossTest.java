/*
 * Runs a whole boss fight on the live game thread, from hero 1's world 2 stage 3. The boss opens
 * at 170 health, and dropping it to 0 ends the stage without finishing the game. The saved record
 * then points to world 3 stage 1, and the results lead into that stage. The checks on
 * Audio.currentSong expect song 6 after the win and song 4 in the new level.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class BossTest {
	@Test
	public void beatingTheBossClearsTheWorldAndOpensTheNextWorld() throws Exception {
		Emulator.toMainMenu();
		Emulator.continueFrom(1, 2, 3);
		Emulator.reachBoss();
		assertEquals(170, GameState.boss.health);
		assertTrue(Level.bossFight);
		GameState.boss.health = 0;
		Emulator.waitMessage(new Emulator.Condition() {
			public boolean holds() {
				return PlayerController.exitReached;
			}
		});
		assertFalse(PlayerController.finished);
		RecordStore store = RecordStore.openRecordStore("PBSP", false);
		assertArrayEquals("hero, next world, stage 1", new byte[] { 1, 3, 1 }, store.getRecord(1));
		store.closeRecordStore();
		assertEquals(6, Audio.currentSong);
		Emulator.throughResults();
		Emulator.waitLevel();
		assertEquals(3, GameState.world);
		assertEquals(1, GameState.stage);
		assertEquals(4, Audio.currentSong);
	}
}
