/*
 * Plain mutable data holder with one byte field and two short fields.
 */
package jalreTor;

public class ACCEL {

	public byte fVirt;
	public short key;
	public short cmd;

}
