/*
 * Flags for before, after and within, plus a within-range limit and value.
 */
package jalviVik;

public class HitsRecord
{
	public boolean isBefore;
	public boolean isAfter;
	public boolean isWithin;
	
	public int withinRangeLimit;
	public int withinValue;
}
