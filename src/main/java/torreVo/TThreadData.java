/*
 * Holds the state shared between a worker thread and its TProtoThreadManager: the progress value,
 * a progress string index, a stop flag, and links to the parent and the manager. The worker
 * reports progress through SetThreadProgress and checks DoStop. The manager sets fDoStop and polls
 * fProgress until it turns negative.
 */
package torreVo;

import ObjIntf.TObject;

//*****************************
//
//  TThreadData
//
//*****************************

public class TThreadData extends TObject
{
  public TAccordHybrid fParent;
  public short fProgressStrIndex;
  public float fProgress;
  public TProtoThreadManager fManager;
  public boolean fDoStop;

  /**
   * fParent is left unchanged here.
   */
  public void ITThreadData()
  {
    fProgressStrIndex = (short)0;
    fProgress = 0f;
    fManager = null;
    fDoStop = false;
  }

  /**
   * Any value that is not at least 0, NaN included, counts as finished and marks the manager done.
   * On the main thread only the flag and the progress are set. On any other thread the manager's
   * id and handle are cleared first and then OTEndCurrentThread is called.
   */
  public void SetThreadProgress(float threadProgress)
  {
    this.fProgress = threadProgress;
    // A negative progress marks the thread as finished
    if (!(threadProgress >= 0))
    {
      if (fManager != null)
        fManager.fThreadIsDone = true;

      if (!lanroRo.__Global.OTIsMainThread())
      {
        if (fManager != null)
        {
          fManager.fThreadID = 0;
          fManager.fThreadHandle = 0;
        }
        lanroRo.__Global.OTEndCurrentThread();
      }
    }
  }

  public float GetThreadProgress()
  {
    float Result = 0;

    Result = fProgress;
    return Result;
  }

  public void SetDoStop(boolean bDoStop)
  {
    this.fDoStop = bDoStop;
  }

  public boolean DoStop()
  {
    boolean Result = false;

    Result = fDoStop;
    return Result;
  }

  public TObject.MetaClass GetMetaClass()
  {
    return MetaClass.Instance;
  }

  public static class MetaClass extends TObject.MetaClass
  {
    public static final TThreadData.MetaClass Instance = new TThreadData.MetaClass();
    protected MetaClass()
    {
    }

    public Class ActualType()
    {
      return TThreadData.class;
    }

    public Object new__2()
    {
      TThreadData o = new TThreadData();
      return o;
    }
  }
}
