/*
 * Extends TGramObject with clause data: speech, syntax and clause type codes, a reserve count, a
 * divider offset, the clause's column elements and connector list, and phrase flags. Its MetaClass
 * overrides new__2 to create this type. GetWidthLimits returns left and right limits as two shorts
 * through VarParameters.
 */
package telraNo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class TSyntaxClause extends TGramObject {

    public static class MetaClass extends TGramObject.MetaClass {

        public static final MetaClass Instance = new MetaClass();

        protected MetaClass() {
        }

        @Override
        public Class ActualType() {
            return TSyntaxClause.class;
        }

        @Override
        public Object new__2() {
            return new TSyntaxClause();
        }

    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return MetaClass.Instance;
    }

    public short fClauseSpeech;

    public short fClauseSyntaxType;

    public short fClauseType;

    public short fNumReserve;

    public short fVDividerOffset;

    /**
     * Declared as TElements, while the connectors below are held in a TColumnList.
     */
    public TElements fClauseColumns;

    // connector columnlist
    public TColumnList fClauseConnects;

    public boolean fFindFirstOnly;

    // clause is a phrase
    public boolean fIsPhrase;

    public short fPhraseType;

    public void GetWidthLimits(@ValueTypeParameter VarParameter<Short> theLeft, @ValueTypeParameter VarParameter<Short> theRight) {

    }

}
