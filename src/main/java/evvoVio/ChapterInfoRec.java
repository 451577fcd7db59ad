/*
 * Value-style record grouping two TIntArray references, seven short values and a found flag. The
 * copy constructor copies every field, and clone is built on it.
 */
package evvoVio;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

import lanroRo.TIntArray;

@RecordType 
public final class ChapterInfoRec implements Cloneable
{
    public TIntArray pBk;
    public TIntArray pCh;
    public short minVsNumInChap,minChapNum,maxVsNumInChap;
    public short maxChapNum,lastAbsCh,theAbsCh,refAbsCh;
    public boolean  found;

    public ChapterInfoRec(){}
     /**
      * pBk and pCh are copied as references, so a clone shares both arrays with its original,
      * while the shorts and found are independent copies.
      */
     public ChapterInfoRec(ChapterInfoRec value)
     {
        pBk = value.pBk;
        pCh = value.pCh;
        minVsNumInChap = value.minVsNumInChap;
        minChapNum = value.minChapNum;
        maxVsNumInChap = value.maxVsNumInChap;
        maxChapNum = value.maxChapNum;
        lastAbsCh = value.lastAbsCh;
        theAbsCh = value.theAbsCh;
        refAbsCh = value.refAbsCh;
        found = value.found;
     }   

     @ReadOnlyMethod 
     public Object clone()
     {
         return new ChapterInfoRec(this);
     }
}
