/*
 * Same four field names as BookMatchRec, but each is a plain int, matching the four ints per
 * record that TBookMatchReadArray stores.
 */
package evvoVio;

public class BookMatchRecFileRead
{
    public int fInvMatch;
    public int fMatch;
    public int fNumInvMatch;
    public int fNumMatch;
}
