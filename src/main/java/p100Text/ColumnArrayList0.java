/*
 * Wrapper with a private constructor around one private AcArrayList of InterlinearColumn.
 */
package p100Text;

import zenroVio.AcArrayList;

final class ColumnArrayList0
{
	private AcArrayList <InterlinearColumn> items;

	private ColumnArrayList0()
	{			
	}
}
