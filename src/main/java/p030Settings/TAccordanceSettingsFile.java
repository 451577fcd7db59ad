/*
 * Sets up the settings file by running the base settings-file initializer, laying out a fixed
 * table of byte offsets for each stored section, and then either writing a fresh file or checking
 * the stored revision of an existing one. A new file receives the revision number as data type 0,
 * a default record as type 10 and an extra-default record as type 11, each written only if the
 * step before it succeeded, and is flushed at the end. An existing file stored at revision 3 is
 * raised to the current revision 4 when the caller's flags allow it. GetDataInfo maps types 10, 11
 * and 17 to the offsets computed during setup and hands every other type to the base class, so
 * those lookups depend on setup having run.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zenroVio.OTColor;
import zenroVio.Point;
import zenroVio.Rect;

import zalviVan.TFile;

public class TAccordanceSettingsFile extends TSettingsFile
{
	/**
	 * Initializes an instance after construction: opens the file through the base initializer,
	 * computes the section offsets, writes or version-checks the file, then closes it. hasError is
	 * read on entry and updated from the base initializer.
	 */
	public void ITAccordanceSettingsFile (TFile destFolder, int[] hPrint, int openSettingsFileFlags, @ValueTypeParameter VarParameter<Boolean> hasError)
{
   DefaultRec myDefaultRec = null;
   ExtraDefaultRec myExtraDefaultRec = null;
   VersionInfoRec myVersionInfoRec = null;
   VerseDisplayRec myVerseDisplayRec = null;
   ParseDisplayRec myParseDisplayRec = null;
   StatisticsDisplayRec myStatisticsDisplayRec = null;
   GraphicsDisplayRec myGraphicsDisplayRec = null;
   WdFreqDisplayRec myWdFreqDisplayRec = null;
   ParallelDefaultRec myParallelDefaultRec = null;
   UserDefaultRec myUserDefaultRec = null;
   boolean b = false;
   VarParameter Parm1_Ref;
   VarParameter hasErrorRef;

   // Parm1_Ref and hasErrorRef are the same object, so the base initializer sees the caller's
   // incoming error flag and its result comes back through Parm1_Ref.
   Parm1_Ref = hasErrorRef = new VarParameter<>(b);
   hasErrorRef.Value = hasError.Value;

   ITSettingsFile((short)2, destFolder, openSettingsFileFlags, Parm1_Ref);

   // The base initializer's error state reaches the caller before any layout or writing is done.
   b = (boolean) Parm1_Ref.Value;
   hasError.Value = b;

   caltaNex.__Global.WinLogException("## ITAccordanceSettingsFile", "At begin", "", 0);

   // Offsets are chained, with each section starting where the previous one ends, so changing one
   // record size or slot count shifts every later offset. The default record starts at 4, right
   // after the revision number that CheckVersionNumber reads as one long int.
   fDefaultInfoPos = 4;
   // The record locals are all null, so GetRecordSize cannot take the size from their contents;
   // they only select which record type to measure.
   fExtraDefaultInfoPos = fDefaultInfoPos + __Global.GetRecordSize(myDefaultRec);
   fSyncInfoDataPos = fExtraDefaultInfoPos + __Global.GetRecordSize(myExtraDefaultRec);
   // Range names start after the four-byte range count stored at fNumRangesPos.
   fRangeNamePos = fNumRangesPos + 4;
   // Reserves 150 slots, each the size of a 31-character string, for range names; range
   // definitions start after them.
   fRangeDefPos = fRangeNamePos + jalreTor.__Global.SizeOfStr(31) * 150;  /* space needed for range name strings */
   fNumDocsPos = 150;
   // Range definitions take 150 slots of 255-character strings, and the document count follows
   // them.
   fNumDocsPos = fRangeDefPos + 150 * jalreTor.__Global.SizeOfStr(255);
   fDocInfoPos = fNumDocsPos + 4;
   // Space for 50 document records comes first, then 50 file names of 255 characters each, then 50
   // of each display record in the order verse, parse, statistics, graphics and word frequency.
   fFileNamePos = fDocInfoPos + __Global.GetRecordSize(myVersionInfoRec) * 50;
   fDocDefaultDisplayPos = fFileNamePos + jalreTor.__Global.SizeOfStr(255) * 50;
   fParseDefaultDisplayPos = fDocDefaultDisplayPos + __Global.GetRecordSize(myVerseDisplayRec) * 50;
   fStatisticsDisplayPos = fParseDefaultDisplayPos + __Global.GetRecordSize(myParseDisplayRec) * 50;
   fGraphicsDisplayPos = fStatisticsDisplayPos + __Global.GetRecordSize(myStatisticsDisplayRec) * 50;
   fWdFreqDisplayPos = fGraphicsDisplayPos + __Global.GetRecordSize(myGraphicsDisplayRec) * 50;
   fNumParallelPos = fWdFreqDisplayPos + __Global.GetRecordSize(myWdFreqDisplayRec) * 50;
   fParallelInfoPos = fNumParallelPos + 4;
   // Reserves 20 parallel records.
   fNumUserNotesPos = fParallelInfoPos + __Global.GetRecordSize(myParallelDefaultRec) * 20;
   fUserNotesInfoPos = fNumUserNotesPos + 4;
   // Reserves 10 user-note records after their count, and the helps count comes right after them.
   fNumHelpsPos = fUserNotesInfoPos + __Global.GetRecordSize(myUserDefaultRec) * 10;
   fHelpsInfoPos = fNumHelpsPos + 4;

   // Offsets are computed even on error, but the file is only written or checked when the base
   // initializer succeeded.
   if (!hasError.Value) {
      // A newly created file gets full default contents. An existing one is version-checked, with
      // bit value 2 of the flags turning the upgrade off: flags 1 gives true and flags 3 gives
      // false.
      if (zalviVan.__Global.GetFileWasCreated(fTheFile))
         ITAccordanceSettingsFile$WriteNewFile(hPrint);
      else
         ITAccordanceSettingsFile$CheckVersionNumber(destFolder, ((openSettingsFileFlags & 2) == 0));
   }

   // The file is closed on every path, error or not, once setup ends.
   zalviVan.__Global.CloseTFile(fTheFile, true);
}


