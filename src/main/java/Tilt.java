/**
 * Angles in whole degrees, 0 right and 90 up; sine and cosine scaled by 1024. CLDC has no atan,
 * so the angle functions search the sine table.
 */
public final class Tilt {
	private static final short[] SINE = new short[91];

	static {
		// Rounds to the nearest step, so SINE[90] is exactly 1024 and SINE[30] is 512.
		for (int i = 0; i <= 90; i++)
			SINE[i] = (short) Math.floor(Math.sin(Math.toRadians(i)) * 1024 + 0.5);
	}

	public static long sin(int degrees) {
		// Java's % keeps the dividend's sign, so -30 % 360 is -30; adding 360 brings it to 330.
		int a = degrees % 360;
		if (a < 0)
			a += 360;
		if (a <= 90)
			return SINE[a];
		if (a <= 180)
			return SINE[180 - a];
		if (a <= 270)
			return -SINE[a - 180];
		return -SINE[360 - a];
	}

	public static long cos(int degrees) {
		return sin(degrees + 90);
	}

	/**
	 * atan(rise / run) in degrees for run > 0, the nearest whole degree in -90..90.
	 */
	private static int atan(int rise, int run) {
		long up = Math.abs(rise);
		int a = 0;
		// Compares tangents without dividing: run * sin(a) >= |rise| * cos(a) means tan(a) >=
		// |rise| / run, so a stops at the first degree that reaches the slope.
		while (a < 90 && run * sin(a) < up * cos(a))
			a++;
		// Steps back one degree when a - 1 misses the slope by less than a overshoots it.
		if (a > 0 && run * sin(a) - up * cos(a) > up * cos(a - 1) - run * sin(a - 1))
			a--;
		return rise < 0 ? -a : a;
	}

	/**
	 * The slope angle from (x1, y1) to (x2, y2) in screen coordinates, in -90..90: its sine has
	 * the sign of dy times that of dx, which is what the chasing code steps along.
	 */
	public static int angleTo(int x1, int y1, int x2, int y2) {
		int dx = x2 - x1;
		int dy = y2 - y1;
		if (dx == 0)
			return dy < 0 ? -90 : 90;
		// Negating both rise and run keeps run positive, as atan requires, without changing the
		// slope.
		return dx > 0 ? atan(dy, dx) : atan(-dy, -dx);
	}

	/**
	 * The angle of the point (x1, y1) seen from the centre (x2, y2) over |dx|, positive above the
	 * centre, in -90..90; 90 when the point is straight above or below.
	 */
	public static int angle(int x1, int y1, int x2, int y2) {
		if (x1 == x2)
			return 90;
		return atan(y2 - y1, Math.abs(x2 - x1));
	}
}
