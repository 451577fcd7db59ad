/*
 * Keeps character-range invalidations as a flat list of long ints, three per record. A 1-based
 * record index maps to the 1-based long-int slot (index-1)*3+1. AddInval either appends a record
 * or merges the new range into the first overlapping record. It then absorbs and removes every
 * other record that overlaps the arguments, summing their deltas. IntersectsInval is the search
 * behind that merge. SortInvals reorders records by descending fromChar. MetaClass lets the
 * framework construct instances by type.
 */
package p100Text;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TLongIntArray;
import lanroRo.TUStrArray;

// Each inval is stored as three consecutive long ints: fromChar, toChar, charDelta (1-based).
public class TTextInvalArray extends TLongIntArray {
	public TTextInvalArray() {
		super();
	}

	public TTextInvalArray(int inBlockIncrement) {
		super(inBlockIncrement);
	}

	@Override
	public TUStrArray CopyMultiItemNames() {
		// Field names in their storage order within each record; a fresh array is built on every
		// call.
		TUStrArray Result;
		TUStrArray tempNames;

		tempNames = new TUStrArray(3);
		tempNames.AddString("fromChar");
		tempNames.AddString("toChar");
		tempNames.AddString("charDelta");
		Result = tempNames;
		return Result;
	}

	public int NumInvals() {
		int Result;

		// Integer division, so the count is whole records only.
		Result = NumLongInts() / 3;
		return Result;
	}

	public void AddInval(int fromChar, int toChar, int charDelta) {
		int iInval, i, fromChar1, toChar1, charDelta1;
		boolean intersects;

		// Passing 0 as exceptIndex excludes nothing, since record indexes start at 1.
		iInval = 0;
		VarParameter<Integer> iInvalParam = new VarParameter<>(iInval);
		intersects = IntersectsInval(fromChar, toChar, 0, iInvalParam);
		iInval = iInvalParam.Value;
		if (intersects) {
			// merge into the first intersecting inval
			fromChar1 = 0;
			toChar1 = 0;
			charDelta1 = 0;
			VarParameter<Integer> fromChar1Param = new VarParameter<>(fromChar1);
			VarParameter<Integer> toChar1Param = new VarParameter<>(toChar1);
			VarParameter<Integer> charDelta1Param = new VarParameter<>(charDelta1);
			GetInvalAtIndex(iInval, fromChar1Param, toChar1Param, charDelta1Param);
			fromChar1 = fromChar1Param.Value;
			toChar1 = toChar1Param.Value;
			charDelta1 = charDelta1Param.Value;
			// Widens the stored record to the union of both ranges; e.g. stored (5,10,2) plus
			// added (8,15,3) gives (5,15,5).
			if (fromChar < fromChar1)
				fromChar1 = fromChar;
			if (toChar > toChar1)
				toChar1 = toChar;
			// The first match's delta is combined with charDelta; later matches are folded in below.
			charDelta1 += charDelta;
			SetInvalAtIndex(fromChar1, toChar1, charDelta1, iInval);

			// drop any other invals that intersect the new range
			i = 0;
			VarParameter<Integer> iParam = new VarParameter<>(i);
			// iInval is passed as exceptIndex so the merged record is never matched again. Each
			// pass removes one record, so the loop ends once no other record meets the original
			// fromChar..toChar. The widened range is not what is tested.
			while (IntersectsInval(fromChar, toChar, iInval, iParam)) {
				i = iParam.Value;
				GetInvalAtIndex(i, fromChar1Param, toChar1Param, charDelta1Param);
				if (fromChar1Param.Value < fromChar1)
					fromChar1 = fromChar1Param.Value;
				if (toChar1Param.Value > toChar1)
					toChar1 = toChar1Param.Value;
				charDelta1 += charDelta1Param.Value;
				RemoveInvalAtIndex(i);
				SetInvalAtIndex(fromChar1, toChar1, charDelta1, iInval);
			}
		} else {
			// Records without overlap are appended at the end, so order follows insertion until
			// SortInvals runs.
			AddLongInt(fromChar);
			AddLongInt(toChar);
			AddLongInt(charDelta);
		}
	}

	public void SetInvalAtIndex(int fromChar, int toChar, int charDelta, int index) {
		int i;

		// Record 2 starts at long-int slot 4, record 3 at slot 7.
		i = (index - 1) * 3 + 1;
		SetLongIntAtIndex(fromChar, i);
		SetLongIntAtIndex(toChar, i + 1);
		SetLongIntAtIndex(charDelta, i + 1 + 1);
	}

	public void GetInvalAtIndex(int index, @ValueTypeParameter VarParameter<Integer> fromChar, @ValueTypeParameter VarParameter<Integer> toChar, @ValueTypeParameter VarParameter<Integer> charDelta) {
		int i;

		i = (index - 1) * 3 + 1;
		fromChar.Value = LongIntAtIndex(i);
		toChar.Value = LongIntAtIndex(i + 1);
		charDelta.Value = LongIntAtIndex(i + 1 + 1);
	}

