package elleNo;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.OTColor;
import zenroVio.TCharArray;
import lanroRo.TDictionary;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;
import ixmeMex.TSingleVerse;
import evvoVio.TWordList;
import p205Version.THelpStyleArray;
import jalviVik.THelpsVersion;

public class __Global
{
	/**
	 * theWords must hold one more entry than sArg has spaces. On failure nWords is reset to 0, but
	 * the entries already written stay.
	 */
	static boolean GetArticleNumFromArgOK$ArgumentToWordsOK(final short theLanguage, final String sArg, @ValueTypeParameter VarParameter<Short> nWords, VarParameter<byte[][]> theWords)
	{
		boolean Result = false;
		boolean isOK = false;
		int iStart = 0;
		int iStop = 0;
		nWords.Value = (short)0;
		isOK = true;
		iStart = 1;
		iStop = 0;
		while ((iStop < sArg.length()) && isOK)
		{
			iStop++;
			// Subtracting a space leaves 0 for a space and 1 or 2 for '!' and '"'. Characters
			// below a space give negative values and fall to the default branch.
			switch (((int)sArg.charAt(iStop - 1)) - ((int)' '))
			{
				case 0:
					// a space ends the current word
					nWords.Value = (short)(nWords.Value + 1);
					// COPY is 1-based, so a word runs from iStart up to but not including the
					// space.
					theWords.Value[nWords.Value - 1] = zenroVio.__Global.StrToByteArray(zenroVio.__Global.COPY(sArg, iStart, iStop - iStart), 255);
					iStart = iStop + 1;
					break;
				case 1:
				case 2:
					isOK = false;
					break;
				default:
					switch (sArg.charAt(iStop - 1))
					{
						case ',':
						case ':':
						case '?':
						case '!':
						case '\'':
						case '"':
							isOK = false;
							break;
						case ';':
							// a semicolon is allowed only for languages 3 and 6
							if (!((theLanguage == 3) || (theLanguage == 6)))
								isOK = false;
							break;
					}
					break;
			}
		}
		// the text after the last space is the final word
		nWords.Value = (short)(nWords.Value + 1);
		// A trailing or doubled space leaves an empty word. An empty sArg gives one empty word and
		// returns true.
		theWords.Value[nWords.Value - 1] = zenroVio.__Global.StrToByteArray(zenroVio.__Global.COPY(sArg, iStart, sArg.length() + 1 - iStart), 255);
		if (!isOK)
			nWords.Value = (short)0;
		Result = isOK;
		return Result;
	}

