/*
 * Keeps a log file and appends text or raw bytes to it, opening the file before each write and
 * closing it on request. The constructor finds or creates the file by folder and name; a newly
 * created file is cut to zero length, stamped by WriteLogTimeInfo and flushed, then closed.
 * WriteLogString and WriteLogData share one pattern: write the time info if fLogHasBeenUpdated is
 * false, reopen, set the position, write, and optionally close. Every step runs only while
 * hasError is still false, so the first failure skips the rest.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zalviVan.TFile;

//*  TLogFile  *
public class TLogFile extends TObject
{
  /**
   * The object owns this file handle; Free closes and disposes it.
   */
  public TFile fTheFile;
  public boolean fLogHasBeenUpdated;

  //*Create*
  public TLogFile(TFile destFolder, String theName, @ValueTypeParameter VarParameter<Boolean> hasError)
  {
    fLogHasBeenUpdated = false;
    // The field is wrapped so the call can hand back a new handle, which is copied back into
    // fTheFile on the next line.
    VarParameter<TFile> theFile = new VarParameter<>(fTheFile);
    // hasError becomes true exactly when the lookup or creation reports failure.
    hasError.Value = (!zalviVan.__Global.GetNewFileFromRefFileOK(theName, 18002, destFolder, 96, theFile));
    fTheFile = theFile.Value;
    if ((! hasError.Value))
    {
      if ((zalviVan.__Global.GetFileWasCreated(fTheFile)))
      {
        // A new file is emptied before the first time stamp is written into it.
        zalviVan.__Global.SetFileSize(fTheFile, 0, true, hasError);
        if ((! hasError.Value))
          __Global.WriteLogTimeInfo(this, true, hasError);
        if ((! hasError.Value))
          zalviVan.__Global.FlushTFile(fTheFile);
      }
    }
    // Closed even after an error, so each later write must reopen the file.
    zalviVan.__Global.CloseTFile(fTheFile, true);
  }//*TLogFile.Create*

  @Override
  public void Free()
  {
    // The file is closed before it is disposed, and the base class is freed last.
    zalviVan.__Global.CloseTFile(fTheFile, true);
    VarParameter<TFile> theFile = new VarParameter<>(fTheFile);
    zalviVan.__Global.DoDisposeTFile(theFile);
    fTheFile = theFile.Value;
    super.Free();
  }//*TLogFile.Destroy*

  public void WriteLogString(String logString, boolean closeTheLogFile,
      @ValueTypeParameter VarParameter<Boolean> hasError)
  {
    Integer i;

    if ((! fLogHasBeenUpdated))
      __Global.WriteLogTimeInfo(this, false, hasError);
    zalviVan.__Global.OpenTFile(fTheFile, hasError);
    if ((! hasError.Value))
      zalviVan.__Global.SetFilePosition(fTheFile, 0, (short) 1, hasError);
    if ((! hasError.Value))
    {
      // The length written is the string's char count, e.g. 5 for "done\n", which for this ASCII
      // text equals its byte count under getBytes.
      i = (logString).length();
      ByteBuffer stringAsWrap = ByteBuffer.wrap(logString.getBytes());
      fTheFile.PosWriteFile(stringAsWrap, -1, i, true, hasError);
    }
    // Passing false leaves the file open so several writes can follow before one close.
    if (closeTheLogFile)
      zalviVan.__Global.CloseTFile(fTheFile, true);
  }//*TLogFile.WriteLogString*

  public void WriteLogData(String myStr, int dataLength, boolean closeTheLogFile,
      @ValueTypeParameter VarParameter<Boolean> hasError)
  {
    ByteBuffer dataPtr;

    // The string is converted even if a later step fails; dataLength, not the buffer size, decides
    // how many bytes are written.
    dataPtr = jalreTor.__Global.ToByteBuffer(myStr);
    if ((! fLogHasBeenUpdated))
      __Global.WriteLogTimeInfo(this, false, hasError);
    zalviVan.__Global.OpenTFile(fTheFile, hasError);
    if ((! hasError.Value))
      zalviVan.__Global.SetFilePosition(fTheFile, 0, (short) 1, hasError);
    if ((! hasError.Value))
      fTheFile.PosWriteFile(dataPtr, -1, dataLength, true, hasError);
    if (closeTheLogFile)
      zalviVan.__Global.CloseTFile(fTheFile, true);
  }//*TLogFile.WriteLogData*

  public static class MetaClass extends TObject.MetaClass
  {
    public final static MetaClass Instance;

    static
    {
      Instance = new MetaClass();
    }

    protected MetaClass()
    {
    }

    @Override
    public Class ActualType()
    {
      return TLogFile.class;
    }

    /**
     * Factory used through the metaclass; errors in construction come back through hasError.
     */
    public Object new_(TFile destFolder, String theName, @ValueTypeParameter VarParameter<Boolean> hasError)
    {
      TLogFile result = new TLogFile(destFolder, theName, hasError);
      return result;
    }

  }//*TLogFile.MetaClass*

  @Override
  public TObject.MetaClass GetMetaClass()
  {
    return MetaClass.Instance;
  }
}
