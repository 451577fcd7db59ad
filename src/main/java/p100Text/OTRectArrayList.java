/*
 * Wrapper with a private constructor around one private AcArrayList of OTRect.
 */
package p100Text;

import zenroVio.AcArrayList;
import zenroVio.OTRect;

final class OTRectArrayList
{
	private AcArrayList <OTRect> items;

	private OTRectArrayList()
	{			
	}
}
