/*
 * Holder class for an AcArrayList of SaveTextHistoryStyleInfoRec records, with a private
 * constructor.
 */
package drateVex;

import zenroVio.AcArrayList;

final class SaveTextHistoryStyleInfoArrayList0
{
	private AcArrayList<SaveTextHistoryStyleInfoRec> alias;

	private SaveTextHistoryStyleInfoArrayList0()
	{
	}
}
