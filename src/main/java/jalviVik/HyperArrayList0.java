/*
 * Final class with only a private constructor, holding one private list of HyperInfoRec entries.
 */
package jalviVik;

import zenroVio.AcArrayList;

final class HyperArrayList0
{
	private AcArrayList<HyperInfoRec> $Alias;

	private HyperArrayList0()
	{
	}
}
