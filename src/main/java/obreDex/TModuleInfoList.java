/*
 * Keeps an ordered list of TModuleInfo records that callers address by 1-based index, so every
 * accessor subtracts one before touching the backing AcArrayList. Getters read single fields from
 * an entry, and the byte-array fields are turned into strings through StrXXTypeToString with a
 * limit of 255. Setters change entries in place. Lookups by code either scan only the top level
 * (AddItemIfNoCode) or also descend into each entry's bundledItems list (GetInfoFoundByCode).
 * DoDuplicate builds a second list of the same length and has each source entry fill in its
 * counterpart.
 */
package obreDex;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

public class TModuleInfoList extends TObject {
	/**
	 * Backing store; position 0 holds the item that callers reach as index 1.
	 */
	public AcArrayList<TModuleInfo> fArrayList = new AcArrayList<TModuleInfo>();
	
//	instance methods
	public TModuleInfoList(int initNumModules) {
		super();
		{
			// Builds initNumModules empty entries. For 3, u is 2 and t runs 0, 1, 2, so three
			// items are added. For 0 or less, u is below t and nothing is added.
			int u = initNumModules - 1;
			int t = 0;
			if (t <= u)
				do {
					fArrayList.add(new TModuleInfo());
				} while(!(t++ == u));
		}
	}

	@Override
	public void Free() {
		// Empties the list before the inherited release runs.
		Clear();
		super.Free();
	}

	public int NumItems() {
		return fArrayList.size();
	}

	public TModuleInfo GetItem(int atIndex) {
		// atIndex runs from 1 to NumItems(); index 1 reads element 0.
		return fArrayList.get(atIndex - 1);
	}

	public short GetItemModID(int atIndex) {
		return fArrayList.get(atIndex - 1).modID;
	}

	public short GetItemInstallStatus(int atIndex) {
		return fArrayList.get(atIndex - 1).installStatus;
	}

	public int GetItemSize(int atIndex) {
		return fArrayList.get(atIndex - 1).size;
	}

	public int GetItemPurchaseDate(int atIndex) {
		// Returns the entry's purchaseTime field.
		return fArrayList.get(atIndex - 1).purchaseTime;
	}

	public float GetItemPrice(int atIndex) {
		return fArrayList.get(atIndex - 1).price;
	}

	public String GetItemCode(int atIndex) {
		return fArrayList.get(atIndex - 1).code;
	}

	public String GetItemFileName(int atIndex) {
		return fArrayList.get(atIndex - 1).GetFilename();
	}

	public String GetItemVersion(int atIndex) {
		return zenroVio.__Global.StrXXTypeToString(fArrayList.get(atIndex - 1).version, 255);
	}

	public String GetItemCurrentVersion(int atIndex) {
		return zenroVio.__Global.StrXXTypeToString(fArrayList.get(atIndex - 1).currVersion, 255);
	}

	public String GetItemRequiredVersion(int atIndex) {
		return zenroVio.__Global.StrXXTypeToString(fArrayList.get(atIndex - 1).requiredAccVersion, 255);
	}

	public String GetItemLink(int atIndex) {
		return zenroVio.__Global.StrXXTypeToString(fArrayList.get(atIndex - 1).link, 255);
	}

	public String GetItemPath(int atIndex) {
		return zenroVio.__Global.StrXXTypeToString(fArrayList.get(atIndex - 1).path, 255);
	}

	public String GetItemTitle(int atIndex) {
		return fArrayList.get(atIndex - 1).title;
	}

	public String GetItemServer(int atIndex) {
		return zenroVio.__Global.StrXXTypeToString(fArrayList.get(atIndex - 1).server, 255);
	}

	public boolean GetItemDownloadable(int atIndex) {
		return fArrayList.get(atIndex - 1).canDownload;
	}

	public int GetItemNumSupercede(int atIndex) {
		// Counts only the direct supercede entries of this item.
		return fArrayList.get(atIndex - 1).supercedeList.size();
	}

	public short GetItemSupercedeNum(int atIndex, int supercedeNum) {
		// supercedeNum is passed to the list unchanged, so it is 0-based, unlike atIndex.
		Short mySuperCedeNumObject = fArrayList.get(atIndex - 1).supercedeList.get(supercedeNum);
		// Returns 0 when the list holds no value at that position
		return (mySuperCedeNumObject != null) ? mySuperCedeNumObject.shortValue() : 0;
	}

	public TModuleInfoList GetItemBundledItems(int atIndex) {
		return fArrayList.get(atIndex - 1).bundledItems;
	}

	public boolean ItemHasBundledItems(int atIndex) {
		return (fArrayList.get(atIndex - 1).bundledItems != null) ? true : false;
	}

	public void SetItemAtIndex(int atIndex, TModuleInfo inItem) {
		// The entry being replaced is freed before the new item takes its slot; set overwrites and
		// does not shift later items.
		if (fArrayList.get(atIndex - 1) != null) {
			fArrayList.get(atIndex - 1).Free();
		}
		fArrayList.set(atIndex - 1, inItem);
	}

	public void SetItemInstallStatus(int atIndex, short installStatus) {
		fArrayList.get(atIndex - 1).installStatus = (short)(installStatus);
	}

