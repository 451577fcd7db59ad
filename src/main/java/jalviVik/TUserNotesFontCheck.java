/*
 * Creates the owner's font table on first use, either read from the notes file through
 * RecallUNFonts or built from the owner's display, and passes any read error back through
 * hasError.
 */
package jalviVik;

import Remobjects.Elements.System.VarParameter;

final class TUserNotesFontCheck {

    public TUserNotes owner;
    public boolean hasError;

    /**
     * Does nothing when a table already exists, so repeated calls keep the first table.
     */
    public void LoadNotesDisplay$CheckTheFontTable()
    {
        if (owner.fFontTable == null)
        {
            if(owner.fUseFontTable)
            {
                owner.fFontTable = new TUserNotesFonts(null);
                VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError);
                __Global.RecallUNFonts(owner.fFontTable, owner.fTheFile, errorParam);
                hasError = errorParam.Value;
            }
            else
            {
                owner.fFontTable = new TUserNotesFonts(owner.fTheDisplay);
            }
        }
        return;
    }
}
