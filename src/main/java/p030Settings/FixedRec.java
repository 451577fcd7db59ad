/*
 * Holds a value as two shorts, a high part and a low part.
 */
package p030Settings;

public class FixedRec
{
  public short highPart;
  public short lowPart;
}
