/*
 * Holds only a private byte array and a private constructor, so nothing outside can create one.
 */
package evvoVio;

final class UnicodeCharsByte_0Base
{
	private byte[] alias;
	private UnicodeCharsByte_0Base()
	{
	}
}