	public boolean IntersectsInval(int fromChar, int toChar, int exceptIndex, @ValueTypeParameter VarParameter<Integer> index) {
		boolean Result;
		int nInvals, testFrom, testTo, ignoreDelta;
		boolean intersects;

		testFrom = 0;
		testTo = 0;
		ignoreDelta = 0;
		intersects = false;
		index.Value = 0;
		nInvals = NumInvals();
		// Stops at the first hit, leaving index on it. On a miss, index ends at NumInvals, or 0
		// when the list is empty.
		while ((index.Value < nInvals) && !intersects) {
			index.Value = index.Value + 1;
			VarParameter<Integer> testFromParam = new VarParameter<>(testFrom);
			VarParameter<Integer> testToParam = new VarParameter<>(testTo);
			VarParameter<Integer> ignoreDeltaParam = new VarParameter<>(ignoreDelta);
			GetInvalAtIndex(index.Value, testFromParam, testToParam, ignoreDeltaParam);
			testFrom = testFromParam.Value;
			testTo = testToParam.Value;
			ignoreDelta = ignoreDeltaParam.Value;
			// Bounds are inclusive. Against stored (5,10), the range (10,12) hits through its
			// start, (1,5) through its end, and (1,20) by covering it, while (11,12) misses.
			intersects = (fromChar >= testFrom) && (fromChar <= testTo);
			if (!intersects)
				intersects = (toChar >= testFrom) && (toChar <= testTo);
			if (!intersects) {
				intersects = (fromChar <= testFrom) && (toChar >= testTo);
			}

			// A hit on exceptIndex is discarded and scanning goes on with the next record.
			if (intersects)
				intersects = index.Value != exceptIndex;
		}
		Result = intersects;
		return Result;
	}

	public void RemoveInvalAtIndex(int index) {
		int i;

		i = (index - 1) * 3 + 1;
		// Removes all three slots of the record, shifting later records down by one index.
		RemoveLongIntsAtIndex(i, 3);
	}

	/**
	 * Bubble sort: passes repeat until one makes no swap.
	 */
	public void SortInvals() {
		boolean didIt;
		int fromChar, toChar, charDelta, fromChar2, toChar2, charDelta2, i, nInvals;

		fromChar = 0;
		toChar = 0;
		charDelta = 0;
		fromChar2 = 0;
		toChar2 = 0;
		charDelta2 = 0;
		do {
			didIt = false;
			i = 1;
			// With N records, nInvals becomes N after the increment. Pairs (i,i+1) are compared
			// for i from 1 to N-1, and no pass runs when N is 0 or 1.
			nInvals = NumInvals() - 1;
			if (i <= nInvals) {
				for (nInvals += 1;;) {
					VarParameter<Integer> fromCharParam = new VarParameter<>(fromChar);
					VarParameter<Integer> toCharParam = new VarParameter<>(toChar);
					VarParameter<Integer> charDeltaParam = new VarParameter<>(charDelta);
					GetInvalAtIndex(i, fromCharParam, toCharParam, charDeltaParam);
					fromChar = fromCharParam.Value;
					toChar = toCharParam.Value;
					charDelta = charDeltaParam.Value;
					VarParameter<Integer> fromChar2Param = new VarParameter<>(fromChar2);
					VarParameter<Integer> toChar2Param = new VarParameter<>(toChar2);
					VarParameter<Integer> charDelta2Param = new VarParameter<>(charDelta2);
					GetInvalAtIndex(i + 1, fromChar2Param, toChar2Param, charDelta2Param);
					fromChar2 = fromChar2Param.Value;
					toChar2 = toChar2Param.Value;
					charDelta2 = charDelta2Param.Value;
					// Strict comparison leaves equal fromChar values unswapped, which lets the
					// sort terminate. Larger starts move toward index 1.
					if (fromChar2 > fromChar) {
						didIt = true;
						SetInvalAtIndex(fromChar2, toChar2, charDelta2, i);
						SetInvalAtIndex(fromChar, toChar, charDelta, i + 1);
					}

					i += 1;
					if (!(i != nInvals))
						break;
				}
			}
		} while ((!(!didIt)));
	}

	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}

	/**
	 * Factory used by the framework to create TTextInvalArray instances, with or without a block
	 * increment.
	 */
	public static class MetaClass extends TLongIntArray.MetaClass {
		public static final MetaClass Instance = new MetaClass();

		protected MetaClass() {
		}

		@Override
		public Class ActualType() {
			return TTextInvalArray.class;
		}

		@Override
		public Object new__2() {
			Object Result = new TTextInvalArray();
			return Result;
		}

		@Override
		public Object new__4(int inBlockIncrement) {
			Object Result = new TTextInvalArray(inBlockIncrement);
			return Result;
		}
	}
}
