package elleNo;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;
import lanroRo.TLongIntArray;
import p030Settings.VerseDisplayRec;
import evvoVio.TProtoWordList;
import p205Version.TVersion;

import jalviVik.HelpWdListInfo;
import jalviVik.THelpsIndexList;
import jalviVik.THelpsVersion;

public class __Global {

// Change a lower case character to an upper case one
// (Mac Roman accented letters included)

public static void MakeCapital(@ValueTypeParameter VarParameter<UnsignedByte> cCap){

int c;

// The mask keeps the byte in the range 0 to 255, so table entries above 0x7F compare correctly.
c = cCap.Value.byteValue() & 0xff;
// ASCII lower case sits 32 above upper case. Bytes not listed come back unchanged.
if ( (c >= 'a') && (c <= 'z') )
  cCap.Value = UnsignedByte.valueOf((byte)(c-32));
else
  switch (c) {
    case 0x87: cCap.Value = UnsignedByte.valueOf((byte)231); break;
    case 0x88: cCap.Value = UnsignedByte.valueOf((byte)203); break;
    case 0x89: cCap.Value = UnsignedByte.valueOf((byte)229); break;
    case 0x8a: cCap.Value = UnsignedByte.valueOf((byte)128); break;
    case 0x8b: cCap.Value = UnsignedByte.valueOf((byte)204); break;
    case 0x8c: cCap.Value = UnsignedByte.valueOf((byte)129); break;
    case 0x8d: cCap.Value = UnsignedByte.valueOf((byte)130); break;
    case 0x8e: cCap.Value = UnsignedByte.valueOf((byte)131); break;
    case 0x8f: cCap.Value = UnsignedByte.valueOf((byte)233); break;
    case 0x90: cCap.Value = UnsignedByte.valueOf((byte)230); break;
    case 0x91: cCap.Value = UnsignedByte.valueOf((byte)232); break;
    case 0x92: cCap.Value = UnsignedByte.valueOf((byte)234); break;
    case 0x93: cCap.Value = UnsignedByte.valueOf((byte)237); break;
    case 0x94: cCap.Value = UnsignedByte.valueOf((byte)235); break;
    case 0x95: cCap.Value = UnsignedByte.valueOf((byte)236); break;
    case 0x96: cCap.Value = UnsignedByte.valueOf((byte)132); break;
    case 0x97: cCap.Value = UnsignedByte.valueOf((byte)238); break;
    case 0x98: cCap.Value = UnsignedByte.valueOf((byte)241); break;
    case 0x99: cCap.Value = UnsignedByte.valueOf((byte)239); break;
    case 0x9a: cCap.Value = UnsignedByte.valueOf((byte)133); break;
    case 0x9b: cCap.Value = UnsignedByte.valueOf((byte)205); break;
    case 0x9c: cCap.Value = UnsignedByte.valueOf((byte)242); break;
    case 0x9d: cCap.Value = UnsignedByte.valueOf((byte)244); break;
    case 0x9e: cCap.Value = UnsignedByte.valueOf((byte)243); break;
    case 0x9f: cCap.Value = UnsignedByte.valueOf((byte)134); break;
    case 0xbe: cCap.Value = UnsignedByte.valueOf((byte)174); break;
    case 0xbf: cCap.Value = UnsignedByte.valueOf((byte)175); break;
    case 0xcf: cCap.Value = UnsignedByte.valueOf((byte)206); break;
    case 0xd8: cCap.Value = UnsignedByte.valueOf((byte)217); break;
    default: break;
  }
}

// Copy wdLen characters of theChars, starting at atIndex,
// to the end of the text record.


public static void AppendText(TCharArray theChars, int atIndex, short wdLen, @ValueTypeParameter VarParameter<VsTextRec> textInfo, @ValueTypeParameter VarParameter<Boolean> hasError){

sybeVik.__Global.MoveCharArray(theChars, atIndex, textInfo.Value.getnChars(), wdLen,
textInfo.Value.textH);

}

public static void AppendText(String theString, short wdLen, @ValueTypeParameter VarParameter<VsTextRec> textInfo, @ValueTypeParameter VarParameter<Boolean> hasError){

// A null string gives an empty array, so nothing is copied.
TCharArray theChars = new TCharArray(theString != null ? theString.length() : 0);

theChars.StringToCharArray(theString);
// Copies let the callee's results flow back into the caller's parameters.
VarParameter<VsTextRec> VarParameterTemp0 = new VarParameter<VsTextRec>(textInfo.Value);
VarParameter<Boolean> VarParameterTemp1 = new VarParameter<Boolean>(hasError.Value);
AppendText(theChars, 0, (short)wdLen, VarParameterTemp0, VarParameterTemp1);
textInfo.Value = VarParameterTemp0.Value;
hasError.Value = VarParameterTemp1.Value;
theChars.Free();

}

// Add a single character to the text record, if we can
// A null copy if error has previously occured


public static void AppendCharToText(byte theChar, @ValueTypeParameter VarParameter<VsTextRec> textInfo, @ValueTypeParameter VarParameter<Boolean> hasError){
if ( !hasError.Value ){
textInfo.Value.textH.AppendChar((byte)theChar,true);
}
}

// Append a list of words, drawn from the given version, to a text record;
// word positions are saved to saveWdPos when it is given; after an error
// the rest of the words are left out.

public static void AddVerseText(TLongIntArray vsListA, int nWds, TVersion fromVersion, TSaveWdPos saveWdPos, boolean isContext, @ValueTypeParameter VarParameter<VsTextRec> singleVs, VarParameter<VerseDisplayRec> defaultDisplay, @ValueTypeParameter VarParameter<Boolean> hasError){

int cr;
int i;
int wdPos;
int wdLen;
short initWdPos;
int wdNum;
TProtoWordList aWdList;
boolean isCap, isPunct, wasPunct;
boolean isParagraph, isContinuous, isContinuousSpace;

initWdPos = 0;
// Paragraph markers are only turned into breaks for versions with a sentence table.
isParagraph = fromVersion.fSntcTable != null;
/* Don't make it continuous if context */
isContinuous = !isContext && (defaultDisplay.Value.fVerseDisplay <= 2);
isContinuousSpace = defaultDisplay.Value.fVerseDisplay == 2;

if ( saveWdPos != null ){
initWdPos = (short)singleVs.Value.getnChars();
saveWdPos.InitWdPosList();
}

i = 0;
wasPunct = true;
while ( (i < nWds) && !hasError.Value ){
  ++i;
  // The list is read 1-based, with i running from 1 to nWds.
  wdNum = (short)vsListA.LongIntAtIndex(i);
  // Word numbers above 32500 encode punctuation marks: 32503 is mark 3 of fMarkList. Such marks
  // never get capitalised.
  isPunct = wdNum > 32500;
  if ( isPunct ){
    isCap = false;
    wdNum = (short)(wdNum-32500);
    aWdList = fromVersion.fMarkList;
  }else {
    // A negative number means the same word with its first letter capitalised.
    isCap = wdNum < 0;
    if ( isCap )
      wdNum = -wdNum;
    if ( wdNum > fromVersion.fWordList.getfNWords() ){
      aWdList = fromVersion.fExactWdList;
      // Numbers past the main list's word count index the exact word list, counted down from
      // 32500: 32400 gives exact word 100.
      wdNum = (short)(32500-wdNum);
    }else
      aWdList = fromVersion.fWordList;
  }
  // Word number 0 is read as word 1.
  if ( wdNum == 0 )
    wdNum = 1;

  wdPos = aWdList.fWdPtrs.LongIntAtIndex(wdNum);
  // Positions are 1-based, so the last word runs to the end of the character buffer. For example,
  // wdPos 95 and fNChars 100 give a length of 6.
  if ( wdNum == aWdList.getfNWords() )
    wdLen = aWdList.getfNChars()-wdPos+1;
  else
    wdLen = aWdList.fWdPtrs.LongIntAtIndex(wdNum+1)-wdPos;
  // A space goes only between two non-punctuation items. Starting wasPunct as true keeps a leading
  // space off the first word.
  if ( !(isPunct || wasPunct) ){
    VarParameter<VsTextRec> VarParameterTemp0 = new VarParameter<VsTextRec>(singleVs.Value);
    VarParameter<Boolean> VarParameterTemp1 = new VarParameter<Boolean>(hasError.Value);
    AppendCharToText((byte)' ', VarParameterTemp0, VarParameterTemp1);
    singleVs.Value = VarParameterTemp0.Value;
    hasError.Value = VarParameterTemp1.Value;
  }
  if ( !hasError.Value ){
    VarParameter<VsTextRec> VarParameterTemp0 = new VarParameter<VsTextRec>(singleVs.Value);
    VarParameter<Boolean> VarParameterTemp1 = new VarParameter<Boolean>(hasError.Value);
    AppendText(aWdList.fWords,wdPos,(short)wdLen,VarParameterTemp0, VarParameterTemp1);
    singleVs.Value = VarParameterTemp0.Value;
    hasError.Value = VarParameterTemp1.Value;
    /* Be sure not to capitalise word if error */
    if ( isCap && !hasError.Value )
{{
      // cr is the 0-based index of the first character of the word just appended.
      cr = singleVs.Value.getnChars()-wdLen;
      VarParameter<UnsignedByte> VarParameterTemp2 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(singleVs.Value.textH.CharAtIndex(cr)));
      MakeCapital(VarParameterTemp2);
singleVs.Value.textH.SetCharAtIndex((byte)(((UnsignedByte)VarParameterTemp2.Value).byteValue() & 0xff),cr);}
    }
    if ( isPunct && isParagraph ){
      cr = singleVs.Value.getnChars()-wdLen;
      // A mark starting with '@' is a paragraph marker. The '@' is overwritten in place, so the
      // text length only changes through the appended characters.
      if ( singleVs.Value.textH.CharAtIndex(cr) == '@' ){
        /* Only break the line in continuous text after the first word; otherwise just mark the paragraph */
        if ( (i <= 1) || !isContinuous )
          singleVs.Value.textH.SetCharAtIndex((byte)166,cr);
        else {
          singleVs.Value.textH.SetCharAtIndex((byte)13,cr);
          if ( isContinuousSpace ){
            // This writes into the mark's second character, so the mark must be at least two
            // characters long.
            singleVs.Value.textH.SetCharAtIndex((byte)13,cr+1);
            VarParameter<VsTextRec> VarParameterTemp3 = new VarParameter<VsTextRec>(singleVs.Value);
            VarParameter<Boolean> VarParameterTemp4 = new VarParameter<Boolean>(hasError.Value);
            AppendCharToText((byte)166, VarParameterTemp3, VarParameterTemp4);
            singleVs.Value = VarParameterTemp3.Value;
            hasError.Value = VarParameterTemp4.Value;
            if ( !hasError.Value ){
              VarParameter<VsTextRec> VarParameterTemp5 = new VarParameter<VsTextRec>(singleVs.Value);
              VarParameter<Boolean> VarParameterTemp6 = new VarParameter<Boolean>(hasError.Value);
              AppendCharToText((byte)' ', VarParameterTemp5, VarParameterTemp6);
              singleVs.Value = VarParameterTemp5.Value;
              hasError.Value = VarParameterTemp6.Value;
            }
          }else {
            singleVs.Value.textH.SetCharAtIndex((byte)166,cr+1);
            VarParameter<VsTextRec> VarParameterTemp3 = new VarParameter<VsTextRec>(singleVs.Value);
            VarParameter<Boolean> VarParameterTemp4 = new VarParameter<Boolean>(hasError.Value);
            AppendCharToText((byte)' ', VarParameterTemp3, VarParameterTemp4);
            singleVs.Value = VarParameterTemp3.Value;
            hasError.Value = VarParameterTemp4.Value;
          }
        }
      }
    }
    wasPunct = isPunct;

    if ( saveWdPos != null ){
      if ( isPunct )
        isPunct = singleVs.Value.textH.CharAtIndex(singleVs.Value.getnChars()-1) == ' ';
      // Positions are offsets from the text length at entry (initWdPos). They point one past the
      // added text, except after a mark that ended with an appended space.
      saveWdPos.AddNewWdPos(singleVs.Value.getnChars()-initWdPos+(isPunct?0:1));
    }
  }
}
}


