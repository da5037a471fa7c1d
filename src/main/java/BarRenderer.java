/*
 * Draws two kinds of animated shapes with MIDP Graphics and keeps their animation progress in
 * static fields between calls. drawBar grows a dark blue bar one step per call for each of ten
 * index slots, then outlines it as a ten-by-ten grid, while a highlighted call jumps straight to
 * the full grid. drawSwatch fills a rounded rectangle in one of four named colours and steps its
 * intensity down by 10 per call, wrapping back to 255.
 */
import javax.microedition.lcdui.Graphics;

public final class BarRenderer {
	/**
	 * One fade value is shared by every swatch and colour, so each swatch drawn in a frame takes
	 * its own step.
	 */
	private static int fadeLevel = 255;
	/**
	 * Fill height per index, so index must be 0..9. It persists between calls and is only ever
	 * raised or set to the full bar height.
	 */
	private static int[] fillHeight = new int[10];

	public static void drawBar(Graphics g, int type, int x, int y,
			int width, int height, int index, boolean highlight) {
		// Sizes round down to whole tenths: width 45 and height 62 give 4 by 6 segments and a 40
		// by 60 bar.
		int segW = width / 10;
		int segH = height / 10;
		int barW = segW * 10;
		int barH = segH * 10;
		int i;
		if (!highlight) {
			if (fillHeight[index] < barH) {
				// Growth per call is half a segment width, not height. With segW 4 the bar grows 2
				// px a call, so a 60 px bar fills in 30 calls, and any overshoot is clamped on the
				// next call.
				fillHeight[index] += (segW >> 1);
				g.setColor(0, 0, 80);
				g.fillRect(x, y, barW, fillHeight[index]);
			} else {
				fillHeight[index] = barH;
				g.setColor(0, 0, 80);
				g.fillRect(x, y, barW, fillHeight[index]);
				g.setColor(0, 0, 150);
				for (i = 0; i < 10; i++) {
					g.drawRect(x + i * segW, y, segW, segH);
					for (int j = 0; j < 10; j++)
						g.drawRect(x + i * segW, y + j * segH, segW, segH);
				}
			}
		} else {
			fillHeight[index] = barH;
			g.setColor(0, 0, 80);
			g.fillRect(x, y, barW, fillHeight[index]);
			g.setColor(0, 0, 150);
			for (i = 0; i < 10; i++) {
				g.drawRect(x + i * segW, y, segW, segH);
				for (int j = 0; j < 10; j++)
					g.drawRect(x + i * segW, y + j * segH, segW, segH);
			}
		}
		g.setColor(0, 0, 255);
		g.drawRect(x, y, barW, fillHeight[index]);
	}

	public static void drawSwatch(Graphics g, int x, int y, int width, int height,
			String color) {
		if (color == "RED") {
			g.setColor(fadeLevel, 0, 0);
			g.fillRoundRect(x, y, width, height, 4, 4);
			// From 255 the level steps 245, 235 … 5, then wraps to 255 because 5 is below 10.
			if (fadeLevel >= 10)
				fadeLevel -= 10;
			else
				fadeLevel = 255;
		} else if (color == "GREEN") {
			g.setColor(0, fadeLevel, 0);
			g.fillRoundRect(x, y, width, height, 4, 4);
			if (fadeLevel >= 10)
				fadeLevel -= 10;
			else
				fadeLevel = 255;
		} else if (color == "BLUE") {
			g.setColor(0, 0, fadeLevel);
			g.fillRoundRect(x, y, width, height, 4, 4);
			if (fadeLevel >= 10)
				fadeLevel -= 10;
			else
				fadeLevel = 255;
		} else if (color == "YELLOW") {
			g.setColor(fadeLevel, fadeLevel, 0);
			g.fillRoundRect(x, y, width, height, 4, 4);
			if (fadeLevel >= 10)
				fadeLevel -= 10;
			else
				fadeLevel = 255;
		}
		g.setColor(100, 100, 100);
		g.drawRoundRect(x - 1, y - 1, width + 1, height + 1, 4, 4);
	}
}
