/**
 * One marker of the special-attack effect that Delay places and animates.
 */
public final class PoolSlot {
	boolean waiting;
	boolean ready;
	int timeKeep;
	short x;
	short y;
	int frame;
}
