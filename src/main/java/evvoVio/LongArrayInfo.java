/*
 * Value-style record pairing a TLongIntArray with a TSInt64Array, plus a count and an isParagraph
 * flag. The copy constructor and clone copy all four fields.
 */
package evvoVio;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

import lanroRo.TLongIntArray;
import lanroRo.TSInt64Array;

@RecordType 
public final class LongArrayInfo implements Cloneable
{
    public int nItems1;
    public TLongIntArray items;
    public TSInt64Array pItems;
    public boolean isParagraph;    
    
    public LongArrayInfo(){}
    /**
     * Both arrays are copied by reference, so changing the contents of a clone's items or pItems
     * also changes the original's.
     */
    public LongArrayInfo(LongArrayInfo value)
    {
        nItems1 = value.nItems1;
        items = value.items;
        pItems = value.pItems;
        isParagraph = value.isParagraph;
    }                 
    @ReadOnlyMethod 
    public Object clone()
    {
        return new LongArrayInfo(this);
    }
}
