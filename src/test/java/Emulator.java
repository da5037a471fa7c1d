import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.microemu.app.Headless;

/**
 * Starts the real MIDlet once per test JVM in MicroEmulator's headless mode, on the key-only
 * device, and drives the game canvas's own key handling.
 */
final class Emulator {
	static final int FIRE = Canvas.KEY_NUM5;
	static final int UP = Canvas.KEY_NUM2;
	static final int DOWN = Canvas.KEY_NUM8;
	static final int LEFT = Canvas.KEY_NUM4;
	static final int RIGHT = Canvas.KEY_NUM6;
	static final int BACK = -7;
	static GameState game;

	interface Condition {
		boolean holds();
	}

	static GameState start() {
		// The key-only device, so the game gets no pointer events.
		return start(new String[] { "--device", "org/microemu/device/default/keys.xml",
				"--usesystemclassloader", "MidletPBSP" });
	}

	/**
	 * On MicroEmulator's default device, which has pointer events.
	 */
	static GameState startTouch() {
		return start(new String[] { "--usesystemclassloader", "MidletPBSP" });
	}

	private static GameState start(final String[] arguments) {
		// The emulator starts once; every later call returns the same canvas.
		if (game == null) {
			Thread emulator = new Thread(new Runnable() {
				public void run() {
					Headless.main(arguments);
				}
			});
			// A daemon thread, so the still-running emulator does not keep the JVM alive after the
			// tests.
			emulator.setDaemon(true);
			emulator.start();
			waitFor(new Condition() {
				public boolean holds() {
					// Resources load on the game thread, after the MIDlet has shown its canvas.
					return GameState.buttonB != null
							&& Display.getDisplay(MidletPBSP.midlet).getCurrent() instanceof GameState;
				}
			});
			game = (GameState) Display.getDisplay(MidletPBSP.midlet).getCurrent();
		}
		return game;
	}

	static void waitFor(Condition condition) {
		// 20 s by default.
		waitFor(condition, 20000);
	}

