/*
 * Accepts a match only when the words between two of its terms satisfy one interval tag set.
 * InitParseParameters must run first: it parses the grammar's interval list into fInterInfo and
 * keeps the first term set as fTagSet, which every later check reads. ModifierOK turns the two
 * terms' trial positions into a word range. InterOK walks the positions inside that range through
 * the InterOKLocals helpers, applying the place test of CheckInterPlace and the modifier's
 * negation.
 */
package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;

import telraNo.TGramObject;
import telraNo.TInterGram;

import quadaTec.TMainDoc;

public class TInterModifier extends TParseModifier
{
	// dalviVia
	public TWdSequence         fInterInfo;
	/**
	 * Set only when InitParseParameters parses without error; read by the tag, character and place
	 * checks.
	 */
	public TTagSet             fTagSet;
	

	@Override
	public void InitParseParameters
	   (/* returns */  @ValueTypeParameter VarParameter<Boolean>       hasError)
	{
		boolean             done;
		TCharArray          parseH;        /* temp. parsing heap */
		TParseBuild         aBuild;
		TInterGram          fromInter;

		done = false;
		parseH = new TCharArray(0);
		fInterInfo = new TWdSequence();
		aBuild = new TParseBuild(parseH, ((short)0), ((short)0), fFromVersion, fSourceDoc, false);
		fromInter = (fFromGram instanceof TInterGram) ?  (TInterGram)fFromGram  :  null;
		VarParameter ref_done = new VarParameter(done);
		VarParameter ref_hasError = new VarParameter(hasError.Value);
		fFromGramDoc.GetListParse(fromInter.fInterList, fInterInfo, aBuild, parseH, false, false, ref_done, ref_hasError);
		done = (boolean)ref_done.Value;
		hasError.Value = (boolean)ref_hasError.Value;
		// The build and temporary heap are released before the error check, so they are freed on
		// failure as well.
		aBuild.Free();
		parseH.Clear();
		if (!(hasError.Value))
		{
			// Only the first term set of the parsed sequence is used.
			fTagSet = fInterInfo.fTerms.get(0);
		}

	} /* InitParseParameters */

	@Override
	public void Free()
	{
		fInterInfo.Free();
		super.Free();
	} /* Free */

	/**
	 * Visits tags 1 through fNGroups. It only sets flags to true and never to false, so the caller
	 * must clear them first; tag types not listed here change no flag.
	 */
	@Override
	public void CheckTagInfo
	   (/* returns */  @ValueTypeParameter VarParameter<Boolean>            hasWds,
	    /* returns */  @ValueTypeParameter VarParameter<Boolean>            hasTags,
	    /* returns */  @ValueTypeParameter VarParameter<Boolean>            hasLex,
	    /* returns */  @ValueTypeParameter VarParameter<Boolean>            hasKeyNumber,
	    /* returns */  @ValueTypeParameter VarParameter<Boolean>            hasSyntax)
	{
		int                 iTag;
		int                 iLast;

		
		iLast = fTagSet.fNGroups + 1;
		{
			for (iTag = 1; iTag < iLast; iTag ++)
			{
				switch (fTagSet.fTheTag_0Base[iTag - 1].fTagType)
				{
					case -1:
					case -10:
						hasWds.Value = true;
						break;
					case -2:
						hasLex.Value = true;
						break;
					case 22:
					case 21:
						hasTags.Value = true;
						break;
					case 17:
						hasKeyNumber.Value = true;
						break;
					case -100:
						hasSyntax.Value = true;
						break;
				}
			}
		}

	} /* CheckTagInfo */

	@Override
	public boolean ModifierOK
	   (int                 wdRefPos,
	    int                 nPunct,
	    VarParameter<ScanDataRec> scanInfo,
	    AcArrayList<TTagSet>       theTagTerms,
	    short               iModifier,       /* phrase modifier */
	    /* returns */  @ValueTypeParameter VarParameter<Integer>            numTempHits,
	    AcArrayList<HitRec>         tempHits)
	{
		int                 wdPos1;      /* range to test */
		int                 wdPos2;
		
		// Terms are numbered from 1. With wdRefPos 100 and trial positions 0 and 4, the range is
		// 100 to 104.
		wdPos1 = wdRefPos + theTagTerms.get(((int)fFromTerm) - 1).fTrialPos;
		wdPos2 = wdRefPos + theTagTerms.get(((int)fToTerm) - 1).fTrialPos;

		// InterOK may replace the scan data, so it travels in a VarParameter and is copied back.
		VarParameter ref_scanInfo = new VarParameter(scanInfo.Value);
		boolean ref_return = InterOK(wdPos1, wdPos2, nPunct, ref_scanInfo);
		scanInfo.Value = (ScanDataRec)ref_scanInfo.Value;
		return ref_return;
	} /* ModifierOK */

