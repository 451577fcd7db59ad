/*
 * Plain mutable holder with the same four fields as TBookMatchRec: two TIntArrays and their
 * counts, without lifecycle or serialisation methods.
 */
package evvoVio;

import lanroRo.TIntArray;

public class BookMatchRec
{
    public TIntArray fInvMatch;
    public TIntArray fMatch;
    public int fNumInvMatch;
    public int fNumMatch;
}
