/*
 * Final class with only a private constructor, holding one private list of NewNoteHeaderRec
 * entries.
 */
package jalviVik;

import zenroVio.AcArrayList;

final class NewNotesHeaderArrayList0
{
	private AcArrayList<NewNoteHeaderRec> $Alias;

	private NewNotesHeaderArrayList0()
	{
	}
}
