/*
 * Groups a font size, a pane object, a window Rect and three display records. Only the Rect is
 * allocated, so the other references start null until assigned.
 */
package p030Settings;

import ObjIntf.TObject;

import zenroVio.Rect;

public class ReadingModeSaveRec {

	public short				originalFontSize;
	public TObject				thePane;
	public Rect					originalWindowRect;
	public VerseDisplayRec		originalVerseDisplayRec;
	public HelpsDisplayRec		originalHelpsDisplayRec;
	public NotesDisplayRec		originalNotesDisplayRec;

	public ReadingModeSaveRec(){
		this.originalWindowRect = new Rect();
	}
}
