/*
 * Thin wrapper over a TGroup that holds a view's child views and returns them typed as
 * TAccordView. Each call forwards its index to the group unchanged; TAccordView.Free reads the
 * children at indices from the count down to 1.
 */
package lanroRo;

import ObjIntf.TObject;

public class TAccordViewList extends TObject {

    public TGroup fTheViews = new TGroup();

    @Override
    public void Free() {
        if (fTheViews != null) {
            fTheViews.Free();
            // Clearing the field after freeing lets TAccordView.Free's null check treat the list
            // as already empty.
            fTheViews = null;
        }
        super.Free();
    }

    public void AddAccordViewAtIndex(int theIndex, TAccordView theAccordView) {
        fTheViews.AddObjectAtIndex(theAccordView, theIndex);
    }


    public void RemoveAccordViewAtIndex(int theIndex) {
        fTheViews.RemoveObjectAtIndex(theIndex);
    }


    public TAccordView GetAccordView(int theIndex) {
        TObject theSubModel = fTheViews.GetObject(theIndex);
        // An entry that is not a TAccordView comes back as null, so callers must check before
        // using it.
        return (theSubModel instanceof TAccordView)? (TAccordView)theSubModel : null;
}


    public void SetAccordView(int theIndex, TAccordView theAccordView) {
        fTheViews.SetObject(theIndex, theAccordView);
    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return TAccordViewList.MetaClass.Instance;
    }

    public static class MetaClass extends TObject.MetaClass {
        public static final TAccordViewList.MetaClass Instance = new TAccordViewList.MetaClass();

        protected MetaClass() {
        }
        @Override
        public Object new__2() {
            return new TAccordViewList();
        }
        @Override
        public Class ActualType() {
            return TAccordViewList.class;
        }
    };


}