	public static String GetDefaultSourceText(short sourceType)
	{
		String Result = "";
		String sName = "";
		int WhichTransTrans = 0;
		boolean wantTrans = false;
		String sBackupName = "";
		short nItems = p030Settings.__Global.GetNumVersions();
		// The condition is tested before the next name is read, so sName still holds the preferred
		// name when the loop stops.
		for (WhichTransTrans = 1; (WhichTransTrans <= nItems) && !wantTrans; WhichTransTrans++)
		{
			sName = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions.get(WhichTransTrans - 1), 31);
			switch (sourceType)
			{
				case 1:
					if (Remobjects.Elements.System.__Global.op_Equality(sName, "HMT-W4"))
						wantTrans = true;
					if (Remobjects.Elements.System.__Global.op_Equality(sName, "HMT-DEMO"))
						sBackupName = sName;
					break;
				case 2:
					if (Remobjects.Elements.System.__Global.op_Equality(sName, "GNT28-T"))
						wantTrans = true;
					if (Remobjects.Elements.System.__Global.op_Equality(sName, "GNT-DEMO"))
						sBackupName = sName;
					break;
				default:
					if (Remobjects.Elements.System.__Global.op_Equality(sName, "LSB"))
						wantTrans = true;
					break;
			}
		}
		if (!wantTrans)
			sName = sBackupName;
		Result = sName;
		return Result;
	}

	/**
	 * wordNum is 0-based, but the verse-wide scans use indices 1..numWordInVerse. numWords and
	 * numMainWords are not reset; they are appended to the caller's counts.
	 */
	public static void GetWordGroup(short wordNum, short numWordInVerse, final TLongIntArray strongsH, final TLongIntArray tagH, final TIntArray inflectInfo, final TWordList theWdList, @ValueTypeParameter VarParameter<Short> numWords, @ValueTypeParameter VarParameter<Short> numMainWords, VarParameter<short[]> theWdGroup, VarParameter<short[]> mainWords)
	{
		boolean isOK = false;
		boolean mainThing = false;
		short theOriginalInflect = 0;
		short iMainWord = 0;
		short iMainIndex = 0;
		int WhichLoop = 0;
		short wdIndex = 0;
		String sNumber = "";
		String sTest = null;
		boolean addThing = false;
		// on entry, wordNum is 0 based
		wdIndex = (short)strongsH.LongIntAtIndex(wordNum);
		if (wdIndex == 0)
		{
			// if there is a word here, wdIndex will not be 0, otherwise, we need to find which word to use to get the group
			if (inflectInfo != null)
			{
				isOK = true;
				iMainIndex = (short)wordNum;
				mainThing = false;
				WhichLoop = iMainIndex + 1;
				theOriginalInflect = (short)inflectInfo.IntAtIndex(iMainIndex);
				// 32767 in the tags stands in for a zero Strong's number
				while (((WhichLoop > 1) && isOK) && !mainThing)
				{
					WhichLoop--;
					isOK = (theOriginalInflect == (inflectInfo.IntAtIndex(WhichLoop)));
					if (isOK)
					{
						mainThing = (tagH.LongIntAtIndex(WhichLoop) == 32767);
					}
				}
				if (mainThing)
				{
					iMainIndex = (short)wordNum;
					WhichLoop = iMainIndex;
					isOK = true;
					while ((WhichLoop < numWordInVerse) && isOK)
					{
						WhichLoop++;
						isOK = (theOriginalInflect == (inflectInfo.IntAtIndex(WhichLoop)));
					}
					// The forward walk stops at the first different inflection or at
					// numWordInVerse. WhichLoop - 1 is then the last word tested as matching, or
					// the one before the verse end.
					wdIndex = (short)strongsH.LongIntAtIndex(WhichLoop - 1);
				}
			}
		}
		VarParameter<String> numberParam = new VarParameter<String>(sNumber);
		theWdList.GetWord(wdIndex, false, false, numberParam); // this is the word number we are targeting
		sNumber = numberParam.Value;
		// If no word index was found, sNumber stays "" and no group is built.
		if (!Remobjects.Elements.System.__Global.op_Equality(sNumber, ""))
		{
			numberParam = new VarParameter<String>(sNumber);
			FixWdGroupIndex(numberParam);
			sNumber = numberParam.Value;
		}
		if (!Remobjects.Elements.System.__Global.op_Equality(sNumber, ""))
		{
			for (WhichLoop = 1; WhichLoop <= numWordInVerse; WhichLoop++)
			{
				wdIndex = (short)strongsH.LongIntAtIndex(WhichLoop);
				if (wdIndex > 0)
				{
					VarParameter<String> testParam = new VarParameter<String>(sTest);
					theWdList.GetWord(wdIndex, false, false, testParam);
					sTest = testParam.Value;
					if (Remobjects.Elements.System.__Global.op_Equality(sTest, ""))
						addThing = false;
					else
						addThing = Remobjects.Elements.System.__Global.op_Equality(Character.toString(
							sTest.charAt(0)),
							'-');
					testParam = new VarParameter<String>(sTest);
					FixWdGroupIndex(testParam);
					sTest = testParam.Value;
					if (Remobjects.Elements.System.__Global.op_Equality(sTest, sNumber))
					{
						// Add a word to our group, mark on a separate array which must be main words
						numWords.Value = (short)(numWords.Value + 1);
						theWdGroup.Value[numWords.Value - 1] = (short)WhichLoop;
						if (addThing)
						{
							theOriginalInflect = (short)inflectInfo.IntAtIndex(WhichLoop);
							mainThing = false;
							isOK = true;
							iMainIndex = (short)WhichLoop;
							while ((iMainIndex > 1) && isOK)
							{
								iMainIndex--;
								isOK = (theOriginalInflect == (inflectInfo.IntAtIndex(iMainIndex)));
							}
							// If the walk reaches index 1 with the inflection unchanged, no span
							// is added; only this word goes in below.
							if (!isOK)
								mainThing = (tagH.LongIntAtIndex(iMainIndex + 1) == 32767);
							if (mainThing)
							{
								// go through all from iMainIndex to WhichLoop to add the main groups
								for (iMainWord = (short)(iMainIndex + 1); iMainWord <= WhichLoop - 1; iMainWord++)
								{
									// Tags from 32500 up, including the 32767 marker, count as
									// subordinate and are left out.
									if (tagH.LongIntAtIndex(iMainWord) < 32500)
									{
										// We have found another non-subordinate word for the main group. (Don't allow the fuzzy state.)
										numMainWords.Value = (short)(numMainWords.Value + 1);
										mainWords.Value[numMainWords.Value - 1] = (short)iMainWord;
									}
								}
							}
							numMainWords.Value = (short)(numMainWords.Value + 1);
							mainWords.Value[numMainWords.Value - 1] = (short)WhichLoop; // put in this one too, the last found
						}
					}
				}
			}
		}
	}

	public static void GetToolText(final THelpsVersion toolVersion, int startIndex, int stopIndex, final String footnoteCharFilter, boolean isFootnote, boolean addHeader, TSingleVerse theDetailsVerse, TDictionary theDetailsDict, @ValueTypeParameter VarParameter<Boolean> isOK)
	{
		int iIndex = 0;
		int WhichLoop = 0;
		int nStyles = 0;
		int jj = 0;
		short fontSize = 0;
		short refFontSize = 0;
		short englishSize = 0;
		float scaleFactor = 0;
		boolean hasError = false;
		boolean addedPrior = false;
		boolean doAdd = false;
		String headerStr = "";
		OTColor theColor = null;
		THelpStyleArray theStyles = null;
		TSingleVerse aSingleVerse = null;
		String defaultFontName = "";
		TCharArray theChars = new TCharArray(0);
		hasError = false;
		addedPrior = false;
		theColor = null;
		theStyles = null;
		aSingleVerse = null;
		// make our own single verse
		if (!hasError)
			aSingleVerse = new TSingleVerse(theDetailsVerse.fRender);
		if (!isFootnote && !hasError)
		{
			// Put in a dummy title
			headerStr = zenroVio.__Global.CONCAT(new String[]{"[", toolVersion.fVersionAbbr, "]", "\r"});
			if (addHeader)
				headerStr = zenroVio.__Global.CONCAT(new String[]{"\r", "\r", headerStr});
			VarParameter<String> fontNameParam = new VarParameter<String>(defaultFontName);
			lanroRo.__Global.GetSystemDefaultFont(fontNameParam);
			defaultFontName = fontNameParam.Value;
			// The header is three sizes smaller than the tool default and never goes below 1.
			fontSize = (short)(toolVersion.fHelpsDefaultDisplay.fFontSize - 3);
			if (fontSize < 1)
				fontSize = 1;
			VarParameter<Short> sizeParam = new VarParameter<Short>(englishSize);
			caltaNex.__Global.FontRefToFontSize((short)fontSize, sizeParam);
			englishSize = sizeParam.Value;

			if (toolVersion.fIsUnicodeText)
			{
				VarParameter<String> headerParam = new VarParameter<String>(headerStr);
				lanroRo.__Global.OTConvertTextEncodingOK(headerParam, 10000, 1200);
				headerStr = headerParam.Value;
			}
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError);
			ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(aSingleVerse, headerStr, defaultFontName, englishSize, (short)1, false, false, errorParam);
			hasError = errorParam.Value;
		}
		// add every verse from the tool, up to the first hit of 10000 chars, or error or EOF
		iIndex = startIndex - 1;
		// The 10000-character cap is tested only before each paragraph, so the text can exceed it
		// by up to one paragraph.
		while ((iIndex < stopIndex) && (aSingleVerse.fNumChars < 10000) && !hasError)
		{
			iIndex++;
			jj = 0;
			VarParameter<Integer> charsParam = new VarParameter<Integer>(jj);
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError);
			toolVersion.fTheDisplay.GetSingleVerse(iIndex, theChars, charsParam, errorParam);
			jj = charsParam.Value;
			hasError = errorParam.Value;
			// and get all the styles.
			nStyles = 0;
			if ((toolVersion.fTheDisplay.fNStyles > 0) && !hasError)
			{
				if (theStyles == null)
					theStyles = new THelpStyleArray();
				VarParameter<Integer> stylesParam = new VarParameter<Integer>(nStyles);
				errorParam = new VarParameter<Boolean>(hasError);
				// The flag is false only for the first paragraph of the range.
				toolVersion.fTheDisplay.GetStyleInfo(theStyles, iIndex, stylesParam, iIndex > startIndex, errorParam);
				nStyles = stylesParam.Value;
				hasError = errorParam.Value;
			}
			// if a filter was given, only add paragraphs that have its superscript marker
			doAdd = true;
			if (!Remobjects.Elements.System.__Global.op_Equality(footnoteCharFilter, ""))
			{
				doAdd = ParagraphHasSuperscriptMarker(footnoteCharFilter, toolVersion, iIndex, iIndex > startIndex);
				// a paragraph right after an added one is kept if the text so far ends in char 200
				if (!doAdd && addedPrior)
					doAdd = (aSingleVerse.fTheChars.CharAtIndex(aSingleVerse.fNumChars - 2) & 255) == 200;
				addedPrior = doAdd;
			}
			// and append it to aSingleVerse.
			if (doAdd)
			{
				if (!hasError)
					aSingleVerse.AddNewText(theChars, jj); // length known
				if ((nStyles > 0) && !hasError)
				{
					errorParam = new VarParameter<Boolean>(hasError);
					GetToolText$FixToolDisplayStyle(aSingleVerse, jj, nStyles, theStyles, toolVersion, errorParam);
					hasError = errorParam.Value;
				}
			}
		}
		// final verse done
		if (!hasError)
		{
			aSingleVerse.StripFinalCR(); // no important text stripped from the right of the last verse, we hope.
			// Now we want to convert the font size of all these characters to our standard size.
			// First, find out what that is.
			VarParameter<Short> refSizeParam = new VarParameter<Short>(refFontSize);
			GetParseFontSize((short)p030Settings.__Global.gExtraDefault.fInstantFontSize, false, refSizeParam, new VarParameter<Short>(englishSize), new VarParameter<Short>(fontSize));
			refFontSize = refSizeParam.Value;
			refSizeParam = new VarParameter<Short>(refFontSize);
			caltaNex.__Global.FontSizeToFontRef((short)refFontSize, refSizeParam);
			refFontSize = refSizeParam.Value;
			// then convert the font size
			aSingleVerse.InitTextToStandardSize((short)refFontSize, (short)(toolVersion.fHelpsDefaultDisplay.fFontSize + 1), (short)0, new VarParameter<Float>(scaleFactor));
			theDetailsVerse.AddNewText(aSingleVerse.fTheChars, aSingleVerse.fNumChars);
			theDetailsVerse.fHasUnicodeChars = toolVersion.fIsUnicodeText;
			// add the style information
			for (iIndex = 1; (iIndex <= aSingleVerse.fNumStyles) && !hasError; iIndex++)
			{
				// A style runs to the next style's start; the last one runs to the end of the
				// text.
				if (iIndex == aSingleVerse.fNumStyles)
				{ // if we are the last style, use the end of characters
					WhichLoop = aSingleVerse.fNumChars;
				}
				else
				{
					WhichLoop = aSingleVerse.fStyleInfo.get(iIndex + 1 - 1).stStartChar;
				}
				theColor = lanroRo.__Global.RGBColorToOT(aSingleVerse.fStyleInfo.get(iIndex - 1).stColor);
				VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError);
				theDetailsVerse.SetAStyle(aSingleVerse.fStyleInfo.get(iIndex - 1).stStartChar, WhichLoop, zenroVio.__Global.StrXXTypeToString(aSingleVerse.fStyleInfo.get(iIndex - 1).stFontName, 31),
						(short)aSingleVerse.fStyleInfo.get(iIndex - 1).stSize,
						(byte)aSingleVerse.fStyleInfo.get(iIndex - 1).stFace,
						aSingleVerse.fStyleInfo.get(iIndex - 1).stRev,
						aSingleVerse.fStyleInfo.get(iIndex - 1).stIsRef, new VarParameter<OTColor>(theColor),
						(short)aSingleVerse.fStyleInfo.get(iIndex - 1).stSuperScript,
						aSingleVerse.fStyleInfo.get(iIndex - 1).stUseSmallCaps, errorParam);
				hasError = errorParam.Value;
			}
		}
		if (aSingleVerse != null)
			aSingleVerse.Free();
		sybeVik.__Global.DoDisposeObject(new VarParameter<Object>(theChars));
		if (theStyles != null)
			theStyles.Clear();
		// finally, we add information about the source, if still no error and we succeeded.
		if ((theDetailsVerse.fNumChars > 0) && !hasError)
		{
			if (theDetailsDict != null)
			{
				lanroRo.__Global.SetDictionaryNumber(theDetailsDict, "instantDetails.numTabs LONGINT", toolVersion.fTheDisplay.fNumTabs);
				lanroRo.__Global.SetDictionaryPointer(theDetailsDict, "instantDetails.theTabs TabTableArrayH", new VarParameter<Object>(toolVersion.fTheDisplay.fTheTabs));
				lanroRo.__Global.SetDictionaryNumber(theDetailsDict, "instantDetails.toolsType LONGINT", toolVersion.fHelpsType);
			}
		}
		if ((theDetailsVerse.fNumChars <= 0) && !Remobjects.Elements.System.__Global.op_Equality(footnoteCharFilter, ""))
		{
			// and try again with filter empty, if we get nothing with a filter
			GetToolText(toolVersion, startIndex, stopIndex, "", isFootnote, false, theDetailsVerse, theDetailsDict, isOK);
		}
		// This reflects only this call's own pass, so it overwrites whatever a retry below set.
		isOK.Value = !hasError;
	}
}
