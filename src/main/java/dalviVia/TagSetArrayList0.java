/*
 * Wraps a private TTagSet list; its private constructor prevents instantiation.
 */
package dalviVia;

import zenroVio.AcArrayList;

final class TagSetArrayList0
{
    private AcArrayList<TTagSet> $Alias;

    private TagSetArrayList0()
    {
    }

}
