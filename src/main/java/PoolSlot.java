/**
 * One marker of the special-attack effect that Delay places and animates.
 */
public final class PoolSlot {
	boolean waiting;
	boolean ready;
	int startDelay;
	/**
	 * The position is held in shorts, so it must stay within -32768 to 32767.
	 */
	short x;
	short y;
	int frame;
}
