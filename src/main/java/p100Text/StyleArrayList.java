/*
 * Wrapper with a private constructor around one private AcArrayList of StyleElem.
 */
package p100Text;

import zenroVio.AcArrayList;

final class StyleArrayList
{
	private AcArrayList <StyleElem> items;

	private StyleArrayList()
	{			
	}
}
