/*
 * Holder class for an AcArrayList of SearchHistoryInfoRec records, with a private constructor.
 */
package drateVex;

import zenroVio.AcArrayList;

final class SearchHistoryInfoArrayList0
{
	private AcArrayList<SearchHistoryInfoRec> alias;

	private SearchHistoryInfoArrayList0()
	{
	}
}
