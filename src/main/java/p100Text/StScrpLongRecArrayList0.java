/*
 * Wrapper with a private constructor around one private AcArrayList of ScrpSTElement.
 */
package p100Text;

import zenroVio.AcArrayList;
import zenroVio.ScrpSTElement;

final class StScrpLongRecArrayList0
{
	private AcArrayList <ScrpSTElement> items;

	private StScrpLongRecArrayList0()
	{			
	}
}
