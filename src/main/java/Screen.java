import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class Screen {
	private static int bucketCount = 10;
	private static int slotsPerBucket = 70;
	public static int groundTop;
	public static int groundBottom;
	public static int laneHeight;
	private static Sprite[][] buckets;

	public static void init() {
		laneHeight = 6;
		groundBottom = 128;
		// 128 - 6 * 10 = 68.
		groundTop = 128 - laneHeight * bucketCount;
		// Row bucketCount holds sprites below the last bucket.
		buckets = new Sprite[bucketCount + 1][slotsPerBucket];
		for (int i = 0; i < bucketCount; i++)
			buckets[i] = new Sprite[slotsPerBucket];
		clearBuckets();
	}

	private static void clearBuckets() {
		for (int i = 0; i < bucketCount + 1; i++) {
			int j = 0;
			// Slots fill from 0 without gaps, so clearing stops at the first null.
			while (j < slotsPerBucket && buckets[i][j] != null) {
				buckets[i][j] = null;
				j++;
			}
		}
	}

	public static void add(Sprite sprite, int baseY) {
		int depth = baseY - groundTop;
		// Division truncates toward zero, e.g. baseY 100 gives 32 / 6 = bin 5; baseY 64 gives
		// bin 0.
		int bin = depth / laneHeight;
		if (sprite != null) {
			if (bin < 0)
				bin = 0;
			else if (bin > bucketCount - 1)
				bin = bucketCount;
			int i = 0;
			// When all 70 slots are used the sprite is not added.
			while (i < slotsPerBucket) {
				if (buckets[bin][i] == null) {
					buckets[bin][i] = sprite;
					return;
				}
				i++;
			}
		}
	}

	public static void paintVisible(Graphics g) {
		for (int bin = 0; bin < bucketCount + 1; bin++) {
			int slot = 0;
			// Buckets paint from the top of the ground down, so lower sprites draw on top; all are
			// cleared afterwards and must be added again each frame.
			while (slot < slotsPerBucket && buckets[bin][slot] != null) {
				if (buckets[bin][slot].getRefPixelX() > -64
						&& buckets[bin][slot].getRefPixelX() < 192)
					buckets[bin][slot].paint(g);
				slot++;
			}
		}
		clearBuckets();
	}
}
