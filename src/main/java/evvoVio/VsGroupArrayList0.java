/*
 * Holds only a private list of VerseGroup entries and a private constructor, so nothing outside
 * can create one.
 */
package evvoVio;

import zenroVio.AcArrayList;

final class VsGroupArrayList0
{
	private AcArrayList<VerseGroup> alias;
	private VsGroupArrayList0()
	{
	}
}
