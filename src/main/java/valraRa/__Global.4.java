package valraRa;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

import p100Text.ClickInfo;
import p100Text.IndexRecord;
import p100Text.TError;
import p100Text.TMultiText;
import p100Text.TTextChars;
import p100Text.TUserTextGrp;

import evvoVio.TProtoVersion;
import evvoVio.TProtoWordList;
import evvoVio.TWordList;

import p205Version.HelpStyle;
import p205Version.THelpStyleArray;
import p205Version.TVersion;
import jalviVik.THelpsVersion;
import jalviVik.TParallelVersion;
import jalviVik.TScriptureList;

public class __Global
{

public static void GetTextHiliteTextLimits( /*input*/ short theStyleNum, TUserTextGrp inText, boolean /*input*/ refAfterVerse, boolean /*input*/ isActiveHighlighting, @ValueTypeParameter VarParameter<Integer> /*VAR*/ startIndex, @ValueTypeParameter VarParameter<Integer> /*VAR*/ endIndex, @ValueTypeParameter VarParameter<Integer> /*VAR*/ startChar, @ValueTypeParameter VarParameter<Integer> /*VAR*/ endChar, @ValueTypeParameter VarParameter<Boolean> /*VAR*/ isRefOnly, @ValueTypeParameter VarParameter<Boolean> /*VAR*/ isOK )
{
	int theIndex;
	IndexRecord theIndexRec;
	TMultiText theMultiText = null;
	int refPos;
	int refOffset = 0;
	boolean startInRef;
	boolean endInRef;
	String sNum = null;

	ClickInfo fClick = inText.fClick;
	startIndex.Value = fClick.fStartIndex.nIndex;
	startChar.Value = fClick.fStartIndex.nChar;
	endIndex.Value = fClick.fEndIndex.nIndex;
	endChar.Value = fClick.fEndIndex.nChar;
	// The limit counts indices, not characters: start 10 and end 1009 differ by 999 and pass,
	// while end 1010 differs by 1000 and is rejected.
	isOK.Value = (endIndex.Value - startIndex.Value) < 1000;
	//  Limit highlighting to 1000 verses.
	if ( !isOK.Value )
	{ 
		VarParameter<String> sNumParam = new VarParameter<>( sNum );
		lanroRo.__Global.OTNumToString( 1000, sNumParam );
		sNum = sNumParam.Value;
		p060Access.__Global.ShowError( (short) 7003, (short) 49, sNum );
	} 
	if ( isOK.Value )
	{ //  Check if highlight is to "number only" position.
		refOffset = 0;
		// A selection spanning more than one index is treated as reference-only, so the
		// per-character reference checks below run only when start and end share one index.
		isRefOnly.Value = endIndex.Value > startIndex.Value;
	} 
	if ( isOK.Value && !isRefOnly.Value )
	{ //  We have a text (non-reference) symbol.
		VarParameter<TMultiText> theMultiTextParam = new VarParameter<>( theMultiText );
		GetMultiText( startIndex.Value, inText, theMultiTextParam, isOK );
		theMultiText = theMultiTextParam.Value;
		// This converts to a 1-based index within this text: with fIndexBegin 20, absolute index
		// 22 gives 3.
		theIndex = startIndex.Value - theMultiText.fIndexBegin + 1;
		theIndexRec = theMultiText.fIndexInfo.IndexRecordAtIndex( theIndex );
		//  Find character position where reference begins.
		{ //  Check if highlight is to reference position.
			if ( refAfterVerse )
			{ //  Reference follows the verse text.
				if ( startIndex.Value >= theMultiText.fIndexBegin + theMultiText.fNumIndices - 1 )
				{ //  Last index of this text: bound taken from the text length.
					refPos = theMultiText.fTheHText[ 1 ].fLength - theIndexRec.nChar - theIndexRec.nRef;
				} 
				else
				{ 
					// The reference bound is one character before the next index's start, measured
					// relative to this index's start and reference length.
					refPos = theMultiText.fIndexInfo.NCharAtIndex( theIndex + 1 ) - 1 - theIndexRec.nChar - theIndexRec.nRef;
				} 
				startInRef = startChar.Value >= ( refPos - 1 );
				endInRef = endChar.Value > refPos;
				// With the reference after the text, the shift at the end adds one to both
				// character positions.
				refOffset = -1;
			} 
			else
			{ //  Reference precedes the verse text.
				refPos = theIndexRec.nRef;
				startInRef = startChar.Value < refPos;
				endInRef = endChar.Value <= ( refPos + 1 );
				// With the reference first, the shift at the end makes positions relative to the
				// verse text: with refPos 5, character 8 becomes 3.
				refOffset = refPos;
			} 
			isRefOnly.Value = ( startInRef && endInRef );
			//  isRefOnly = All in reference.
			isOK.Value = startInRef == endInRef;
			//  Must not run through number.
			if ( !isOK.Value )
			{ 
				p060Access.__Global.ShowError( (short) 7003, (short) 50, "" );
			} 
		} 
	} //  if text.
	// Style 0 is exempt, so it alone accepts an empty range within one index.
	if ( isOK.Value && theStyleNum != 0 && !isRefOnly.Value && endIndex.Value == startIndex.Value )
	{ //  Highlight must cover at least one character.
		isOK.Value = endChar.Value > startChar.Value;
		if ( !isOK.Value )
		{ 
			p060Access.__Global.ShowError( (short) 7003, (short) 51, sNum );
		} 
	} 
	//  Check for styles that require symbols to be totally highlighted.
	if ( isOK.Value && theStyleNum < 0 && !isRefOnly.Value )
	{ //  Don't do this for verse reference ...
		FixLongIconSelection( inText, startChar, endChar );
	} 
	if ( isOK.Value && !isRefOnly.Value )
	{ //  Shift character positions by the reference offset.
		startChar.Value -= refOffset;
		endChar.Value -= refOffset;
	} //  if text.
}
public static void GetMultiText( /*input*/ int theAbsIndex, TUserTextGrp inText, VarParameter<TMultiText> /*VAR: POINTER*/ theMultiText, @ValueTypeParameter VarParameter<Boolean> /*VAR*/ found )
{ // GetMultiText
	//  Get MultiText containing theAbsIndex.
	int i = 0;
	found.Value = false;
	if ( inText != null )
	{ 
		while( i < inText.getfNumText() && !found.Value )
		{ 
			i++;
			theMultiText.Value = (TMultiText) inText.fTheTexts.get( i - 1 );
			// Each text covers the half-open range [fIndexBegin, fIndexBegin + fNumIndices): with
			// begin 20 and 5 indices, 20 to 24 match and 25 does not. If nothing matches,
			// theMultiText keeps the last text examined, or its old value when there are no texts.
			found.Value = ( theAbsIndex >= theMultiText.Value.fIndexBegin && theAbsIndex < theMultiText.Value.fIndexBegin + theMultiText.Value.fNumIndices );
		} //  for
	} 
} // /GetMultiText
public static boolean AllVersesFound( TProtoVersion theVersion, TTextChars initChars, boolean /*input*/ getNearestVs, @ValueTypeParameter VarParameter<Short> defaultIndex )
{ // AllVersesFound
	//  Returns True if the verses of initChars are found in the default word group list.
	//  For helps versions the other scripture word groups are tried too, with defaultIndex
	//  updated to the word group where the verses were found.
	TScriptureList aScriptureList;
	TParallelVersion theParallVersion;
	THelpsVersion theToolsVersion;
	TProtoWordList aWdList;
	boolean hasError;
	boolean hasNoItems;
	String sWord;
	String saveSWord;
	TError errorMessage;
	VarParameter<String> sWord0;
	VarParameter<Boolean> hasError0;
	VarParameter<Boolean> hasNoItems0;
	boolean aResult;

	hasError = false;
	hasNoItems = false;
	if ( theVersion.fIsHelps )
	{ 
		theToolsVersion = ( theVersion instanceof THelpsVersion ) ? (THelpsVersion) theVersion : null;
		// A non-scripture default group gives false at once, without loading any list.
		hasNoItems = !( theToolsVersion.fWdGroups.get( defaultIndex.Value - 1 ).wdGroupIsScripture );
		if ( hasNoItems )
		{ 
			aScriptureList = null;
		} 
		else
		{ 
			aWdList = theToolsVersion.fWdGroups.get( defaultIndex.Value - 1 ).wdGroupList;
			aScriptureList = ( aWdList instanceof TScriptureList ) ? (TScriptureList) aWdList : null;
		} 
	} 
	else
	{ 
		theParallVersion = ( theVersion instanceof TParallelVersion ) ? (TParallelVersion) theVersion : null;
		aWdList = theParallVersion.fWdGroups.get( defaultIndex.Value - 1 ).wdGroupList;
		aScriptureList = ( aWdList instanceof TScriptureList ) ? (TScriptureList) aWdList : null;
	} 
	if ( !hasNoItems )
	{ 
		hasError0 = new VarParameter<>( hasError );
		aScriptureList.LoadWords( hasError0 );
		hasError = hasError0.Value;
		if ( !hasError )
		{ 
			// errorMessage is created only after a successful load and freed below on every path
			// that creates it.
			errorMessage = new TError( null, 0, true );
			sWord = initChars.fTheChars.CharArrayToString( 0, (short) initChars.fNChars );
			saveSWord = sWord;
			sWord0 = new VarParameter<>( sWord );
			hasError0 = new VarParameter<>( hasError );
			hasNoItems0 = new VarParameter<>( hasNoItems );
			aScriptureList.VssToWordGroup( sWord0, errorMessage, null, getNearestVs, hasError0, hasNoItems0 );
			hasError = hasError0.Value;
			hasNoItems = hasNoItems0.Value;
			// The other word groups are tried only for helps versions, and only when the default
			// group found nothing.
			if ( !theVersion.fIsHelps ? false : hasNoItems )
			{ //  See if references `{...}' valid.
				sWord = saveSWord;
				if ( theVersion instanceof THelpsVersion )
				{ 
					theToolsVersion = (THelpsVersion) theVersion;
				} //  then
				else
				{ 
					theToolsVersion = null;
				} //  else
				sWord0 = new VarParameter<>( sWord );
				hasError0 = new VarParameter<>( hasError );
				hasNoItems0 = new VarParameter<>( hasNoItems );
				AllVersesFound$FindSecondaryVerseRefs( theToolsVersion, sWord0, errorMessage, defaultIndex, getNearestVs, hasError0, hasNoItems0 );
				hasError = hasError0.Value;
				hasNoItems = hasNoItems0.Value;
			} 
			errorMessage.Free();
		} 
	} 
	if ( hasError || hasNoItems )
	{ 
		aResult = false;
	} 
	else
	{ 
		aResult = true;
	} 
	return aResult;
} // /AllVersesFound
/**
 * hasError, hasNoItems and sWord are shared by reference across groups, so each group's result
 * replaces the previous one, and any change one VssToWordGroup call makes to sWord is seen by the
 * next. The loop stops at the first group that finds the verses or reports an error.
 */
static void AllVersesFound$FindSecondaryVerseRefs( THelpsVersion theToolsVersion, VarParameter<String> /*VAR*/ sWord, TError errorMessage, @ValueTypeParameter VarParameter<Short> defaultIndex, boolean /*input*/ getNearestVs, @ValueTypeParameter VarParameter<Boolean> /*VAR*/ hasError, @ValueTypeParameter VarParameter<Boolean> /*VAR*/ hasNoItems )
{ // AllVersesFound$FindSecondaryVerseRefs
	//  See if references `{...}' valid in the other scripture word groups.
	TProtoWordList aWdList;
	TScriptureList aScriptureList;
	int refWd;

	refWd = 0;
	while ( refWd < theToolsVersion.fNumWdGroups && hasNoItems.Value && !hasError.Value ) // ForLoopWds
	{ 
		refWd++;
		if ( refWd != defaultIndex.Value && theToolsVersion.fWdGroups.get( refWd - 1 ).wdGroupIsScripture )
		{ 
			aWdList = theToolsVersion.fWdGroups.get( refWd - 1 ).wdGroupList;
			aScriptureList = ( aWdList instanceof TScriptureList ) ? (TScriptureList) aWdList : null;
			aScriptureList.LoadWords( hasError );
			if ( !hasError.Value )
			{ 
				aScriptureList.VssToWordGroup( sWord, errorMessage, null, getNearestVs, hasError, hasNoItems );
				if ( !hasNoItems.Value && !hasError.Value )
				{ 
					defaultIndex.Value = (short) refWd;
				} 
			} 
		} 
	} // ForLoopWds
} // /AllVersesFound$FindSecondaryVerseRefs
public static boolean AllWordsFound( THelpsVersion theVersion, short /*input*/ defaultIndex, TTextChars initChars, @ValueTypeParameter VarParameter<Boolean> /*VAR*/ hasError )
{ // AllWordsFound
	//  Returns True if the words of initChars are found in the default word list:
	//  all of them, or for Greek and Hebrew word lists at least one of them.
	//  The exception list is tried first when defaultIndex is the exception index.
	TCharArray theChars;
	String sWord;
	boolean found;
	boolean allMultiWords;
	boolean isHelpsHebr;
	TProtoWordList aWdList;
	TWordList theExceptions;
	int wdPos;
	boolean stop;
	boolean done;
	int nChars;
	int i;
	int charArrayNum;
	String fixedWd;
	VarParameter<String> fixedWdParam;
	VarParameter<Integer> wdPosParam;
	byte ch;
	char theChar;
	boolean aResult;

	wdPos = 0;
	found = false;
	allMultiWords = false;
	// List-wide mode holds only when both the helps type (0 or 1) and the list language (2 or 3)
	// match. In that mode one found word is enough; otherwise every word must be found.
	isHelpsHebr = theVersion.fHelpsType == 0 || theVersion.fHelpsType == 1;
	aWdList = theVersion.fWdGroups.get( defaultIndex - 1 ).wdGroupList;
	if ( isHelpsHebr )
	{ 
		isHelpsHebr = aWdList.fLanguage == 2 || aWdList.fLanguage == 3;
	} 
	hasError.Value = false;
	aWdList.LoadWords( hasError );
	charArrayNum = 0;
	if ( !hasError.Value )
	{ //  , ForLoopCharArrays
		do 
		{ //  First the main characters, then the secondary characters.
			done = false;
			found = false;
			allMultiWords = false;
			charArrayNum++;
			i = 0;
			if ( charArrayNum == 1 )
			{ 
				theChars = initChars.fTheChars;
				nChars = initChars.fNChars;
			} 
			else
			{ 
				theChars = initChars.fSecondaryChars;
				nChars = initChars.fNSecondaryChars;
			} 
			while ( i < nChars && !done ) //  , NextWord
			{ 
				//  Skip separators before the word.
				stop = false;
				while ( i < nChars && !stop )
				{ 
					ch = theChars.CharAtIndex( i );
					// Words are separated by space, '(', ')' and ','. The word loop below must
					// test the same four characters.
					stop = !( ch == 32 || ch == 40 || ch == 41 || ch == 44 );
					if ( !stop )
					{ 
						i++;
					} 
				} 
				//  Get the word up to the next separator.
				sWord = "";
				stop = false;
				while ( i < nChars && !stop )
				{ 
					theChar = (char) theChars.CharAtIndex( i );
					stop = theChar == ' ' || theChar == '(' || theChar == ')' || theChar == ',';
					if ( !stop )
					{ 
						sWord = zenroVio.__Global.CONCAT( new String[]{ sWord, Character.toString( theChar ) } );
						i++;
					} 
				} 
				// Empty words and a lone '*' are skipped and do not change found.
				if ( !( Remobjects.Elements.System.__Global.op_Equality( sWord, "" ) || Remobjects.Elements.System.__Global.op_Equality( sWord, '*' ) ) )
				{ 
					// The exception list is searched only for the exception word group, and any
					// other group always falls through to the main word list.
					if ( defaultIndex == theVersion.fExceptionIndex )
					{ 
						fixedWd = sWord;
						theExceptions = theVersion.fTheExceptions;
						if ( !theExceptions.fUsesPointedLemmas )
						{ //  Get fixed up search string.
							fixedWdParam = new VarParameter<>( fixedWd );
							theExceptions.FixWord( fixedWdParam, false );
							fixedWd = fixedWdParam.Value;
						} 
						theExceptions = theVersion.fTheExceptions;
						fixedWdParam = new VarParameter<>( fixedWd );
						wdPosParam = new VarParameter<>( wdPos );
						found = theExceptions.WordFound( fixedWdParam, wdPosParam );
						wdPos = wdPosParam.Value;
						// allMultiWords becomes true at the first found word and stays true for
						// the rest of this pass.
						if ( !allMultiWords )
						{ 
							allMultiWords = found;
						} 
					} 
					else
					{ 
						found = false;
					} 
					if ( !found )
					{ //  Not in the exception list, so look in the word list.
						fixedWd = sWord;
						if ( !aWdList.fUsesPointedLemmas )
						{ //  Get fixed up search string.
							fixedWdParam = new VarParameter<>( fixedWd );
							aWdList.FixWord( fixedWdParam, false );
							fixedWd = fixedWdParam.Value;
						} 
						fixedWdParam = new VarParameter<>( fixedWd );
						wdPosParam = new VarParameter<>( wdPos );
						found = aWdList.WordFound( fixedWdParam, wdPosParam );
						wdPos = wdPosParam.Value;
						if ( !allMultiWords )
						{ 
							allMultiWords = found;
						} 
					} 
					if ( !isHelpsHebr )
					{ //  Stop at the first word not found.
						// Stopping here leaves found false, so the result is true only when every
						// word was found. A text with no words also gives false.
						done = !found;
					} 
				} 
			} // NextWord
		} //  , ForLoopCharArrays
		while ( !( charArrayNum >= 2 || initChars.fSecondaryChars == null ) && !found );
	} 
	if ( isHelpsHebr )
	{ 
		aResult = allMultiWords;
	} 
	else
	{ 
		aResult = found;
	} 
	return aResult;
} // /AllWordsFound
public static void StripSuperscripts( /*input*/ int corrVsNum, TVersion theVersion, TCharArray theChars, /*input*/ int nChars, VarParameter<THelpStyleArray> /*VAR: POINTER*/ styleInfo, @ValueTypeParameter VarParameter<Integer> /*VAR*/ nStyles, @ValueTypeParameter VarParameter<Boolean> /*VAR*/ hasError )
{ // StripSuperscripts
	//  Make all superscript text spaces, and for Greek and Hebrew versions also text in other fonts.
	HelpStyle aHelpsStyle;
	int stopChar;
	int j;
	int k;
	boolean doBlankChar;
	int theStyle;
	VarParameter<HelpStyle> aHelpsStyleParam;

	aHelpsStyle = null;
	styleInfo.Value = null;
	nStyles.Value = 0;
	// With no display styles, styleInfo stays null and nStyles stays 0. An error already set on
	// entry skips GetStyleInfo, and no text is blanked.
	if ( theVersion.fTheDisplay.fNStyles > 0 )
	{ 
		styleInfo.Value = new THelpStyleArray();
		if ( !hasError.Value )
		{ 
			nStyles.Value = 0;
			theVersion.fTheDisplay.GetStyleInfo( styleInfo.Value, corrVsNum, nStyles, false, hasError );
		} 
		if ( !hasError.Value )
		{ // Scan each style for a superscript style or a style in another font:
			int ForLimit = nStyles.Value;
			for ( theStyle = 1 ; theStyle <= ForLimit ; theStyle++ )
			{ 
				aHelpsStyleParam = new VarParameter<>( aHelpsStyle );
				styleInfo.Value.GetStyleAtIndex( theStyle, aHelpsStyleParam );
				aHelpsStyle = aHelpsStyleParam.Value;
				doBlankChar = aHelpsStyle.stHSuperScript != 0;
				// Font blanking applies only to languages 2 and 3, each keeping one font code.
				// Other languages blank superscripts only.
				if ( !doBlankChar && aHelpsStyle.stHFontCode != 0 )
				{ 
					if ( theVersion.fLanguage == 2 )
					{ 
						doBlankChar = aHelpsStyle.stHFontCode != 1;
					} 
					else if ( theVersion.fLanguage == 3 )
					{ 
						doBlankChar = aHelpsStyle.stHFontCode != 2;
					} 
				} 
				if ( doBlankChar )
				{ 
					if ( theStyle == nStyles.Value )
					{ 
						j = nChars;
					} 
					else
					{ 
						j = styleInfo.Value.StartCharAtIndex( theStyle + 1 );
					} 
					k = j - 1; //  Last char before the next style.
					// Character positions are 1-based: a style starting at 5 with the next style
					// at 9 blanks positions 5 to 8, which are array indices 4 to 7.
					for ( stopChar = aHelpsStyle.stHStartChar ; stopChar <= k ; stopChar++ )
					{ 
						theChars.SetCharAtIndex( (byte) 32, stopChar - 1 );
					} 
				} 
			} //  each style check.
		} 
	} 
} // /StripSuperscripts
/**
 * The four punctuation predicates share the square brackets and braces but differ in their other
 * characters, so each set must be edited separately.
 */
static boolean IsGkWdPunctuation( char c )
{ // IsGkWdPunctuation
	boolean aResult;

	aResult = ( c == '[' ) 
	    ||  ( c == ']' ) 
	    ||  ( c == '^' ) 
	    ||  ( c == '{' ) 
	    ||  ( c == '}' ) 
	    ||  ( c == '\u00a9' ) 
	    ||  ( c == '\u00b3' ) 
	    ||  ( c == '\u00b6' ) 
	    ||  ( c == '\u00c4' ) 
	    ||  ( c == '\u00eb' ) 
	    ||  ( c == '\u00ec' ) 
	    ||  ( c == '\u00fd' ) 
	    ;
	return aResult;
} // /IsGkWdPunctuation
static boolean IsHebWdPunctuation( char c )
{ // IsHebWdPunctuation
	boolean aResult;

	aResult = ( c == '[' ) 
	    ||  ( c == ']' ) 
	    ||  ( c == '^' ) 
	    ||  ( c == '{' ) 
	    ||  ( c == '|' ) 
	    ||  ( c == '}' ) 
	    ||  ( c == '\u00af' ) 
	    ||  ( c == '\u00c0' ) 
	    ||  ( c == '\u00c7' ) 
	    ||  ( c == '\u00c8' ) 
	    ||  ( c == '\u00f8' ) 
	    ||  ( c == '\u00f9' ) 
	    ;
	return aResult;
} // /IsHebWdPunctuation
static boolean IsSyriacWdPunctuation( char c )
{ // IsSyriacWdPunctuation
	boolean aResult;

	aResult = ( c == '[' ) 
	    ||  ( c == ']' ) 
	    ||  ( c == '{' ) 
	    ||  ( c == '}' ) 
	    ||  ( c == ':' ) 
	    ||  ( c == '\u00b3' ) 
	    ||  ( c == '\u00b2' ) 
	    ;
	return aResult;
} // /IsSyriacWdPunctuation
static boolean IsArabicWdPunctuation( char c )
{ // IsArabicWdPunctuation
	boolean aResult;

	aResult = ( c == '[' ) 
	    ||  ( c == ']' ) 
	    ||  ( c == '{' ) 
	    ||  ( c == '}' ) 
	    ||  ( c == '\u00c7' ) 
	    ||  ( c == '\u00c8' ) 
	    ;
	return aResult;
} // /IsArabicWdPunctuation
}
