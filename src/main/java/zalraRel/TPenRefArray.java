/*
 * Stores pairs of integer references in a flat long-int array, with two consecutive entries per
 * pair. Each pair method takes a 1-based pair index and converts it to the long-int index of the
 * pair's first entry. When HasRefsAtIndex does not find a pair, it reports where the pair belongs,
 * and InsertRefsAtIndex can use that position to keep pairs ordered.
 */
package zalraRel;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TLongIntArray;
import lanroRo.TUStrArray;

public class TPenRefArray extends TLongIntArray
{

  @Override
  public TUStrArray CopyMultiItemNames()
  {
    TUStrArray Result;
    TUStrArray theArray;

    theArray = new TUStrArray(2);
    
    theArray.AddString("Book or Article");
    theArray.AddString("Verse or Paragraph");
    
    Result = theArray;
    
    return Result;
  }
  
  public int NumPenRefs()
  {
    int Result;
    
    // Uses integer division: 6 long ints give 3 pairs, and a stray odd entry is not counted.
    Result = NumLongInts() / 2;
    
    return Result;
  }

  public void InsertRefsAtIndex(int Ref1, int Ref2, int Index)
  {
  	int theIndex;
  	
  	theIndex = ((Index - 1) * 2) + 1;  // Index is 1-based; each ref pair takes two long ints
  	// Example: pair index 3 maps to long ints 5 and 6. Ref1 is inserted first so that Ref2 lands
  	// right after it.
  	this.InsertLongIntAtIndex(Ref1,theIndex);
  	this.InsertLongIntAtIndex(Ref2,theIndex+1);
  }
  
  public void SetRefsAtIndex(int Ref1, int Ref2, int Index)
  {
  	int theIndex;
  	
  	theIndex = ((Index - 1) * 2) + 1;
  	this.SetLongIntAtIndex(Ref1,theIndex);
  	this.SetLongIntAtIndex(Ref2,theIndex+1);
  }
  
  public void GetRefsAtIndex(int Index, @ValueTypeParameter VarParameter<Integer> Ref1, @ValueTypeParameter VarParameter<Integer> Ref2)
  {
  	int theIndex;
  	
  	theIndex = ((Index - 1) * 2) + 1;
  	Ref1.Value = LongIntAtIndex(theIndex);
    Ref2.Value = LongIntAtIndex(theIndex+1);
  }
  
  /**
   * Linear search that assumes pairs are ordered by Ref1, then by Ref2. It stops on a match or on
   * the first larger pair, leaving Index at that pair, which is also the insert position. If it
   * reaches the end without either, Index becomes NumPenRefs()+1; an empty array gives 1.
   */
  public boolean HasRefsAtIndex(int Ref1, int Ref2, @ValueTypeParameter VarParameter<Integer> Index)
  {
    boolean Result;
    
  	int i;
  	int theIndex=0;
  	int theRef1;
  	int theRef2;
  	boolean isGreater;
  	boolean gotIt;
    
    i = 0;
    theRef1 = 0; theRef2 = 0;
    Index.Value = 0;
    gotIt = false;
    isGreater = false;
    while (!((i >= NumPenRefs()) || (gotIt || isGreater)))
  	{
      Index.Value = Index.Value + 1;
      theIndex = Index.Value;
  		{
        VarParameter<Integer> tempVar = new VarParameter<Integer>(theRef1);
        VarParameter<Integer> tempVar2 = new VarParameter<Integer>(theRef2);
        GetRefsAtIndex(theIndex, tempVar, tempVar2);
        theRef1 = tempVar.Value;
        theRef2 = tempVar2.Value;
      }
  		// Example: with pairs (1,5),(2,3), searching for (2,1): pair 1 is smaller, and pair 2 has
  		// an equal Ref1 with 3>1, so the loop stops with Index 2 and returns false.
  		if (theRef1 == Ref1)
        isGreater = theRef2 > Ref2;
  		else
        isGreater = theRef1 > Ref1;
  		if (!isGreater)
        gotIt = (theRef1 == Ref1) && (theRef2 == Ref2);
      i++;
  	}
  	if ((! gotIt) && (! isGreater))
  	  Index.Value = Index.Value + 1; // return the following reference index, so can be inserted before it
  	Result = gotIt;
    
    return Result;
  }
  
  public void RemoveRefsAtIndex(int Index)
  {
  	int theIndex;
    
  	theIndex = ((Index - 1) * 2) + 1;  // each ref pair takes two long ints
  	this.RemoveLongIntsAtIndex(theIndex,2);
  }
  
  public void ReduceNumRefsTo(int newNumRefs)
  {
  	int newNumLongInts;
    
  	newNumLongInts = newNumRefs * 2;
  	this.ReduceNumLongIntsTo(newNumLongInts);
  }

  public void CopyFromPenRefArray(TPenRefArray theSrcRefArray, int SrcStartIndex, int DestStartIndex, int numToCopy)
  {
  	SrcStartIndex = SrcStartIndex * 2;  // index doubling going on here
  	DestStartIndex = DestStartIndex * 2;
  	numToCopy = numToCopy * 2;
    // The pair indexes and count are doubled so that CopyFrom works in long ints; for example, 2
    // pairs become 4 entries.
    CopyFrom(theSrcRefArray, SrcStartIndex, DestStartIndex, numToCopy);
  }
  
  public TPenRefArray()
  {
  }

  public TPenRefArray(int theBlockIncrement)
  {
    super(theBlockIncrement);
  }
  
  @Override
  public TObject.MetaClass GetMetaClass()
  {
    return MetaClass.Instance;
  }

  public static class MetaClass extends TLongIntArray.MetaClass
  {

    public static final MetaClass Instance = new MetaClass();

    protected MetaClass()
    {
    }

    @Override
    public Class ActualType()
    {
      return TPenRefArray.class;
    }

    @Override
    public Object new__2()
    {
      return new TPenRefArray();
    }

    @Override
    public Object new__4(int theBlockIncrement)
    {
      return new TPenRefArray(theBlockIncrement);
    }
  }

}
