/*
 * Mutable record for one saved text-history style run: its start character, font, size, a reverse
 * flag and a filler flag. clone and the copy constructor both build a new record field by field,
 * so the new record can be changed without touching the source.
 */
package drateVex;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class SaveTextHistoryStyleInfoRec /* SaveTextHistoryStyleInfoRec, SaveTextHistoryStyleInfoArrayList0 */ implements Cloneable
{
	public short styleStartChar;
	public short sTextFont;
	public short sTextSize;
	public boolean isRev;
	public boolean bFiller;

	@ReadOnlyMethod
	public Object clone()
	{
		return new SaveTextHistoryStyleInfoRec(this);
	}

	/**
	 * The short casts do not change the values, since the source fields are already short.
	 */
	public SaveTextHistoryStyleInfoRec(SaveTextHistoryStyleInfoRec value)
	{
		styleStartChar = (short)value.styleStartChar;
		sTextFont = (short)value.sTextFont;
		sTextSize = (short)value.sTextSize;
		isRev = value.isRev;
		bFiller = value.bFiller;
	}

	public SaveTextHistoryStyleInfoRec()
	{
	}
}
