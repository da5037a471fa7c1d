/*
 * Runs a short timed burst of up to ten animated markers at random spots in the ground band, each
 * drawn with the shared GameState.flashSprite. init must run first to build the marker pool and
 * random source. start arms a burst only when none is active, update places and animates markers,
 * and render paints the placed ones. Placement stops 2000 ms after start, but active stays true
 * until every placed marker has played its last frame.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

public final class Delay {
	public static short frameCount;
	private static Random rand;
	private static PoolSlot[] markers;
	public static boolean active;
	private static boolean placing;
	private static int duration;
	public static int startTime;

	public static void init(short frames, short bonus) {
		Delay.frameCount = frames;
		markers = new PoolSlot[10];
		for (int i = 0; i < markers.length; i++)
			markers[i] = new PoolSlot();

		Delay.rand = new Random();
		Delay.active = false;
		Delay.placing = false;
	}

	public static void start(int screenShift) {
		if (!active) {
			for (int i = 0; i < markers.length; i++) {
				markers[i].waiting = true;
				markers[i].ready = false;
				// nextInt() % 1500 keeps the sign, so delays range from -1499 to 1499 ms, and a
				// delay below zero makes that marker ready on the first update.
				markers[i].startDelay = Delay.rand.nextInt() % 1500;
			}
			Delay.placing = true;
			active = true;
			duration = 2000;
			startTime = (int) System.currentTimeMillis();
		}
	}

	public static void update() {
		if (active) {
			if ((int) System.currentTimeMillis() - startTime > duration)
				placing = false;
			for (int i = 0; i < markers.length; i++) {
				if (markers[i].waiting) {
					if ((int) System.currentTimeMillis() - startTime > markers[i].startDelay)
						markers[i].ready = true;
					// A marker is placed only once its delay has passed and only while placement
					// is still on; x lands in 0..128.
					if (placing == true && markers[i].ready == true) {
						markers[i].x = (short) (Math.abs(rand.nextInt())
								% 129);
						// With the Screen.init values (groundTop 68, groundBottom 128), y is
						// 68..127 shifted up by half the marker height.
						markers[i].y = (short) (Math.abs(rand.nextInt())
								% (Screen.groundBottom - Screen.groundTop)
								+ Screen.groundTop - (GameState.flashSprite
								.getHeight() >> 1));
						markers[i].frame = 0;
						markers[i].waiting = false;
					}
				} else {
					PoolSlot marker = markers[i];
					// A marker that reaches its last frame goes back to waiting, so while placing
					// is still on it is placed again at a new spot.
					if (marker.frame == frameCount - 1 && GameState.paused == 0)
						marker.waiting = true;
					if (GameState.paused == 0)
						marker.frame = (marker.frame + 1) % frameCount;
				}
			}
			// Once placement is over, active stays true while any marker is still mid-animation.
			if (placing == false) {
				active = false;
				for (int i = 0; i < markers.length; i++)
					if (markers[i].waiting == false)
						active = true;
			}
		}
	}

	public static void render(Graphics g) {
		if (active) {
			for (int i = 0; i < markers.length; i++) {
				if (markers[i].waiting == false) {
					PoolSlot marker = markers[i];
					GameState.flashSprite.setFrame(marker.frame);
					// Each placed marker reuses the single shared sprite, moved so that its centre
					// sits on the marker point before painting.
					GameState.flashSprite.setPosition(marker.x
							- (GameState.flashSprite.getWidth() >> 1),
							marker.y - (GameState.flashSprite.getHeight() >> 1));
					GameState.flashSprite.paint(g);
				}
			}
		}
	}
}
