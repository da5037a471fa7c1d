/*
 * Drives the game on one thread: run loads fonts and images once, then each frame tick advances
 * the wrap-around counters and may confirm a level's end message, and paintFrame draws the current
 * screen into a centred 128 x 128 area and blacks out the rest. Key and pointer callbacks arrive
 * on the UI thread and, under the same lock, either set the public level input flags or become one
 * menu action, which moves menuIndex and often starts a slide. While sliding, paintFrame lets
 * ScreenPainter run the transition and ends the slide when it finishes. Level images and songs are
 * loaded in loadScene, and progress is kept in one record of a record store.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;

/**
 * The game canvas: one instance, shown by MidletPBSP. Its thread ticks the counters, applies the
 * keys and paints the current screen through ScreenPainter and Level about every 70 ms.
 */
public final class GameState extends GameCanvas implements Runnable {
	/**
	 * Screen ids stored in currentScreen; paintScreen and action switch on them, and several
	 * branches also put one of these ids into menuIndex, which updateTransition receives while
	 * sliding.
	 */
	public static final byte SCREEN_INTRO = 0;
	public static final byte SCREEN_MENU = 1;
	public static final byte SCREEN_PREGAME = 2;
	// The prompt's "continue" value and the exit of the how-to-play pages both equal this id.
	public static final byte SCREEN_LEVELS = 3;
	public static final byte SCREEN_RESULTS = 4;
	// Main menu row r opens screen r + 5, so these five follow the rows in order.
	public static final byte SCREEN_CHARS = 5;
	public static final byte SCREEN_OPTIONS = 6;
	public static final byte SCREEN_HELP = 7;
	public static final byte SCREEN_ABOUT = 8;
	public static final byte SCREEN_EXIT = 9;
	public static final byte SCREEN_LANGUAGE = 10;
	public static final byte SCREEN_SOUND = 11;
	public static final byte SCREEN_PROMPT = 12;
	public static final byte SCREEN_GAME_OVER = 13;
	public static final byte SCREEN_ENDING = 14;
	public static final byte SCREEN_PAUSE = 15;
	public static final byte SCREEN_QUIT = 16;

	/**
	 * Target frame length in milliseconds; run sleeps whatever is left of it, but at least 10 ms.
	 */
	private static final int FRAME_TIME = 70;
	/**
	 * Raw key codes that key() matches before asking for a game action: the left one acts as
	 * select outside levels, the right one as back.
	 */
	private static final int SOFT_LEFT = -6;
	private static final int SOFT_RIGHT = -7;
	/**
	 * Menu actions built by key() and the touch handlers and consumed by action(); A_BACK also
	 * pauses a running level.
	 */
	private static final byte A_UP = 1;
	private static final byte A_DOWN = 2;
	private static final byte A_LEFT = 3;
	private static final byte A_RIGHT = 4;
	private static final byte A_FIRE = 5;
	private static final byte A_BACK = 6;
	private static final String STORE_NAME = "PBSP";

	public static byte currentScreen = SCREEN_INTRO;
	/**
	 * Highlighted row or page on the current screen; the same value is handed to
	 * ScreenPainter.handleKey and updateTransition, so it also carries the choice those calls act
	 * on.
	 */
	public static byte menuIndex = 0;
	public static byte subIndex = 0;
	public static byte endingHero = 0;
	public static byte hero = 1;
	public static byte world = 1;
	public static byte stage = 1;
	/**
	 * True while a panel transition runs; input is then ignored except for the start-up banner,
	 * and paintFrame clears it when the transition ends.
	 */
	public static boolean sliding;
	public static boolean skipRedraw;
	/**
	 * Asks paintFrame for a full black clear of the canvas on the next frame; paintFrame also
	 * takes its being set during a transition as the end of that transition.
	 */
	public static boolean dirty = true;
	public static boolean inPauseMenu;
	public static boolean selectPending;
	public static boolean hasSave;
	public static boolean touchMode;
	public static boolean canContinue;
	public static boolean arrowHidden;
	public static byte currentMode = 0;
	public static byte referenceMode = 0;
	public static Anim boss;

	/**
	 * Level input flags: the four directions and attackHeld follow press and release, while
	 * attackKey and specialKey are only set here and stay set until cleared, for instance by
	 * clearSelection.
	 */
	public static boolean upKey;
	public static boolean downKey;
	public static boolean leftKey;
	public static boolean rightKey;
	public static boolean attackKey;
	public static boolean attackHeld;
	public static boolean specialKey;
	public static boolean specialKeyRepeat;
	public static boolean confirmPressed;
	public static int pointerX;
	public static int pointerY;
	/**
	 * joystickHeld lasts while a press that began inside the joystick circle is down;
	 * joystickPressed latches that press until pointerPressed() reads it.
	 */
	private static boolean joystickHeld;
	private static boolean joystickPressed;