// Separator placed between verses for the verse display setting
public static void GetVerseSeparators(VarParameter<VerseDisplayRec> defaultDisplay, VarParameter<String> sSeparator){

// These cases match the continuous modes in AddVerseText. Mode 4 leaves a blank line between
// verses, and any other mode gives a single return.
switch (defaultDisplay.Value.fVerseDisplay) {
    case 1:
    case 2:
      sSeparator.Value = " ";
      break;
    case 4:
      sSeparator.Value = zenroVio.__Global.CONCAT(new String[]{"\r", "\r"});
      break;
    default:
      sSeparator.Value = zenroVio.__Global.CONCAT("\r", new byte[0]);
      break;
  }

}


// Return the page number of the paragraph at atIndex, taken from the
// tool's "Page" word group.

public static String GetToolPageNumber(THelpsVersion inTool, int atIndex, @ValueTypeParameter VarParameter<Short> theWdGroup, @ValueTypeParameter VarParameter<Integer> pageWdIndex){

String result;
String sPage;
short wdGroupNum;
TProtoWordList theWdList;
THelpsIndexList wdGroupIndex;
HelpWdListInfo anInfo;
boolean pageWdGroupFound;

pageWdIndex.Value = 0;
sPage = "";
wdGroupNum = 0;
pageWdGroupFound = false;
// Groups are numbered from 1 while fWdGroups is 0-based, hence wdGroupNum-1. A page group must be
// language 1, must not be scripture, and its name (up to 31 characters) must start with "Page".
while ( (wdGroupNum < inTool.fNumWdGroups) && !pageWdGroupFound ){
  ++wdGroupNum;
  anInfo = inTool.fWdGroups.get(wdGroupNum-1);
  pageWdGroupFound = (anInfo.wdGroupLanguage == 1)
     && !anInfo.wdGroupIsScripture;
  if ( pageWdGroupFound )
    pageWdGroupFound = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(zenroVio.__Global.StrXXTypeToString(anInfo.wdGroupName,31),1,"Page".length()),"Page");
}
if ( pageWdGroupFound ){
  anInfo = inTool.fWdGroups.get(wdGroupNum-1);
  theWdList = anInfo.wdGroupList;
  wdGroupIndex = anInfo.wdGroupIndex;
  VarParameter<String> VarParameterTemp0 = new VarParameter<String>(sPage);
  VarParameter<Integer> VarParameterTemp1 = new VarParameter<Integer>(pageWdIndex.Value);
  wdGroupIndex.ParagraphToPage(theWdList, atIndex, VarParameterTemp0, VarParameterTemp1);
sPage = VarParameterTemp0.Value;
pageWdIndex.Value = VarParameterTemp1.Value;
}
// When no group matches, this holds the last group number tested (0 if there are none). The result
// is then "" and pageWdIndex is 0.
theWdGroup.Value = wdGroupNum;
result = sPage;
return result;

}


// Test to see if the tool has a "Page" word group


public static boolean ToolHasPageNumbers(THelpsVersion inTool){

boolean result;
short wdGroupNum;
boolean pageWdGroupFound;

wdGroupNum = 0;
pageWdGroupFound = false;
// This uses the same test as GetToolPageNumber, so the two must change together.
while ( (wdGroupNum < inTool.fNumWdGroups) && !pageWdGroupFound ){
  ++wdGroupNum;
  pageWdGroupFound = (inTool.fWdGroups.get(wdGroupNum-1).wdGroupLanguage
     == 1) && !inTool.fWdGroups.get(wdGroupNum-1).wdGroupIsScripture;
  if ( pageWdGroupFound )
    pageWdGroupFound = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(zenroVio.__Global.StrXXTypeToString(inTool.fWdGroups.get(wdGroupNum-1).wdGroupName,31),1,"Page".length()),"Page");
}
result = pageWdGroupFound;
return result;

}

}
