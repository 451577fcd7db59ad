/*
 * Plain mutable record of a null-character term's position, type, number and end-of-text flag.
 */
package dalviVia;

public class NullCharRec
{
    public boolean onEndText;
    public byte wasNullChar;
    public byte wasNullNum;
    public short nullCharPos;
};