/**
 * Builds a default record from hPrint, serializes it, and writes it as data type 10, index 0, at
 * the offset GetDataInfo returns. An incoming error flag is passed on to WriteDataType and its
 * result is copied back.
 */
void ITAccordanceSettingsFile$WriteDefaultInfo (int[] hPrint, @ValueTypeParameter VarParameter<Boolean> hasError)
{
   DefaultRec aDefaultRec = new DefaultRec();
   VarParameter Parm1_Ref;
   ByteBuffer BBG;

   Parm1_Ref = new VarParameter<>(aDefaultRec);
   __Global.FillDefaultInfo(hPrint, Parm1_Ref);

   BBG = __Global.GetByteBufferFromDefaultRec((DefaultRec)Parm1_Ref.Value);

   Parm1_Ref = new VarParameter<>(hasError.Value);
   WriteDataType((short)10, 0, BBG, false, Parm1_Ref);
   hasError.Value = (boolean) Parm1_Ref.Value;
}


/**
 * Fills the caller's extra-default record in place: extrDef is the same object held by
 * extraDefault, so no value is written back. Most fields get fixed defaults, and the fonts come
 * from the system font queries.
 */
static void ITAccordanceSettingsFile$FillExtraDefaultInfo (String defaultSearchText, VarParameter<ExtraDefaultRec> extraDefault)
{
   byte[] s255 = new byte[256];
   String str = null;
   OTColor color = new OTColor();
   int[] zoneInfo = new int[30];
   int zoneCode;
   ExtraDefaultRec extrDef;
   VarParameter Parm1_Ref;

   // zoneCode is first used as the blank-string length, one less than the stored size of a
   // 255-character string, and is reused later as a loop counter.
   zoneCode = jalreTor.__Global.SizeOfStr(255) - 1;
   Parm1_Ref = new VarParameter<>(s255);
   __Global.FillBlankString((short)zoneCode, Parm1_Ref);
   s255 = (byte[]) Parm1_Ref.Value;

   extrDef = extraDefault.Value;

   // The same blank buffer is copied into each path-like field that has no default value.
   zenroVio.__Global.ArrayCopy(s255, extrDef.fAccordanceUserFilesFolderPathName, jalreTor.__Global.SizeOfStr(255));
   extrDef.fUnicodeExportDefaultFont = zenroVio.__Global.StrToByteArray(lanroRo.__Global.GetDefaultFont(), 255);
   zenroVio.__Global.ArrayCopy(s255, extrDef.fSpeechDefaultName, jalreTor.__Global.SizeOfStr(255)); /*speech preference info*/
   extrDef.fSpeechDefaultRate = 150;
   extrDef.fShowInstantInflect = true;

   extrDef.fShowInstantLemma = true;
   extrDef.fShowInstantParse = true;
   extrDef.fShowInstantGloss = true;
   extrDef.fToolsDefaultDomain = 1;
   zenroVio.__Global.SetByteArrayEmpty(extrDef.fMapToolDefaultName, 31);
   extrDef.fToolsDefaultDomain = 1;
   extrDef.fToolsDefaultDisplay = 0;
   zenroVio.__Global.SetByteArrayEmpty(extrDef.fParallelDefaultName, 31);
   extrDef.fDefaultSearchText = zenroVio.__Global.StrToByteArray(defaultSearchText, 31);
   zenroVio.__Global.SetByteArrayEmpty(extrDef.fDefaultUserNotes, 31);
   zenroVio.__Global.SetByteArrayEmpty(extrDef.fDefaultUserNotesText, 31);
   Parm1_Ref = new VarParameter<>(str);
   lanroRo.__Global.GetSystemDefaultFont(Parm1_Ref);
   str = (String) Parm1_Ref.Value;
   extrDef.fUserNotesFont = zenroVio.__Global.StrToByteArray(str, 31);
   Parm1_Ref = new VarParameter<>(str);
   lanroRo.__Global.GetSystemEditDefaultFont(Parm1_Ref);
   str = (String) Parm1_Ref.Value;
   extrDef.fUserRefFont = zenroVio.__Global.StrToByteArray(str, 31);
   extrDef.fUserFontSize = 2;
   extrDef.fUserRefFontSize = 1;
   extrDef.fUserHitsColor = 3;
   extrDef.fUserHyperColor = 5;
   // The reference style combines style parameters 2 and 4 by adding them.
   extrDef.fUserRefStyle = (byte)(lanroRo.__Global.GetStyleParameter(2) + lanroRo.__Global.GetStyleParameter(4));
   extrDef.fUserRefColor = 5;
   extrDef.fUserHitsStyle = (byte)lanroRo.__Global.GetStyleParameter(1);
   extrDef.fUserHyperStyle = (byte)lanroRo.__Global.GetStyleParameter(4);
   extrDef.fForceLastNotesFileDialog = false;
   extrDef.fPrintDiagramBlack = false;
   extrDef.fInstantFontSize = 3;

   // These loops count from 1 and subtract 1 to index the zero-based arrays, so 12 entries cover
   // indexes 0 to 11.
   for (zoneCode = 1; zoneCode <= 12; zoneCode ++) {
      extrDef.fGreekDiagramColor[zoneCode - 1] = 0;
      extrDef.fHebrewDiagramColor[zoneCode - 1] = 0;
   }

   Parm1_Ref =  new VarParameter<>(extrDef.fInstantSize);
   lanroRo.__Global.OTSetPt(Parm1_Ref, (short)0, (short)0);
   extrDef.fInstantSize = (Point)Parm1_Ref.Value;

   Parm1_Ref =  new VarParameter<>(extrDef.fNewDlgPos);
   // The new-dialog position starts at (0, -10000).
   lanroRo.__Global.OTSetPt(Parm1_Ref, (short)0, (short)-10000);
   extrDef.fNewDlgPos = (Point)Parm1_Ref.Value;

   extrDef.fUseNotesPlainQuotes = false;
   extrDef.fHasMapsInstalled = false;
   extrDef.fNumGlobalSearch = 0;

   for (zoneCode = 1; zoneCode <= 16; zoneCode ++)
      extrDef.fHideInAmplify_0Base[zoneCode - 1] = false;

   extrDef.fToolPopupColor = 0;
   extrDef.fParallelsPopupColor = 0;
   extrDef.fUserNotesPopupColor = 0;
   extrDef.fBibleTextPopupColor = 0;
   extrDef.fViewDiagramBlack = false;
   extrDef.fHideTimelineInAmplify = false;
   extrDef.fShowInstantTransliterate = false;
   extrDef.fHideDiagramColorKey = false;
   extrDef.fHideInstantEnglishWord = false;
   extrDef.fHideInstantKeyWord = false;
   extrDef.fHideInstantKeyLemma = false;
   extrDef.fHideInstantKeyTransliterate = false;
   extrDef.fDiagramHGridSpacing = 0;
   extrDef.fDiagramVGridSpacing = 0;
   extrDef.fDiagramHPages = 0;
   extrDef.fDiagramVPages = 0;

   Parm1_Ref =  new VarParameter<>(color);
   // Colour ref 1 is converted to an OTColor, and a copy is passed to OTColorToRGB so the local
   // colour is not shared; a null colour is passed on as null.
   lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)1, Parm1_Ref);
   color = (OTColor)Parm1_Ref.Value;
   extrDef.fZoneTitleCustomColor = lanroRo.__Global.OTColorToRGB((OTColor)((color != null) ? color.clone() : color));
   extrDef.fZoneTitleColor = 3;
   extrDef.fLibraryAsPopover = false;
   extrDef.fLimitNewWorkspaceSize = false;
   extrDef.fForceATSUIRendering = false;
   extrDef.fHideTabAreaForSingleTab = false;
   // Records the running program's version as the highest version that has used these settings.
   extrDef.fHighestProgramVersion = lanroRo.__Global.GetVersionNumberForSettings();
   extrDef.fInstalledFontRevNum = 0;

   // fGroupCodes receives the local 30-element zero array itself, and the same array object is
   // assigned to the reserved entries at the end.
   extrDef.fGroupCodes = zoneInfo;

   Parm1_Ref = new VarParameter<>(str);
   lanroRo.__Global.GetSystemDefaultFont(Parm1_Ref);
   str = (String) Parm1_Ref.Value;
   extrDef.fSyntaxDefaultFont = zenroVio.__Global.StrToByteArray(str, 31);
   extrDef.fSyntaxDefaultSize = 4;
   extrDef.fSyntaxDefaultColor = 1;
   extrDef.fSyntaxDefaultStyle = (byte)lanroRo.__Global.GetStyleParameter(0);
   extrDef.fTimeReportFontSize = 4;
   Parm1_Ref =  new VarParameter<>(extrDef.fTextPalettePos);
   lanroRo.__Global.OTSetPt(Parm1_Ref, (short)0, (short)0);
   extrDef.fTextPalettePos = (Point)Parm1_Ref.Value;
   Parm1_Ref =  new VarParameter<>(extrDef.fHilitePalettePos);
   lanroRo.__Global.OTSetPt(Parm1_Ref, (short)0, (short)0);
   extrDef.fHilitePalettePos = (Point)Parm1_Ref.Value;
   Parm1_Ref =  new VarParameter<>(extrDef.fHilitePaletteSize);
   lanroRo.__Global.OTSetPt(Parm1_Ref, (short)0, (short)0);
   extrDef.fHilitePaletteSize = (Point)Parm1_Ref.Value;
   extrDef.fFileCodeWarningCount = 0; //no warnings have occured yet
   extrDef.fHasTimesInstalled = false;
   extrDef.fShowMoreSearchOptions = false;
   extrDef.fSearchReplacePartialWord = false;
   extrDef.fSearchReplaceCaseSensitive = false;
   extrDef.fPrintColumnsMode = 1;
   extrDef.fShowSearchGraph = true;
   extrDef.fShowSearchAnalysis = false;
   extrDef.fShowSearchConcord = false;
   extrDef.fShowSearchTable = false;
   extrDef.fAmplifyShowTexts = true;
   extrDef.fAmplifyShowTools = true;
   extrDef.fAmplifyShowBackgrounds = false;
   // Both Amplify flags follow the global target flag instead of a fixed value.
   extrDef.fAmplifyShowMyStuff = p001Global.__Global.gIsMacAppStoreTarget;
   extrDef.fAmplifyShowLanguage = p001Global.__Global.gIsMacAppStoreTarget;
   extrDef.fIgnoreDiffUpperCase = false;
   extrDef.fIgnoreDiffGreekDiacr = false;
   extrDef.fIgnoreDiffHebrewDiacr = false;
   extrDef.fDiffReplaceColor = 11;
   extrDef.fDiffInsertColor = 5;
   extrDef.fDiffDeleteColor = 3;
   extrDef.fIgnoreDiffHebrewCant = false;
   extrDef.fDoInstantDetailsFade = false;

   extrDef.fShowHitsGraph = true;
   extrDef.fShowAnalysisGraph = false;
   extrDef.fShowAnalysisBarGraph = false;
   extrDef.fShowAnalysisPieGraph = false;
   extrDef.fShowBookBarGraph = false;
   extrDef.fIgnoreDiffPunctuation = false;
   extrDef.fIgnoreDiffMinorHebrewTags = false;
   extrDef.fSuppressInstantRoot = false;
   extrDef.fDiffWordType = 1;
   extrDef.fAllowMultipleEditWindows = false;
   extrDef.fShowInstantFullWords = false;
   Parm1_Ref =  new VarParameter<>(extrDef.fSlideShowPalettePos);
   lanroRo.__Global.OTSetPt(Parm1_Ref, (short)0, (short)0);
   extrDef.fSlideShowPalettePos = (Point)Parm1_Ref.Value;
   Parm1_Ref =  new VarParameter<>(extrDef.fLibraryWindowRect);
   // The library window rectangle is set from the values 0, 45, 200 and 545.
   lanroRo.__Global.OTSetRect(Parm1_Ref, (short)0, (short)45, (short)200, (short)545);
   extrDef.fLibraryWindowRect = (Rect)Parm1_Ref.Value;
   zenroVio.__Global.ArrayCopy(s255, extrDef.fUserRegistrationInfo, jalreTor.__Global.SizeOfStr(255));
   // Only SizeOfStr(31) bytes of the blank buffer are copied here, which matches the 31-character
   // field.
   zenroVio.__Global.ArrayCopy(s255, extrDef.fCurrentHiliteFile, jalreTor.__Global.SizeOfStr(31));
   Parm1_Ref =  new VarParameter<>(extrDef.fUserToolsEditRect);
   lanroRo.__Global.OTSetRect(Parm1_Ref, (short)0, (short)0, (short)0, (short)0);
   extrDef.fUserToolsEditRect = (Rect)Parm1_Ref.Value;
   Parm1_Ref =  new VarParameter<>(extrDef.fUserNotesEditRect);
   lanroRo.__Global.OTSetRect(Parm1_Ref, (short)0, (short)0, (short)0, (short)0);
   extrDef.fUserNotesEditRect = (Rect)Parm1_Ref.Value;
   Parm1_Ref =  new VarParameter<>(extrDef.fKeyCharPalettePos);
   lanroRo.__Global.OTSetPt(Parm1_Ref, (short)0, (short)0);
   extrDef.fKeyCharPalettePos = (Point)Parm1_Ref.Value;
   extrDef.fLastKeyCharFont = 0;
   for (zoneCode = 1; zoneCode <= 11; zoneCode ++)
	   extrDef.fKeyCharCheckBoxOff[zoneCode - 1] = 0;
   extrDef.fDiagramTextSize = 0;
   extrDef.fUseEditDefaultFontMenu = false;
   extrDef.deprecatedBFiller = false;
   extrDef.fInstantOrientationIsVertical = false;
   extrDef.fSuppressInstantSyntax = false;
   extrDef.fHideInstalledItems = false;
   extrDef.fAssistantWasOpen = false;
   extrDef.fSearchAllLanguage = 0;
   extrDef.fSearchAllGroup = 0;
   extrDef.fSearchAllSort = 0;
   extrDef.fDiffDisplayType = 0;
   extrDef.fLibrarySearchMode = 7;
   extrDef.fSearchAllTextSizeIndex = 8;
   extrDef.fHasNonDefaultAccFilesFolderPath = false;
   extrDef.fHideInstantKeyParsing = false;
   extrDef.fSuppressCrossHiliting = false;
   extrDef.fHasFloatingHilite = false;
   for (zoneCode = 1; zoneCode <= 16; zoneCode ++)
      extrDef.fLibraryMyStuffOpenStatus[zoneCode - 1] = false;
   extrDef.fToolbarSearchAllLanguage = 1;
   extrDef.fToolbarSearchAllField = 0;
   for (zoneCode = 1; zoneCode <= 20; zoneCode ++){
      extrDef.fGkTagOrder[zoneCode - 1] = 0;
      extrDef.fHebTagOrder[zoneCode - 1] = 0;
   }

   extrDef.fSuppressSourceHiliting = false;
   extrDef.deprecatedBFiller1 = false;
   extrDef.fKeyNumHilitingColor = 18;
   zenroVio.__Global.SetByteArrayEmpty(extrDef.fOTInterlinearSource, 31);
   zenroVio.__Global.SetByteArrayEmpty(extrDef.fNTInterlinearSource, 31);
   zenroVio.__Global.SetByteArrayEmpty(extrDef.fKeyInterlinearSource, 31);
   extrDef.fPaneTextWidthInches = 8.0f;
   extrDef.fPaneTextWidthUnits = 0;
   extrDef.fUseMaxPaneTextWidth = true;
   extrDef.fInstantDetailsIsFloating = false;
   extrDef.fUseReadingDefaultTextSettings = true;
   extrDef.fUseReadingDefaultTextSize = true;
   // Must come after fSearchAllTextSizeIndex is set, because it copies that value, 8.
   extrDef.fReadingDefaultTextSize = extrDef.fSearchAllTextSizeIndex;
   Parm1_Ref = new VarParameter<>(extrDef.fInstantFloatingSize);
   lanroRo.__Global.OTSetRect(Parm1_Ref, (short)0, (short)0, (short)0, (short)0);
   extrDef.fInstantFloatingSize = (Rect)Parm1_Ref.Value;

   extrDef.fInstantClickHoldDelay = 0;
   extrDef.fSuppressInstantClickAndHold = false;
   extrDef.fHideNewWindowToolbar = false;
   extrDef.fHebrewSyntaxDatabase = 0;
   extrDef.fSuppressInstantKeyInfo = false;
   extrDef.fAllowSearchPaneToNotDisplay = false;
   extrDef.fAddLibraryToNewWorkspace = false;
   extrDef.fAddInstantDetailsToNewWorkspace = false;
   extrDef.fInstalledBundledContentRevNum = 0;
   extrDef.fEULARevNum = 0;
   extrDef.fSyncRegularity = 0;
   extrDef.fResolveSyncConflictsAutomatically = false;
   extrDef.fOfferedSyncing = false;
   extrDef.fHideHiliteWatermarkIcons = false;
   extrDef.bFiller = false;
   extrDef.fHiliteWatermarkItemOffset = 0;
   extrDef.iFiller = 0;
   extrDef.fSuppressParallelOnEditNote = false;
   extrDef.fHideAddNotePencil = false;
   extrDef.fSearchAllDisplay = 0;
   extrDef.iFiller2 = 0;

   zenroVio.__Global.SetByteArrayEmpty(extrDef.fDefaultEnglishTool, 31);
   zenroVio.__Global.SetByteArrayEmpty(extrDef.fDefaultGreekTool, 31);
   zenroVio.__Global.SetByteArrayEmpty(extrDef.fDefaultHebrewTool, 31);
   zenroVio.__Global.SetByteArrayEmpty(extrDef.fDefaultLatinTool, 31);
   zenroVio.__Global.SetByteArrayEmpty(extrDef.fDefaultReferenceTool, 31);
   zenroVio.__Global.SetByteArrayEmpty(extrDef.fDefaultGreekKeyTool, 31);
   zenroVio.__Global.SetByteArrayEmpty(extrDef.fDefaultHebrewKeyTool, 31);
   for (zoneCode = 0; zoneCode <= 5; zoneCode ++)
	   extrDef.shortReserved3_0Base [zoneCode] = 0;
   // Every one of the ten reserved entries refers to the same zoneInfo array.
   for (zoneCode = 0; zoneCode <= 9; zoneCode ++)
      extrDef.reserved_0Base [zoneCode] = zoneInfo;
}


