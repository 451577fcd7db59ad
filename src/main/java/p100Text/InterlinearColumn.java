/*
 * Column record: an OTRect allocated per instance, two shorts, and a rows list that stays null
 * until assigned.
 */
package p100Text;

import zenroVio.AcArrayList;
import zenroVio.OTRect;

public class InterlinearColumn
{
	public OTRect columnRect = new OTRect();
	public short wordNum;
	public short numRows;
	public AcArrayList <InterlinearItem> rows; 
}
