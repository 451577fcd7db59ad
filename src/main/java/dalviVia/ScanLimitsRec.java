/*
 * Plain record pairing a reference index with a stop index.
 */
package dalviVia;

public class ScanLimitsRec {
	public int refIndex;
	public int stopIndex;
}
