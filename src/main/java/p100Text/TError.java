/*
 * Holds one text error, from its message IDs and parameters to the character range to highlight,
 * and reports it. The constructor runs InitErrorMessage to clear the fields and bind the target
 * text and show flag. SetErrorInfo then records the message and range. The leading-blank and
 * offset methods shift that range by counts of leading blanks, and SetSelectionInText applies it
 * to the text. When errors are hidden, SaveErrorMessage keeps the merged message; otherwise
 * DisplayErrorMessage or ShowDialogParseError reports it.
 */
package p100Text;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import torreVo.TDocument;

public class TError extends TObject {
  public TError(TUserText hiliteText, int hiliteTextNum, boolean showError) {
    InitErrorMessage(hiliteText, showError);
  }
  public short fErrorListID;
  public short fErrorNum;
  /**
   * Written only by SetErrorInfo's switch, so it keeps its prior value for error numbers the
   * switch does not list.
   */
  public short fErrorExplanationNum;
  public String fErrorParam1;
  public String fErrorParam2;
  public int fErrorWordPos;
  public short fErrBeg, fErrEnd;
  /**
   * Base that UpdateHiliteLimits adds to, then overwrites with the result.
   */
  public short fSaveErrBeg;
  public String fSaveError;
  public short fRangeBeg;
  /**
   * Added to both ends of the range in SetSelectionInText; UpdateErrorOffset only ever adds to it.
   */
  public short fHiliteOffset;
  public TUserText fHiliteText;
  public boolean fShowError;
  public boolean fIgnoreParseErrors;
  public boolean fFromRangeDlg;
  public TDocument fForceRetrySearchDoc = null;
  public boolean fFromUnicodeText;
  public boolean fSearchReRunWasOK;

  /**
   * Resets every field except fForceRetrySearchDoc and fSearchReRunWasOK. The empty fSaveError is
   * what lets SaveErrorMessage store a message later.
   */
  public void InitErrorMessage(TUserText hiliteText, boolean showError) {
    fErrorListID = (short) 0;
    fErrorNum = (short) 0;
    fErrorExplanationNum = (short) 0;
    fSaveErrBeg = (short) 0;
    fErrBeg = (short) 0;
    fErrEnd = (short) 0;
    fRangeBeg = (short) 0;
    fHiliteOffset = (short) 0;
    fErrorWordPos = 0;
    fErrorParam1 = "";
    fErrorParam2 = "";
    fSaveError = "";
    fIgnoreParseErrors = false;
    fFromRangeDlg = false;
    fFromUnicodeText = false;
    fHiliteText = hiliteText;
    fShowError = showError;
  }

  /**
   * Records the message and range. For some error numbers it also picks an explanation number: the
   * number itself for 161, the next number for the other eight cases, for example 174 gives 175.
   * Any other number leaves fErrorExplanationNum as it was, 0 after InitErrorMessage.
   */
  public void SetErrorInfo(short errorListID, short errorNum, short errorStart, short errorEnd, int errorWdPos, String errorText) {
    fErrorListID = (short) errorListID;
    fErrorNum = (short) errorNum;
    fErrBeg = (short) errorStart;
    fErrEnd = (short) errorEnd;
    fErrorWordPos = errorWdPos;
    fErrorParam1 = errorText;
    switch (errorNum) {
      case 161 : fErrorExplanationNum = (short) 161;
        break;
      case 174 : fErrorExplanationNum = (short) 175;
        break;
      case 177 : fErrorExplanationNum = (short) 178;
        break;
      case 74 : fErrorExplanationNum = (short) 75;
        break;
      case 183 : fErrorExplanationNum = (short) 184;
        break;
      case 154 : fErrorExplanationNum = (short) 155;
        break;
      case 170 : fErrorExplanationNum = (short) 171;
        break;
      case 63 : fErrorExplanationNum = (short) 64;
        break;
      case 181 : fErrorExplanationNum = (short) 182;
        break;
    }
  }

  /**
   * Counts leading blanks but stops before the last character. For "  ab", i goes 1, 2, 3 and
   * stops at 'a', adding 2. For "   ", i stops at 3 because 3 < 3 fails, so it adds 2, not 3.
   * Empty text adds 0.
   */
  public void UpdateErrorOffset(VarParameter<String> text) {
    int i = 0;
    i = 1;
    while (Remobjects.Elements.System.__Global.op_Equality(text.Value, "") ? false : (Remobjects.Elements.System.__Global.op_Equality(Character.toString(lanroRo.__Global.StrChar(text.Value, i)), ' ') && i < text.Value.length())) {
      ++i;
    }
    fHiliteOffset += (i - 1);
  }

