/*
 * Final class with only a private constructor, holding one private field: an array of Boolean
 * lists.
 */
package jalviVik;

import zenroVio.AcArrayList;

final class BooleanHandleArray_0Base
{
	private AcArrayList<Boolean>[] $Alias;

	private BooleanHandleArray_0Base()
	{
	}
}
