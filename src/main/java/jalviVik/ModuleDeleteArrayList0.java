/*
 * Final class with only a private constructor, holding one private list of ModuleDeleteRec
 * entries.
 */
package jalviVik;

import zenroVio.AcArrayList;

final class ModuleDeleteArrayList0
{
	private AcArrayList<ModuleDeleteRec> $Alias;

	private ModuleDeleteArrayList0()
	{
	}
}
