/*
 * Defines the base gram object shared by connect, inter and clause grams. It holds the owning
 * document, an optional inter-gram, type codes, selection and move flags, a bounds rectangle, a
 * negation flag and the box text. Its MetaClass overrides new__2, and the subclasses override it
 * again, so creation through a metaclass produces the exact subtype. Methods that return several
 * values, such as offsets, rectangles and text-conversion flags, do so through VarParameter
 * out-arguments.
 */
package telraNo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.Point;
import zenroVio.Rect;
import zenroVio.TCharArray;

import p100Text.TUserText;

public class TGramObject extends TObject {

    public static class MetaClass extends TObject.MetaClass {

        public static final MetaClass Instance = new MetaClass();

        protected MetaClass() {
        }

        @Override
        public Class ActualType() {
            return TGramObject.class;
        }

        /**
         * Subclasses override this so that creating an object through their metaclass yields their
         * own type.
         */
        @Override
        public Object new__2() {
            return new TGramObject();
        }

    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return MetaClass.Instance;
    }

    public TGramDoc fFromDoc;

    public TInterGram fFromInter;

    public short fGramType;

    public short fHebrewSyntaxType;

    public boolean fIsPlaceGram;

    public boolean fIsSelected;

    /**
     * Initialised at construction, so the bounds rectangle is never null.
     */
    public Rect fBoundsRect = new Rect();

    public boolean fDidMove;

    // if used to negate the value in a gram box
    public boolean fIsNot;

    // gram box text
    public TUserText fText;

    public short fTextLanguage;

    /**
     * Fields other than fBoundsRect keep their Java defaults: null references, zero shorts and
     * false flags.
     */
    public TGramObject() {
        super();
    }

    public void DeselectObject(boolean deselectAll) {

    }

    public void SelectObject(boolean bringToFrontOK) {

    }

    public void AdjustTextBoxSize() {

    }

    public boolean CursorOnGramHandle(Point thePoint, VarParameter<TGramObject> theGram) {
        boolean cursorOnGramHandle = false;
        return cursorOnGramHandle;
    }

    public String GetGramTextAsString() {
        String aString = "";
        return aString;
    }

    public short GetGramTextLength() {
        short txtLen = 0;
        return txtLen;
    }

    public void GetLabel() {

    }

    public void GetRectWidth(TInterGram fromInter, @ValueTypeParameter VarParameter<Short> rWidth) {

    }

    public void GetTextRect(@ValueTypeParameter VarParameter<Rect> textRect) {

    }

    public boolean IsConnecting() {
        boolean isConnecting = false;
        return isConnecting;
    }

    public boolean IsWordGram() {
        boolean isWordGram = false;
        return isWordGram;
    }

    public void MoveConnectingGram(boolean selectedOnly, Point delPoint, Point finalPoint, boolean isDuplicating) {

    }

    /**
     * delH and delV are VarParameters, so the callee can write back an adjusted offset as well as
     * read it.
     */
    public void OffsetObject(@ValueTypeParameter VarParameter<Short> delH, @ValueTypeParameter VarParameter<Short> delV,
            boolean doOffsetConnect, boolean updateConnects, boolean doInvalidate) {

    }

    public void SelectText(short select1, short select2) {

    }

    /**
     * Writes characters into theCharsH and reports the count, prefix length and three flags
     * through VarParameters; insertComma and forceRootPlus are inputs.
     */
    public void TextToCharsHandle(TCharArray theCharsH, @ValueTypeParameter VarParameter<Short> numChars, @ValueTypeParameter VarParameter<Short> lenPrefix, boolean insertComma, boolean forceRootPlus, @ValueTypeParameter VarParameter<Boolean> isInflect,
            @ValueTypeParameter VarParameter<Boolean> isKeyNumber, @ValueTypeParameter VarParameter<Boolean> hasError) {

    }

}
