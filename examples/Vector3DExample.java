import alladex.util.Vector3D;

/**
 * A short example of Vector3D.  After the build, from the project root:
 *   java -cp target/classes examples/Vector3DExample.java
 */
public class Vector3DExample {
	public static void main(String[] args) {
		Vector3D a = new Vector3D(1, 2, 3);
		Vector3D b = Vector3D.makePolarDeg(2, 90, 0);	// r=2, theta=90, phi=0: about (2, 0, 0)
		Vector3D c = Vector3D.make2DPolarDeg(2, 90);		// prints its own line; about (0, 2, 0)

		// add returns a new vector and leaves a unchanged, so later lines still use (1, 2, 3).
		System.out.println("a + b = " + a.add(b));
		System.out.println("a - c = " + Vector3D.subtract(a, c));
		System.out.println("|a| = " + a.length());
		System.out.println("unit a = " + a.unitvec());
		// b is about (2, 0, 0) and c about (0, 2, 0), so this prints about 2.83, the square root
		// of 8.
		System.out.println("distance b to c = " + b.distanceTo(c));
	}
}
