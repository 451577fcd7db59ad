/*
 * Tracks one background thread: its id, handle, shared TThreadData, timer reference and two groups
 * of objects it owns. ITThreadManager registers the manager in the global manager list. Free
 * closes the handle, asks the thread to stop and waits for it, lets the parent refresh, frees the
 * owned objects, unregisters itself and finally frees the thread data. AddModule and RemoveModule
 * use the notes group when the list type is 5 and the modules group for any other value.
 */
package torreVo;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedInteger;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TGroup;

//*****************************
//
//  TProtoThreadManager
//
//*****************************

public class TProtoThreadManager extends TObject
{
  public int fThreadID;
  public int fThreadHandle;
  public TThreadData fThreadData;
  public int fTimerRef;
  public TGroup fThreadedModules;
  public TGroup fThreadedNotes;
  public boolean fThreadIsDone;

  /**
   * Registration happens under gThreadManagerLock, the same lock that Free holds while removing
   * the manager, so the two steps never interleave on the global list.
   */
  public void ITThreadManager()
  {
    fThreadID = 0;
    fThreadHandle = 0;
    fThreadData = null;
    fTimerRef = 0;
    fThreadedModules = null;
    fThreadedNotes = null;
    fThreadIsDone = false;

    synchronized(__Global.gThreadManagerLock)
    {
      __Global.gThreadManagers.AddObject(this);
    }
  }

  @Override
  public void Free()
  {
    UnsignedInteger delayTime = UnsignedInteger.valueOf(0);
    TObject aModule = null;
    TObject aNote = null;

    lanroRo.__Global.OTCloseThread(fThreadHandle);

    // Ask the running thread to stop and wait until it reports completion
    if ((fThreadData != null) && (!(fThreadData.fProgress < 0)))
    {
      fThreadData.fDoStop = true;
      // Polls with OTDelay(5, ...) and exits only once the thread's progress is negative, which
      // TThreadData.SetThreadProgress stores when the thread finishes.
      while ((!(fThreadData.fProgress < 0)))
      {
        VarParameter<UnsignedInteger> delayParam = new VarParameter<UnsignedInteger>(delayTime);
        lanroRo.__Global.OTDelay(5,delayParam);
        delayTime = delayParam.Value;
      }
    }

    // The parent is refreshed only after the wait has ended and before the thread data is freed,
    // because fParent is read through fThreadData.
    if ((fThreadData != null) && (fThreadData.fParent != null))
      fThreadData.fParent.UpdateAfterThread();

    if (fThreadedModules != null)
    {
      // Frees every object in the group, using 1-based indexes, and then frees the group itself.
      for(int moduleIndex = 1, moduleCount = fThreadedModules.getNumObjects(); moduleIndex <= moduleCount; moduleIndex++)
      {
        VarParameter<TObject> moduleParam = new VarParameter<TObject>(aModule);
        fThreadedModules.GetObject(moduleIndex,moduleParam); aModule = moduleParam.Value;
        aModule.Free();
      }
      fThreadedModules.Free();
    }
    if (fThreadedNotes != null)
    {
      for(int noteIndex = 1, noteCount = fThreadedNotes.getNumObjects(); noteIndex <= noteCount; noteIndex++)
      {
        VarParameter<TObject> noteParam = new VarParameter<TObject>(aNote);
        fThreadedNotes.GetObject(noteIndex,noteParam); aNote = noteParam.Value;
        aNote.Free();
      }
      fThreadedNotes.Free();
    }

    synchronized(__Global.gThreadManagerLock)
    {
      __Global.gThreadManagers.RemoveObject(this);
    }

    // The thread data is freed last because the steps above still read it.
    if (fThreadData != null)
    {
      fThreadData.Free();
    }

    super.Destroy();
  }

  public void UpdateUI()
  {
  }

  /**
   * An existing group is trimmed from its last index while it holds more than 20 objects, and each
   * object removed is freed. The new object is appended only after that. For example, a group of
   * 22 loses two objects and then grows back to 21. A new group is created on first use and is not
   * trimmed.
   */
  public void AddModule(short moduleListType,TObject theModule)
  {
    TObject oldModule = null;
    TGroup theGroup = null;

    theGroup = ((moduleListType == 5) ? this.fThreadedNotes : this.fThreadedModules);
    if (theGroup == null)
    {
      theGroup = new TGroup();
      if (moduleListType == 5) this.fThreadedNotes = theGroup;
      else  this.fThreadedModules = theGroup;
    }
    else
    {
      while ((theGroup.getNumObjects() > 20))
      {
        VarParameter<TObject> oldParam = new VarParameter<TObject>(oldModule);
        theGroup.GetObject(theGroup.getNumObjects(),oldParam); oldModule = oldParam.Value;
        theGroup.RemoveObjectAtIndex(theGroup.getNumObjects());
        oldModule.Free();
      }
    }

    theGroup.AddObject(theModule);
  }

  /**
   * Only detaches the object and does not free it. Nothing happens if the group was never created.
   */
  public void RemoveModule(short moduleListType,TObject theModule)
  {
    TGroup theGroup = null;

    theGroup = ((moduleListType == 5) ? this.fThreadedNotes : this.fThreadedModules);
    if (theGroup != null)
      theGroup.RemoveObject(theModule);
  }

  public TObject.MetaClass GetMetaClass()
  {
    return MetaClass.Instance;
  }

  public static class MetaClass extends TObject.MetaClass
  {
    public static final TProtoThreadManager.MetaClass Instance = new TProtoThreadManager.MetaClass();
    protected MetaClass()
    {
    }

    public Class ActualType()
    {
      return TProtoThreadManager.class;
    }

    public Object new__2()
    {
      TProtoThreadManager o = new TProtoThreadManager();
      return o;
    }
  }
}