	static void waitFor(Condition condition, long timeout) {
		long end = System.currentTimeMillis() + timeout;
		while (!condition.holds()) {
			// The message shows the screen state, so a timeout shows where the flow stopped.
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out; screen " + GameState.currentScreen + ", sliding "
						+ GameState.sliding + ", canContinue " + GameState.canContinue + ", confirm "
						+ GameState.confirmPressed);
			sleep(20);
		}
	}

	static void sleep(long ms) {
		try {
			// An interrupt only ends the wait early.
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Presses and releases a key, then lets a few frames pass.
	 */
	static void press(int keyCode) {
		game.keyPressed(keyCode);
		// The key stays down 100 ms, long enough for a game frame to see it.
		sleep(100);
		game.keyReleased(keyCode);
		sleep(150);
	}

	/**
	 * Waits until no slide runs and the given screen shows.
	 */
	static void waitScreen(final byte screen) {
		waitFor(new Condition() {
			public boolean holds() {
				return GameState.currentScreen == screen && !GameState.sliding;
			}
		});
	}

	/**
	 * Start-up as a player goes through it: sound off, the story paged to its end, a key on the
	 * banner.
	 */
	static void toMainMenu() {
		start();
		// DOWN then FIRE turns sound off on the first prompt.
		press(DOWN);
		press(FIRE);
		// Five presses page through the story.
		for (int i = 0; i < 5; i++)
			press(FIRE);
		// The banner takes its key only once its slide has ended.
		waitFor(new Condition() {
			public boolean holds() {
				return ScreenPainter.slideMin == 0;
			}
		});
		press(FIRE);
		waitScreen(GameState.SCREEN_MENU);
	}

	/**
	 * From the main menu with no saved game: Play, the hero at the given list position, the
	 * how-to-play pages, and the level once its round card is gone.
	 */
	static void newGame(int heroIndex) {
		press(FIRE);
		waitScreen(GameState.SCREEN_CHARS);
		for (int i = 0; i < heroIndex; i++)
			press(RIGHT);
		press(FIRE);
		waitScreen(GameState.SCREEN_PREGAME);
		for (int i = 0; i < 3; i++)
			press(FIRE);
		waitLevel();
	}

	static void waitLevel() {
		waitFor(new Condition() {
			public boolean holds() {
				return GameState.currentScreen == GameState.SCREEN_LEVELS && !GameState.sliding
						&& Level.initialized && !Level.showIntro && Level.playable;
			}
		});
	}

	/**
	 * Drops every enemy's health to 0, as the last blow of a fight does; the enemies' own code
	 * then plays their fall and counts them off their sections.
	 */
	static void knockOutEnemies() {
		for (int i = 0; i < Level.projectiles.size(); i++)
			((Projectile) Level.projectiles.elementAt(i)).health = 0;
	}

	/**
	 * Clears a stage 1 or 2 and waits until its message takes a key, 2 s after it shows.
	 */
	static void clearStage() {
		knockOutEnemies();
		waitMessage(new Condition() {
			public boolean holds() {
				return PlayerController.stageCleared;
			}
		});
	}

	/**
	 * Confirms an end message, waits for the results to show in full and confirms them.
	 */
	static void throughResults() {
		press(FIRE);
		waitScreen(GameState.SCREEN_RESULTS);
		waitFor(new Condition() {
			public boolean holds() {
				return ScreenPainter.resultShown;
			}
		});
		press(FIRE);
	}

	static void waitMessage(Condition shown) {
		waitFor(shown);
		// canContinue must drop first, so that a value left over from an earlier message does not
		// count.
		waitFor(new Condition() {
			public boolean holds() {
				return !GameState.canContinue;
			}
		});
		waitFor(new Condition() {
			public boolean holds() {
				return GameState.canContinue;
			}
		});
	}

	/**
	 * Holds a key down for the given time.
	 */
	static void hold(int keyCode, long ms) {
		game.keyPressed(keyCode);
		sleep(ms);
		game.keyReleased(keyCode);
		sleep(100);
	}

	/**
	 * Continues a saved game from the main menu: the record is the one a cleared stage leaves,
	 * hero, world and next stage.
	 */
	static void continueFrom(int hero, int world, int stage) throws Exception {
		RecordStore store = RecordStore.openRecordStore("PBSP", true);
		byte[] record = { (byte) hero, (byte) world, (byte) stage };
		// setRecord needs record 1 to exist; in a new store the first addRecord gets ID 1.
		if (store.getNumRecords() > 0)
			store.setRecord(1, record, 0, 3);
		else
			store.addRecord(record, 0, 3);
		store.closeRecordStore();
		press(FIRE);
		waitScreen(GameState.SCREEN_PROMPT);
		press(FIRE);
		waitLevel();
	}

	/**
	 * Clears the sections of a boss stage, walks into the arena and waits for the fight.
	 */
	static void reachBoss() {
		knockOutEnemies();
		game.keyPressed(RIGHT);
		// 60 s, since the walk through the cleared sections takes longer than the default.
		waitFor(new Condition() {
			public boolean holds() {
				return Level.bossPhase >= 2;
			}
		}, 60000);
		game.keyReleased(RIGHT);
		waitFor(new Condition() {
			public boolean holds() {
				return Level.bossPhase == 4;
			}
		});
	}

	/**
	 * A pointer press or release at a point of the 128 x 128 game area.
	 */
	static void pointer(int x, int y, boolean down) {
		// The 128 x 128 game area is centred on the canvas, so half the spare width and height is
		// the offset.
		int left = (game.getWidth() - 128) >> 1;
		int top = (game.getHeight() - 128) >> 1;
		if (down)
			game.pointerPressed(x + left, y + top);
		else
			game.pointerReleased(x + left, y + top);
	}

	/**
	 * A pointer press held for the given time, then released.
	 */
	static void tap(int x, int y, long ms) {
		pointer(x, y, true);
		sleep(ms);
		pointer(x, y, false);
		sleep(150);
	}

	/**
	 * Pauses the running level: from then on only the test calls the level's code.
	 */
	static void pause() {
		press(BACK);
		waitScreen(GameState.SCREEN_PAUSE);
	}

	/**
	 * One frame of the paused level, painted off screen.
	 */
	static void paintLevel() {
		// A new image for each frame, so nothing is left from an earlier one.
		Level.paint(Image.createImage(128, 128).getGraphics());
	}
}
