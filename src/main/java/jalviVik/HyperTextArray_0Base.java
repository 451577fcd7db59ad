/*
 * Final class with only a private constructor, whose only member is a private short array.
 */
package jalviVik;

final class HyperTextArray_0Base
{
	private short[] $Alias;

	private HyperTextArray_0Base()
	{
	}
}