	/**
	 * Set to 1 in hideNotify and back to 0 in showNotify.
	 */
	public static int paused;
	/**
	 * Counters that tick() advances once per frame, each wrapping at its own period.
	 */
	public static int frameTick;
	public static int frameDelay;
	public static int animTick;
	public static int thinkTick;
	public static int cutscene;
	public static int blinkTick;
	public static int regenTick;
	public static int specialBlinkTick;
	public static int arrowBlinkTick;
	public static int hintTimer;
	public static int loadingStep;

	public static Sprite backLayer;
	public static Sprite frontLayer;
	public static Sprite upperLayer;
	public static Sprite lowerLayer;
	public static Sprite leftSprite;
	public static Sprite rightSprite;
	public static Sprite heroPreview1;
	public static Sprite heroPreview2;
	public static Sprite heroPreview3;
	public static Sprite flashSprite;
	public static Sprite joystick;
	public static Sprite joystickKnob;
	public static Sprite buttonA;
	public static Sprite buttonB;
	public static Sprite specialButton;
	public static Image selectIcon;
	public static Image backIcon;
	public static Image cursorImage;
	public static Image blankImage;
	public static Image arrowDown;
	public static Image arrowUp;
	public static Image arrowBoth;
	public static Image soundOnImage;
	public static Image soundOffImage;
	public static Image volumeIcon0;
	public static Image volumeIcon1;
	public static Image volumeIcon2;
	public static Image volumeIcon3;
	public static Image scrollImage;
	public static Image barImage;
	public static Image heroPortrait1;
	public static Image heroPortrait2;
	public static Image heroPortrait3;
	public static Image logoImage;
	public static Image hudImage;
	public static Image arrowImage;
	public static Image sparkImage;
	public static Image enemyImage1;
	public static Image enemyImage2;
	public static Image enemyImage3;
	public static Image crateImage;
	public static Image pickupImage1;
	public static Image pickupImage2;
	public static Image playerImage;
	public static Image bossImage;
	public static Image groundImage;
	/**
	 * Holds the ground image while a scene is loaded; null means the next level entry must load
	 * it again.
	 */
	public static Image cachedImage;

	/**
	 * Start-up runs in three phases: 0 the sound question, 1 the story, 2 the key banner on the
	 * closed panels.
	 */
	private static byte introPhase = 0;
	/**
	 * Open record store between openStore or checkSave and closeStore; null when closed.
	 */
	private static RecordStore store;
	/**
	 * Volatile so that stop(), called from another thread, is seen by the loop in run.
	 */
	private static volatile boolean running;
	/**
	 * Held for each tick and paint and by the input callbacks, so a key or touch never changes
	 * state in the middle of a frame.
	 */
	private static final Object lock = new Object();

	public GameState() {
		// With key events not suppressed, presses reach keyPressed, keyReleased and keyRepeated.
		super(false);
		setFullScreenMode(true);
		touchMode = hasPointerEvents();
		// The sound question starts on row 1, which action treats as choosing sound on.
		menuIndex = 1;
	}

	public void start() {
		running = true;
		// The loop runs on its own thread; the caller returns at once.
		new Thread(this).start();
	}

	public static void stop() {
		// The loop finishes its current frame and then exits.
		running = false;
	}

	public void run() {
		// Fonts are loaded before the images; the canvas's off-screen Graphics is then reused for
		// every frame.
		BitmapFont.loadFonts();
		loadResources();
		Graphics g = getGraphics();
		while (running) {
			long frameStart = System.currentTimeMillis();
			synchronized (lock) {
				tick();
				paintFrame(g);
			}
			// Flushing happens outside the lock, so input callbacks are not held up while the
			// buffer is copied to the screen.
			flushGraphics();
			// Example: a frame that took 50 ms sleeps 20 ms; one that took 65 ms would leave 5 and
			// sleeps 10 instead, so the thread always yields.
			long rest = FRAME_TIME - (System.currentTimeMillis() - frameStart);
			try {
				Thread.sleep(rest > 10 ? rest : 10);
			} catch (InterruptedException e) {
			}
		}
	}

	private static Image load(String name) {
		try {
			return Image.createImage(name);
		} catch (Exception e) {
			// Any failure is logged and yields null, so a failed image leaves its field null
			// instead of stopping start-up.
			System.out.println("Missing image: " + name);
			return null;
		}
	}

	/**
	 * The reference pixel is the image centre, so x and y place the sprite's centre; the
	 * joystick's centre, for example, is at 24, 104 in play-area coordinates.
	 */
	private static Sprite centred(Image image, int x, int y) {
		Sprite s = new Sprite(image);
		s.defineReferencePixel(image.getWidth() >> 1, image.getHeight() >> 1);
		s.setRefPixelPosition(x, y);
		return s;
	}