  public void InitFromLeadingBlanks(@ValueTypeParameter VarParameter<Short> charPos, VarParameter<String> text) {
    charPos.Value = (short) 1;
    // The character at charPos is read before the length test. Ends on the first non-blank, for
    // example 3 for "  ab".
    while (Remobjects.Elements.System.__Global.op_Equality(text.Value, "") ? false : (Remobjects.Elements.System.__Global.op_Equality(Character.toString(lanroRo.__Global.StrChar(text.Value, charPos.Value.shortValue())), ' ') && charPos.Value <= text.Value.length())) {
      ++charPos.Value;
    }
    // Steps back off the non-blank, so charPos is the number of leading blanks: 2 for "  ab", 0
    // for empty text.
    --charPos.Value;
    fErrBeg = (short) (fErrBeg + charPos.Value);
    // Collapses the range to a single point at the shifted start.
    fErrEnd = (short) fErrBeg;
    fRangeBeg = (short) fErrBeg;
  }

  /**
   * Results build up across calls. With fSaveErrBeg 10 and offset 3, the first call gives 13 and a
   * second call gives 16.
   */
  public void UpdateHiliteLimits(short hiliteOffset) {
    fErrBeg = (short) (fSaveErrBeg + hiliteOffset);
    fErrEnd = (short) fErrBeg;
    fSaveErrBeg = fErrBeg;
  }

  public void SaveErrorMessage() {
    // Runs only when errors are not shown and fSaveError is still empty. It is then set to
    // fErrorParam1 as merged by MergeStringForAlert2.
    if (!fShowError) {
      if (Remobjects.Elements.System.__Global.op_Equality(fSaveError, "")) {
        fSaveError = fErrorParam1;
        // The merge writes through the VarParameter, so its Value must be copied back into
        // fSaveError.
        VarParameter<String> tempVar_0 = new VarParameter<String>(fSaveError);
        lanroRo.__Global.MergeStringForAlert2((short) fErrorListID, (short) fErrorNum, fErrorParam2, tempVar_0);
        fSaveError = tempVar_0.Value;
      }
    }
  }

  public void SetSelectionInText() {
    if (fHiliteText != null) {
      fHiliteText.SetSelect(fErrBeg + fHiliteOffset, fErrEnd + fHiliteOffset);
      fHiliteText.ScrollToSelection();
    }
  }

  public void DisplayErrorMessage() {
    if (fShowError) {
      // True only when the text exists, the error number is 6 and the list ID is 7001.
      boolean isPrideError = (((fHiliteText == null || fErrorNum != 6) ? false : true)) && (fErrorListID == 7001);
      if (isPrideError) {
        SetSelectionInText();
        __Global.FixColonSeparator(fHiliteText);
      }
    }
  }

  public void ShowDialogParseError(boolean forceModal) {
    boolean doShowSheet = false;
    fForceRetrySearchDoc = null;
    // The ?: applies to the whole && expression, so forceModal alone forces the modal path. The &&
    // stops early when fHiliteText is null, so fInDocument is never read through null.
    doShowSheet = (forceModal) ? false : (((this.fHiliteText != null) ? true : false)) && (((this.fHiliteText.fInDocument == null) ? false : true));
    if (doShowSheet) {
      p060Access.__Global.ShowErrorOnDoc2((short) fErrorListID, (short) fErrorNum, fErrorParam1, fErrorParam2, this.fHiliteText.fInDocument);
    } else {
      p060Access.__Global.ShowModalError2((short) fErrorListID, (short) fErrorNum, fErrorParam1, fErrorParam2);
    }
  }

  @Override
  public TObject.MetaClass GetMetaClass (){
    return TError.MetaClass.Instance;
  }

  /**
   * A single shared instance reports TError as its type and builds instances through new_.
   */
  public static class MetaClass extends TObject.MetaClass {
    public static final MetaClass Instance = new MetaClass();

    protected MetaClass() {
    }

    @Override
    public Class ActualType() {
      return TError.class;
    }

    public Object new_(TUserText hiliteText, int hiliteTextNum, boolean showError) {
      return new TError(hiliteText, hiliteTextNum, showError);
    }
  }
}
