package jalviVik;

import zenroVio.AcArrayList;

/**
 * Private constructor; outside code can never create an instance.
 */
final class NewNotesStyleArrayList0
{
	private AcArrayList<NewNoteStyleRec> $Alias;

	private NewNotesStyleArrayList0()
	{
	}
}
