/*
 * Holder class whose only field is an int array and that has a private constructor.
 */
package drateVex;

final class HistoryIndex_0Base /*Array too!*/
{
	private int[] alias;

	private HistoryIndex_0Base()
	{
	}
}