	/**
	 * Tests the positions strictly between wdPos1 and wdPos2 and stops at the first failure. For
	 * 100 and 104 it tests 101, 102 and 103; for a gap of one or less it tests none and returns
	 * true.
	 */
	public boolean InterOK
	   (int                 wdPos1,
	    int                 wdPos2,
	    int                 nPunct,
	    VarParameter<ScanDataRec> scanInfo)
	{
		InterOKLocals l = new InterOKLocals();
		l.scanInfo = scanInfo.Value;
		l.self = this;
		// The finally block hands the possibly replaced scan data back to the caller on every
		// exit.
		try
		{
			boolean             result = false;
			boolean             isPunct;
			boolean             checkVariant;
			boolean             isHit;
			int                 iWdPos;      /* trial pos */

			isPunct = false;
			checkVariant = false;
			isHit = true;
			// isHit starts true, and punctuation leaves it unchanged, so punctuation alone never
			// ends the loop.
			for (iWdPos = wdPos1; ! ((iWdPos >= wdPos2 - 1) || (! isHit)); )
			{
				iWdPos++;

				VarParameter ref_iWdPos = new VarParameter(iWdPos);
				VarParameter ref_nPunct = new VarParameter(nPunct);
				VarParameter ref_checkVariant = new VarParameter(checkVariant);
				VarParameter ref_isHit = new VarParameter(isHit);
				VarParameter ref_isPunct = new VarParameter(isPunct);
				l.CheckTaggedWords(ref_iWdPos, ref_nPunct, ref_checkVariant, ref_isHit, ref_isPunct);
				// CheckTaggedWords can move iWdPos past a variant word, so the loop carries on
				// after it.
				iWdPos = (int)ref_iWdPos.Value;
				nPunct = (int)ref_nPunct.Value;
				checkVariant = (boolean)ref_checkVariant.Value;
				isHit = (boolean)ref_isHit.Value;
				isPunct = (boolean)ref_isPunct.Value;
				// The character check replaces the tag result rather than combining with it. The
				// position then counts as a word, so negation still applies.
				if ((l.self.fTagSet.fPunctField > 0) && (isHit))
				{
					VarParameter ref_iWdPos2 = new VarParameter(iWdPos);
					VarParameter ref_nPunct2 = new VarParameter(nPunct);
					VarParameter ref_isHit2 = new VarParameter(isHit);
					l.CheckCharacters(ref_iWdPos2, ref_nPunct2, ref_isHit2);
					iWdPos = (int)ref_iWdPos2.Value;
					nPunct = (int)ref_nPunct2.Value;
					isHit = (boolean)ref_isHit2.Value;
					isPunct = false;
				}
				// With fIsNot, every word in between must miss: a hit becomes false and ends the
				// loop.
				if (! (isPunct) && (l.self.fIsNot))
				{
					isHit = ! isHit;
				}
			} /* while */
			result = isHit;
			return result;
		}
		finally{ scanInfo.Value = l.scanInfo; }
	} /* InterOK */

	/**
	 * With fToPlace set, the place must lie in fPlace to fToPlace inclusive, so 3 passes for 2 to
	 * 4. Otherwise it must equal fPlace exactly. fNotPlace inverts either outcome.
	 */
	public void CheckInterPlace
	   (int                 wdPos,
	    /* returns */  @ValueTypeParameter VarParameter<Boolean>            isHit)
	{
		if (fTagSet.fToPlace > 0)
		{
			isHit.Value = (wdPos >= fTagSet.fPlace) && (wdPos <= fTagSet.fToPlace);
		}
		else
			if (wdPos == fTagSet.fPlace)
			{
				isHit.Value = true;
			}
			else
			{
				isHit.Value = false;
			}

		if (fTagSet.fNotPlace)
			isHit.Value = ! isHit.Value;

	} /* CheckInterPlace */

	public TInterModifier() {}

	public TInterModifier
	(TGramObject           fromGram, /* double-linked back to grammar           */
	 TParseGramDoc          fromGramDoc, /* the grammar doc, yes doc and grammar          */
	 short               fromTerm,
	 short               toTerm, /* range of terms                                */
	 TMainDoc               sourceDoc, /* the source doc to parse the string            */
	 boolean             bIsRoot,
	 @ValueTypeParameter VarParameter<Boolean>              hasError)
	{
		super(fromGram, fromGramDoc, fromTerm, toTerm, sourceDoc, bIsRoot, hasError);
	}
	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}

	public static class MetaClass extends dalviVia.TParseModifier.MetaClass {
		public static final dalviVia.TInterModifier.MetaClass Instance = new MetaClass();

		protected MetaClass() {}

		@Override
		public Class ActualType() {
			return dalviVia.TInterModifier.class;
		}

		@Override
		public Object new__2() {
			return new TInterModifier();
		}

		//new constructor
		@Override
		public Object new_(TGramObject           fromGram, /* double-linked back to grammar           */
						 TParseGramDoc          fromGramDoc, /* the grammar doc, yes doc and grammar          */
						 short               fromTerm,
						 short               toTerm, /* range of terms                                */
						 TMainDoc               sourceDoc, /* the source doc to parse the string            */
						 boolean             bIsRoot,
						 @ValueTypeParameter VarParameter<Boolean>              hasError)
		{
			// The constructor's error flag is routed through a temporary VarParameter so it
			// reaches the caller.
			Boolean hasError_temp=hasError.Value;
			VarParameter<Boolean>  hasError_temp_parameter = new  VarParameter<Boolean>(hasError_temp);
			TInterModifier created = new TInterModifier(fromGram,  fromGramDoc,  fromTerm,  toTerm,  sourceDoc,  bIsRoot,  hasError_temp_parameter);
			hasError.Value=hasError_temp_parameter.Value;
			return created;
       };
	};

}
