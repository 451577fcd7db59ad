/*
 * Wrapper with a private constructor around one private AcArrayList of InterlinearInfo.
 */
package p100Text;

import zenroVio.AcArrayList;

final class IInfoArrayList0
{
	private AcArrayList <InterlinearInfo> items;

	private IInfoArrayList0()
	{			
	}
}
