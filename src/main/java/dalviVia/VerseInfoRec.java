/*
 * Plain holder whose fields all start at Java defaults, with thePtrs null.
 */
package dalviVia;

import lanroRo.TLongIntArray;

public class VerseInfoRec
{
    public TLongIntArray thePtrs;
    public int nWds1;
    public int nWds2;
    public int maxUnits;

    public VerseInfoRec()
    {
    }
}
