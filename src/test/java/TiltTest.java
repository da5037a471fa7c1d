/*
 * Checks the integer trigonometry in Tilt: degree-based sine and cosine scaled so 1024 is one,
 * angleTo as the chase direction from the player, and angle as the joystick direction.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TiltTest {
	@Test
	public void sineAndCosineAreExactOnTheAxesAndFollowTheQuadrants() {
		assertEquals(0, Tilt.sin(0));
		assertEquals(1024, Tilt.sin(90));
		assertEquals(0, Tilt.sin(180));
		assertEquals(-1024, Tilt.sin(270));
		assertEquals(1024, Tilt.cos(0));
		assertEquals(0, Tilt.cos(90));
		assertEquals(-1024, Tilt.cos(180));
		assertEquals(0, Tilt.cos(270));
		// Half of 1024, so cosine 60 is exact.
		assertEquals(512, Tilt.cos(60));
		// Angles wrap by 360 in both directions: 405 acts as 45 and -45 as 315.
		assertEquals(Tilt.sin(45), Tilt.sin(405));
		assertEquals(Tilt.sin(315), Tilt.sin(-45));
		assertTrue(Tilt.sin(135) > 0 && Tilt.cos(135) < 0);
		assertTrue(Tilt.sin(225) < 0 && Tilt.cos(225) < 0);
	}

	/**
	 * Enemies right of the player step by minus (cos, sin) of the angle, those left by plus, so
	 * both must close in on the player on both axes.
	 */
	@Test
	public void chaseAngleStepsEveryEnemyTowardThePlayer() {
		int[][] enemies = { { 100, 80 }, { 100, 40 }, { 20, 80 }, { 20, 40 }, { 100, 60 } };
		for (int i = 0; i < enemies.length; i++) {
			int ex = enemies[i][0];
			int ey = enemies[i][1];
			int a = Tilt.angleTo(60, 60, ex, ey);
			assertTrue(a > -90 && a < 90);
			// The sign flips the step for enemies right of x 60, as the comment above explains.
			int sign = ex > 60 ? -1 : 1;
			long stepX = sign * Tilt.cos(a);
			long stepY = sign * Tilt.sin(a);
			assertTrue("enemy " + i + " x", Long.signum(stepX) == Integer.signum(60 - ex));
			assertEquals("enemy " + i + " y", Integer.signum(60 - ey), Long.signum(stepY));
		}
		// Equal offsets give 45; (20, -10) gives atan(-0.5), about -26.57, rounded to -27.
		assertEquals(45, Tilt.angleTo(0, 0, 10, 10));
		assertEquals(-27, Tilt.angleTo(0, 0, 20, -10));
	}

	@Test
	public void joystickAngleIsSignedOverTheHorizontalDistance() {
		// Points 16 right and 16 left on the same row both give 0, so angle carries no left or
		// right.
		assertEquals(0, Tilt.angle(40, 100, 24, 100));
		assertEquals(0, Tilt.angle(8, 100, 24, 100));
		// Ten across and ten above the centre gives 45 on either side; ten below gives -45.
		assertEquals(45, Tilt.angle(34, 90, 24, 100));
		assertEquals(45, Tilt.angle(14, 90, 24, 100));
		assertEquals(-45, Tilt.angle(34, 110, 24, 100));
		// With no horizontal distance the result is 90 whether the point is above or below.
		assertEquals(90, Tilt.angle(24, 90, 24, 100));
		assertEquals(90, Tilt.angle(24, 110, 24, 100));
	}
}
