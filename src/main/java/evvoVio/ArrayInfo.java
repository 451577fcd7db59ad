/*
 * Value-style record holding an item count, an hSize and a TLongIntArray. The copy constructor,
 * which clone uses, copies each field.
 */
package evvoVio;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

import lanroRo.TLongIntArray;

@RecordType 
public final class ArrayInfo implements Cloneable
{
    public int        nItems;
    public int  hSize;
    public TLongIntArray  items;
    

    public ArrayInfo(){}
    /**
     * Only the reference to items is copied, so a clone and its original share one array object.
     */
    public ArrayInfo(ArrayInfo value)
    {
        nItems = value.nItems;
        hSize = value.hSize;
        items = value.items;
    }   
    
    @ReadOnlyMethod 
    public Object clone()
    {
        return new ArrayInfo(this);
    }
}
