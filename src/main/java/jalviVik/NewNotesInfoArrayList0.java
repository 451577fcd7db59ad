/*
 * Final class with only a private constructor, holding one private list of TNewUserNoteInfo
 * entries.
 */
package jalviVik;

import zenroVio.AcArrayList;

final class NewNotesInfoArrayList0
{
	private AcArrayList<TNewUserNoteInfo> $Alias;

	private NewNotesInfoArrayList0()
	{
	}
}
