/*
 * Two short flags: whether there is a special entry and whether there is a verse table.
 */
package jalviVik;

public class SpecialEntryRec
{
	public short hasSpecialEntry;
	public short hasVerseTable;
}
