/*
 * Final class with only a private constructor, holding one private list of NewNoteFormatRec
 * entries.
 */
package jalviVik;

import zenroVio.AcArrayList;

final class NewNotesFormatArrayList0
{
	private AcArrayList<NewNoteFormatRec> $Alias;

	private NewNotesFormatArrayList0()
	{
	}
}