	private static Sprite heroPreview(int number) {
		Image sheet = load("/player" + number + ".png");
		// The sheet is a 4 x 4 grid of frames, so each frame is a quarter of the sheet's width and
		// height.
		Sprite s = new Sprite(sheet, sheet.getWidth() / 4, sheet.getHeight() / 4);
		s.setFrameSequence(PlayerController.idleFrames);
		// Left of the stat labels at x 67 and between y 72 and 110.
		s.setPosition(60 - s.getWidth(), 74);
		return s;
	}

	private static void loadResources() {
		// Menu, intro and touch-control graphics are loaded once here; level images come from
		// loadScene instead.
		backLayer = new Sprite(load("/menubg.png"));
		frontLayer = new Sprite(load("/menufront.png"));
		Image panel = load("/panel.png");
		// Both panel sprites share one image, as do the two side-arrow sprites.
		upperLayer = new Sprite(panel);
		lowerLayer = new Sprite(panel);
		selectIcon = load("/select.png");
		backIcon = load("/back.png");
		cursorImage = load("/cursor.png");
		blankImage = load("/blank.png");
		arrowDown = load("/arrowdown.png");
		arrowUp = load("/arrowup.png");
		arrowBoth = load("/arrowboth.png");
		Image arrow = load("/sidearrow.png");
		leftSprite = new Sprite(arrow);
		rightSprite = new Sprite(arrow);
		soundOnImage = load("/soundon.png");
		soundOffImage = load("/soundoff.png");
		volumeIcon0 = load("/vol0.png");
		volumeIcon1 = load("/vol1.png");
		volumeIcon2 = load("/vol2.png");
		volumeIcon3 = load("/vol3.png");
		scrollImage = load("/intro.png");
		barImage = load("/introbar.png");
		heroPortrait1 = load("/hero1.png");
		heroPortrait2 = load("/hero2.png");
		heroPortrait3 = load("/hero3.png");
		heroPreview1 = heroPreview(1);
		heroPreview2 = heroPreview(2);
		heroPreview3 = heroPreview(3);
		logoImage = load("/logo.png");
		hudImage = load("/hud.png");
		arrowImage = load("/go.png");
		enemyImage1 = load("/enemy1.png");
		enemyImage2 = load("/enemy2.png");
		enemyImage3 = load("/enemy3.png");
		crateImage = load("/crate.png");
		pickupImage1 = load("/pickup1.png");
		pickupImage2 = load("/pickup2.png");
		Image flash = load("/flash.png");
		// Flash frames are squares whose side is the sheet's height, so the frames lie side by
		// side.
		flashSprite = new Sprite(flash, flash.getHeight(), flash.getHeight());
		sparkImage = load("/spark.png");
		// Touch controls in play-area coordinates: joystick and knob share a centre at the bottom
		// left, A and the special button sit at the bottom right and B at the top right, matching
		// the hit tests in touchLevel.
		joystick = centred(load("/joystick.png"), 24, 104);
		joystickKnob = centred(load("/knob.png"), 24, 104);
		buttonA = centred(load("/buttona.png"), 112, 112);
		specialButton = centred(load("/special.png"), 84, 114);
		buttonB = centred(load("/buttonb.png"), 119, 9);
	}

	private static void tick() {
		// Periods: frameTick 8 (drawBanner shows text in the first 4), frameDelay and blinkTick 2,
		// thinkTick and regenTick 14, specialBlinkTick 3, arrowBlinkTick 4; animTick copies
		// frameDelay.
		frameTick = (frameTick + 1) % 8;
		frameDelay = (frameDelay + 1) % 2;
		animTick = frameDelay;
		thinkTick = (thinkTick + 1) % 14;
		blinkTick = (blinkTick + 1) % 2;
		regenTick = (regenTick + 1) % 14;
		specialBlinkTick = (specialBlinkTick + 1) % 3;
		arrowBlinkTick = (arrowBlinkTick + 1) % 4;
		// The level's stage-clear, world-clear and game-over messages continue on confirm.
		if (currentScreen == SCREEN_LEVELS && !sliding && canContinue && confirmPressed && endMessage())
			ScreenPainter.handleKey(menuIndex);
	}

	private static boolean endMessage() {
		// True while the level shows its death, stage-clear or exit message; input and tick both
		// check it to turn fire into a confirmation.
		return PlayerController.deathShown || PlayerController.stageCleared || PlayerController.exitReached;
	}

	/**
	 * The 128 x 128 play area is centred on the canvas; these give its top-left corner.
	 */
	private int left() {
		// Example: a 240 x 320 canvas gives left 56 and top 96; a side shorter than 128 gives a
		// negative offset.
		return (getWidth() - 128) >> 1;
	}

	private int top() {
		return (getHeight() - 128) >> 1;
	}

