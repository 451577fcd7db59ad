/*
 * Wrapper with a private constructor around one private TText array.
 */
package p100Text;

@SuppressWarnings ("unused")
final class HTextArray_0Base
{
	private TText [] items;

	private HTextArray_0Base()
	{			
	}
}
