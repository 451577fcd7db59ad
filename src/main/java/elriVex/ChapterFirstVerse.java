package elriVex;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import evvoVio.TVsTable;

final class ChapterFirstVerse   
{
	
	public int goToVNum;
	
	
	// returns the absolute number of the first verse of the given book and chapter
	public void FirstVsOfChapter(TVsTable aVsTable, short bkNum, short chNum, @ValueTypeParameter VarParameter<Integer> firstVs)   
	{
		short absChNum;
		
		absChNum = 0;
		
		VarParameter<Short> absChNumParam = new VarParameter<Short>(absChNum);
		aVsTable.BkChToAbsChap((short) bkNum, (short) chNum, absChNumParam);
		absChNum = absChNumParam.Value;
		
		// The first absolute chapter starts at -32766. Any other chapter starts one past the
		// previous chapter's entry in fChapVss.
		if (absChNum == 1)
			firstVs.Value = -32766;
		else
			firstVs.Value = aVsTable.fChapVss.IntAtIndex(absChNum - 1) + 1;
	}
}
