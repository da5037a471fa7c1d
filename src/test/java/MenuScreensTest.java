/*
 * Works through the main menu with key presses on the live canvas, checking row indices, stored
 * settings and, for the language, the painted text. One toMainMenu serves every test, and they run
 * in name order. The first ends on the options screen, where the next one starts, and the exit
 * test runs last because it ends the MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * The main menu's rows, each opened and left through the sliding panels; exit runs last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuScreensTest {
	@BeforeClass
	public static void start() {
		Emulator.toMainMenu();
	}

	/**
	 * Presses DOWN until menuIndex equals the row, then FIRE, and waits for the screen and its
	 * slide to settle.
	 */
	private static void openRow(int row, byte screen) {
		while (GameState.menuIndex != row)
			Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		Emulator.waitScreen(screen);
	}

	@Test
	public void a_soundRowTogglesSoundAndVolumeRowStepsTheVolume() {
		// FIRE on the options' first row opens the sound screen with sound off, as toMainMenu left
		// it. A second FIRE turns sound on and starts song 1.
		openRow(1, GameState.SCREEN_OPTIONS);
		Emulator.press(Emulator.FIRE);
		Emulator.waitScreen(GameState.SCREEN_SOUND);
		assertFalse(Audio.enabled);
		Emulator.press(Emulator.FIRE);
		assertTrue(Audio.enabled);
		assertEquals(1, Audio.currentSong);
		// One DOWN lands on row 3, the volume row. Each FIRE steps the setting modulo 4, so from 3
		// the first press gives (3 + 1) % 4 = 0, and four presses come back to the start.
		Emulator.press(Emulator.DOWN);
		assertEquals(3, GameState.menuIndex);
		int volume = Audio.volumeSetting;
		for (int i = 1; i <= 4; i++) {
			Emulator.press(Emulator.FIRE);
			assertEquals((volume + i) % 4, Audio.volumeSetting);
		}
		// BACK returns to the options with row 0 selected.
		Emulator.press(Emulator.BACK);
		Emulator.waitScreen(GameState.SCREEN_OPTIONS);
		assertEquals(0, GameState.menuIndex);
	}

	/**
	 * Paints the options menu off screen and keeps the 20 pixel rows from y 70, the band where the
	 * language row is drawn.
	 */
	private static int[] paintStage() {
		Image image = Image.createImage(128, 128);
		Graphics g = image.getGraphics();
		ScreenPainter.paintOptionsMenu(g);
		int[] pixels = new int[128 * 20];
		image.getRGB(pixels, 0, 128, 0, 70, 128, 20);
		return pixels;
	}

	@Test
	public void b_languageChoiceChangesTheTextOnScreen() {
		assertEquals(GameState.SCREEN_OPTIONS, GameState.currentScreen);
		// Language 1 is the starting one. The language screen opens with it selected at index 1,
		// and two LEFTs stop at 0.
		assertEquals(1, RenderConfig.language);
		int[] spanish = paintStage();
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		Emulator.waitScreen(GameState.SCREEN_LANGUAGE);
		assertEquals(1, GameState.menuIndex);
		Emulator.press(Emulator.LEFT);
		Emulator.press(Emulator.LEFT);
		assertEquals(0, GameState.menuIndex);
		Emulator.press(Emulator.FIRE);
		Emulator.waitScreen(GameState.SCREEN_OPTIONS);
		// Choosing 0 returns to the options on row 1. The painted band must then differ in at
		// least one pixel, and BACK keeps language 0 on main menu row 1.
		assertEquals(0, RenderConfig.language);
		assertEquals(1, GameState.menuIndex);
		int[] english = paintStage();
		boolean differs = false;
		for (int i = 0; i < english.length; i++)
			differs |= english[i] != spanish[i];
		assertTrue("the language row is drawn in the new language", differs);
		Emulator.press(Emulator.BACK);
		Emulator.waitScreen(GameState.SCREEN_MENU);
		assertEquals(1, GameState.menuIndex);
		assertEquals(0, RenderConfig.language);
	}

	@Test
	public void b_languageListLeadsOnOnlyToScriptsTheDeviceFontDraws() {
		openRow(1, GameState.SCREEN_OPTIONS);
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		Emulator.waitScreen(GameState.SCREEN_LANGUAGE);
		// LEFT stops at 0 and RIGHT stops at 2 unless the font draws Arabic or Bengali script.
		// With either, a third RIGHT reaches 3, and a fourth reaches 4 only with Arabic.
		Emulator.press(Emulator.LEFT);
		assertEquals(0, GameState.menuIndex);
		Emulator.press(Emulator.RIGHT);
		Emulator.press(Emulator.RIGHT);
		assertEquals(2, GameState.menuIndex);
		Emulator.press(Emulator.RIGHT);
		boolean third = BitmapFont.arabicSupported || BitmapFont.bengaliSupported;
		assertEquals(third ? 3 : 2, GameState.menuIndex);
		Emulator.press(Emulator.RIGHT);
		assertEquals(third ? (BitmapFont.arabicSupported ? 4 : 3) : 2, GameState.menuIndex);
		// Goes back to index 0 and chooses it, so the language ends at 0 again.
		while (GameState.menuIndex > 0)
			Emulator.press(Emulator.LEFT);
		Emulator.press(Emulator.FIRE);
		Emulator.waitScreen(GameState.SCREEN_OPTIONS);
		Emulator.press(Emulator.BACK);
		Emulator.waitScreen(GameState.SCREEN_MENU);
		assertEquals(0, RenderConfig.language);
	}

	@Test
	public void c_helpPagesStopAtTheirEnds() {
		// The help pages stop at 0 going left and at 2 after three RIGHTs, and BACK returns to row
		// 2.
		openRow(2, GameState.SCREEN_HELP);
		Emulator.press(Emulator.LEFT);
		assertEquals(0, GameState.menuIndex);
		for (int i = 0; i < 3; i++)
			Emulator.press(Emulator.RIGHT);
		assertEquals(2, GameState.menuIndex);
		Emulator.press(Emulator.BACK);
		Emulator.waitScreen(GameState.SCREEN_MENU);
		assertEquals(2, GameState.menuIndex);
	}

	@Test
	public void d_aboutReturnsToItsRow() {
		openRow(3, GameState.SCREEN_ABOUT);
		// FIRE keeps the about screen open; only BACK leaves it, returning to row 3.
		Emulator.press(Emulator.FIRE);
		assertEquals(GameState.SCREEN_ABOUT, GameState.currentScreen);
		Emulator.press(Emulator.BACK);
		Emulator.waitScreen(GameState.SCREEN_MENU);
		assertEquals(3, GameState.menuIndex);
	}

	@Test
	public void e_exitNoReturnsAndYesEndsTheMidlet() {
		// The exit screen opens on index 1, and DOWN then FIRE returns to the menu on row 4.
		// Opening it again and pressing FIRE ends the game, which shows when MicroEmulator's
		// current MIDlet is no longer this one.
		openRow(4, GameState.SCREEN_EXIT);
		assertEquals(1, GameState.menuIndex);
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		Emulator.waitScreen(GameState.SCREEN_MENU);
		assertEquals(4, GameState.menuIndex);
		Emulator.press(Emulator.FIRE);
		Emulator.waitScreen(GameState.SCREEN_EXIT);
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return MIDletBridge.getCurrentMIDlet() != MidletPBSP.midlet;
			}
		});
		assertNotSame(MidletPBSP.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
