package obreDex;

public class UpgradeModuleInfoRec {
	/**
	 * A module code held in a fixed 64-byte buffer.
	 */
	public byte[] code = new byte[64];
	public float price;
}
