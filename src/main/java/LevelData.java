/**
 * The nine stage maps, world 1..3 by stage 1..3. Each map is 10 rows (6-px depth lanes from the
 * top of the ground) by 48 columns (32 px each, 16 to a section). Codes: 1, 2 and 3 are the three
 * enemy kinds, counted per section; 5, 6 and 7 are breakable objects with no pickup, a +10 and a
 * +31 pickup.
 */
public final class LevelData {
	/**
	 * The first triple, 5, 8, 1, puts enemy kind 1 in lane 5, column 8.
	 */
	public static byte[][] world1Stage1 = map(new int[] { 5, 8, 1, 7, 4, 6, 3, 22, 1, 7, 27, 1, 4, 20, 5, 5, 40, 2, 8, 35, 1, 6, 33, 7 });
	public static byte[][] world1Stage2 = map(new int[] { 5, 8, 1, 2, 11, 1, 7, 4, 6, 3, 22, 2, 7, 27, 1, 4, 20, 5, 5, 40, 2, 8, 36, 2, 6, 33, 7 });
	public static byte[][] world1Stage3 = map(new int[] { 5, 8, 2, 7, 4, 6, 3, 22, 2, 7, 27, 1, 4, 20, 7, 5, 40, 3, 8, 35, 1, 6, 33, 5 });
	public static byte[][] world2Stage1 = map(new int[] { 5, 8, 2, 7, 4, 6, 3, 22, 2, 7, 27, 2, 4, 20, 5, 5, 40, 3, 8, 35, 1, 6, 33, 7 });
	public static byte[][] world2Stage2 = map(new int[] { 5, 8, 2, 2, 11, 1, 7, 4, 6, 3, 22, 2, 7, 27, 3, 4, 20, 5, 5, 40, 3, 8, 36, 2, 6, 33, 7 });
	public static byte[][] world2Stage3 = map(new int[] { 5, 8, 2, 2, 11, 2, 7, 4, 6, 3, 22, 3, 7, 27, 2, 4, 20, 7, 5, 40, 3, 8, 35, 2, 6, 33, 5 });
	public static byte[][] world3Stage1 = map(new int[] { 5, 8, 3, 7, 4, 6, 3, 22, 2, 7, 27, 3, 4, 20, 5, 5, 40, 3, 8, 35, 2, 6, 33, 7 });
	public static byte[][] world3Stage2 = map(new int[] { 5, 8, 3, 2, 11, 2, 7, 4, 6, 3, 22, 3, 7, 27, 3, 4, 20, 5, 5, 40, 3, 8, 36, 2, 6, 33, 7 });
	public static byte[][] world3Stage3 = map(new int[] { 5, 8, 3, 2, 11, 3, 7, 4, 7, 3, 22, 3, 7, 27, 3, 4, 20, 6, 5, 40, 3, 8, 35, 3, 6, 33, 5 });

	/**
	 * An empty 10 x 48 map with the given cells set, as (row, column, code) triples.
	 */
	private static byte[][] map(int[] cells) {
		// A row outside 0 to 9, a column outside 0 to 47 or a triple cut short throws while the
		// class is initialised.
		byte[][] m = new byte[10][48];
		for (int i = 0; i < cells.length; i += 3)
			m[cells[i]][cells[i + 1]] = (byte) cells[i + 2];
		return m;
	}
}
