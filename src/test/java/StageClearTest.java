/*
 * Clears the first stage of a new game and checks the saved record and the start of the next
 * stage.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class StageClearTest {
	@Test
	public void aClearedStageSavesShowsTheResultsAndStartsTheNextStage() throws Exception {
		Emulator.toMainMenu();
		Emulator.newGame(0);
		Emulator.clearStage();
		// Opening with create set to false throws if the stage clear wrote no "PBSP" store.
		RecordStore store = RecordStore.openRecordStore("PBSP", false);
		// Record 1 must hold exactly the three bytes 1, 2, 2.
		assertArrayEquals(new byte[] { 1, 2, 2 }, store.getRecord(1));
		store.closeRecordStore();
		Emulator.throughResults();
		Emulator.waitLevel();
		assertEquals(2, GameState.stage);
		assertEquals(2, GameState.world);
		// The new stage starts uncleared with health 41.
		assertTrue(!PlayerController.stageCleared && PlayerController.health == 41);
	}
}
