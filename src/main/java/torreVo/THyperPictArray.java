/*
 * Holds THyperPictRec entries in a TObjectArray. GetObject returns a typed entry, or null when the
 * slot at the given index does not hold a THyperPictRec, and the MetaClass builds instances
 * through either constructor.
 */
package torreVo;

import ObjIntf.TObject;

import lanroRo.TObjectArray;

public class THyperPictArray extends TObjectArray  {

public THyperPictRec GetObject(int objectIndex)
{
THyperPictRec Result;
TObject theObj;
	{theObj = ObjectAtIndex(objectIndex); if (!(theObj instanceof THyperPictRec)) {Result = null; return Result;} Result = (THyperPictRec)theObj;}
	return Result;
}

public THyperPictArray(){}
public THyperPictArray(int allocSize){ super(allocSize);} 

@Override
public TObject.MetaClass GetMetaClass(){ return MetaClass.Instance; } 
public static class MetaClass extends TObjectArray.MetaClass {
    public static final MetaClass Instance = new MetaClass();

    protected MetaClass() {}
    
    @Override
    public java.lang.Class ActualType() { return THyperPictArray.class; }
    
    @Override
    public Object new__2(){return new THyperPictArray(); } 
    @Override
    public Object new__4(int aAllocSize){return new THyperPictArray(aAllocSize); }     
}

} // class THyperPictArray
