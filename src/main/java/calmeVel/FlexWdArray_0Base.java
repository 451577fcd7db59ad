/*
 * Has one private byte-table field and only a private constructor.
 */
package calmeVel;

final class  FlexWdArray_0Base
{
	private byte[][] $Alias;
	private FlexWdArray_0Base(){}
}