	private void paintFrame(Graphics g) {
		// The translation is reset first so each frame starts from the canvas origin, whatever
		// earlier drawing left behind.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		if (dirty) {
			g.setClip(0, 0, getWidth(), getHeight());
			g.setColor(0, 0, 0);
			g.fillRect(0, 0, getWidth(), getHeight());
			dirty = false;
		}
		// Everything after this draws in 128 x 128 play-area coordinates, clipped to that square.
		g.translate(left(), top());
		g.setClip(0, 0, 128, 128);
		// Skipped while skipRedraw is set and slideMin is 0.
		if (!(skipRedraw && ScreenPainter.slideMin == 0))
			paintScreen(g);
		if (sliding) {
			// Kept so the check below can tell whether the level was already the current screen
			// before this step.
			byte before = currentScreen;
			ScreenPainter.updateTransition(g, menuIndex);
			// Stop once the panels have opened, or once a level is loaded behind closed panels,
			// whose branch opens nothing and would load again.
			if (dirty || (before == SCREEN_LEVELS && currentScreen == SCREEN_LEVELS
					&& ScreenPainter.levelShown && ScreenPainter.slideMin == 0))
				sliding = false;
		}
		// Glyphs set their own clip, so text running off the 128 x 128 area is blacked out here,
		// as a 128 x 128 screen would cut it.
		int left = g.getTranslateX();
		int top = g.getTranslateY();
		g.translate(-left, -top);
		g.setClip(0, 0, getWidth(), getHeight());
		g.setColor(0, 0, 0);
		// Four strips: above, below, left of and right of the play area; each is empty when the
		// canvas is exactly 128 x 128.
		g.fillRect(0, 0, getWidth(), top);
		g.fillRect(0, top + 128, getWidth(), getHeight() - top - 128);
		g.fillRect(0, top, left, 128);
		g.fillRect(left + 128, top, getWidth() - left - 128, 128);
	}

	private static void paintScreen(Graphics g) {
		switch (currentScreen) {
		case SCREEN_INTRO:
			if (introPhase == 0)
				ScreenPainter.paintSoundQuestion(g);
			else
				ScreenPainter.paintIntroScroll(g);
			break;
		case SCREEN_MENU:
			ScreenPainter.paintMainMenu(g);
			break;
		case SCREEN_PREGAME:
			ScreenPainter.paintPregameHelp(g);
			break;
		case SCREEN_LEVELS:
			// A level paints nothing until ScreenPainter reports it shown.
			if (ScreenPainter.levelShown)
				Level.paint(g);
			break;
		case SCREEN_RESULTS:
			ScreenPainter.paintResults(g);
			break;
		case SCREEN_CHARS:
			ScreenPainter.paintHeroSelect(g);
			break;
		case SCREEN_OPTIONS:
			ScreenPainter.paintOptionsMenu(g);
			break;
		case SCREEN_HELP:
			ScreenPainter.paintHelp(g);
			break;
		case SCREEN_ABOUT:
			ScreenPainter.paintAbout(g);
			break;
		case SCREEN_EXIT:
			ScreenPainter.paintExitMenu(g);
			break;
		case SCREEN_LANGUAGE:
			ScreenPainter.paintLanguageSelect(g);
			break;
		case SCREEN_SOUND:
			ScreenPainter.paintSoundPanel(g);
			break;
		case SCREEN_PROMPT:
			ScreenPainter.paintContinuePrompt(g);
			break;
		case SCREEN_GAME_OVER:
			ScreenPainter.paintGameOverMenu(g);
			break;
		case SCREEN_ENDING:
			ScreenPainter.paintEnding(g);
			break;
		case SCREEN_PAUSE:
			ScreenPainter.paintPauseMenu(g);
			break;
		case SCREEN_QUIT:
			ScreenPainter.paintQuitMenu(g);
			break;
		}
	}

	protected void keyPressed(int keyCode) {
		synchronized (lock) {
			// Runs under the same lock as the frame, so flags change only between frames.
			key(keyCode, true);
		}
	}

	protected void keyReleased(int keyCode) {
		synchronized (lock) {
			key(keyCode, false);
		}
	}

	protected void keyRepeated(int keyCode) {
		// Only a repeated special key is recorded; this is not taken under the lock and only sets
		// a flag.
		if (keyCode == KEY_NUM0 || keyCode == KEY_STAR)
			specialKeyRepeat = true;
	}

	private void key(int keyCode, boolean down) {
		// Each key maps to a set of flags: the number pad's corners set two directions, e.g. 7
		// sets down and left, 5 is fire, 0 and * are special.
		boolean u = false, d = false, l = false, r = false, fire = false, special = false, back = false;
		switch (keyCode) {
		case KEY_NUM1:
			u = l = true;
			break;
		case KEY_NUM2:
			u = true;
			break;
		case KEY_NUM3:
			u = r = true;
			break;
		case KEY_NUM4:
			l = true;
			break;
		case KEY_NUM5:
			fire = true;
			break;
		case KEY_NUM6:
			r = true;
			break;
		case KEY_NUM7:
			d = l = true;
			break;
		case KEY_NUM8:
			d = true;
			break;
		case KEY_NUM9:
			d = r = true;
			break;
		case KEY_NUM0:
		case KEY_STAR:
			special = true;
			break;
		case SOFT_LEFT:
			// The left soft key selects in menus; in a level it does nothing.
			fire = currentScreen != SCREEN_LEVELS;
			break;
		case SOFT_RIGHT:
			back = true;
			break;
		default:
			int game = 0;
			try {
				// getGameAction throws for codes it does not know; game then stays 0 and no flag
				// is set.
				game = getGameAction(keyCode);
			} catch (IllegalArgumentException e) {
			}
			u = game == UP;
			d = game == DOWN;
			l = game == LEFT;
			r = game == RIGHT;
			fire = game == FIRE;
		}
		// In a running level, fire during an end message becomes a confirmation, back opens the
		// pause menu, and anything else updates the held flags.
		if (currentScreen == SCREEN_LEVELS && !sliding) {
			if (down && fire && endMessage())
				confirmPressed = true;
			else if (down && back)
				action(A_BACK);
			else {
				if (u)
					upKey = down;
				if (d)
					downKey = down;
				if (l)
					leftKey = down;
				if (r)
					rightKey = down;
				if (fire) {
					if (down)
						attackKey = true;
					attackHeld = down;
				}
				// Special triggers only on press; its release is ignored.
				if (special && down)
					specialKey = true;
			}
		} else if (down) {
			// Outside levels only presses count. A direction acts only when it lies on one axis,
			// so a diagonal key such as 1 does nothing in menus.
			if (sliding) {
				// During a slide only the start-up banner takes a key.
				if (currentScreen == SCREEN_INTRO && introPhase == 2)
					confirmPressed = true;
			} else if (fire)
				action(A_FIRE);
			else if (back)
				action(A_BACK);
			else if (u != d && !l && !r)
				action(u ? A_UP : A_DOWN);
			else if (l != r && !u && !d)
				action(l ? A_LEFT : A_RIGHT);
		}
	}

	/**
	 * One menu action, a direction, select or back, on the current screen.
	 */
	private static void action(int a) {
		switch (currentScreen) {
		case SCREEN_INTRO:
			if (introPhase == 0) {
				// 3 - menuIndex swaps rows 1 and 2; fire on row 1 switches sound on.
				if (a == A_UP || a == A_DOWN)
					menuIndex = (byte) (3 - menuIndex);
				else if (a == A_FIRE) {
					Audio.enabled = menuIndex == 1;
					playSong((byte) 1);
					introPhase = 1;
				}
			} else if (introPhase == 1) {
				// Each fire steps the story through animStage 0 to 4, restarting its text
				// counters; from stage 4, fire or back moves to the banner phase and closes the
				// panels with menuIndex set to the intro id.
				if (a == A_FIRE && ScreenPainter.animStage < 4) {
					ScreenPainter.animStage++;
					ScreenPainter.frameCount = 0;
					ScreenPainter.charsShown = 0;
					ScreenPainter.secondCharsShown = 0;
				} else if (a == A_FIRE || a == A_BACK) {
					introPhase = 2;
					menuIndex = SCREEN_INTRO;
					sliding = true;
				}
			}
			break;
		case SCREEN_MENU:
			// Rows 0 to 4 with wrap; fire slides with the chosen row.
			step(a, 0, 4);
			if (a == A_FIRE)
				sliding = true;
			break;
		case SCREEN_PREGAME:
			// Pages 0 to 2; fire on pages 0 and 1 turns the page, and on page 2 slides into the
			// levels.
			page(a, 2);
			if (a == A_FIRE) {
				if (menuIndex < 2)
					menuIndex++;
				else {
					menuIndex = SCREEN_LEVELS;
					sliding = true;
				}
			}
			break;
		case SCREEN_LEVELS:
			// Back pauses only when a level can be played and no end message is up; the pause is
			// then handled through ScreenPainter.handleKey.
			if (a == A_BACK && canContinue && Level.playable && !endMessage()) {
				Level.startTimer();
				inPauseMenu = true;
				ScreenPainter.handleKey(menuIndex);
			}
			break;
		case SCREEN_RESULTS:
			if (a == A_FIRE) {
				confirmPressed = true;
				ScreenPainter.handleKey(menuIndex);
			}
			break;
		case SCREEN_CHARS:
			page(a, 2);
			if (a == A_FIRE) {
				// Page 0 to 2 picks hero 1 to 3; with the next line, hero 1 starts in world 2,
				// hero 2 in world 3 and hero 3 in world 1.
				hero = (byte) (menuIndex + 1);
				// Each hero starts in the next world and ends in his own.
				world = (byte) (hero % 3 + 1);
				stage = 1;
				sliding = true;
			} else if (a == A_BACK) {
				subIndex = menuIndex;
				menuIndex = 4;
				sliding = true;
			}
			break;
		case SCREEN_OPTIONS:
			step(a, 0, 1);
			if (a == A_BACK)
				menuIndex = 2;
			// Only fire and back start a slide; directions just move the row.
			sliding = a == A_FIRE || a == A_BACK;
			break;
		case SCREEN_HELP:
			page(a, 2);
			if (a == A_BACK) {
				subIndex = menuIndex;
				menuIndex = 3;
				sliding = true;
			}
			break;
		case SCREEN_ABOUT:
			sliding = a == A_BACK;
			break;
		case SCREEN_EXIT:
			// Rows 1 and 2; fire on row 1 ends the application at once, any other fire or back
			// slides.
			step(a, 1, 2);
			if (a == A_FIRE && menuIndex == 1)
				MidletPBSP.midlet.exit();
			else
				sliding = a == A_FIRE || a == A_BACK;
			break;
		case SCREEN_LANGUAGE:
			// Left and right move along the list without wrap; moving past index 2 needs Arabic or
			// Bengali support and past index 3 needs Arabic support, so index 4 is reached only
			// with Arabic.
			if (a == A_LEFT && menuIndex > 0)
				menuIndex--;
			else if (a == A_RIGHT && (menuIndex < 2 || menuIndex == 2
					&& (BitmapFont.arabicSupported || BitmapFont.bengaliSupported)
					|| menuIndex == 3 && BitmapFont.arabicSupported))
				menuIndex++;
			sliding = a == A_FIRE || a == A_BACK;
			break;
		case SCREEN_SOUND:
			// Rows are 1 and 3 (4 - menuIndex swaps them); fire on row 1 flips sound on or off, on
			// row 3 steps the volume through 0, 1, 2, 3 and back to 0.
			if (a == A_UP || a == A_DOWN)
				menuIndex = (byte) (4 - menuIndex);
			else if (a == A_FIRE && menuIndex == 1) {
				Audio.enabled = !Audio.enabled;
				Audio.resume();
			} else if (a == A_FIRE) {
				Audio.volumeSetting = (Audio.volumeSetting + 1) % 4;
				Audio.applyVolume();
			} else if (a == A_BACK) {
				// Back goes through handleKey when inPauseMenu is set, otherwise it slides.
				if (inPauseMenu)
					ScreenPainter.handleKey(menuIndex);
				else
					sliding = true;
			}
			break;
		case SCREEN_PROMPT:
			// Two pages, chosen by eraseWarning. On the first, row 0 slides into the levels and
			// row 1 shows the warning with row 0 selected; on the warning page row 0 slides and
			// row 1 returns to the first page with row 1 selected. Back works only on the first
			// page.
			step(a, 0, 1);
			if (a == A_FIRE && !ScreenPainter.eraseWarning) {
				if (menuIndex == 0) {
					menuIndex = SCREEN_LEVELS;
					sliding = true;
				} else {
					ScreenPainter.eraseWarning = true;
					menuIndex = 0;
				}
			} else if (a == A_FIRE) {
				if (menuIndex == 0)
					sliding = true;
				else {
					ScreenPainter.eraseWarning = false;
					menuIndex = 1;
				}
			} else if (a == A_BACK && !ScreenPainter.eraseWarning)
				sliding = true;
			break;
		case SCREEN_GAME_OVER:
			// Two rows with wrap; only fire slides, back does nothing here.
			step(a, 0, 1);
			sliding = a == A_FIRE;
			break;
		case SCREEN_ENDING:
			sliding = a == A_FIRE;
			break;
		case SCREEN_PAUSE:
			// Rows 0 to 2 with wrap; fire hands the row to ScreenPainter.handleKey.
			step(a, 0, 2);
			if (a == A_FIRE)
				ScreenPainter.handleKey(menuIndex);
			break;
		case SCREEN_QUIT:
			// Rows 1 and 2; fire on row 1 slides, fire on row 2 goes through handleKey.
			step(a, 1, 2);
			if (a == A_FIRE && menuIndex == 1)
				sliding = true;
			else if (a == A_FIRE)
				ScreenPainter.handleKey(menuIndex);
			break;
		}
	}

	private static void step(int a, int first, int last) {
		// Wraps at both ends: with first 0 and last 4, up from 0 gives 4 and down from 4 gives 0.
		if (a == A_UP)
			menuIndex = (byte) (menuIndex > first ? menuIndex - 1 : last);
		else if (a == A_DOWN)
			menuIndex = (byte) (menuIndex < last ? menuIndex + 1 : first);
	}

	private static void page(int a, int last) {
		// Unlike step, paging stops at 0 and last instead of wrapping.
		if (a == A_LEFT && menuIndex > 0)
			menuIndex--;
		else if (a == A_RIGHT && menuIndex < last)
			menuIndex++;
	}

	protected void pointerPressed(int x, int y) {
		synchronized (lock) {
			// Converted to play-area coordinates, the same ones the touch sprites use.
			x -= left();
			y -= top();
			if (currentScreen == SCREEN_LEVELS && !sliding)
				touchLevel(x, y);
			else if (sliding) {
				if (currentScreen == SCREEN_INTRO && introPhase == 2)
					confirmPressed = true;
			} else
				touchMenu(x, y);
		}
	}

	protected void pointerDragged(int x, int y) {
		synchronized (lock) {
			// Drags only update the position; the joystick counts as held only if its press began
			// inside the circle.
			pointerX = x - left();
			pointerY = y - top();
		}
	}

	protected void pointerReleased(int x, int y) {
		synchronized (lock) {
			// Lifting the pointer ends both the joystick hold and a held attack.
			joystickHeld = false;
			attackHeld = false;
		}
	}

	private static boolean inside(Sprite s, int x, int y) {
		// Half-open box: the right and bottom edges are outside.
		return x >= s.getX() && x < s.getX() + s.getWidth() && y >= s.getY() && y < s.getY() + s.getHeight();
	}

	private static void touchLevel(int x, int y) {
		// Checks run in order, so a tap anywhere during an end message confirms, and the buttons
		// win over the joystick.
		if (endMessage()) {
			confirmPressed = true;
		} else if (inside(buttonB, x, y)) {
			action(A_BACK);
		} else if (inside(buttonA, x, y)) {
			attackKey = true;
			attackHeld = true;
		} else if (PlayerController.specialCharge >= 27 && inside(specialButton, x, y)) {
			specialKey = true;
		} else {
			// A press counts for the joystick only within a circle of half its width around its
			// centre; e.g. with a 48-px image the radius is 24, and a tap 10 px right and 20 px
			// down gives 500, within 576.
			int dx = x - joystick.getRefPixelX();
			int dy = y - joystick.getRefPixelY();
			int radius = joystick.getWidth() >> 1;
			if (dx * dx + dy * dy <= radius * radius) {
				pointerX = x;
				pointerY = y;
				joystickHeld = true;
				joystickPressed = true;
			}
		}
	}

	private static void touchMenu(int x, int y) {
		// The back icon in the bottom-right corner and the select icon in the bottom-left are
		// tested before any rows.
		if (y >= 128 - backIcon.getHeight() && x >= 128 - backIcon.getWidth()) {
			action(A_BACK);
			return;
		}
		if (y >= 128 - selectIcon.getHeight() && x < selectIcon.getWidth()) {
			action(A_FIRE);
			return;
		}
		// Rows: first centre y, pitch, count, index of the first row and index step.
		int[] rows = null;
		switch (currentScreen) {
		case SCREEN_INTRO:
			// The sound question's two rows are indices 1 and 2; in the story any tap acts as
			// fire.
			if (introPhase == 0)
				rows = new int[] { 50, 25, 2, 1, 1 };
			else {
				action(A_FIRE);
				return;
			}
			break;
		case SCREEN_MENU:
			// Main menu row centres are 25, 43, 61, 79 and 97.
			rows = new int[] { 25, 18, 5, 0, 1 };
			break;
		case SCREEN_PAUSE:
			rows = new int[] { 25, 18, 3, 0, 1 };
			break;
		case SCREEN_OPTIONS:
		case SCREEN_GAME_OVER:
			rows = new int[] { 43, 36, 2, 0, 1 };
			break;
		case SCREEN_EXIT:
		case SCREEN_QUIT:
			rows = new int[] { 43, 36, 2, 1, 1 };
			break;
		case SCREEN_SOUND:
			// Index step 2 gives the sound panel's rows 1 and 3.
			rows = new int[] { 43, 36, 2, 1, 2 };
			break;
		case SCREEN_PROMPT:
			rows = new int[] { 61, 18, 2, 0, 1 };
			break;
		case SCREEN_RESULTS:
		case SCREEN_ENDING:
			action(A_FIRE);
			return;
		default:
			// Paged screens turn by the half of the screen tapped.
			action(x < 64 ? A_LEFT : A_RIGHT);
			return;
		}
		for (int i = 0; i < rows[2]; i++) {
			int centre = rows[0] + i * rows[1];
			// Each row takes taps within 9 px of its centre. Example: on the main menu a tap at y
			// 50 falls in 34 to 52 around 43, so row 1 is selected and fired; a tap at y 5 hits no
			// row.
			if (y >= centre - 9 && y <= centre + 9) {
				menuIndex = (byte) (rows[3] + i * rows[4]);
				action(A_FIRE);
				return;
			}
		}
	}

	public static boolean pointerDown() {
		return joystickHeld;
	}

	public static boolean pointerPressed() {
		// Reading clears the latch, so each joystick press is seen once.
		boolean pressed = joystickPressed;
		joystickPressed = false;
		return pressed;
	}

	protected void hideNotify() {
		synchronized (lock) {
			// Hiding during play pauses the level as the back key would, then marks the game
			// paused and stops audio.
			if (currentScreen == SCREEN_LEVELS && !sliding)
				action(A_BACK);
			paused = 1;
			Audio.stop();
			Audio.playing = false;
		}
	}

	protected void showNotify() {
		// Only the flag is cleared; audio is not restarted here.
		paused = 0;
	}

	private static void playSong(byte id) {
		// The current song is released before the new one is loaded and started.
		Audio.release();
		Audio.loadSong(id);
		Audio.resume();
	}

	/**
	 * Entry actions for the screen just set in currentScreen.
	 */
	public static void applyScreen() {
		switch (currentScreen) {
		case SCREEN_LEVELS:
			// A level entry reuses the loaded scene unless cachedImage has been dropped.
			if (cachedImage == null)
				loadScene();
			break;
		case SCREEN_MENU:
			// The intro scroll image is dropped on reaching the menu; song 1 is restarted only if
			// another is current.
			scrollImage = null;
			if (Audio.currentSong != 1)
				playSong((byte) 1);
			break;
		case SCREEN_ENDING:
			// The hero who finished is kept for the ending, which scrolls from 0 with song 7.
			endingHero = hero;
			ScreenPainter.endingScroll = 0;
			playSong((byte) 7);
			break;
		case SCREEN_LANGUAGE:
			selectPending = true;
			break;
		}
	}

	public static void clearSelection() {
		// Resets every input latch and hold, so no press carries over into the next screen or
		// level.
		upKey = false;
		downKey = false;
		leftKey = false;
		rightKey = false;
		attackKey = false;
		attackHeld = false;
		specialKey = false;
		specialKeyRepeat = false;
		joystickHeld = false;
		joystickPressed = false;
	}

	/**
	 * Loads the images and song of the level about to start, or drops them when the ending
	 * returns to the menu.
	 */
	public static void loadScene() {
		// Leaving through the ending drops the level images and goes back to song 1.
		if (currentScreen == SCREEN_ENDING) {
			playerImage = null;
			bossImage = null;
			groundImage = null;
			cachedImage = null;
			playSong((byte) 1);
			return;
		}
		Level.initialized = false;
		Level.messageTimerStarted = false;
		// The player sheet follows the hero; the boss uses a player sheet chosen by world; ground
		// and song also follow the world, songs 2 to 4.
		playerImage = load("/player" + hero + ".png");
		bossImage = load("/player" + world + ".png");
		groundImage = load("/ground" + world + ".png");
		// A non-null cachedImage marks the scene loaded, so applyScreen skips loading until it is
		// cleared.
		cachedImage = groundImage;
		playSong((byte) (world + 1));
	}

	public static void checkSave() {
		hasSave = false;
		try {
			store = RecordStore.openRecordStore(STORE_NAME, false);
			byte[] b = store.getRecord(1);
			// The record must be exactly 3 bytes, each from 1 to 3 (hero, world, stage); anything
			// else, or any error opening the store, leaves hasSave false and the three fields as
			// they were.
			if (b != null && b.length == 3 && b[0] >= 1 && b[0] <= 3 && b[1] >= 1 && b[1] <= 3 && b[2] >= 1 && b[2] <= 3) {
				hero = b[0];
				world = b[1];
				stage = b[2];
				hasSave = true;
			}
		} catch (Exception e) {
		}
		// The store is closed either way.
		closeStore();
	}

	/**
	 * A new game over a saved one: the saved record is erased.
	 */
	public static void eraseSave() {
		try {
			// Deleting the whole store removes the record; a failure is ignored.
			RecordStore.deleteRecordStore(STORE_NAME);
		} catch (Exception e) {
		}
		hasSave = false;
		stage = 1;
	}

	public static void openStore() {
		try {
			// Creates the store if needed; on failure store is null.
			store = RecordStore.openRecordStore(STORE_NAME, true);
		} catch (Exception e) {
			store = null;
		}
	}

	public static void saveProgress(String progress) {
		// The string's bytes use the platform's default encoding.
		byte[] b = progress.getBytes();
		try {
			// Record 1 is overwritten when the store holds any record, otherwise the first record
			// is added; errors are ignored.
			if (store.getNumRecords() > 0)
				store.setRecord(1, b, 0, b.length);
			else
				store.addRecord(b, 0, b.length);
		} catch (Exception e) {
		}
	}

	public static void closeStore() {
		try {
			if (store != null)
				store.closeRecordStore();
		} catch (Exception e) {
		}
		store = null;
	}

	public static void drawBanner(Graphics g, String text, int x, int y) {
		// Text shows for 4 frames of every 8, about 280 ms on and 280 ms off.
		if (frameTick < 4)
			BitmapFont.drawString(g, 0, text, x, y, 3, -1);
	}

	/**
	 * The results screen counts up from the start each time it opens.
	 */
	public static void resetResults() {
		ScreenPainter.counter = 0;
		ScreenPainter.timerDone = false;
		ScreenPainter.scoreShown = false;
		ScreenPainter.resultShown = false;
	}

	public static void resetResourcesFreed() {
		ScreenPainter.resourcesFreed = false;
	}
}
