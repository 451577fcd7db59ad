/*
 * Wrapper with a private constructor around one private int array.
 */
package p100Text;

final class ColumnLineBreaks_0Base
{
	private int [] items;

	private ColumnLineBreaks_0Base()
	{			
	}
}
