/*
 * Merges the references of every exact word in a word group into one new list. Each word's
 * references are loaded through the owning index into a scratch list, and loading stops at the
 * first failed load, which is left in isOK; if isOK is false on entry, nothing is loaded.
 */
package jalviVik;

import Remobjects.Elements.System.VarParameter;

import evvoVio.TWdGroup;

final class ExactListBuilder {
	final THelpsIndexList owner;
	public boolean isOK;

	void GetExactList(TWdGroup theWords,
			VarParameter<THelpsRefList> theExactList) {
		THelpsRefList tempList;

		theExactList.Value = new THelpsRefList();
		theExactList.Value.ITHelpsRefList(owner.fFromVersion);
		tempList = new THelpsRefList();
		tempList.ITHelpsRefList(owner.fFromVersion);

		int iExact = 0;
		while ((iExact < theWords.getfNExactWords())
				&& (this.isOK)) {
			iExact++;
			this.isOK = owner.GetSingleIndexListOK(
					theWords.fExactWords.LongIntAtIndex(iExact), tempList);
			if (this.isOK)
				theExactList.Value.AddRefList(tempList);
		}
		tempList.Free();
	}

	ExactListBuilder(THelpsIndexList owner1, boolean isOK1) {
		this.owner = owner1;
		this.isOK = isOK1;
	}
}
