/*
 * Wraps a private int array; its private constructor prevents instantiation.
 */
package dalviVia;

final class WordCache_0Base
{
    private int[] $Alias;

    private WordCache_0Base()
    {
    }

}
