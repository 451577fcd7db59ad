/*
 * Final class with only a private constructor, holding one private list of FontChangeRec entries.
 */
package jalviVik;

import zenroVio.AcArrayList;

final class FontChangeArrayList0
{
	private AcArrayList<FontChangeRec> $Alias;

	private FontChangeArrayList0()
	{
	}
}
