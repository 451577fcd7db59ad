/*
 * A text element that can optionally keep hyperlink records plus lists of URL and picture data
 * alongside the inherited multi-fill text. The constructor decides whether those lists exist: they
 * are allocated empty when the caller asks for a new-notes pane or when the owning pane's type is
 * 2007 or 2004, and otherwise stay null. GetNewNotesHyperTextInfoOK then walks fNewHyperInfo to
 * find the hyperlink covering a selection offset. Free clears and drops whatever was allocated
 * before handing off to the inherited Free.
 */
package elleNo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zenroVio.AcArrayList;

import lanroRo.TLongIntArray;

import p100Text.TUserTextGrp;

import ixmeMex.TMultiFillText;

import jalviVik.NewNoteHyperRec;

public class TProtoTextElem extends TMultiFillText
{
	@Override
	public TObject.MetaClass GetMetaClass() {return TProtoTextElem.MetaClass.Instance;}
	public static class MetaClass extends TMultiFillText.MetaClass{
		protected MetaClass() {}
		public static final TProtoTextElem.MetaClass Instance = new TProtoTextElem.MetaClass();
		@Override
		public Class ActualType() { return TProtoTextElem.class; }
			/**
			 * Factory used through the metaclass; it takes the same arguments as the constructor
			 * and passes them straight through.
			 */
			public Object new__3(TProtoPane inProtoPane, TUserTextGrp pTxtGrp, boolean bNewNotePane){
				return new TProtoTextElem(inProtoPane, pTxtGrp, bNewNotePane);
			}
	}



	/**
	 * fNumHyper bounds the lookup loop, which reads fNewHyperInfo by index, so it must not exceed
	 * that list's size.
	 */
	public int fNumHyper;
	public int fNumURLs;
	public int fNumPicts;

	public int fNumURLBytes;
	public int fNumPictBytes;

	/**
	 * Stays null unless the constructor chose to allocate, so any code reading it with fNumHyper
	 * above zero relies on that allocation.
	 */
	public AcArrayList<NewNoteHyperRec> fNewHyperInfo;

	public char[] fTheURLs;
	public TLongIntArray fIndexPtrs;
	public TLongIntArray fUrlPtrs;
	public TLongIntArray fPictPtrs;
	public ByteBuffer fThePicts;
	public TProtoPane	fInProtoPane;

	public TProtoTextElem(TProtoPane inProtoPane, TUserTextGrp pTxtGrp, boolean bNewNotesPane )
	{
		super(pTxtGrp);

		boolean bDoAll;


		fNumHyper = 0;
		fNumURLs = 0;
		fNumPicts = 0;
		fNumURLBytes = 0;
		fNumPictBytes = 0;

		fNewHyperInfo = null;

		fIndexPtrs = null;
		fUrlPtrs = null;
		fPictPtrs = null;
		fTheURLs = null;
		fThePicts = null;

		fInProtoPane = inProtoPane;
		bDoAll = bNewNotesPane;

		// pane types 2007 and 2004 always get the hyper and picture lists
		if ((!bDoAll) && (fInProtoPane != null))
		{
			switch (fInProtoPane.PaneType())
			{
			case 2007:
			case 2004:
				bDoAll = true;
				break;
			}
		}

		// The containers start empty, with no URL or picture bytes, and fUsesPaneIndex is switched
		// off for elements that keep their own lists.
		if (bDoAll)
		{
			fNewHyperInfo = new AcArrayList<NewNoteHyperRec>();
			fIndexPtrs = new TLongIntArray(0);
			fUrlPtrs = new TLongIntArray(0);
			fPictPtrs = new TLongIntArray(0);
			fTheURLs = new char[0];
			fThePicts = ByteBuffer.allocate(0);

			fUsesPaneIndex = false;
		}
	}

