/*
 * Defines a document type on top of TEntryDoc that owns the column elements and a connect list,
 * along with layout state such as horizontal offset, vertical spacing and print offset. Its
 * MetaClass singleton supplies a three-argument factory that matches the constructor. Position
 * queries map between points and column, position, clause and inter-gram, returning several values
 * through VarParameter out-arguments.
 */
package telraNo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.Point;

import torreVo.TDocument;

import p100Text.TUserText;

import drateVex.TEntryDoc;

public class TGramDoc extends TEntryDoc {

    public static class MetaClass extends TEntryDoc.MetaClass {

        public static final MetaClass Instance = new MetaClass();

        protected MetaClass() {
        }

        @Override
        public Class ActualType() {
            return TGramDoc.class;
        }

        /**
         * Not an override; it adds a factory taking language, front document and a from-file flag.
         */
        public Object new__5(short language, TDocument frontDoc, boolean fromFile) {
            return new TGramDoc(language, frontDoc, fromFile);
        }

    }

    public TElements fColumnList;

    public TColumnList fConnectList;

    public short fConstructType;

    public boolean fHasSyntaxTags;

    public short fHebrewSyntaxType;

    public int fHorizOffset;

    public short fNumLinkedItems;

    public boolean fShowInterAlert;

    public short fVertSpace;

    /**
     * Initialised at construction, so it is never null.
     */
    public Point fPrintOffset = new Point();

    @Override
    public TObject.MetaClass GetMetaClass() {
        return MetaClass.Instance;
    }

    /**
     * PostConstructor must run after super(). It is passed fromFile from the arguments, while its
     * other arguments are fixed values.
     */
    public TGramDoc(short language, TDocument frontDoc, boolean fromFile) {
        super();
        super.PostConstructor("", (short) 0, false, fromFile, false, false);
    }

    public void SetToNewText(TUserText theText) {

    }

    public void DeselectAll() {

    }

    public void InitHorizScroll() {

    }

    public void InitPalette() {

    }

    public void GetAbsoluteColumnNumsFromItem(TSyntaxClause inClause, short itemNum,
            @ValueTypeParameter VarParameter<Short> firstColumn, @ValueTypeParameter VarParameter<Short> lastColumn) {

    }

    /**
     * Returns a freshly allocated Point on each call, so callers may modify it freely.
     */
    public Point GetTopLeft(TInterGram fromInter, TSyntaxClause inClause, short columnNum, short posNum) {
        Point tempPoint = new Point();
        return tempPoint;
    }

    /**
     * Column, position, clause, inter-gram and connect-area flag are all returned through
     * VarParameters, while isBetween is an input.
     */
    public void PosFromPoint(Point aPoint, @ValueTypeParameter VarParameter<Short> columnNum,
            @ValueTypeParameter VarParameter<Short> posNum, VarParameter<TSyntaxClause> inClause, VarParameter<TInterGram> inInter,
            @ValueTypeParameter VarParameter<Boolean> isConnectArea, boolean isBetween) {

    }

}