	public void SetDownloadable(int atIndex, String aFileName) {
		TModuleInfo aInfo;

		aInfo = fArrayList.get(atIndex - 1);
		aInfo.canDownload = true;
		// The name is stored twice, as a byte array limited to 63 and as a String copy.
		aInfo.filename = zenroVio.__Global.StrToByteArray(aFileName, 63);
		aInfo.fsFilename = new String(aFileName);
		// The path becomes a leading slash, the name and ".zip", so "maps" gives "/maps.zip", kept
		// within 255 bytes.
		aInfo.path = zenroVio.__Global.StrToByteArray(zenroVio.__Global.CONCAT(new String[]{"/", aFileName, ".zip"}), 255);
	}

	public void SetItemSize(int atIndex, int aSize) {
		fArrayList.get(atIndex - 1).size = aSize;
	}

	public void AddItem(TModuleInfo inItem) {
		fArrayList.add(inItem);
	}

	public void AddItemIfNoCode(TModuleInfo inItem, @ValueTypeParameter VarParameter<Boolean> didAdd) {
		int iIndex;
		boolean found;

		iIndex = 0;
		found = false;
		// Checks only top-level entries, not bundled ones, and stops at the first entry whose code
		// matches.
		while ((iIndex < NumItems()) && (!found)) {
			iIndex += 1;
			found = lanroRo.__Global.StringsAreEqual(inItem.code, fArrayList.get(iIndex - 1).code, false, false);
		}
		// A new item goes to the end only when no entry matched, and didAdd reports whether it was
		// added.
		if (!found)
			fArrayList.add(inItem);
		didAdd.Value = !found;
	}

	public void DeleteItem(int inIndex) {
		// Later items move down one place, so their 1-based indexes drop by one.
		TModuleInfo oInfo = fArrayList.remove(inIndex - 1);
	}

	public void Clear() {
		if (fArrayList != null) {
			fArrayList.clear();
		}
	}

	public void DoDuplicate(VarParameter<TModuleInfoList> toArray) {
		int i;
		TModuleInfo oNewItem;
		TModuleInfo oInfo;

		// The copy starts with NumItems() fresh entries, one for each source entry at the same
		// index.
		toArray.Value = new TModuleInfoList(NumItems());
		for (i = 1; i <= NumItems(); i++) {
			oNewItem = toArray.Value.GetItem(i);
			oInfo = this.GetItem(i);
			VarParameter<TModuleInfo> _byRef = new VarParameter<TModuleInfo>(oNewItem);
			// Each source entry receives the copy's preallocated entry by reference and works on
			// it.
			oInfo.DuplicateInfo(_byRef, false);
			oNewItem = _byRef.Value;
		}
	}

	public void InsertItemAtIndex(TModuleInfo inItem, int inIndex) {
		// inIndex 1 inserts at the front and NumItems()+1 appends; the item already at inIndex
		// moves up one.
		fArrayList.add(inIndex - 1, inItem);
	}

	public boolean GetInfoFoundByCode(String sCodeStr, VarParameter<TModuleInfo> foundInfo) {
		boolean result;
		TModuleInfo theFoundInfo;
		boolean found;

		found = false;
		theFoundInfo = null;
        {
            VarParameter<TModuleInfo> _byRef = new VarParameter<TModuleInfo>(theFoundInfo);
			VarParameter<Boolean> _byRef2 = new VarParameter<Boolean>(found);
	        this.GetInfoFoundByCode$FindInfoByCode(sCodeStr, this, _byRef, _byRef2);
			theFoundInfo = _byRef.Value;
        	found = _byRef2.Value;
        }
		// foundInfo is written only on a match, so on failure the caller's value is left as it
		// was.
		if (found)
			foundInfo.Value = theFoundInfo;
		result = found;
		return result;
	}

	// Searches the list and, recursively, the bundled items of each entry
	void GetInfoFoundByCode$FindInfoByCode(String sCodeStr, TModuleInfoList inArray, VarParameter<TModuleInfo> theFoundInfo, @ValueTypeParameter VarParameter<Boolean> found) {
		TModuleInfo aInfo;
		int iIndex;

		// Reset on every call, including recursive ones, so each level starts its own search.
		found.Value = false;
		iIndex = 0;
		// Depth first: each entry's code is tested before its bundled items, and the first match
		// in that order wins.
		while ((iIndex < inArray.NumItems()) && (!(found.Value))) {
			iIndex += 1;
			aInfo = inArray.GetItem(iIndex);
			// Matching uses EqualStrings here, while AddItemIfNoCode uses StringsAreEqual.
			found.Value = lanroRo.__Global.EqualStrings(sCodeStr, aInfo.code);
			if (found.Value)
				theFoundInfo.Value = aInfo;
			else {
				if (aInfo.bundledItems != null) {
					VarParameter<TModuleInfo> _byRef = new VarParameter<TModuleInfo>(theFoundInfo.Value);
					VarParameter<Boolean> _byRef2 = new VarParameter<Boolean>(found.Value);
					// The result of the nested search is copied back through the by-reference
					// wrappers, and a match there ends this level's loop as well.
					this.GetInfoFoundByCode$FindInfoByCode(sCodeStr, aInfo.bundledItems, _byRef, _byRef2);
					theFoundInfo.Value = _byRef.Value;
					found.Value = _byRef2.Value;
				}
			}
		}
	}

	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}

	public static class MetaClass extends TObject.MetaClass {
		public static final MetaClass Instance = new MetaClass();
		protected MetaClass(){};
		@Override
		public Class ActualType() {
			return TModuleInfoList.class;
		}

		public Object new_(int initNumModules) {
			// Lets the metaclass build a list holding initNumModules empty entries.
			return new TModuleInfoList(initNumModules);
		}
	}
}
