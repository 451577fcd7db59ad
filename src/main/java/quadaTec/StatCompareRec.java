/*
 * Groups the settings and results of one comparison of hit statistics. The constructor allocates
 * fStatRecord, so a new record never starts with it null.
 */
package quadaTec;

import talreTec.WdHitStatInfo;

public class StatCompareRec
{
	public WdHitStatInfo fStatRecord;
	public boolean fIsImportance;
	public short fSortMode;
	public short fSecondSortMode;

	public boolean fIdent;
	public boolean fGreater;

	public boolean fUseDenominator;
	public int fDenominator;
	public double fRangeFactor;
	public int fInsertPos;

	public StatCompareRec()
	{
		fStatRecord = new WdHitStatInfo();
	}
}
