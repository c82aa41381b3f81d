package alladex.util;

/**
 * Class for storing a point in 3D space, which can also be used as a vector
 */
public class Vector3D {
	//Note these should only be set in the constructor, so that it remains immutable
	private double x;
	private double y;
	private double z;

	public Vector3D() {
		this.x = 0;
		this.y = 0;
		this.z = 0;
	}

	//CORE CONSTRUCTOR
	public Vector3D(double x, double y, double z){
		this.x = x;
		this.y = y;
		this.z = z;	
	}

	//CORE CONSTRUCTOR, POLAR MODE - theta/phi in degrees
	public static Vector3D makePolarDeg(double r, double tdeg, double pdeg){
		// Theta is measured from the +z axis and phi around z from +x, e.g. r=1, theta=90, phi=0
		// gives (1, 0, 0).
		double t = Math.toRadians(tdeg);
		double p = Math.toRadians(pdeg);
		double x = r * Math.sin(t) * Math.cos(p);
		double y = r * Math.sin(t) * Math.sin(p);
		double z = r * Math.cos(t);
		return new Vector3D(x, y, z);
	}

 	// This is a 2D vector, z is always 0. "theta" is the standard vector direction in a right-handed
	//   coordinate system (+x, +y), with theta=0 along the +x direction.
	public static Vector3D make2DPolarDeg(double r, double td) {
		double t = Math.toRadians(td);
		// For example r=2, theta=90 gives approximately (0, 2, 0); cosine of 90 degrees is a tiny
		// nonzero value in floating point.
		double x = r*Math.cos(t);
		double y = r*Math.sin(t);
		double z = 0;
		System.out.println("mag "+r+", theta "+td+": "+x+", "+y+", "+z);
		
		return new Vector3D(x, y, z);
	}

	//Getters
	public double x(){return this.x;}
	public double y(){return this.y;}
	public double z(){return this.z;}

	//Get arbitrary coordinate if you don't care
	public double coord(char inc){
		// Upper- and lower-case axis letters are accepted alike.
		char ninc = Character.toLowerCase(inc);
		if (ninc == 'x'){return this.x();}
		else if (ninc == 'y'){return this.y();}
		else if (ninc == 'z'){return this.z();}
		else{throw new IllegalArgumentException("Vector3D.coord: " + ninc + " is not a valid axis!");}
	}

	//magnitude
	public double length(){
		return Math.sqrt((x*x) + (y*y) + (z*z));
	}

	//this returns a magnitude=1 vector in the same direction
	public Vector3D unitvec(){
		// A zero-length vector gives an infinite reciprocal, so its components become NaN.
		double length_recip = 1/this.length();
		return this.scale(length_recip);
	}	

	public String toString(){
		return this.x() + ", " + this.y() + ", " + this.z();
	}

	//Scalar operations actual methods
	public Vector3D scale(double s){
		// Every operation returns a new instance so that existing vectors are never altered.
		return new Vector3D(x*s, y*s, z*s);
	}
	public Vector3D add(Vector3D v){
		return new Vector3D(x + v.x(), y + v.y(),	z + v.z());
	}
	public Vector3D subtract(Vector3D v){
		return new Vector3D(x - v.x(), y - v.y(),	z - v.z());
	}

	//distance between two points is the magnitude of their difference
	public double distanceTo(Vector3D v){
		Vector3D diff = this.subtract(v);
		return diff.length();
	}

	/**********************
	 *vector operations
	 **********************/
	public static Vector3D add(Vector3D p1, Vector3D p2){
		return p1.add(p2);
	}
	public static Vector3D subtract(Vector3D p1, Vector3D p2){
		return p1.subtract(p2);
	}

	//left-to-right so we have a static layover for symmetry
	public static double distance(Vector3D p1, Vector3D p2){
		// Argument order does not change the result, since the distance is symmetric.
		return p1.distanceTo(p2);
	}

}
