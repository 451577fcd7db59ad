/*
 * Keeps an ordered list of TDocument objects on top of TObjectArray, addressed by 1-based index,
 * so GetDocument(1) is the first entry. AddNewDoc refuses a document already present. GetFirstDoc
 * and RemoveFirstDoc treat index 1 as the head and handle the empty list.
 */
package torreVo;

import ObjIntf.TObject;

import lanroRo.TObjectArray;

public class TDocumentList extends TObjectArray  {

public TDocumentList(){}
public TDocumentList(int allocSize){ super(allocSize);} 

@Override
public void Destroy()
{
	super.Destroy(); 
}

/**
 * Linear identity scan over indexes 1 through NumDocs that stops at the first match. For example,
 * with three documents where theDoc is the second, the loop ends after x=1 and nothing is added.
 */
public void AddNewDoc( TDocument theDoc)
{
	boolean atEnd;
	int x;
	atEnd = false;
	for (x = 0; x < NumDocs() && !atEnd; x++)
	{
		atEnd = theDoc == GetDocument(x + 1);
	}
	if (!atEnd)
	{
		AddObject(theDoc);
	}
}

public TDocument GetFirstDoc()
{
TDocument Result;
	// An empty list yields null rather than reading index 1.
	if (NumDocs() < 1)
	{
		Result = null;
	}
	else
	{
		Result = GetDocument(1);
	}
	return Result;
}

public void RemoveFirstDoc()
{
	if (NumDocs() > 0)
	{
		RemoveObjectAtIndex(1);
	}
}

public void RemoveDoc( TDocument theDoc)
{
	RemoveObject(theDoc);
}

public TDocument GetDocument( int docNum)
{
TDocument Result;
TObject theObj;
	{theObj = ObjectAtIndex(docNum); if (!(theObj instanceof TDocument)) {Result = null; return Result;} Result = (TDocument)theObj;}
	return Result;
}

public int NumDocs()
{
	return NumObjects();
}

public boolean HasDoc(TDocument theDoc)
{
	return ContainsObject(theDoc);
}

@Override
public TObject.MetaClass GetMetaClass(){ return MetaClass.Instance; } 
public static class MetaClass extends TObjectArray.MetaClass {
    public static final MetaClass Instance = new MetaClass();

    protected MetaClass() {}
    
    @Override
    public java.lang.Class ActualType() { return TDocumentList.class; }
    
    @Override
    public Object new__2(){return new TDocumentList(); } 
    @Override
    public Object new__4(int aAllocSize){return new TDocumentList(aAllocSize); }     
}

} // class TDocumentList
