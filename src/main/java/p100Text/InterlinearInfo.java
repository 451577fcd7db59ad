/*
 * Record of counts, indexes and an update flag, plus an InterlinearColumn list that starts null.
 */
package p100Text;

import zenroVio.AcArrayList;

public class InterlinearInfo
{
	public int numColumns;
	public int vsIndex;
	public boolean needRectUpdate; // Boolean
	public int corrVsNum;	  
	public AcArrayList <InterlinearColumn> theColumns;
}
