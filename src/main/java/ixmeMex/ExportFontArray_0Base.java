/*
 * Holds a private ExportFontRec array behind a private constructor, so nothing outside this class
 * can instantiate it.
 */
package ixmeMex;

final class ExportFontArray_0Base
{
	
	private ExportFontRec[] alias;

	private ExportFontArray_0Base()
	{
	}

}
