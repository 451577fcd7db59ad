/*
 * Final class with only a private constructor, holding one private list of NewNoteHyperRec
 * entries.
 */
package jalviVik;

import zenroVio.AcArrayList;

final class NewNotesHyperArrayList0
{
	private AcArrayList<NewNoteHyperRec> $Alias;

	private NewNotesHyperArrayList0()
	{
	}
}
