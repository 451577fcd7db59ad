/*
 * Wrapper with a private constructor around one private AcArrayList of StyleInfoRec.
 */
package p100Text;

import zenroVio.AcArrayList;

final class StyleInfoArrayList0
{
	private AcArrayList <StyleInfoRec> items;

	private StyleInfoArrayList0()
	{			
	}
}
