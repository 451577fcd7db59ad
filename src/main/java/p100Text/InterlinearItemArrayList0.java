package p100Text;

import zenroVio.AcArrayList;

final class InterlinearItemArrayList0
{
	private AcArrayList <InterlinearItem> items;

	/**
	 * The constructor is private and no factory is shown, so other classes cannot instantiate
	 * this.
	 */
	private InterlinearItemArrayList0()
	{			
	}
}
