/*
 * Checks Vector3D's polar factories, axis lookup by letter, arithmetic that returns new vectors,
 * and the unit vector of a zero vector.
 */
package alladex.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class Vector3DTest {
	private static final double EPS = 1e-12;

	/**
	 * Compares each coordinate within EPS, since polar results carry rounding error.
	 */
	private static void assertVec(double x, double y, double z, Vector3D v) {
		assertEquals(x, v.x(), EPS);
		assertEquals(y, v.y(), EPS);
		assertEquals(z, v.z(), EPS);
	}

	@Test
	public void polarConstructionsFollowTheirAngles() {
		// theta from +z, phi around z from +x
		assertVec(1.5, Math.sqrt(3) / 2, 1, Vector3D.makePolarDeg(2, 60, 30));
		assertVec(0, 2, 0, Vector3D.make2DPolarDeg(2, 90));
	}

	@Test
	public void coordTakesEitherCaseOfAnAxisLetter() {
		Vector3D v = new Vector3D(1, 2, 3);
		assertEquals(1, v.coord('x'), 0);
		assertEquals(2, v.coord('Y'), 0);
		assertEquals(3, v.coord('z'), 0);
		try {
			v.coord('w');
			fail("no exception for axis w");
		} catch (IllegalArgumentException e) {
			// expected
		}
	}

	@Test
	public void arithmeticGivesNewVectorsAndLeavesOperandsUnchanged() {
		Vector3D a = new Vector3D(1, 2, 3);
		Vector3D b = new Vector3D(4, 6, 3);
		assertEquals(Math.sqrt(14), a.length(), EPS);
		assertVec(2, 4, 6, a.scale(2));
		assertVec(5, 8, 6, a.add(b));
		assertVec(5, 8, 6, Vector3D.add(a, b));
		assertVec(-3, -4, 0, a.subtract(b));
		assertVec(-3, -4, 0, Vector3D.subtract(a, b));
		// a−b is (−3,−4,0), whose length is 5.
		assertEquals(5, a.distanceTo(b), EPS);
		assertEquals(5, Vector3D.distance(b, a), EPS);
		// The result is discarded; only a's own coordinates are checked afterwards.
		a.unitvec();
		assertVec(1, 2, 3, a);
		assertVec(4, 6, 3, b);
	}

	@Test
	public void unitvecHasLengthOneOrNaNForZeroVector() {
		assertVec(0.6, 0, 0.8, new Vector3D(3, 0, 4).unitvec());
		// The zero vector gives NaN in every coordinate instead of throwing.
		Vector3D u = new Vector3D().unitvec();
		assertTrue(Double.isNaN(u.x()) && Double.isNaN(u.y()) && Double.isNaN(u.z()));
	}
}
