/*
 * Creates the game canvas on first start and reuses it afterwards; pausing and resuming go to its
 * hide and show handlers, and exit stops the loop and releases audio before notifying the
 * platform.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class MidletPBSP extends MIDlet {
	/**
	 * Set before anything loads, because BitmapFont reads the font data through it.
	 */
	public static MidletPBSP midlet;
	private GameState game;

	public MidletPBSP() {
		midlet = this;
	}

	protected void startApp() {
		if (game == null) {
			game = new GameState();
			Display.getDisplay(this).setCurrent(game);
			game.start();
		} else {
			game.showNotify();
		}
	}

	protected void pauseApp() {
		if (game != null)
			game.hideNotify();
	}

	protected void destroyApp(boolean unconditional) {
		GameState.stop();
		Audio.release();
	}

	public void exit() {
		destroyApp(true);
		notifyDestroyed();
	}
}
