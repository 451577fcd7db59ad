/*
 * Defines a TWdPickList subclass whose MetaClass singleton provides a seven-argument factory
 * matching the constructor, which takes a gram, a version, several mode flags and a word position.
 * The constructor runs only the base no-argument constructor.
 */
package telraNo;

import ObjIntf.TObject;

import p205Version.TVersion;

import cybeNo.TWdPickList;

public class TGramWordInfoDlg extends TWdPickList {

    public static class MetaClass extends TWdPickList.MetaClass {

        public static final MetaClass Instance = new MetaClass();

        protected MetaClass() {
        }

        @Override
        public Class ActualType() {
            return TGramWordInfoDlg.class;
        }

        /**
         * Not an override; the factory's arguments mirror the constructor's.
         */
        public Object new__5(TGramObject fromGram, TVersion fromVersion, boolean isLex, boolean isRoot, boolean canDelete, boolean isFromError, int errorWdPos) {
            return new TGramWordInfoDlg(fromGram, fromVersion, isLex, isRoot, canDelete, isFromError, errorWdPos);
        }

    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return MetaClass.Instance;
    }

    public TGramWordInfoDlg(TGramObject fromGram, TVersion fromVersion, boolean isLex, boolean isRoot, boolean canDelete, boolean isFromError, int errorWdPos) {
        super();
    }

}