	@Override
	public void Free()
	{
		// Each list is null-checked because an element built without the full lists never
		// allocated them; the inherited Free runs last.
		if (fNewHyperInfo != null) fNewHyperInfo.clear();
		fNewHyperInfo = null;

		if (fIndexPtrs != null) fIndexPtrs.Clear();
		fIndexPtrs = null;

		if (fUrlPtrs != null) fUrlPtrs.Clear();
		fUrlPtrs = null;

		if (fPictPtrs != null) fPictPtrs.Clear();
		fPictPtrs = null;

		if ( fTheURLs != null)
		{
			fTheURLs = null;
		}

		if (fThePicts != null) fThePicts.clear();
		fThePicts = null;

		super.Free();
	}

	public boolean GetHyperTextInfoOK(int localSel, @ValueTypeParameter VarParameter<Short> pHyperType, @ValueTypeParameter VarParameter<Integer>pHyperIndex, @ValueTypeParameter VarParameter<Integer> pHyperNum,  @ValueTypeParameter VarParameter<Integer> pHyperStartChar,  @ValueTypeParameter VarParameter<Integer> pHyperStopChar)
	{
		boolean bResult;


		bResult = false;
		// All outputs are zeroed and false is returned whatever localSel is.
		pHyperType.Value = (short) 0;
		pHyperIndex.Value = 0;
		pHyperNum.Value = 0;
		pHyperStartChar.Value = 0;
		pHyperStopChar.Value = 0;

		return bResult;
	}

	public void ConvertAbsVsNumToIndex(@ValueTypeParameter VarParameter<Integer> pOffSet)
	{
	}

	public boolean GetNewNotesHyperTextInfoOK(int localSel, @ValueTypeParameter VarParameter<Short> pHyperType, @ValueTypeParameter VarParameter<Integer> pHyperIndex, @ValueTypeParameter VarParameter<Integer> pHyperNum,  @ValueTypeParameter VarParameter<Integer> pHyperStartChar,  @ValueTypeParameter VarParameter<Integer> pHyperStopChar)
	{
		boolean  bFoundIt, bNotDone;
		int iIndex;

		iIndex = 0;
		bFoundIt = false;
		bNotDone = true;
		NewNoteHyperRec newHyperRec = null;

		pHyperType.Value =(short) 0;
		pHyperIndex.Value = 0;
		pHyperNum.Value = 0;
		pHyperStartChar.Value = 0;
		pHyperStopChar.Value = 0;

		// Scans records in order and stops at the first one that ends after localSel or contains
		// it. For records [0,5) and [5,10) with localSel 7, the first has stopChar 5 <= 7 and does
		// not match, so the scan goes on; the second contains 7, so the result is found with hyper
		// number 2.
		while (( iIndex < fNumHyper ) && bNotDone && !bFoundIt)
		{
			iIndex++;
			newHyperRec = fNewHyperInfo.get( iIndex - 1);
			bNotDone = ( newHyperRec.stopChar <= localSel);

			// hyper type 2000 also matches on its stop char
			if (newHyperRec.hyperType == 2000)
			{
				// Type 2000 counts its stop char as inside, so localSel 10 matches [5,10] only for
				// that type.
				bFoundIt = (( localSel >= newHyperRec.startChar )
						&& ( localSel <= newHyperRec.stopChar ));
			}
			else
			{
				bFoundIt = (( localSel >= newHyperRec.startChar )
						&& ( localSel < newHyperRec.stopChar ));
			}
		}

		if (bFoundIt)
		{
			bFoundIt =  ( iIndex > 0 );
		}

		if ( bFoundIt )
		{
			pHyperStartChar.Value = newHyperRec.startChar;
			pHyperStopChar.Value = newHyperRec.stopChar;
			pHyperType.Value = (short)newHyperRec.hyperType;
			pHyperIndex.Value = newHyperRec.iIndex;
			// pHyperNum is the 1-based position in the list, while pHyperIndex comes from the
			// record's own iIndex field.
			pHyperNum.Value = iIndex;
		}

		return bFoundIt;
	}

	public void AddTextInfo(int inIndex, boolean bUseIndex, boolean bUseByte, @ValueTypeParameter VarParameter<Boolean> bOutOfBounds)
	{
	}

}