/**
 * Builds the extra-default record with the given search text, serializes it, and writes it as data
 * type 11, index 0, passing the error flag in and back out.
 */
void ITAccordanceSettingsFile$WriteExtraDefault (String defaultSearchText, @ValueTypeParameter VarParameter<Boolean> hasError)
{
   ExtraDefaultRec extraDefault = new ExtraDefaultRec();
   VarParameter Parm1_Ref;
   ByteBuffer BBG;

   Parm1_Ref = new VarParameter<>(extraDefault);
   ITAccordanceSettingsFile$FillExtraDefaultInfo(defaultSearchText, Parm1_Ref);

   BBG = __Global.GetByteBufferFromExtraDefaultRec((ExtraDefaultRec)Parm1_Ref.Value);
   Parm1_Ref = new VarParameter<>(hasError.Value);
   WriteDataType((short)11, 0, BBG, false, Parm1_Ref);
   hasError.Value = (boolean) Parm1_Ref.Value;
}


/**
 * Writes the initial contents of a newly created file. Each step runs only if every earlier one
 * succeeded, and the error state is not returned to the caller.
 */
void ITAccordanceSettingsFile$WriteNewFile (int[] hPrint)
{
   boolean hasError = false;
   // The stored revision is whatever GetRevNumber returns, currently 4.
   ByteBuffer BBG = jalreTor.__Global.ToByteBuffer(GetRevNumber());
   VarParameter Parm1_Ref;

   Parm1_Ref = new VarParameter<>(hasError);
   WriteDataType((short)0, 0, BBG, false, Parm1_Ref);
   hasError = (boolean) Parm1_Ref.Value;
   if (!hasError) {
      Parm1_Ref = new VarParameter<>(hasError);
      ITAccordanceSettingsFile$WriteDefaultInfo(hPrint, Parm1_Ref);
      hasError = (boolean) Parm1_Ref.Value;
   }
   if (!hasError) {
      Parm1_Ref = new VarParameter<>(hasError);
      // A new file starts with an empty default search text.
      ITAccordanceSettingsFile$WriteExtraDefault("", Parm1_Ref);
      hasError = (boolean) Parm1_Ref.Value;
   }
   // The flush happens only after all three writes succeed.
   if (!hasError)
      zalviVan.__Global.FlushTFile(fTheFile);
}


