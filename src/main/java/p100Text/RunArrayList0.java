/*
 * Wrapper with a private constructor around one private AcArrayList of SRun.
 */
package p100Text;

import zenroVio.AcArrayList;

final class RunArrayList0
{
	private AcArrayList <SRun> items;

	private RunArrayList0()
	{			
	}
}
