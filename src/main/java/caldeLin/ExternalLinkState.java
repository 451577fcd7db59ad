/*
 * Resolves a module name that no installed module matched by scanning the global extra-info
 * dictionaries for an entry that lists it as a replacement or names it as its collection. A
 * replacement match wins directly, but a text-type replacement must also parse the link argument
 * into at least one verse group. Collection matches are gathered as candidates and then tried as
 * helps modules, looking up the field's word group and the article the argument names. The cancel
 * field carries the cancel result of these module selections back to the owner of the state
 * object.
 */
package caldeLin;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import lanroRo.TDictionary;
import lanroRo.TStrArray;

import p100Text.TError;

import evvoVio.TProtoVersion;
import evvoVio.VerseGroup;

import jalviVik.THelpsVersion;

final class ExternalLinkState
{
	/// Cancel state of the last module selection.
	public boolean cancel;

	public ExternalLinkState()
	{
		cancel = false;
	}

	/**
	 * Returns true and sets sModule to the resolved name on success; on failure sModule is left as
	 * passed. isText and isUserTool are set only when a replacement list matches or a collection
	 * candidate succeeds, so on other paths they keep the caller's values.
	 */
	public boolean extraInfoReplacementFound(VarParameter<String> sModule, String sField, String sArg, @ValueTypeParameter VarParameter<Boolean> isText, @ValueTypeParameter VarParameter<Boolean> isUserTool)
	{
		boolean result = false;
		TStrArray theReplacements = null;
		TStrArray collectionOptions = null;
		AcArrayList<VerseGroup> theVGroup = null;
		TObject anInfoObject = null;
		TDictionary aInfo = null;
		TProtoVersion aProtoVersion = null;
		int index = 0;
		int modType = 0;
		String sName = null;
		String sReplace = "";
		String sAbbr = "";
		String theType = "";
		String sCollectionKey = "";
		String sCollection = null;
		String sItem = null;
		boolean hasError = false;
		TError errorMessage = null;
		String testArg = "";
		boolean found = false;
		short nVGroup = 0;
		int wdGroupIndex = 0;
		int ignoreStart = 0;
		int ignoreStop = 0;
		VarParameter<Boolean> outCancel = null;

		theVGroup = null;
		hasError = false;
		found = false;
		// A field of "W" leaves theVGroup null, which skips the verse-group check below, so a text
		// replacement is accepted on its name alone.
		if (sField.compareTo("W") != 0)
		{
			theVGroup = new AcArrayList<VerseGroup>();
		}
		sReplace = lanroRo.__Global.GetResourceString((short)11000, (short)22);
		sAbbr = lanroRo.__Global.GetResourceString((short)11000, (short)1);
		theType = lanroRo.__Global.GetResourceString((short)11000, (short)4);
		sCollectionKey = lanroRo.__Global.GetResourceString((short)11000, (short)20);
		index = 0;
		// Entries are 1-based: index is bumped before ObjectAtIndex, so the last pass reads entry
		// NumObjects().
		while ((index < torreVo.__Global.gModExtraInfo.NumObjects()) && !(found))
		{
			index++;
			anInfoObject = torreVo.__Global.gModExtraInfo.ObjectAtIndex(index);
			if (!(anInfoObject instanceof TDictionary))
			{
				aInfo = null;
			}
			else
			{
				aInfo = (TDictionary)anInfoObject;
			}
			if (aInfo != null)
			{
				VarParameter<String> tempOut_sName = new VarParameter<>(sName);
				boolean nameFound = lanroRo.__Global.GetDictionaryStringOK(aInfo, sAbbr, tempOut_sName);
				sName = tempOut_sName.Value;
				if (nameFound)
				{
					theReplacements = null;
					VarParameter<TStrArray> tempOut_theReplacements = new VarParameter<>(theReplacements);
					boolean replacementsFound = lanroRo.__Global.CopyDictionaryStrArrayOK(aInfo, sReplace, tempOut_theReplacements);
					theReplacements = tempOut_theReplacements.Value;
					if (replacementsFound)
					{
						// String indices are 1-based.
						for (int index2 = 1; ((index2 <= theReplacements.NumStrings()) && !(found)); index2++)
						{
							found = lanroRo.__Global.EqualStrings(theReplacements.StringAtIndex(index2), sModule.Value);
						}
					}
					if (found)
					{
						isText.Value = false;
						isUserTool.Value = false;
						VarParameter<Integer> tempOut_modType = new VarParameter<>(modType);
						boolean typeFound = lanroRo.__Global.GetDictionaryNumberOK(aInfo, theType, tempOut_modType);
						modType = tempOut_modType.Value;
						if (typeFound)
						{
							// Type 1 marks a text module and 11 a user tool; any other value, or a
							// missing type, leaves both flags false.
							if (modType != 1)
							{
								if (modType == 11)
								{
									isUserTool.Value = true;
								}
							}
							else
							{
								isText.Value = true;
							}
						}
						// A text replacement counts only if sArg parses into at least one verse
						// group in that module; otherwise found drops back to false and this same
						// entry is still checked as a collection below.
						if (isText.Value && (theVGroup != null))
						{
							errorMessage = new TError(null, 0, false);
							errorMessage.fIgnoreParseErrors = true;
							nVGroup = 0;
							// The selection's cancel result is copied into the field but does not
							// stop the scan here.
							outCancel = new VarParameter<>(cancel);
							TObject textModule = __Global.SelectModule((short)1, sName, true, outCancel, true);
							cancel = outCancel.Value;
							aProtoVersion = !(textModule instanceof TProtoVersion) ? null : (TProtoVersion)textModule;
							if (aProtoVersion != null)
							{
								testArg = sArg;
								VarParameter<String> tempOut_testArg = new VarParameter<>(testArg);
								VarParameter<Short> tempOut_nVGroup = new VarParameter<>(nVGroup);
								VarParameter<Boolean> tempOut_hasError = new VarParameter<>(hasError);
								aProtoVersion.RefToVerseGroup(tempOut_testArg, theVGroup, tempOut_nVGroup, errorMessage, false, false, tempOut_hasError);
								testArg = tempOut_testArg.Value;
								nVGroup = tempOut_nVGroup.Value;
								hasError = tempOut_hasError.Value;
							}
							errorMessage.Free();
							found = (nVGroup > 0);
						}
					}
					if (!(found))
					{
						VarParameter<String> tempOut_sCollection = new VarParameter<>(sCollection);
						boolean collectionFound = lanroRo.__Global.GetDictionaryStringOK(aInfo, sCollectionKey, tempOut_sCollection);
						sCollection = tempOut_sCollection.Value;
						if (collectionFound)
						{
							// Each entry whose collection value equals sModule becomes a
							// candidate, in scan order; duplicate names are not filtered.
							if (lanroRo.__Global.EqualStrings(sModule.Value, sCollection))
							{
								if (collectionOptions == null)
								{
									collectionOptions = new TStrArray(0);
								}
								collectionOptions.AddString(sName);
							}
						}
					}
					if (theReplacements != null)
					{
						theReplacements.Free();
					}
				}
			}
		}
		if (theVGroup != null)
		{
			theVGroup.clear();
		}
		if (collectionOptions != null)
		{
			if (!(found))
			{
				index = 0;
				// Reset so that a cancel left over from a text-module selection during the scan
				// does not skip the candidates.
				cancel = false;
				while ((index < collectionOptions.NumStrings()) && !(found || cancel))
				{
					index++;
					sItem = collectionOptions.StringAtIndex(index);
					outCancel = new VarParameter<>(cancel);
					TObject helpsModule = __Global.SelectModule((short)2, sItem, true, outCancel, true);
					cancel = outCancel.Value;
					aProtoVersion = !(helpsModule instanceof TProtoVersion) ? null : (TProtoVersion)helpsModule;
					if (!(cancel))
					{
						// With no field given, the first word group is used without checking any
						// names.
						if (Remobjects.Elements.System.__Global.op_Equality(sField, ""))
						{
							wdGroupIndex = 1;
							found = true;
						}
						else
						{
							wdGroupIndex = 0;
							found = false;
							// Word groups are searched by name, and wdGroupIndex ends as the
							// 1-based position of the match, which is the index
							// GetArticleNumFromArgOK takes.
							while ((wdGroupIndex < (!(aProtoVersion instanceof THelpsVersion) ? null : (THelpsVersion)aProtoVersion).fNumWdGroups) && !(found))
							{
								wdGroupIndex++;
								sName = zenroVio.__Global.StrXXTypeToString((!(aProtoVersion instanceof THelpsVersion) ? null : (THelpsVersion)aProtoVersion).fWdGroups.get(wdGroupIndex - 1).wdGroupName, 31);
								found = lanroRo.__Global.EqualStrings(sField, sName);
							}
						}
						// A candidate that lacks the requested word group sets cancel, which ends
						// the candidate loop instead of moving on to the next one; a cancelled
						// selection ends it too.
						cancel = (found == false);
					}
					if (!(cancel))
					{
						VarParameter<Integer> tempOut_ignoreStart = new VarParameter<>(ignoreStart);
						VarParameter<Integer> tempOut_ignoreStop = new VarParameter<>(ignoreStop);
						// If the argument names no article, found is false while cancel stays
						// false, so the next candidate is tried.
						found = elleNo.__Global.GetArticleNumFromArgOK(sArg, (short)(wdGroupIndex), !(aProtoVersion instanceof THelpsVersion) ? null : (THelpsVersion)aProtoVersion, tempOut_ignoreStart, tempOut_ignoreStop);
						ignoreStart = tempOut_ignoreStart.Value;
						ignoreStop = tempOut_ignoreStop.Value;
					}
				}
				// A collection candidate resolves as a helps module, so isText is cleared.
				if (found)
				{
					sName = sItem;
					isText.Value = false;
				}
			}
			collectionOptions.Free();
		}
		if (found)
		{
			sModule.Value = sName;
		}
		result = found;
		return result;
	}

}
