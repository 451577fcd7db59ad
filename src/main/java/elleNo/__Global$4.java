/*
 * Sets newParagraph when verse corrVsNum starts a book or a chapter, or, when hasParagraphs, when
 * textH holds the version's paragraph word at index 1. thePane must be set before the call,
 * because the versification table and the paragraph word come from its version.
 */
package elleNo;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TLongIntArray;

import evvoVio.TProtoVersion;
import evvoVio.TVsTable;

import p205Version.TVersion;

// find out whether a verse starts a new paragraph
final class __Global$4 {
  public void GetPaneRefLength$CheckNewParagraph(int corrVsNum, TLongIntArray textH, int nWds, boolean hasParagraphs, @ValueTypeParameter VarParameter<Boolean> newParagraph) {
    // get versification
    TVsTable aTable;
    short paragraphChar;
    {
      TVersion aVersion;
      TProtoVersion fTheVersion = thePane.fTheVersion;
      aVersion = !(fTheVersion instanceof TVersion) ? null : (TVersion) fTheVersion;
      aTable = aVersion.fVsTable;
      paragraphChar = (short) aVersion.GetParagraphWdIndex();
      newParagraph.Value = aTable.IsFirstBkVerse((short) corrVsNum);
      if (! newParagraph.Value)  {
        if (hasParagraphs)  {
          // Only the word at index 1 is checked; if it is not the paragraph word, the chapter test
          // still decides.
          newParagraph.Value = textH.LongIntAtIndex(1) == paragraphChar;
          if (! newParagraph.Value)  {
            newParagraph.Value = aTable.IsFirstChVerse((short) corrVsNum);
          } 
          
        } else  {
          newParagraph.Value = aTable.IsFirstChVerse((short) corrVsNum);
        }
        
      } 
    }
    
  }
  
  public TProtoPane thePane;

  public __Global$4() {}
}