/**
 * Reads the stored revision from data type 0. A stored revision of 3 is rewritten as the current
 * revision and flushed, but only when useVersion7Names is true and the read succeeded; any other
 * stored value is left unchanged.
 */
void ITAccordanceSettingsFile$CheckVersionNumber (TFile destFolder, boolean useVersion7Names)
{
   int revNumber = 0;
   int offset;
   ByteBuffer BBG, bBG2;
   VarParameter Parm1_Ref, Parm2_Ref, Parm3_Ref;
   boolean b;

   offset = 0;
   revNumber = 0;
   b = false; //hasError

   Parm1_Ref = new VarParameter<>(b);
   BBG = ReadDataType((short)0, 0, false, Parm1_Ref);
   b = (boolean) Parm1_Ref.Value;
   Parm2_Ref = new VarParameter<>(offset);
   Parm3_Ref = new VarParameter<>(revNumber);
   // The revision is parsed as a long int from offset 0 of the data type 0 buffer.
   ByteBufferReaderWriter.GetLongIntValue(BBG, Parm2_Ref, Parm3_Ref);
   offset = (int) Parm2_Ref.Value; revNumber = (int) Parm3_Ref.Value;

   // Example: a stored value of 3 with the upgrade allowed is replaced by 4, while a stored 4 or 2
   // is left as it is.
   if ((revNumber == 3) & useVersion7Names & !b) {
      revNumber = GetRevNumber();
      if (!b) {
         bBG2 = jalreTor.__Global.ToByteBuffer(revNumber);
         Parm1_Ref = new VarParameter<>(b);
         WriteDataType((short)0, 0, bBG2, false, Parm1_Ref);
         b = (boolean) Parm1_Ref.Value;
      }
      if (!b)
         zalviVan.__Global.FlushTFile(fTheFile);
   }
}


