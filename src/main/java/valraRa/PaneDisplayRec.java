/*
 * Groups the display settings of one pane: verse, helps and notes display records plus a 256-byte
 * font-name buffer. Copying goes through the copy constructor, which clone also uses.
 */
package valraRa;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

import p030Settings.HelpsDisplayRec;
import p030Settings.NotesDisplayRec;
import p030Settings.VerseDisplayRec;

@RecordType
public final class PaneDisplayRec implements Cloneable {
  public byte[] saveEnglishFontName = new byte[256];
  public VerseDisplayRec verseDisplay;
  public HelpsDisplayRec toolsDisplay;
  public NotesDisplayRec notesDisplay;

  /**
   * Copies field references only, so the copy and the source share the same font-name array and
   * nested display records.
   */
  public PaneDisplayRec(PaneDisplayRec value) {
    this.verseDisplay = value.verseDisplay;
    this.toolsDisplay = value.toolsDisplay;
    this.notesDisplay = value.notesDisplay;
    this.saveEnglishFontName = value.saveEnglishFontName;
  }

  public PaneDisplayRec() {
  }

    @Override
    @ReadOnlyMethod
    public Object clone() {
        // The result is a new record, but it shares its nested objects with this one because the
        // copy constructor copies references.
        return new PaneDisplayRec(this);
    }
}
