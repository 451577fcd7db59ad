/*
 * Pairs count fields (fNumRanges, fNumParallel, fNumDocs, fNumHelps, fNumUserNotes) with the int
 * offset of the matching info block, alongside offsets for display, default and file-name data.
 */
package p030Settings;

// file offset address record
public class FileLocRec
{
  public int fWdFreqDisplay;
  public int fNumRanges;
  public int fRangeDef;
  public int fRangeName;
  public int fNumParallel;
  public int fParallelInfo;
  public int fNumDocs;
  public int fDocInfo;
  public int fParseDefaultDisplay;
  public int fStatisticsDisplay;
  public int fGraphicsDisplay;
  public int fNumHelps;
  public int fHelpsInfo;
  public int fNumUserNotes;
  public int fUserNotesInfo;
  public int fFileName;
  public int fDefaultInfo;
  public int fDocDefaultDisplay;
  public int fExtraDefaultInfo;
}