/**
 * Current file revision, written into new files and used as the target when CheckVersionNumber
 * upgrades a revision-3 file.
 */
@Override
public int GetRevNumber()
{
   return 4;
}


/**
 * Returns the file position and byte count of one data type. Types 10 and 11 use the fixed offsets
 * and record sizes from setup, type 17 is sized from the stored default record, and all other
 * types are resolved by the base class.
 */
@Override
public void GetDataInfo (short dataType, int iData, @ValueTypeParameter VarParameter<Integer> filePos, @ValueTypeParameter VarParameter<Integer> numBytes)
{
   DefaultRec aDefaultRec = null;
   boolean hasError = false;
   ByteBuffer BBG;
   ExtraDefaultRec myExtraDefaultRec = null;
   VarParameter Parm1_Ref, Parm2_Ref;

   caltaNex.__Global.WinLogException("## TAccordanceSettingsFile.GetDataInfo", "At BEGIN", "dataType", dataType);

   // These starting values, position 4 with zero bytes, are also what the base class receives for
   // unhandled types.
   filePos.Value = 4;
   numBytes.Value = 0;
   switch (dataType) {
      case 10:
         filePos.Value = fDefaultInfoPos;
         numBytes.Value = __Global.GetRecordSize(aDefaultRec);
         break;
      case 11:
         filePos.Value = fExtraDefaultInfoPos;
         numBytes.Value = __Global.GetRecordSize(myExtraDefaultRec);
         break;
      // Sync data sits right after the extra-default record. Its length is not fixed; it is read
      // from the syncInfoPropertyListSize field of the stored default record, so that record must
      // be readable.
      case 17:
         filePos.Value = fSyncInfoDataPos;
         Parm1_Ref = new VarParameter<>(hasError);
         BBG = ReadDataType((short)10, 0, false, Parm1_Ref);
         hasError = (boolean) Parm1_Ref.Value;
         aDefaultRec = __Global.GetFromByteBufferDefaultRec(BBG, 0);
         // If reading the default record fails, numBytes stays 0.
         if (!hasError)
            numBytes.Value = aDefaultRec.syncInfoPropertyListSize;
         break;
      default:
         Parm1_Ref = new VarParameter<>(filePos.Value);
         Parm2_Ref = new VarParameter<>(numBytes.Value);
         // The base class receives the current values through reference holders, and its results
         // are copied back into the caller's parameters.
         super.GetDataInfo(dataType, iData, Parm1_Ref, Parm2_Ref);
         filePos.Value = (int) Parm1_Ref.Value; numBytes.Value = (int) Parm2_Ref.Value;
         break;
   }
   caltaNex.__Global.WinLogException("## TAccordanceSettingsFile.GetDataInfo", "At END", "filePos", filePos.Value);
   caltaNex.__Global.WinLogException("## TAccordanceSettingsFile.GetDataInfo", "At END", "numBytes", numBytes.Value);
}


	/**
	 * Class-level factory used by the object system to get the type and create instances.
	 */
	public static class MetaClass extends TSettingsFile.MetaClass
	{
		/**
		 * Single shared instance, which GetMetaClass returns.
		 */
		public static final MetaClass Instance = new TAccordanceSettingsFile.MetaClass();

		protected MetaClass()
		{

		}

		@Override
		public Class ActualType()
		{
			return TAccordanceSettingsFile.class;
		}

		/**
		 * Creates an instance without running ITAccordanceSettingsFile, so every offset field
		 * stays 0 until that initializer is called.
		 */
		@Override
		public Object new__2()
		{
			return new TAccordanceSettingsFile();
		}
	}

	@Override
	public TObject.MetaClass GetMetaClass()
	{
		return TAccordanceSettingsFile.MetaClass.Instance;
	}


	/**
	 * Byte offsets into the settings file, set by ITAccordanceSettingsFile and read by GetDataInfo
	 * and the section readers and writers.
	 */
	public int fDocInfoPos;
	public int fFileNamePos;
	public int fNumDocsPos;
	public int fDocDefaultDisplayPos;
	public int fParseDefaultDisplayPos;
	public int fGraphicsDisplayPos;
	public int fWdFreqDisplayPos;
	public int fNumParallelPos;
	public int fParallelInfoPos;
	public int fNumUserNotesPos;
	public int fUserNotesInfoPos;
	public int fHelpsInfoPos;
	public int fNumHelpsPos;
	/**
	 * Start of the variable-length sync data, which immediately follows the extra-default record.
	 */
	public int fSyncInfoDataPos;
	/**
	 * Fixed at 4, after the stored revision number.
	 */
	public int fDefaultInfoPos;
	public int fExtraDefaultInfoPos;
	public int fRangeNamePos;
	public int fRangeDefPos;
	/**
	 * Position of the range count; range names begin four bytes after it.
	 */
	public int fNumRangesPos;
	public int fStatisticsDisplayPos;
}
