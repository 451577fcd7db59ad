/*
 * Receives the tag of the highlight picked in the chooser dialog.
 */
package DalveNix;

public interface HighlightChooserCallback {

	public void	onHighlightStyleSelected(short theSelectionTag) ;

	}
