/*
 * Receives the new index, from 0 to 2, whenever a TripleButton selection changes.
 */
package DalveNix;

public interface TripleButtonSelectionListener
{
	void OnItemSelected(int theSelected);
}
