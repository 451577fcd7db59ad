/*
 * Plain record of import defaults: two warning flags and three short mode and tool numbers.
 */
package p030Settings;

public class DefaultImportRec
{
  public boolean TLGWarningDone;
  public boolean importWarningDone;
  public short defaultAppendMode;
  public short defaultImportMode;
  public short defaultUserToolNum;
}
