/*
 * Owns the currently loaded module objects in a TGroup and keeps a separate record of deleted
 * module names, each with an intro-shown flag. Free and DeleteAllModules free every loaded module
 * object before clearing the group. DeleteAllModules also clears the deleted-name records.
 */
package jalviVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import lanroRo.TGroup;

public class TLoadedModulesList extends TObject
{

public AcArrayList<ModuleDeleteRec>  fTheDeleted;
public TGroup fLoadedModules;
public boolean fHasError;


public int getfNumDeleted()
{
int Result;
Result = fTheDeleted.size();
return Result;
}

public TLoadedModulesList()
{
fTheDeleted = new AcArrayList<ModuleDeleteRec>();
fLoadedModules = new TGroup();
fHasError = false;
}

@Override
public void Free()
{
DeleteAllModules();
fLoadedModules.Free();
if (fTheDeleted != null)
	{
	fTheDeleted.clear();
	fTheDeleted = null;
	}
super.Free();
}

/**
 * Names are stored as byte arrays limited to 31 characters. A name already recorded is not added
 * again, so the first record's intro flag is kept.
 */
public void AddDeletedModule(String theDeletedModuleName, boolean introWasShown)
{
boolean found;
ModuleDeleteRec myModuleDeleteRec;
boolean introShown;

introShown = false;

{ /*Call by reference*/
VarParameter<Boolean> _introShown_ = new VarParameter<>(introShown);
found = ModuleWasDeleted(theDeletedModuleName, _introShown_);
introShown = _introShown_.Value;
}
if (!found)
	{
	myModuleDeleteRec = new ModuleDeleteRec();
	myModuleDeleteRec.fTheName = zenroVio.__Global.StrToByteArray(theDeletedModuleName, 31);
	myModuleDeleteRec.fIntroShown = introWasShown;
	myModuleDeleteRec.filler1 = false;
	myModuleDeleteRec.filler2 = false;
	myModuleDeleteRec.filler3 = false;
	fTheDeleted.add(myModuleDeleteRec);
	}
}

public boolean ModuleWasDeleted(String theModuleName, @ValueTypeParameter VarParameter<Boolean> introShown)
{
boolean Result;
int iIndex;
boolean done;
String testName;

iIndex = 0;

done = false;

// A linear search with a 1-based counter. The counter is left at the match, which is why the flag
// is read at iIndex-1.
while ((iIndex < getfNumDeleted()) && !done)
	{
	iIndex += 1;
	testName = zenroVio.__Global.StrXXTypeToString(fTheDeleted.get(iIndex-1).fTheName, 31);
	done = lanroRo.__Global.EqualStrings(theModuleName, testName);
	}

// An unknown name reports its intro as not shown.
if (done)
	introShown.Value = fTheDeleted.get(iIndex-1).fIntroShown;
else
	introShown.Value = false;

Result = done;
return Result;
}

public void AddModule(TObject newModule)
{
fLoadedModules.AddObject(newModule);
}

public void AddModuleAtIndex(TObject newModule, int iIndex)
{
fLoadedModules.AddObjectAtIndex(newModule, iIndex);
}

public void DeleteModuleFromList(TObject theModule)
{
short  iIndex;

iIndex = 0;

{ /*Call by reference*/
VarParameter<Short> _iIndex_ = new VarParameter<>(iIndex);
fLoadedModules.GetIndexFromObject(theModule, _iIndex_);
iIndex = _iIndex_.Value;
}
// The group index is 1-based, and 0 means not found. Only a module this list holds is removed and
// freed.
if (iIndex > 0)
	{
	fLoadedModules.RemoveObject(theModule);
	theModule.Free();
	}
}

public void DeleteAllModules()
{
int iIndex;
int numObjects;

numObjects = fLoadedModules.getNumObjects();
// Frees each module before clearing the group, because ClearAllObjects only drops the references.
for(iIndex=1;iIndex<=numObjects;iIndex++)
	fLoadedModules.GetObject(iIndex).Free();

fLoadedModules.ClearAllObjects();

if (fTheDeleted != null)
	fTheDeleted.clear();
}

@Override
public TObject.MetaClass GetMetaClass()
{
return MetaClass.Instance;
}

public static class MetaClass extends TObject.MetaClass
{
    	public final static MetaClass Instance = new MetaClass();
	
		protected MetaClass() {}
		@Override
		public Class ActualType() { return TLoadedModulesList.class; }
	
    @Override
    public Object new__2()
	{
		return new TLoadedModulesList();
	}
}
}
