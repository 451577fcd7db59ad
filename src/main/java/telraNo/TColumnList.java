/*
 * Holds an ordered AcArrayList of gram objects plus a flag that tells column lists from connect
 * lists, and reports the count as a short. Its MetaClass singleton lets code holding only the
 * class object create instances from a document and a clause. Operations take column numbers,
 * clauses and positions as shorts, and return extra results, such as a hit rectangle, gram or
 * error flag, through VarParameter out-arguments.
 */
package telraNo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.Point;
import zenroVio.Rect;

import lanroRo.TPath;
import lanroRo.TRender;

import zalviVan.TFile;

import p100Text.TUserText;

public class TColumnList extends TObject {

    /**
     * Every metaclass here follows one pattern: a singleton Instance, ActualType naming the class,
     * and a factory method, so instances can be identified and created through the metaclass
     * rather than by a direct constructor call.
     */
    public static class MetaClass extends TObject.MetaClass {

        public static final MetaClass Instance = new MetaClass();

        protected MetaClass() {
        }

        @Override
        public Class ActualType() {
            return TColumnList.class;
        }

        /**
         * Not an override; it adds a two-argument factory that matches this class's only
         * constructor.
         */
        public Object new_(TGramDoc fromDoc, TSyntaxClause inClauseConnect) {
            return new TColumnList(fromDoc, inClauseConnect);
        }

    }

    /**
     * Created with the object, so the list is empty but never null.
     */
    public AcArrayList<TGramObject> fTheList = new AcArrayList<TGramObject>();

    // indicates if a column or connect list
    public boolean fIsClause = false;

    @Override
    public TObject.MetaClass GetMetaClass() {
        return MetaClass.Instance;
    }

    // number of grams in the list
    public short getfNList() {
        // The size is cast to short, so a list longer than 32767 items would report a negative
        // count.
        return (short) fTheList.size();
    }

    public TColumnList(TGramDoc fromDoc, TSyntaxClause inClauseConnect) {
    }

    public void CopyToNewList(TColumnList newList, TSyntaxClause destClause, TInterGram fromInter,
            VarParameter<GramDuplicateRec> duplicateInfo) {

    }

    /**
     * The rectangle, gram and label flag come back through VarParameters alongside the boolean hit
     * result.
     */
    public boolean CursorOnList(Point thePoint, @ValueTypeParameter VarParameter<Rect> r,
            VarParameter<TGramObject> theGram, @ValueTypeParameter VarParameter<Boolean> isLabel) {
        boolean cursorOnList = false;

        return cursorOnList;
    }

    public void DeleteAGram(TGramObject theGram, short inColumnNum) {

    }

    public void DeleteGramByPlace(short thePos, short inColumnNum, TSyntaxClause inClause, boolean disposeGram) {

    }

    public void DeleteSelection(short inColumnNum) {

    }

    public void DeselectAll() {

    }

    public void DrawListItems(TRender inRender, short refVertPos, TPath updatePath, boolean forConnect) {

    }

    public void GetDuplicateGram(VarParameter<TGramObject> oldGram, VarParameter<TSyntaxClause> inClause,
            @ValueTypeParameter VarParameter<Short> inColumn, @ValueTypeParameter VarParameter<Short> inPos) {

    }

    public void GetListInfo(short columnNum, TInterGram fromInter, TSyntaxClause inClause, TFile aDocFile,
            @ValueTypeParameter VarParameter<Boolean> hasError) {

    }

    public void GetMultDragPath(TPath inPath, TPath addedPath) {

    }

    public boolean HasGramSelected() {
        boolean hasGramSelected = false;

        return hasGramSelected;
    }

    public void InitMoveFlags() {

    }

    public void InsertNewGram(TGramObject theGram, TSyntaxClause inClause, short inColumnNum, short thePos) {

    }

    public void MoveColumn(Point delPoint, Point finalPoint) {

    }

    public void SaveListInfo(TFile aDocFile, @ValueTypeParameter VarParameter<Boolean> hasError) {

    }

    public void SelectFromRect(Rect inRect) {

    }

    public boolean TextInList(TUserText aText, VarParameter<TGramObject> aGram) {
        boolean textInList = false;

        return textInList;
    }

    public void UpdateHorizScroll(short delH) {

    }
}
