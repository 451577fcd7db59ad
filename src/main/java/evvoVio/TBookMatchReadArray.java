package evvoVio;

import ObjIntf.TObject;

import lanroRo.TLongIntArray;
import lanroRo.TUStrArray;

//this is a compressed array made to handle the file layout of TBookMatchRecFileRead array;
public class TBookMatchReadArray extends TLongIntArray
{
    public TBookMatchReadArray(int blockIncrement)
    {
        // Scaled by 4 because each record takes four ints, so the parent's block increment covers
        // blockIncrement whole records.
        super(4*blockIncrement);
    }
        
    public TUStrArray CopyMultiItemNames()
    {
        TUStrArray Result;
        // The names are added in the same order as the four slots of each record.
        TUStrArray namesArray = new TUStrArray(4);
        namesArray.AddString("match");
        namesArray.AddString("invMatch");
        namesArray.AddString("numMatch");
        namesArray.AddString("numInvMatch");
        Result = namesArray;
        return Result;
    }
    
    public int NumBookMatch()
    {
        int Result = 0;
        // Integer division: 10 stored ints give 2 records, and a trailing partial record is not
        // counted.
        Result = NumLongInts()/4;
        return Result;
    }
        
    /**
     * Valid record indices run from 1 to NumBookMatch().
     */
    public int MatchAtIndex(int index)
    {
        int Result = 0;
        // Both records and slots are 1-based: record 3 starts at (3-1)*4+1 = 9, so match is slot
        // 9, invMatch 10, numMatch 11 and numInvMatch 12.
        int arrayIndex = (index-1)*4+1;
        Result = LongIntAtIndex(arrayIndex);
        return Result;
    }
        
    public int InvMatchAtIndex(int index)
    {
        int Result = 0;
        int arrayIndex = (index-1)*4+1;
        Result = LongIntAtIndex(arrayIndex+1);
        return Result;
    }
    
    public int NumMatchAtIndex(int index)
    {
        int Result = 0;
        int arrayIndex = (index-1)*4+1;
        Result = LongIntAtIndex(arrayIndex+1+1);
        return Result;
    }
    
    public int NumInvMatchAtIndex(int index)
    {
        int Result = 0;
        int  arrayIndex = (index-1)*4+1;
        Result = LongIntAtIndex(arrayIndex+1+1+1);
        return Result;
    }

    public TObject.MetaClass GetMetaClass(){return MetaClass.Instance;}
    public static class MetaClass extends TLongIntArray.MetaClass
    {
        public static final MetaClass Instance = new MetaClass();
        protected MetaClass(){}
         
        
        public Class ActualType()
        {
            return TBookMatchReadArray.class;
        }                 
        
        public Object new__4(int blockIncrement){ return new TBookMatchReadArray(blockIncrement);}
       } 
}
