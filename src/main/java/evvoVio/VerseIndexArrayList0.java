/*
 * Holds only a private list of VerseIndex entries and a private constructor, so nothing outside
 * can create one.
 */
package evvoVio;

import zenroVio.AcArrayList;

final class VerseIndexArrayList0
{
	private AcArrayList<VerseIndex> alias;
	private VerseIndexArrayList0()
	{
	}
}
