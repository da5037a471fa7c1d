/*
 * Steps Audio.volumeSetting through 0 to 4, calls applyVolume after each, and reads the private
 * static byte volumeLevel by reflection (getByte with null, as the field is static) to check the
 * level each setting leaves.
 */
import static org.junit.Assert.assertArrayEquals;

import java.lang.reflect.Field;

import org.junit.Test;

public class AudioTest {
	@Test
	public void volumeSettingsMapToQuarterSteps() throws Exception {
		Field level = Audio.class.getDeclaredField("volumeLevel");
		level.setAccessible(true);
		int[] levels = new int[5];
		for (int setting = 0; setting <= 4; setting++) {
			Audio.volumeSetting = setting;
			Audio.applyVolume();
			levels[setting] = level.getByte(null);
		}
		// A setting outside 0..3 keeps the last level.
		assertArrayEquals(new int[] { 25, 50, 75, 100, 100 }, levels);
	}
}
