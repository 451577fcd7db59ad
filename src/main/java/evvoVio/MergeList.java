package evvoVio;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

import lanroRo.TLongIntArray;
import lanroRo.TSInt64Array;

// ************ Merge list routines *******************

@RecordType 
public final class MergeList implements Cloneable
{
    public TLongIntArray pWds;
    public TSInt64Array parWds;
    public int iCount,iMax;
    public long lastWd;
    public boolean isPar;
    public boolean done;
    
    public MergeList(){}
    /**
     * All seven fields are copied; pWds and parWds stay shared with the source, while the counts,
     * lastWd and the flags are independent.
     */
    public MergeList(MergeList value)
    {       
        pWds = value.pWds; 
        parWds = value.parWds; 
        iCount = value.iCount; 
        iMax = value.iMax; 
        lastWd = value.lastWd; 
        isPar = value.isPar; 
        done = value.done; 
    }
    
    @ReadOnlyMethod 
    public Object clone()
    {
        return new MergeList(this);
    }
}
