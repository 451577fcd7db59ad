/*
 * Record whose constructor fixes toolName at 32 bytes, beside two int counts.
 */
package p030Settings;

public class ColorHiliteToolDataRec {
	public byte[] toolName;
	public int numHilite;
	public int numPointers;

	public ColorHiliteToolDataRec() {
		toolName = new byte[32];
	}
}
