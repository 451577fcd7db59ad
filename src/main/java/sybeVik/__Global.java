/*
 * Static helpers for a larger program: conversions between numbers and strings, in-place string
 * edits, per-language font choices, alert wrappers, lookup of operator labels in resource string
 * lists, default setup of control and gradient records, colour blending and file extension checks.
 * Output parameters travel in VarParameter holders: each caller wraps a value, passes the holder,
 * then copies Value back, and this pattern links most methods here. String positions follow the
 * 1-based COPY, POS, DELETE and INSERT helpers. Derived Init methods first run a base Init, which
 * replaces the whole record, and only then change fields, so that order must hold.
 */
package sybeVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.io.UnsupportedEncodingException;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zenroVio.Rect;
import zenroVio.TCharArray;

import p001Global.ColumnDefRec;
import p001Global.ControlItemInfoRec;
import p001Global.EditTextItemInfoRec;
import p001Global.GradientInfo;
import p001Global.IconPopupInfoRec;

import caltaNex.TObjectDebug;

import lanroRo.TLongIntArray;
import lanroRo.TObjectArray;
import lanroRo.TRender;
import lanroRo.TStr31Array;
import lanroRo.TStrArray;

public class __Global
{
  /**
   * Public mutable strings shared across the program; nothing in this class reads or writes them.
   */
  public static String gSiteValF1;
  public static String gValCode3;
  /**
   * Resource IDs for icons and for generic text and tool items; this class itself does not use
   * them.
   */
  public static final int kAtlasBackgroundIconsResID = 11175;
  public static final int kAtlasIconResID = 11160;
  public static final int kGenericTextResID = 11171;
  public static final int kGenericToolResID = 11172;
  public static final int kMyToolsIconResID = 11162;
  public static final int kMyWorkspacesIconResID = 11169;
  /**
   * Element revision markers: 0 marks the old style and 1 the version 10 style.
   */
  public static final int kOldStyleElemRev = 0;
  public static final int kParallelToolIconResID = 11159;
  public static final int kTimelineIconResID = 11161;
  public static final int kVersion10StyleElemRev = 1;

  /**
   * Formats aNum through OTNumToString, which reports its text through an output holder; the
   * holder starts at null and its Value after the call is the result.
   */
  public static String NumToStr(int aNum)
  {
    String outStr = null;
    VarParameter<String> outParam = new VarParameter<>(outStr);
    lanroRo.__Global.OTNumToString(aNum, outParam);
    outStr = outParam.Value;
    String Result = outStr;
    return Result;
  }

  /**
   * Same digits as NumToStr, then passed through StrToUStr, so callers that need the U string form
   * share one formatting path.
   */
  public static String NumToUStr(int aNum)
  {
    return jalreTor.__Global.StrToUStr(NumToStr(aNum));
  }

  /**
   * Takes a long, so values beyond the int range of NumToUStr are formatted by LargeNumToString
   * before StrToUStr.
   */
  public static String LargeNumToUStr(long aNum)
  {
    String outStr = null;
    VarParameter<String> outParam = new VarParameter<>(outStr);
    jalreTor.__Global.LargeNumToString(aNum, outParam);
    return jalreTor.__Global.StrToUStr(outParam.Value);
  }

  public static String BoolToUStr(boolean aBool)
  {
    String Result;
    if (aBool)
    {
      // The leading space makes both results five characters wide, so this text lines up with
      // "FALSE".
      Result = " TRUE";
    }
    else
    {
      Result = "FALSE";
    }
    return Result;
  }

  /**
   * Function form of RealToString: runs it with an output holder and returns the text, so the
   * rounding and zero-trimming rules of RealToString apply unchanged.
   */
  public static String GetRealToString(double A, short nDec, boolean TruncZero)
  {
    String S = "";
    VarParameter<String> outParam = new VarParameter<>(S);
    RealToString(A, (short) nDec, TruncZero, outParam);
    S = outParam.Value;
    String Result = S;
    return Result;
  }

  /**
   * RealToString result converted by StrToUStr; e.g. A = 2.5, nDec = 2, TruncZero true gives
   * "2.50" trimmed to "2.5".
   */
  public static String RealToUStr(double A, short nDec, boolean TruncZero)
  {
    return jalreTor.__Global.StrToUStr(GetRealToString(A, (short) nDec, TruncZero));
  }

  /**
   * Hex text from HexStr with nDigits digits, converted by StrToUStr.
   */
  public static String NumToHexUStr(long theNum, short nDigits)
  {
    return jalreTor.__Global.StrToUStr(zenroVio.__Global.HexStr(theNum, (short) nDigits));
  }

  /**
   * Describes theObj for debug output: null gives indentStr followed by NIL, a TObjectDebug
   * supplies its own text from DebugDescription(indentStr), and any other object gives an empty
   * string without the indent.
   */
  public static String GetObjectDescription(TObject theObj, String indentStr)
  {
    String Result;
    if (theObj == null)
    {
      Result = zenroVio.__Global.CONCAT(new String[]{indentStr, "NIL"});
    }
    else if (theObj instanceof TObjectDebug)
    {
      TObjectDebug debugObj = theObj instanceof TObjectDebug ? (TObjectDebug) theObj : null;
      Result = zenroVio.__Global.CONCAT(new String[]{debugObj.DebugDescription(indentStr)});
    }
    else
    {
      Result = "";
    }
    return Result;
  }

  /**
   * Validates S before converting it with OTStringToNum: spaces are removed, then an optional run
   * of sign characters may precede the digits, and every character after the first digit must be a
   * digit. On any error N is set to 0 and ERROR is true. S is a local reference, so removing
   * spaces does not change the caller's string.
   */
  public static void StringToInt(String S, @ValueTypeParameter VarParameter<Integer> N, @ValueTypeParameter VarParameter<Boolean> ERROR, boolean NOSIGNS)
  {
    short I = 1;
    // remove all spaces
    while (I <= S.length())
    {
      if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(S.charAt(I - 1)), ' '))
      {
        VarParameter<String> sParam = new VarParameter<>(S);
        zenroVio.__Global.DELETE(sParam, I, 1);
        S = sParam.Value;
      }
      else
      {
        I++;
      }
    }
    // DIGIT means the scan has passed the sign area; starting it at NOSIGNS makes any leading sign
    // an error when signs are not allowed, e.g. "-5" fails with NOSIGNS true.
    boolean DIGIT = NOSIGNS;
    ERROR.Value = false;
    I = 1;
    // The scan stops at the first bad character, leaving ERROR true; an S that is empty after
    // space removal skips the loop and goes straight to OTStringToNum.
    while (((I > S.length()) || ERROR.Value) != true)
    {
      // digit is the character code minus that of '0', so it lies in 0 to 9 only for ASCII digits;
      // e.g. '-' gives -3.
      int digit = (short) (S.charAt(I - 1)) - (short) '0';
      if (!(DIGIT))
      {
        DIGIT = ((digit >= 0) && (digit <= 9));
      }
      // Before the first digit any mix of '+' and '-' passes, since signs are not counted; e.g.
      // "+-7" reaches OTStringToNum, which decides its value.
      if (!(DIGIT))
      {
        // before the first digit only a sign is allowed
        ERROR.Value = ((!(Remobjects.Elements.System.__Global.op_Inequality(Character.toString(S.charAt(I - 1)), '-')) ? false : Remobjects.Elements.System.__Global.op_Inequality(Character.toString(S.charAt(I - 1)), '+')));
      }
      else
      {
        // Once a digit has been seen, a later sign or letter is an error; e.g. "12-" fails at '-'
        // and "1a" at 'a'.
        ERROR.Value = ((digit < 0) || (digit > 9));
      }
      I++;
    }
    if (!(ERROR.Value))
    {
      // N goes in as the initial holder value; only what OTStringToNum leaves in the holder is
      // kept.
      VarParameter<Integer> numParam = new VarParameter<>(((int) N.Value));
      lanroRo.__Global.OTStringToNum(S, numParam);
      N.Value = ((int) numParam.Value);
    }
    else
    {
      // A failed parse always yields 0, so callers must check ERROR to tell "0" from bad input.
      N.Value = 0;
    }
  }

  /**
   * Parses decimal text with an optional point and an E or e exponent by splitting it into an
   * integer part, a fraction part and a power, each read by StringToInt, then rebuilding the
   * value. Empty S gives 0.0 without error. When ERROR ends true, A keeps whatever value it came
   * in with.
   */
  public static void StringToReal(String S, @ValueTypeParameter VarParameter<Double> A, @ValueTypeParameter VarParameter<Boolean> ERROR)
  {
    String S1, S2 = null, S3;
    short D;
    int N1 = 0;
    int N2 = 0;
    short I;
    int POWER = 0;
    double RES;
    boolean MINUS = false;
    if (S.length() == 0)
    {
      A.Value = 0.0;
      ERROR.Value = false;
    }
    else
    {
      // D and E are 1-based positions, 0 when absent; 'E' is searched before 'e'.
      D = (short) zenroVio.__Global.POS('.', S);
      short E = (short) zenroVio.__Global.POS('E', S);
      if (E == 0)
      {
        E = (short) zenroVio.__Global.POS('e', S);
      }
      // The integer part S1 ends before the point if there is one, otherwise before the exponent
      // marker, otherwise it is all of S.
      if (D == 0)
      {
        if (E == 0)
        {
          S1 = S;
        }
        else
        {
          S1 = zenroVio.__Global.COPY(S, 1, E - 1);
        }
      }
      else
      {
        S1 = zenroVio.__Global.COPY(S, 1, D - 1);
      }
      VarParameter<Integer> intPartParam = new VarParameter<>(((int) N1));
      VarParameter<Boolean> intPartErrorParam = new VarParameter<>(((boolean) ERROR.Value));
      // Signs are allowed in the integer part, so "-3.5" yields N1 = -3.
      StringToInt(S1, intPartParam, intPartErrorParam, false);
      N1 = ((int) intPartParam.Value);
      ERROR.Value = ((boolean) intPartErrorParam.Value);
      if (!(ERROR.Value))
      {
        if (E == 0)
        {
          I = (short) S.length();
        }
        else
        {
          I = (short) (E - 1);
        }
        if (D == 0)
        {
          S2 = "";
          N2 = 0;
        }
        else
        {
          // S2 holds the characters between the point and I; e.g. for "1.25e3", D = 2 and I = 4
          // give "25".
          S2 = zenroVio.__Global.COPY(S, (D + 1), (I - D));
          VarParameter<Integer> fracPartParam = new VarParameter<>(((int) N2));
          VarParameter<Boolean> fracPartErrorParam = new VarParameter<>(((boolean) ERROR.Value));
          // NOSIGNS is true here, so a sign after the point is an error.
          StringToInt(S2, fracPartParam, fracPartErrorParam, true);
          N2 = ((int) fracPartParam.Value);
          ERROR.Value = ((boolean) fracPartErrorParam.Value);
        }
        // The '0' searches let a part written as zero, as in "0.", count as present even though
        // its value is 0, since N1 and N2 alone cannot tell a zero from an empty part.
        if (!(ERROR.Value))
        {
          // an empty mantissa without any zero digit is an error
          ERROR.Value = ((((N1 != 0) || (zenroVio.__Global.POS('0', S1) != 0)) ? false : true) && ((N2 != 0) ? false : true) && (zenroVio.__Global.POS('0', S2) == 0));
        }
        if (!(ERROR.Value))
        {
          // The '-' search keeps the sign when the integer part is zero, e.g. "-0.5" has N1 = 0
          // but must come out negative.
          if ((N1 < 0) || (zenroVio.__Global.POS('-', S1) > 0))
          {
            MINUS = true;
          }
          else
          {
            MINUS = false;
          }
          if (E == 0)
          {
            POWER = 0;
          }
          else
          {
            // S3 is everything after the exponent marker; signs are allowed there, so "2e-3" gives
            // POWER = -3.
            S3 = zenroVio.__Global.COPY(S, E + 1, S.length() - E);
            VarParameter<Integer> powerParam = new VarParameter<>(((int) POWER));
            VarParameter<Boolean> powerErrorParam = new VarParameter<>(((boolean) ERROR.Value));
            StringToInt(S3, powerParam, powerErrorParam, false);
            POWER = ((int) powerParam.Value);
            ERROR.Value = ((boolean) powerErrorParam.Value);
          }
        }
      }
      if (!(ERROR.Value))
      {
        // The fraction is divided by 10 once per character of S2, not per significant digit, so
        // leading zeros count: "1.05" gives N2 = 5 and RES = 0.05.
        RES = N2;

        for (int digitIndex = 1; digitIndex <= (short) S2.length(); digitIndex += 1)
        {
          RES = RES / 10;
        }
        // The magnitude is built from ABS(N1) and the sign applied at the end; e.g. "-2.5e1" gives
        // 2 + 0.5 = 2.5, times 10 once = 25, then -25.
        A.Value = zenroVio.__Global.ABS(N1) + RES;
        // The exponent is applied by repeated multiplication or division by 10, one step per unit
        // of POWER.
        if (POWER >= 0)
        {
          for (int powerIndex = 1; powerIndex <= (short) POWER; powerIndex += 1)
          {
            A.Value = A.Value * 10;
          }
        }
        else
        {
          for (int powerIndex = 1; powerIndex <= (short) -POWER; powerIndex += 1)
          {
            A.Value = A.Value / 10;
          }
        }
        if (MINUS)
        {
          A.Value = -A.Value;
        }
      }
    }
  }

  /**
   * Converts text without validation or exponent support: without a point the whole text goes to
   * OTStringToNum, otherwise the parts before and after the point are read as separate integers
   * and joined.
   */
  public static void SimpleStringToReal(String sNum, @ValueTypeParameter VarParameter<Double> theValue)
  {
    short I, Len;
    int aLong = 0;
    boolean isNeg;
    double aDouble;
    I = (short) zenroVio.__Global.POS('.', sNum);
    if (I == 0)
    {
      VarParameter<Integer> wholeParam = new VarParameter<>(((int) aLong));
      lanroRo.__Global.OTStringToNum(sNum, wholeParam);
      aLong = ((int) wholeParam.Value);
      theValue.Value = (double) aLong;
    }
    else
    {
      // A leading '-' is removed first and applied at the end, because an integer part of "0"
      // cannot carry the sign of "-0.5".
      isNeg = Remobjects.Elements.System.__Global.op_Equality(Character.toString(sNum.charAt(0)), '-');
      if (isNeg)
      {
        VarParameter<String> TheSet = new VarParameter<>(sNum);
        zenroVio.__Global.DELETE(TheSet, 1, 1);
        sNum = TheSet.Value;
        I -= 1;
      }
      String s = zenroVio.__Global.COPY(sNum, 1, I - 1);
      // Integer part
      VarParameter<Integer> intPartParam = new VarParameter<>(((int) aLong));
      lanroRo.__Global.OTStringToNum(s, intPartParam);
      aLong = ((int) intPartParam.Value);
      theValue.Value = (double) aLong;
      VarParameter<String> sNumParam = new VarParameter<>(sNum);
      zenroVio.__Global.DELETE(sNumParam, 1, I);
      sNum = sNumParam.Value;
      VarParameter<Integer> fracPartParam = new VarParameter<>(((int) aLong));
      lanroRo.__Global.OTStringToNum(sNum, fracPartParam);
      aDouble = ((int) fracPartParam.Value);
      Len = (short) sNum.length();

      // Each fraction digit scales by 0.1; e.g. "-3.25" gives 3 + 25 * 0.1 * 0.1 = 3.25, negated
      // below to -3.25.
      for (int digitIndex = 1; digitIndex <= Len; digitIndex += 1)
      {
        aDouble *= 0.1;
      }
      theValue.Value = theValue.Value + aDouble;
      if (isNeg)
      {
        // set negative
        theValue.Value = -theValue.Value;
      }
    }
  }

  /**
   * Formats A with exactly nDec digits after the point, rounded half up on the absolute value,
   * optionally trimming trailing zeros. The integer and fraction parts are each produced by
   * OTNumToString. E.g. A = 3.14159, nDec = 2 gives 3.14659 after rounding, I1 = 3, then 1.14659 *
   * 100 truncated to 114, whose first digit is dropped to give "3.14".
   */
  public static void RealToString(double A, short nDec, boolean TruncZero, VarParameter<String> S)
  {
    double A1, RdErr;
    int I1, I2;
    String Str1 = null, Str2 = null;
    boolean MINUS;
    MINUS = !(A >= 0);
    A1 = zenroVio.__Global.ABS(A);
    // Half a unit of the last kept digit is added before truncation, so truncating rounds to
    // nearest; nDec = 2 gives 0.005.
    RdErr = 0.5f;

    for (int decIndex = 1; decIndex <= nDec; decIndex += 1)
    {
      RdErr = RdErr / 10;
    }
    A1 = A1 + RdErr;
    I1 = zenroVio.__Global.LongIntTRUNC(A1);
    VarParameter<String> intStrParam = new VarParameter<>(Str1);
    lanroRo.__Global.OTNumToString(I1, intStrParam);
    Str1 = intStrParam.Value;
    // the leading 1 keeps the zeros after the point; it is deleted below
    A1 = A1 + 1 - I1;

    // E.g. 2.05 with nDec = 2: the fraction becomes 1.055, times 100 truncates to 105, and
    // removing the 1 leaves "05" rather than "5".
    for (int decIndex = 1; decIndex <= nDec; decIndex += 1)
    {
      A1 = A1 * 10;
    }
    I2 = zenroVio.__Global.LongIntTRUNC(A1);
    VarParameter<String> fracStrParam = new VarParameter<>(Str2);
    lanroRo.__Global.OTNumToString(I2, fracStrParam);
    Str2 = fracStrParam.Value;
    VarParameter<String> fracDeleteParam = new VarParameter<>(Str2);
    // With nDec = 0 the fraction string is only "1", so after this deletion Str2 is empty and the
    // result ends in the point, e.g. 2.7 gives "3.".
    zenroVio.__Global.DELETE(fracDeleteParam, 1, 1);
    Str2 = fracDeleteParam.Value;
    S.Value = zenroVio.__Global.CONCAT(new String[]{Str1, ".", Str2});
    // strip trailing zeros, keeping one digit after the point
    if (TruncZero)
    {
      // The text always contains the point, so scanning back over '0' characters stops there at
      // the latest.
      short Len = (short) S.Value.length();
      while (Remobjects.Elements.System.__Global.op_Equality(Character.toString(S.Value.charAt(Len - 1)), '0'))
      {
        Len -= 1;
      }
      // If trimming reached the point, one zero is put back: "3.00" becomes "3.0" while "3.10"
      // becomes "3.1"; an untrimmed "3." stays as it is.
      if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(S.Value.charAt(Len - 1)), '.') && (Len < S.Value.length()) ? true : false)
      {
        Len += 1;
      }
      S.Value = zenroVio.__Global.COPY(S.Value, 1, Len);
    }
    // The minus sign is added after trimming, so it plays no part in the length checks above.
    if (MINUS && ((I1 != 0) || (I2 != 0)))
    {
      S.Value = zenroVio.__Global.CONCAT(new String[]{"-", S.Value});
    }
  }

  /**
   * Reverses via StringBuilder.reverse, which keeps surrogate pairs in their original order.
   */
  public static void ReverseString(VarParameter<String> sItem)
  {
    sItem.Value = new StringBuilder(sItem.Value).reverse().toString();
  }

  /**
   * Turns a size in kibibytes into text with one decimal: up to 800 MB it is shown in MB, above
   * that in GB. E.g. 1048576 gives 1024 MB, which exceeds 800, so the result is "1.0 GB". Zero and
   * negative input give "-1".
   */
  public static String KibibytesAsMBString(int kiB)
  {
    // kiB is kibibytes
    String aStr;
    String Result;
    double aNum;

    aStr = "";
    if (kiB > 0)
    {
      aNum = kiB / (double) 1024.0;
      if (aNum <= 800)
      {
        VarParameter<String> mbParam = new VarParameter<>(aStr);
        RealToString(aNum, (short) 1, false, mbParam);
        aStr = mbParam.Value;
        // never show a positive size as 0.0
        if (Remobjects.Elements.System.__Global.op_Equality(aStr, "0.0"))
        {
          // E.g. 50 kibibytes is about 0.049 MB, which rounds to "0.0" and is shown as "0.1 MB".
          aStr = "0.1";
        }
        Result = zenroVio.__Global.CONCAT(new String[]{aStr, " MB"});
      }
      else
      {
        // The MB value is divided by 1024 once more, so the GB branch starts just above 800 MB, at
        // about "0.8 GB".
        aNum = aNum / (double) 1024.0;
        VarParameter<String> gbParam = new VarParameter<>(aStr);
        RealToString(aNum, (short) 1, false, gbParam);
        aStr = gbParam.Value;
        Result = zenroVio.__Global.CONCAT(new String[]{aStr, " GB"});
      }
    }
    else
    {
      Result = "-1";
    }
    return Result;
  }

  public static void StripTimeFromString(VarParameter<String> sResource, @ValueTypeParameter VarParameter<Integer> initTime)
  {
    // sResource may end in "#hh:mm:ss"; strips it off and returns the time
    // in seconds
    String sTime;
    int tempTime = 0;
    initTime.Value = 0;
    // The time is taken only when the last '#' sits exactly eight characters before the end, with
    // ReversePos giving a 1-based position; otherwise sResource is left unchanged and initTime
    // stays 0.
    int rPos = caltaNex.__Global.ReversePos("#", sResource.Value);
    if (rPos == (sResource.Value != null ? sResource.Value.length() : 0) - 8)
    {
      // E.g. "abc#01:02:03" has length 12 and '#' at 4, so the eight characters from position 5
      // are "01:02:03".
      sTime = zenroVio.__Global.COPY(sResource.Value, (sResource.Value != null ? sResource.Value.length() : 0) + 1 - 8, 8);

      VarParameter<String> resourceParam = new VarParameter<>(sResource.Value);
      // Deleting nine characters from the '#' position removes the marker and the time, leaving
      // "abc".
      zenroVio.__Global.DELETE(resourceParam, (sResource.Value != null ? sResource.Value.length() : 0) - 8, 9);
      sResource.Value = resourceParam.Value;
      // hours
      String hoursStr = zenroVio.__Global.COPY(sTime, 1, 2);
      VarParameter<Integer> hoursParam = new VarParameter<>(((int) tempTime));
      lanroRo.__Global.OTStringToNum(hoursStr, hoursParam);
      tempTime = (int) hoursParam.Value;
      VarParameter<String> afterHoursParam = new VarParameter<>(sTime);
      // Each field is two digits followed by a colon, so deleting three characters moves to the
      // next field.
      zenroVio.__Global.DELETE(afterHoursParam, 1, 3);
      sTime = afterHoursParam.Value;
      initTime.Value = tempTime * 60 * 60;
      // minutes
      String minutesStr = zenroVio.__Global.COPY(sTime, 1, 2);
      VarParameter<Integer> minutesParam = new VarParameter<>(((int) tempTime));
      lanroRo.__Global.OTStringToNum(minutesStr, minutesParam);
      tempTime = (int) minutesParam.Value;
      VarParameter<String> afterMinutesParam = new VarParameter<>(sTime);
      zenroVio.__Global.DELETE(afterMinutesParam, 1, 3);
      sTime = afterMinutesParam.Value;
      initTime.Value = initTime.Value + tempTime * 60;
      // seconds
      VarParameter<Integer> secondsParam = new VarParameter<>(((int) tempTime));
      lanroRo.__Global.OTStringToNum(sTime, secondsParam);
      tempTime = ((int) secondsParam.Value);
      // For "01:02:03" the total is 3600 + 120 + 3 = 3723 seconds.
      initTime.Value = initTime.Value + tempTime;
    }
  }

  public static void ReplaceCharWithSub(byte lookFor, byte replaceWith, VarParameter<String> inString)
  {
    // replaces all occurrences of one byte char with
    // another
    short iPos;
    boolean found;
    // Each pass searches from the start again, so replaceWith must differ from lookFor; otherwise
    // the inserted character is found at the same position and the loop does not end.
    do
    {
      iPos = (short) zenroVio.__Global.POS((byte) lookFor, inString.Value);
      found = iPos > 0;
      if (found)
      {
        VarParameter<String> deleteParam = new VarParameter<>(inString.Value);
        // The replacement goes in at the position the match was deleted from, so the string length
        // never changes.
        zenroVio.__Global.DELETE(deleteParam, iPos, 1);
        inString.Value = deleteParam.Value;
        VarParameter<String> insertParam = new VarParameter<>(inString.Value);
        zenroVio.__Global.INSERT((byte) replaceWith, insertParam, (short) iPos);
        inString.Value = insertParam.Value;
      }
    }
    while (found);
  }

  public static void ReplaceCharWithSub(char lookFor, char replaceWith, VarParameter<String> inString)
  {
    // replaces all occurrences of one char with
    // another
    short iPos;
    boolean found;
    // Same rule as the byte version: replaceWith must differ from lookFor for this loop to end.
    do
    {
      iPos = (short) zenroVio.__Global.POS(lookFor, inString.Value);
      found = iPos > 0;
      if (found)
      {
        VarParameter<String> deleteParam = new VarParameter<>(inString.Value);
        zenroVio.__Global.DELETE(deleteParam, iPos, 1);
        inString.Value = deleteParam.Value;
        VarParameter<String> insertParam = new VarParameter<>(inString.Value);
        zenroVio.__Global.INSERT(replaceWith, insertParam, (short) iPos);
        inString.Value = insertParam.Value;
      }
    }
    while (found);
  }

  public static void ReplaceStringWithSub(String lookFor, String replaceWith, VarParameter<String> inString)
  {
    // replaces all occurrences of lookFor with
    // replaceWith, scanning from the end
    String subStr;
    int iIndex, lookLength;
    lookLength = lookFor.length();
    // iIndex starts at the last position where lookFor could begin; e.g. "a--b" searched for "--"
    // starts at 3.
    iIndex = inString.Value.length() - (lookLength - 1);
    do
    {
      subStr = zenroVio.__Global.COPY(inString.Value, iIndex, lookLength);
      // Moving right to left means an insertion only shifts text already examined, so positions
      // still to visit keep their meaning.
      if (lanroRo.__Global.StringsAreEqual(lookFor, subStr, false, false))
      {
        VarParameter<String> deleteParam = new VarParameter<>(inString.Value);
        zenroVio.__Global.DELETE(deleteParam, iIndex, lookLength);
        inString.Value = deleteParam.Value;
        VarParameter<String> insertParam = new VarParameter<>(inString.Value);
        zenroVio.__Global.INSERT(replaceWith, insertParam, (short) iIndex);
        inString.Value = insertParam.Value;
      }
      // After a replacement the next window overlaps the start of the inserted text. E.g. "a--b"
      // with "--" and "+": position 3 reads "-b", position 2 matches and gives "a+b", position 1
      // reads "a+", so the result is "a+b".
      iIndex = iIndex - 1;
    }
    while (iIndex > 0);
  }

  /**
   * Same scan as ReplaceStringWithSub, with StringsAreEqualU doing the comparison.
   */
  public static void ReplaceUnicodeWithSub(String lookFor, String replaceWith, VarParameter<String> inString)
  {
    // replaces all occurrences of lookFor with
    // replaceWith, scanning from the end
    String subStr;
    int iIndex, lookLength;
    lookLength = lookFor.length();
    iIndex = inString.Value.length() - (lookLength - 1);
    do
    {
      subStr = zenroVio.__Global.COPY(inString.Value, iIndex, lookLength);
      if (lanroRo.__Global.StringsAreEqualU(lookFor, subStr, false, false))
      {
        VarParameter<String> deleteParam = new VarParameter<>(inString.Value);
        zenroVio.__Global.DELETE(deleteParam, iIndex, lookLength);
        inString.Value = deleteParam.Value;
        VarParameter<String> insertParam = new VarParameter<>(inString.Value);
        zenroVio.__Global.INSERT(replaceWith, insertParam, (short) iIndex);
        inString.Value = insertParam.Value;
      }
      iIndex = iIndex - 1;
    }
    while (iIndex > 0);
  }

  /**
   * Compares the last sSuffix.length() characters of inString with sSuffix; an empty suffix always
   * gives false. E.g. "notes.txt" with "txt" copies from position 9 + 1 - 3 = 7, length 3.
   */
  public static boolean StrEndsIn(String inString, String sSuffix, boolean isCaseSensitive)
  {
    String aSuffix;
    boolean isEqual;
    isEqual = sSuffix.length() > 0;
    if (isEqual)
    {
      aSuffix = zenroVio.__Global.COPY(inString, inString.length() + 1 - sSuffix.length(), sSuffix.length());
      // The comparison receives the inverse of isCaseSensitive as its third argument.
      isEqual = lanroRo.__Global.StringsAreEqual(aSuffix, sSuffix, !isCaseSensitive, false);
    }
    boolean Result = isEqual;
    return Result;
  }

  /**
   * Same as StrEndsIn but compared with StringsAreEqualU.
   */
  public static boolean StrEndsInU(String inString, String sSuffix, boolean isCaseSensitive)
  {
    String aSuffix;
    boolean isEqual;
    isEqual = sSuffix.length() > 0;
    if (isEqual)
    {
      aSuffix = zenroVio.__Global.COPY(inString, inString.length() + 1 - sSuffix.length(), sSuffix.length());
      isEqual = lanroRo.__Global.StringsAreEqualU(aSuffix, sSuffix, !isCaseSensitive, false);
    }
    boolean Result = isEqual;
    return Result;
  }

  /**
   * A null list counts as empty; otherwise the size is narrowed to short.
   */
  public static short GetNumSHandle31(AcArrayList<byte[]> aSHandle31)
  {
    short Result;
    if (aSHandle31 == null)
    {
      Result = 0;
    }
    else
    {
      Result = (short) aSHandle31.size();
    }
    return Result;
  }

  /**
   * Same result as NumToStr: the OTNumToString text read back from the holder.
   */
  public static String NumAsString(int aNum)
  {
    String myString = null;
    VarParameter<String> outParam = new VarParameter<>(myString);
    lanroRo.__Global.OTNumToString(aNum, outParam);
    return outParam.Value;
  }

  /**
   * Writes the low numBinaryDigits bits of aNum, most significant first: bits are tested from the
   * lowest upward and each digit is prepended. E.g. aNum = 5 with 4 digits gives "0101";
   * numBinaryDigits of 0 or less gives an empty string.
   */
  public static String NumAsBinaryStringU(long aNum, short numBinaryDigits)
  {
    long powerOfTwo;
    String outStr;
    String Result;
    outStr = "";
    powerOfTwo = 1;

    for (int digitIndex = 1; digitIndex <= numBinaryDigits; digitIndex += 1)
    {
      // Both aNum and powerOfTwo are narrowed to int before BAnd.
      if ((jalreTor.__Global.BAnd((int) aNum, (int) powerOfTwo)) == 0)
      {
        outStr = zenroVio.__Global.CONCAT(new String[]{"0", outStr});
      }
      else
      {
        outStr = zenroVio.__Global.CONCAT(new String[]{"1", outStr});
      }
      powerOfTwo = powerOfTwo * 2;
    }
    Result = outStr;
    return Result;
  }

  /**
   * Picks a font name, a size index and the right-to-left flag for a language code. The size index
   * is refSizeIndex plus a per-language offset: 4 for codes 3 and 6, 5 for 7, 3 for 8, none
   * otherwise. isRTL is cleared first and set only for codes 3, 6, 7 and 8.
   */
  public static void GetLanguageFontAndSize(short iLanguage, short refSizeIndex, boolean useBasicFonts, @ValueTypeParameter VarParameter<Short> theFontSizeIndex, VarParameter<String> theFontName, @ValueTypeParameter VarParameter<Boolean> isRTL)
  {
    isRTL.Value = false;
    switch (iLanguage)
    {
      case 2:
        theFontName.Value = "Helena";
        theFontSizeIndex.Value = (short) refSizeIndex;
        break;
      case 3:
        theFontName.Value = "Yehudit";
        theFontSizeIndex.Value = (short) (refSizeIndex + 4);
        isRTL.Value = true;
        break;
      case 4:
        // With useBasicFonts, codes 4 and 5 fall back to the system default font instead of their
        // own font.
        if (useBasicFonts)
        {
          VarParameter<String> fontParam = new VarParameter<>(theFontName.Value);
          lanroRo.__Global.GetSystemDefaultFont(fontParam);
          theFontName.Value = fontParam.Value;
        }
        else
        {
          theFontName.Value = "Rosetta";
        }
        theFontSizeIndex.Value = (short) refSizeIndex;
        break;
      case 5:
        if (useBasicFonts)
        {
          VarParameter<String> fontParam = new VarParameter<>(theFontName.Value);
          lanroRo.__Global.GetSystemDefaultFont(fontParam);
          theFontName.Value = fontParam.Value;
        }
        else
        {
          theFontName.Value = "MSS";
        }
        theFontSizeIndex.Value = (short) refSizeIndex;
        break;
      case 6:
        theFontName.Value = "Peshitta";
        theFontSizeIndex.Value = (short) (refSizeIndex + 4);
        isRTL.Value = true;
        break;
      case 7:
        theFontName.Value = "Salaam";
        theFontSizeIndex.Value = (short) (refSizeIndex + 5);
        isRTL.Value = true;
        break;
      case 8:
        theFontName.Value = "Lakhish";
        theFontSizeIndex.Value = (short) (refSizeIndex + 3);
        isRTL.Value = true;
        break;
      // Code 10 uses Helena under useBasicFonts, the font that code 2 always uses.
      case 10:
        if (useBasicFonts)
        {
          theFontName.Value = "Helena";
        }
        else
        {
          theFontName.Value = "Sylvanus";
        }
        theFontSizeIndex.Value = (short) refSizeIndex;
        break;
      // Unlisted codes get the system default font at refSizeIndex; the holder starts from the
      // caller's current name.
      default:
        theFontSizeIndex.Value = (short) refSizeIndex;
        VarParameter<String> fontParam = new VarParameter<>(theFontName.Value);
        lanroRo.__Global.GetSystemDefaultFont(fontParam);
        theFontName.Value = fontParam.Value;
        break;
    }
  }

  /**
   * Sets font name, size, style and the right-to-left flag for a language code, choosing sizes by
   * whether the text is an entry box and whether large sizes are wanted. The style starts as
   * GetStyleParameter(0) and changes only for unlisted codes in an entry box when
   * gHasAquaInterface is set.
   */
  public static void GetDefaultFontInfo(short language, VarParameter<String> fontName, @ValueTypeParameter VarParameter<Short> fontSize, @ValueTypeParameter VarParameter<Byte> theStyle, @ValueTypeParameter VarParameter<Boolean> isRTL, boolean isEntryBox, boolean useLargeHebrew)
  {
    theStyle.Value = (byte) lanroRo.__Global.GetStyleParameter(0);

    isRTL.Value = false;
    switch (language)
    {
      // For codes 2 and 10, useLargeHebrew matters only in an entry box (18 against 14); outside
      // one the size is 12.
      case 2:
        fontName.Value = "Helena";
        if (isEntryBox)
        {
          if (useLargeHebrew)
          {
            fontSize.Value = (short) 18;
          }
          else
          {
            fontSize.Value = (short) 14;
          }
        }
        else
        {
          fontSize.Value = (short) 12;
        }
        break;
      // Codes 3, 6 and 8 use 24 or 18 by useLargeHebrew whether or not isEntryBox is set, and
      // these, with code 7, set isRTL.
      case 3:
        fontName.Value = "Yehudit";
        if (useLargeHebrew)
        {
          fontSize.Value = (short) 24;
        }
        else
        {
          fontSize.Value = (short) 18;
        }
        isRTL.Value = true;
        break;
      // Codes 4 and 5 ignore useLargeHebrew: 14 in an entry box, 12 otherwise.
      case 4:
        fontName.Value = "Rosetta";
        if (isEntryBox)
        {
          fontSize.Value = (short) 14;
        }
        else
        {
          fontSize.Value = (short) 12;
        }
        break;
      case 5:
        fontName.Value = "MSS";
        if (isEntryBox)
        {
          fontSize.Value = (short) 14;
        }
        else
        {
          fontSize.Value = (short) 12;
        }
        break;
      case 6:
        fontName.Value = "Peshitta";
        if (useLargeHebrew)
        {
          fontSize.Value = (short) 24;
        }
        else
        {
          fontSize.Value = (short) 18;
        }
        isRTL.Value = true;
        break;
      // Code 7 has the largest sizes, 30 or 21.
      case 7:
        fontName.Value = "Salaam";
        if (useLargeHebrew)
        {
          fontSize.Value = (short) 30;
        }
        else
        {
          fontSize.Value = (short) 21;
        }
        isRTL.Value = true;
        break;
      case 8:
        fontName.Value = "Lakhish";
        if (useLargeHebrew)
        {
          fontSize.Value = (short) 24;
        }
        else
        {
          fontSize.Value = (short) 18;
        }
        isRTL.Value = true;
        break;
      case 10:
        fontName.Value = "Sylvanus";
        if (isEntryBox)
        {
          if (useLargeHebrew)
          {
            fontSize.Value = (short) 18;
          }
          else
          {
            fontSize.Value = (short) 14;
          }
        }
        else
        {
          fontSize.Value = (short) 12;
        }
        break;
      // Unlisted codes: entry boxes get GetDefaultFont at 12, other text the system default font
      // at 9.
      default:
        if (isEntryBox)
        {
          fontName.Value = lanroRo.__Global.GetDefaultFont();
          fontSize.Value = (short) 12;
          if (p001Global.__Global.gHasAquaInterface)
          {
            theStyle.Value = (byte) lanroRo.__Global.GetStyleParameter(1);
          }
        }
        else
        {
          VarParameter<String> fontParam = new VarParameter<>(fontName.Value);
          lanroRo.__Global.GetSystemDefaultFont(fontParam);
          fontName.Value = fontParam.Value;
          fontSize.Value = (short) 9;
        }
        break;
    }
  }

  /**
   * Checks testWord against "the", "of", "and" and "to" with EqualStrings; isOK stays true while
   * nothing has matched, so each later test runs only until the first match, and the result is its
   * inverse.
   */
  public static boolean IsCommonWord(String testWord)
  {
    boolean isOK;

    isOK = !lanroRo.__Global.EqualStrings(testWord, "the");
    if (isOK)
    {
      isOK = !lanroRo.__Global.EqualStrings(testWord, "of");
    }
    if (isOK)
    {
      isOK = !lanroRo.__Global.EqualStrings(testWord, "and");
    }
    if (isOK)
    {
      isOK = !lanroRo.__Global.EqualStrings(testWord, "to");
    }
    // true when testWord is one of the words above
    boolean Result = !isOK;
    return Result;
  }

  /**
   * Builds a new TStrArray with the source's block increment and copies all NumStrings entries
   * into it; any array already in outArray is replaced, not freed.
   */
  public static void CopyStrArray(TStrArray inNames, VarParameter<TStrArray> outArray)
  {
    outArray.Value = new TStrArray(inNames.fBlockIncrement);
    outArray.Value.CopyFrom(inNames, inNames.NumStrings());
  }

  /**
   * Copies nCount strings from inNames to outArray; the offsets are added to 1-based positions, so
   * item inOffset + 1 goes to outOffset + 1.
   */
  public static void MoveStrArray(TStrArray inNames, int inOffset, int outOffset, int nCount, TStrArray outArray)
  {
    int nIndex;

    // copy backwards when moving up within the same array
    if ((inNames == outArray && outOffset > inOffset))
    {
      // Copying forward here would overwrite items before they are read: shifting items 1 to 3 up
      // by one would copy item 1 into 2, then that copy into 3, leaving three copies of item 1.
      nIndex = nCount;
      while (nIndex >= 1)
      {
        outArray.SetStringAtIndex(inNames.StringAtIndex(nIndex + inOffset), nIndex + outOffset);
        nIndex--;
      }
    }
    else
    {
      for (int itemIndex = 1; itemIndex <= nCount; itemIndex += 1)
      {
        outArray.SetStringAtIndex(inNames.StringAtIndex(itemIndex + inOffset), itemIndex + outOffset);
      }
    }
  }

  /**
   * Same rules as MoveStrArray for long integers: 1-based positions and a backward copy when
   * moving up within one array.
   */
  public static void MoveLongIntArray(TLongIntArray inArray, int inOffset, int outOffset, int nCount, TLongIntArray outArray)
  {
    int nIndex;

    if ((inArray == outArray && outOffset > inOffset))
    {
      nIndex = nCount;
      while (nIndex >= 1)
      {
        outArray.SetLongIntAtIndex(inArray.LongIntAtIndex(nIndex + inOffset), nIndex + outOffset);
        nIndex--;
      }
    }
    else
    {
      for (int itemIndex = 1; itemIndex <= nCount; itemIndex += 1)
      {
        outArray.SetLongIntAtIndex(inArray.LongIntAtIndex(itemIndex + inOffset), itemIndex + outOffset);
      }
    }
  }

  /**
   * Character version of the same move, but positions are 0-based: inStartIndex itself is the
   * first character copied. Overlapping moves up within one array again run backwards.
   */
  public static void MoveCharArray(TCharArray inArray, int inStartIndex, int outStartIndex, int nCount, TCharArray outArray)
  {
    int nIndex;

    if ((inArray == outArray && outStartIndex > inStartIndex))
    {
      nIndex = nCount - 1;
      while (nIndex >= 0)
      {
        outArray.SetCharAtIndex((byte) inArray.CharAtIndex(nIndex + inStartIndex), nIndex + outStartIndex);
        nIndex--;
      }
    }
    else
    {
      for (int charIndex = 0, stop = nCount - 1; charIndex <= stop; charIndex += 1)
      {
        outArray.SetCharAtIndex((byte) inArray.CharAtIndex(charIndex + inStartIndex), charIndex + outStartIndex);
      }
    }
  }

  /**
   * Frees the object in the holder and sets the holder to null, so the caller no longer keeps a
   * reference to a freed object; a null value does nothing. A non-null value must be a TObject:
   * any other type gives null from the cast and Free then throws NullPointerException.
   */
  public static <T> void DoDisposeObject(@ValueTypeParameter VarParameter<T> anObject)
  {
    if (anObject.Value != null)
    {
      TObject disposable = anObject.Value instanceof TObject ? (TObject) anObject.Value : null;
      disposable.Free();
      anObject.Value = null;
    }
  }

  /**
   * Converts to a byte array through UStrToStrXX with a limit of 255; null input is treated as
   * empty text.
   */
  public static byte[] InsertUStringIntoStr255(String inval) throws UnsupportedEncodingException
  {
    if (Remobjects.Elements.System.__Global.op_Equality(inval, null))
    {
      inval = "";
    }

    byte[] retval = zenroVio.__Global.UStrToStrXX(inval, 255);
    byte[] Result = retval;
    return Result;
  }

  /**
   * Inverse of InsertUStringIntoStr255, reading with the same 255 limit.
   */
  public static String RetrieveUStringFromStr255(byte[] inVal) throws UnsupportedEncodingException
  {
    String retval = zenroVio.__Global.StrXXTypeToUStr(inVal, 255);
    String Result = retval;
    return Result;
  }

  /**
   * Each wrapper here fixes the alert type, 0 for stop and 2 for caution and warning, and passes 0
   * as the explanation number when none is given.
   */
  public static void ShowStopAlert(short errTypeID, short errNum, String sInsert)
  {
    ShowOKAlert((short) 0, (short) errTypeID, (short) errNum, (short) 0, sInsert, "");
  }

  public static void ShowStopAlertExpl(short errTypeID, short errNum, short explanationNum, String sInsert)
  {
    ShowOKAlert((short) 0, (short) errTypeID, (short) errNum, (short) explanationNum, sInsert, "");
  }

  public static void ShowStopAlertExplU(short errTypeID, short errNum, short explanationNum, String sInsert)
  {
    ShowOKAlertU((short) 0, (short) errTypeID, (short) errNum, (short) explanationNum, sInsert, "");
  }

  public static void ShowCautionAlert(short errTypeID, short errNum, String sInsert)
  {
    ShowOKAlert((short) 2, (short) errTypeID, (short) errNum, (short) 0, sInsert, "");
  }

  public static void ShowCautionAlertExpl(short errTypeID, short errNum, short explanationNum, String sInsert)
  {
    ShowOKAlert((short) 2, (short) errTypeID, (short) errNum, (short) explanationNum, sInsert, "");
  }

  /**
   * Always uses error type 145 with no insert text.
   */
  public static void ShowWarningAlert(short errNum)
  {
    ShowOKAlert((short) 2, (short) 145, (short) errNum, (short) 0, "", "");
  }

  /**
   * initCursor and itemHit are local shorts passed by value, so nothing OTShowStandardAlert does
   * with them reaches the caller; the fifth argument is always 1 and the last is null.
   */
  public static void ShowOKAlert(short inAlertType, short errTypeID, short errNum, short explanationNum, String sInsert1, String sInsert2)
  {
    short initCursor = 0;
    short itemHit = 0;
    lanroRo.__Global.OTShowStandardAlert((short) inAlertType, (short) errTypeID, (short) errNum, (short) explanationNum, (short) 1, initCursor, itemHit, sInsert1, sInsert2, null);
  }

  /**
   * Same as ShowOKAlert but through OTShowStandardUAlert.
   */
  public static void ShowOKAlertU(short inAlertType, short errTypeID, short errNum, short explanationNum, String sInsert1, String sInsert2)
  {
    short initCursor = 0;
    short itemHit = 0;
    lanroRo.__Global.OTShowStandardUAlert((short) inAlertType, (short) errTypeID, (short) errNum, (short) explanationNum, (short) 1, initCursor, itemHit, sInsert1, sInsert2, null);
  }

  /**
   * The cursor is reset before the stop alert appears; the alert uses error type 7008.
   */
  public static void ShowSystemErr(short errNum)
  {
    lanroRo.__Global.OTInitCursor();
    ShowStopAlert((short) 7008, (short) errNum, "");
  }

  /**
   * The error number becomes the insert text of message 24 in error type 7008.
   */
  public static void ShowAppleEventError(short errNum)
  {
    String sNum;

    sNum = null;
    VarParameter<String> numParam = new VarParameter<>(sNum);
    lanroRo.__Global.OTNumToString(errNum, numParam);
    sNum = numParam.Value;

    ShowStopAlert((short) 7008, (short) 24, sNum);
  }

  public static void StripOpBrackets(VarParameter<String> theOp)
  {
    // strip <> or [] brackets and blanks off the operator label
    if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(lanroRo.__Global.StrChar(theOp.Value, 1)), '<') ? true : Remobjects.Elements.System.__Global.op_Equality(Character.toString(lanroRo.__Global.StrChar(theOp.Value, 1)), '['))
    {
      VarParameter<String> firstParam = new VarParameter<>(theOp.Value);
      zenroVio.__Global.DELETE(firstParam, 1, 1);
      theOp.Value = firstParam.Value;
    }
    // The first and last characters are checked separately, so "<X]" loses both and a label with
    // only one bracket loses just that one; the length is read after the first removal, so the
    // true last character is tested.
    byte c = lanroRo.__Global.StrCharByte(theOp.Value, theOp.Value.length());
    if ((c == '>') || (c == ']') ? true : false)
    {
      VarParameter<String> lastParam = new VarParameter<>(theOp.Value);
      zenroVio.__Global.DELETE(lastParam, theOp.Value.length(), 1);
      theOp.Value = lastParam.Value;
    }
    VarParameter<String> blanksParam = new VarParameter<>(theOp.Value);
    caltaNex.__Global.StripBlanks(blanksParam);
    theOp.Value = blanksParam.Value;
  }

  /**
   * Matches an operator label against string list 5507. Entries 1 and 2 are prefixes followed by a
   * number: the number after entry 1 minus 4000, or after entry 2 minus 5000, is the result.
   * Otherwise entries 3 to 15 are matched against the label, with an optional '-' suffix choosing
   * a type offset. found must enter as false: neither loop clears it, and a true value skips both
   * searches, leaving opNum 0.
   */
  static void FindHolmstedtOpNum(String theOp, @ValueTypeParameter VarParameter<Short> opNum, @ValueTypeParameter VarParameter<Boolean> found)
  {
    String sTest;
    short sLength, theType, thePos, i;
    int nLong;
    boolean isClause;
    nLong = 0;
    sLength = (short) theOp.length();
    i = 0;
    VarParameter<String> opParam;
    opNum.Value = (short) 0;
    // This loop tries i = 1 and i = 2 only.
    while ((i >= 2 || found.Value) != true)
    {
      i += 1;
      sTest = lanroRo.__Global.GetResourceString((short) 5507, (short) i);
      // The label must be longer than the prefix, so that some text follows it to parse.
      if (sLength > sTest.length())
      {
        found.Value = lanroRo.__Global.EqualStrings(sTest, zenroVio.__Global.COPY(theOp, 1, sTest.length()));
        if (found.Value)
        {
          isClause = i < 2;
          opParam = new VarParameter<>(theOp);
          zenroVio.__Global.DELETE(opParam, 1, sTest.length());
          theOp = opParam.Value;

          VarParameter<Integer> numParam = new VarParameter<>(((int) nLong));
          // E.g. if the text after the entry-1 prefix is "4012", opNum becomes 4012 - 4000 = 12.
          lanroRo.__Global.OTStringToNum(theOp, numParam);
          nLong = ((int) numParam.Value);
          opNum.Value = (short) nLong;
          if (isClause)
          {
            opNum.Value = (short) (opNum.Value - 4000);
          }
          else
          {
            opNum.Value = (short) (opNum.Value - 5000);
          }
        }
      }
    }
    if (!(found.Value))
    {
      theType = 0;
      // A '-' splits the label into a name and a type marker: a final 'S' gives type 1, anything
      // else type 2, and only the part before '-' is matched.
      thePos = (short) zenroVio.__Global.POS('-', theOp);
      if (thePos > 0)
      {
        // get type overlay
        if (lanroRo.__Global.EqualStrings(Character.toString(theOp.charAt(theOp.length() - 1)), "S"))
        {
          theType = 1;
        }
        else
        {
          theType = 2;
        }
        theOp = zenroVio.__Global.COPY(theOp, 1, thePos - 1);
        sLength = (short) theOp.length();
      }
      i = 2;
      while ((i >= 15 || found.Value) != true)
      {
        i += 1;
        // Only the first sLength characters of each entry are compared, so the label may be a
        // leading part of an entry; the first entry that matches wins.
        found.Value = lanroRo.__Global.EqualStrings(theOp, zenroVio.__Global.COPY(lanroRo.__Global.GetResourceString((short) 5507, (short) i), 1, sLength));
        if (found.Value)
        {
          // Entries 3 to 15 map to -5030, -5040 and so on in steps of 10, and the type is
          // subtracted: entry 5 with type 1 gives -5030 - 20 - 1 = -5051.
          opNum.Value = (short) (-5030 - (i - 3) * 10);
          opNum.Value = (short) (opNum.Value - theType);
        }
      }
    }
  }

  /**
   * Checks entries 1 to 21 of string list 5512 against theOp, comparing only the first
   * theOp.length() characters of each; the first match at entry i gives -100 - i, e.g. entry 7
   * gives -107. As in FindHolmstedtOpNum, found must enter as false.
   */
  static void FindWHSOpNum(String theOp, @ValueTypeParameter VarParameter<Short> opNum, @ValueTypeParameter VarParameter<Boolean> found)
  {
    short i, sLength;
    sLength = (short) theOp.length();
    i = 0;
    opNum.Value = (short) 0;
    while ((i >= 21 || found.Value) != true)
    {
      i += 1;
      found.Value = lanroRo.__Global.EqualStrings(theOp, zenroVio.__Global.COPY(lanroRo.__Global.GetResourceString((short) 5512, (short) i), 1, sLength));
      if (found.Value)
      {
        opNum.Value = (short) (-100 - i);
      }
    }
  }

  /**
   * Chooses the lookup by syntaxType: 0 uses FindHolmstedtOpNum, 1 uses FindWHSOpNum, and any
   * other value searches entries 1 to 22 of gOpNames, where the matching index itself is the
   * result. Empty labels and failed lookups give 0.
   */
  public static void FindOpNum(String theOp, @ValueTypeParameter VarParameter<Short> opNum, short syntaxType)
  {
    String myPartial;
    short sLength;
    boolean found;
    Boolean initialFound;
    found = false;
    if (theOp.length() > 0)
    {
      switch (syntaxType)
      {
        case 0:
          VarParameter<Short> holmOpParam = new VarParameter<>(((short) opNum.Value));
          // found is false here, which meets the entry rule of both lookup routines.
          initialFound = found;
          VarParameter<Boolean> holmFoundParam = new VarParameter<>(((boolean) initialFound));

          FindHolmstedtOpNum(theOp, holmOpParam, holmFoundParam);

          opNum.Value = ((short) holmOpParam.Value);

          found = ((boolean) holmFoundParam.Value);
          break;
        case 1:

          VarParameter<Short> whsOpParam = new VarParameter<>(((short) opNum.Value));
          initialFound = found;
          VarParameter<Boolean> whsFoundParam = new VarParameter<>(((boolean) initialFound));

          FindWHSOpNum(theOp, whsOpParam, whsFoundParam);

          opNum.Value = ((short) whsOpParam.Value);

          found = ((boolean) whsFoundParam.Value);
          break;
        default:

          sLength = (short) theOp.length();
          opNum.Value = (short) 0;
          // The loop breaks on the first prefix match, so opNum holds the matching index; without
          // a match it ends at 22 and is reset to 0 below.
          while ((opNum.Value >= 22) != true)
          {
            opNum.Value = (short) (opNum.Value + 1);
            myPartial = zenroVio.__Global.COPY(p001Global.__Global.gOpNames.StringAtIndex(opNum.Value), 1, sLength);
            found = lanroRo.__Global.EqualStrings(theOp, myPartial);
            if (found)
            {
              break;
            }
          }
          break;
      }
    }
    if (!(found))
    {
      opNum.Value = (short) 0;
    }
  }

  /**
   * Entry 21 of gOpNames with its first and last character dropped; e.g. a five-character entry
   * yields its characters 2 to 4.
   */
  public static String GetANYTagLabel()
  {
    String sANY;
    // label without its first and last character
    sANY = p001Global.__Global.gOpNames.StringAtIndex(21);
    return zenroVio.__Global.COPY(sANY, 2, sANY.length() - 2);
  }

  public static void UpdateStyleItem(byte aStyleItem, @ValueTypeParameter VarParameter<Byte> theStyle)
  {
    byte newStyleItem;

    // toggle the style bits specified by aStyleItem in theStyle
    newStyleItem = (byte) lanroRo.__Global.GetStyleParameter(aStyleItem);
    // The add or subtract is chosen by StyleItemInStyle, so the item is taken out only when
    // present and put in only when absent.
    if (lanroRo.__Global.StyleItemInStyle((byte) aStyleItem, (byte) theStyle.Value))
    {
      // remove that style from entire style
      theStyle.Value = (byte) (theStyle.Value - newStyleItem);
    }
    else
    {
      // add that style
      theStyle.Value = (byte) (theStyle.Value + newStyleItem);
    }
  }

  public static void GetStringArray(short resID, VarParameter<TStrArray> sArray)
  {
    // get items from the string list in the resource file
    short nItems;
    nItems = 0;
    VarParameter<Short> countParam = new VarParameter<>(((short) nItems));
    // The count comes first so the array can be created before the items are added in order from 1
    // to nItems; a count of 0 leaves an empty array, and any earlier array in sArray is replaced.
    lanroRo.__Global.GetNumStringItems((short) resID, countParam);
    nItems = countParam.Value;
    sArray.Value = new TStrArray(nItems);
    for (int itemIndex = 1; itemIndex <= nItems; itemIndex += 1)
    {
      sArray.Value.AddString(lanroRo.__Global.GetResourceString((short) resID, (short) itemIndex));
    }
  }

  /**
   * Linear search through the first numNames entries, 1-based in the array, stopping at the first
   * EqualStrings match; numNames of 0 or less gives false.
   */
  public static boolean FileNameFound(String fileName, short numNames, TStrArray theNames)
  {
    boolean found;
    found = false;
    for (int nameIndex = 0, stop = numNames - 1; nameIndex <= stop && !(found); nameIndex += 1)
    {
      String theName = theNames.StringAtIndex(nameIndex + 1);
      found = lanroRo.__Global.EqualStrings(fileName, theName);
    }
    boolean Result = found;
    return Result;
  }

  /**
   * Same search over a 0-based list of byte arrays, each read as text with a limit of 31 before
   * comparing.
   */
  public static boolean FileNameFound(String fileName, short numNames, AcArrayList<byte[]> theNames)
  {
    boolean found;
    found = false;
    for (int nameIndex = 0, stop = numNames - 1; nameIndex <= stop && !(found); nameIndex += 1)
    {
      String theName = zenroVio.__Global.StrXXTypeToString(theNames.get(nameIndex), 31);
      found = lanroRo.__Global.EqualStrings(fileName, theName);
    }
    boolean Result = found;
    return Result;
  }

  /**
   * Calls only Clear, and only on a non-null group; the group object itself stays in use.
   */
  public static void ClearGroupAndFreeObjects(TObjectArray theGroup)
  {
    if (theGroup != null)
    {
      theGroup.Clear();
    }
  }

  /**
   * Clears the group and sets the holder to null; as in DoDisposeObject, a non-null value must be
   * a TObjectArray, since the cast yields null otherwise.
   */
  public static <T> void FreeGroupAndObjects(@ValueTypeParameter VarParameter<T> theGroup)
  {
    if (theGroup.Value != null)
    {
      TObjectArray group = theGroup.Value instanceof TObjectArray ? (TObjectArray) theGroup.Value : null;
      group.Clear();
      theGroup.Value = null;
    }
  }

  /**
   * Each Init*ControlInfo method replaces the holder's record with a new ControlItemInfoRec, sets
   * itemType to the kind's code and fills that kind's defaults; here the code is 4 and the title
   * is empty text with a limit of 255.
   */
  public static void InitButtonControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 4;
    theControlItemInfo.Value.ButtonInfo.sTitle = zenroVio.__Global.StrToByteArray("", 255);
    theControlItemInfo.Value.ButtonInfo.anchorType = (short) 0;
    theControlItemInfo.Value.ButtonInfo.titleItem = (short) 0;
    theControlItemInfo.Value.ButtonInfo.minWidth = (short) 0;
    theControlItemInfo.Value.ButtonInfo.minHeight = (short) 0;
    theControlItemInfo.Value.ButtonInfo.gender = (short) 0;
    theControlItemInfo.Value.ButtonInfo.isBoldDefault = false;
    theControlItemInfo.Value.ButtonInfo.isDlgBevelButton = false;
    theControlItemInfo.Value.ButtonInfo.useSmallFont = false;
    theControlItemInfo.Value.ButtonInfo.useTransparentBackground = false;
  }

  /**
   * Runs the plain button setup first, since that replaces the record, then changes only
   * anchorType to 2.
   */
  public static void InitLocalizedButtonControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {

    VarParameter<ControlItemInfoRec> infoParam = new VarParameter<>(theControlItemInfo.Value);
    InitButtonControlInfo(infoParam);
    theControlItemInfo.Value = infoParam.Value;
    theControlItemInfo.Value.ButtonInfo.anchorType = (short) 2;
  }

  public static void InitCheckBoxControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 5;
    theControlItemInfo.Value.CheckBoxInfo.sTitle = zenroVio.__Global.StrToByteArray("", 255);
    theControlItemInfo.Value.CheckBoxInfo.titleItem = (short) 0;
    theControlItemInfo.Value.CheckBoxInfo.useSmallFont = false;
    theControlItemInfo.Value.CheckBoxInfo.useTransparentBackground = false;
    theControlItemInfo.Value.CheckBoxInfo.initWidth = (short) 0;
  }

  public static void InitRadioButtonControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 6;
    theControlItemInfo.Value.RadioButtonInfo.sTitle = zenroVio.__Global.StrToByteArray("", 255);
    theControlItemInfo.Value.RadioButtonInfo.radioGroupItemNum = (short) 0;
    theControlItemInfo.Value.RadioButtonInfo.useSmallFont = false;
  }

  public static void InitResourceControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 7;
    theControlItemInfo.Value.ResIDItemInfo.resID = (short) 0;
  }

  public static void InitBevelButtonControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 10007;

    theControlItemInfo.Value.BevelButtonInfo.controlID = (short) 0;
    theControlItemInfo.Value.BevelButtonInfo.initWidth = (short) 0;
    theControlItemInfo.Value.BevelButtonInfo.initHeight = (short) 0;
    theControlItemInfo.Value.BevelButtonInfo.iconID = (short) 0;
  }

  /**
   * corners starts at 15, with all four low bits set.
   */
  public static void InitGridControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 10027;
    theControlItemInfo.Value.GridButtonInfo.initWidth = 0;
    theControlItemInfo.Value.GridButtonInfo.initHeight = 0;

    theControlItemInfo.Value.GridButtonInfo.titleItem = 0;
    theControlItemInfo.Value.GridButtonInfo.corners = 15;
  }

  /**
   * Builds on the icon setup, then sets resource 1270, a 24 by 24 size and a transparent
   * background; SetHelpTag runs last because it writes into the record the icon setup created.
   */
  public static void InitHelpButtonControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {

    VarParameter<ControlItemInfoRec> iconParam = new VarParameter<>(theControlItemInfo.Value);
    InitIconControlInfo(iconParam);
    theControlItemInfo.Value = iconParam.Value;
    theControlItemInfo.Value.IconInfo.iconResID = (short) 1270;

    theControlItemInfo.Value.IconInfo.initWidth = (short) 24;
    theControlItemInfo.Value.IconInfo.initHeight = (short) 24;

    theControlItemInfo.Value.IconInfo.useTransparentBackground = true;

    VarParameter<ControlItemInfoRec> helpTagParam = new VarParameter<>(theControlItemInfo.Value);
    SetHelpTag((short) 8300, (short) 12, (short) 0, helpTagParam);
    theControlItemInfo.Value = helpTagParam.Value;
  }

  /**
   * Static text defaults: zero clip rect, style from GetStyleParameter(0), black colour and no
   * string list.
   */
  public static void InitStaticTextControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 8;

    theControlItemInfo.Value.StaticTextInfo.strListID = 0;

    theControlItemInfo.Value.StaticTextInfo.iIndex = 0;
    // The rect is passed in a holder and the holder's Value is stored back, so a new object from
    // OTSetRect would be kept as well.
    VarParameter<Rect> clipParam = new VarParameter<>(theControlItemInfo.Value.StaticTextInfo.clipRect);
    lanroRo.__Global.OTSetRect(clipParam, (short) 0, (short) 0, (short) 0, (short) 0);
    theControlItemInfo.Value.StaticTextInfo.clipRect = clipParam.Value;
    theControlItemInfo.Value.StaticTextInfo.sTitle = zenroVio.__Global.StrToByteArray("", 255);
    theControlItemInfo.Value.StaticTextInfo.useStyle = (byte) lanroRo.__Global.GetStyleParameter(0);
    theControlItemInfo.Value.StaticTextInfo.stylePtr = null;

    theControlItemInfo.Value.StaticTextInfo.minWidth = 0;
    theControlItemInfo.Value.StaticTextInfo.customHeight = 0;

    VarParameter<OTColor> colorParam = new VarParameter<>(theControlItemInfo.Value.StaticTextInfo.customColor);
    lanroRo.__Global.SetOTColorRGB(colorParam, 0, 0, 0);
    theControlItemInfo.Value.StaticTextInfo.customColor = colorParam.Value;
    theControlItemInfo.Value.StaticTextInfo.isMultiLine = false;
    theControlItemInfo.Value.StaticTextInfo.useRightJust = false;
    theControlItemInfo.Value.StaticTextInfo.useSmallFont = false;
    theControlItemInfo.Value.StaticTextInfo.forceResize = false;
    theControlItemInfo.Value.StaticTextInfo.isEmbossed = false;
  }

  /**
   * Fills an existing EditTextItemInfoRec in place and allocates nothing, so editTextInfo.Value
   * must already exist. Shared by InitEditTextControlInfo and InitSearchFieldControlInfo so both
   * get the same defaults: default font at size 12, style 0, focus ring width 3 and no user text.
   */
  static void InitEditTextItemInfoRec(VarParameter<EditTextItemInfoRec> editTextInfo)
  {
    editTextInfo.Value.editFontName = zenroVio.__Global.StrToByteArray(lanroRo.__Global.GetDefaultFont(), 255);
    editTextInfo.Value.editFontSize = (short) 12;
    editTextInfo.Value.useStyle = (byte) lanroRo.__Global.GetStyleParameter(0);

    editTextInfo.Value.width = 0;
    editTextInfo.Value.height = 0;
    editTextInfo.Value.focusRingLineWidth = 3;
    editTextInfo.Value.userTextRightMargin = 0;

    editTextInfo.Value.theUserText = null;

    editTextInfo.Value.isUserTextControl = false;
    editTextInfo.Value.userTextDescriptiveText = zenroVio.__Global.StrToByteArray("", 255);

    editTextInfo.Value.useRightJust = false;
    editTextInfo.Value.isRTL = false;
    editTextInfo.Value.useSmallFont = false;
    editTextInfo.Value.isSecurity = false;
    editTextInfo.Value.allowUnicodeText = false;
  }

  /**
   * Code 16; the nested record is set up by InitEditTextItemInfoRec only after the new
   * ControlItemInfoRec exists.
   */
  public static void InitEditTextControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 16;
    VarParameter<EditTextItemInfoRec> editParam = new VarParameter<>(theControlItemInfo.Value.EditTextInfo);
    InitEditTextItemInfoRec(editParam);
    theControlItemInfo.Value.EditTextInfo = editParam.Value;
  }

  /**
   * Edit text setup first, then marked as a user text control with a focus ring of 2 instead of 3.
   */
  public static void InitUserTextControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    VarParameter<ControlItemInfoRec> infoParam = new VarParameter<>(theControlItemInfo.Value);
    InitEditTextControlInfo(infoParam);
    theControlItemInfo.Value = infoParam.Value;
    theControlItemInfo.Value.EditTextInfo.isUserTextControl = true;
    theControlItemInfo.Value.EditTextInfo.focusRingLineWidth = (short) 2;
  }

  /**
   * Code 10045 with its own UserTextInfo defaults: default font at 12, black, left-to-right,
   * control actions allowed.
   */
  public static void InitStaticUserTextControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 10045;
    theControlItemInfo.Value.UserTextInfo.defaultFontName = zenroVio.__Global.StrToByteArray(lanroRo.__Global.GetDefaultFont(), 255);
    theControlItemInfo.Value.UserTextInfo.defaultFontSize = (short) 12;

    VarParameter<OTColor> colorParam = new VarParameter<>(theControlItemInfo.Value.UserTextInfo.initColor);
    lanroRo.__Global.SetOTColorRGB(colorParam, 0, 0, 0);
    theControlItemInfo.Value.UserTextInfo.initColor = colorParam.Value;
    theControlItemInfo.Value.UserTextInfo.theUserText = null;

    theControlItemInfo.Value.UserTextInfo.isRTL = false;
    theControlItemInfo.Value.UserTextInfo.canDoControlAction = true;
  }

  public static void InitPictureControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 64;

    theControlItemInfo.Value.PictureInfo.resID = 0;
    theControlItemInfo.Value.PictureInfo.width = 0;
    theControlItemInfo.Value.PictureInfo.height = 0;

    theControlItemInfo.Value.PictureInfo.thePicture = null;
    theControlItemInfo.Value.PictureInfo.drawWithShadow = false;
  }

  /**
   * Popup defaults, which InitScopePopupControlInfo and InitTokenPopupControlInfo reuse before
   * changing itemType.
   */
  public static void InitPopupControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 256;

    theControlItemInfo.Value.PopupMenuInfo.popupMenuID = 0;
    theControlItemInfo.Value.PopupMenuInfo.initValue = 0;
    theControlItemInfo.Value.PopupMenuInfo.width = 0;

    theControlItemInfo.Value.PopupMenuInfo.customTitle = zenroVio.__Global.StrToByteArray("", 255);
    theControlItemInfo.Value.PopupMenuInfo.needDrawingUpdate = false;
    theControlItemInfo.Value.PopupMenuInfo.useSmallFont = true;
    theControlItemInfo.Value.PopupMenuInfo.isGramPopup = false;
    theControlItemInfo.Value.PopupMenuInfo.hasTransparentBackground = false;
  }

  /**
   * Same record as a plain popup; only itemType differs.
   */
  public static void InitScopePopupControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    VarParameter<ControlItemInfoRec> infoParam = new VarParameter<>(theControlItemInfo.Value);
    InitPopupControlInfo(infoParam);
    theControlItemInfo.Value = infoParam.Value;
    theControlItemInfo.Value.itemType = (short) 10040;
  }

  /**
   * Popup defaults with itemType 10043 and a transparent background.
   */
  public static void InitTokenPopupControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {

    VarParameter<ControlItemInfoRec> infoParam = new VarParameter<>(theControlItemInfo.Value);
    InitPopupControlInfo(infoParam);
    theControlItemInfo.Value = infoParam.Value;
    theControlItemInfo.Value.itemType = (short) 10043;
    theControlItemInfo.Value.PopupMenuInfo.hasTransparentBackground = true;
  }

  /**
   * Shared scroll defaults; itemType is not set here, so callers set it afterwards, as the slider
   * and scroll bar methods do.
   */
  static void InitScrollInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.ScrollInfo.initWidth = 0;
    theControlItemInfo.Value.ScrollInfo.initHeight = 0;
    theControlItemInfo.Value.ScrollInfo.initValue = 0;
    theControlItemInfo.Value.ScrollInfo.maxValue = 0;
    theControlItemInfo.Value.ScrollInfo.optionFlags = 0;
    theControlItemInfo.Value.ScrollInfo.totalPixels = 0;
    VarParameter<Rect> rectParam = new VarParameter<>(theControlItemInfo.Value.ScrollInfo.gradientSuperRect);
    lanroRo.__Global.OTSetRect(rectParam, (short) 0, (short) 0, (short) 0, (short) 0);
    theControlItemInfo.Value.ScrollInfo.gradientSuperRect = rectParam.Value;
  }

  /**
   * Code 512 with optionFlags 3; horizontal scroll bars use 1 and vertical ones 0.
   */
  public static void InitSliderControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {

    VarParameter<ControlItemInfoRec> infoParam = new VarParameter<>(theControlItemInfo.Value);
    InitScrollInfo(infoParam);
    theControlItemInfo.Value = infoParam.Value;
    theControlItemInfo.Value.itemType = (short) 512;
    theControlItemInfo.Value.ScrollInfo.optionFlags = 3;
  }

  /**
   * Only the item type is set; every other field keeps the value a new ControlItemInfoRec has.
   */
  public static void InitProgressBarControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {

    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 1024;
  }

  public static void InitIndeterminateProgressBarControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {

    theControlItemInfo.Value = new ControlItemInfoRec();

    theControlItemInfo.Value.itemType = (short) 10026;
  }

  public static void InitChasingArrowsControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {

    theControlItemInfo.Value = new ControlItemInfoRec();

    theControlItemInfo.Value.itemType = (short) 10044;
  }

  public static void InitHorizontalScrollBarInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    VarParameter<ControlItemInfoRec> infoParam = new VarParameter<>(theControlItemInfo.Value);
    InitScrollInfo(infoParam);
    theControlItemInfo.Value = infoParam.Value;
    theControlItemInfo.Value.itemType = (short) 2048;
    theControlItemInfo.Value.ScrollInfo.optionFlags = 1;
  }

  public static void InitVerticalScrollBarInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    VarParameter<ControlItemInfoRec> infoParam = new VarParameter<>(theControlItemInfo.Value);
    InitScrollInfo(infoParam);
    theControlItemInfo.Value = infoParam.Value;
    theControlItemInfo.Value.itemType = (short) 2049;
    theControlItemInfo.Value.ScrollInfo.optionFlags = 0;
  }

  /**
   * List defaults: one column, container column 1, a 10 by 10 size, vertical scroll, single
   * selection and focus allowed.
   */
  public static void InitListControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 10003;

    theControlItemInfo.Value.ListControlInfo.propertyIDGroupType = 2000;
    theControlItemInfo.Value.ListControlInfo.numRows = 0;
    theControlItemInfo.Value.ListControlInfo.numColumns = (short) 1;
    theControlItemInfo.Value.ListControlInfo.overrideCellHeight = 0;
    theControlItemInfo.Value.ListControlInfo.containerColumn = (short) 1;
    theControlItemInfo.Value.ListControlInfo.iconAndTextColumn = 0;

    theControlItemInfo.Value.ListControlInfo.upperLeftH = 0;
    theControlItemInfo.Value.ListControlInfo.upperLeftV = 0;
    theControlItemInfo.Value.ListControlInfo.listWidth = (short) 10;
    theControlItemInfo.Value.ListControlInfo.listHeight = (short) 10;

    theControlItemInfo.Value.ListControlInfo.hasContainers = false;
    theControlItemInfo.Value.ListControlInfo.useSmallFont = true;
    theControlItemInfo.Value.ListControlInfo.hasVerticleScroll = true;
    theControlItemInfo.Value.ListControlInfo.onlySingleSelect = true;
    theControlItemInfo.Value.ListControlInfo.updateWhenNoItemsSelected = false;
    theControlItemInfo.Value.ListControlInfo.canHaveFocus = true;

    // All ten column slots get a fresh ColumnDefRec, written back into columnInfo_0Base at index
    // columnIndex - 1.
    for (int columnIndex = 1; columnIndex <= 10; columnIndex += 1)
    {
      VarParameter<ColumnDefRec> columnParam = new VarParameter<>(theControlItemInfo.Value.ListControlInfo.columnInfo_0Base[columnIndex - 1]);
      InitListControlInfo$InitColumnDefInfo(columnParam);
      theControlItemInfo.Value.ListControlInfo.columnInfo_0Base[columnIndex - 1] = columnParam.Value;
    }

    theControlItemInfo.Value.helpTag.tagDisplaySide = (short) 23;
    theControlItemInfo.Value.ListControlInfo.fastListObject = null;
  }

  /**
   * Replaces the slot with a new ColumnDefRec whose contentType is 1 and whose sizes, string list
   * data and flags are 0.
   */
  static void InitListControlInfo$InitColumnDefInfo(VarParameter<ColumnDefRec> theColumnRec)
  {
    theColumnRec.Value = new ColumnDefRec();
    theColumnRec.Value.contentType = (short) 1;

    theColumnRec.Value.initWidth = 0;
    theColumnRec.Value.minWidth = 0;
    theColumnRec.Value.maxWidth = 0;

    theColumnRec.Value.strListID = 0;
    theColumnRec.Value.iIndex = 0;
    theColumnRec.Value.titleOffset = 0;
    theColumnRec.Value.flags = 0;
  }

  /**
   * Theme text: code 10000 with empty text and font name (limit 255), style 0 and black.
   */
  public static void InitThemeTextControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 10000;

    theControlItemInfo.Value.ThemeTextInfo.strListID = 0;
    theControlItemInfo.Value.ThemeTextInfo.iIndex = 0;
    theControlItemInfo.Value.ThemeTextInfo.customSize = 0;

    theControlItemInfo.Value.ThemeTextInfo.theThemeText = zenroVio.__Global.StrToByteArray("", 255);
    theControlItemInfo.Value.ThemeTextInfo.customFont = zenroVio.__Global.StrToByteArray("", 255);

    theControlItemInfo.Value.ThemeTextInfo.useStyle = (byte) lanroRo.__Global.GetStyleParameter(0);
    VarParameter<OTColor> colorParam = new VarParameter<>(theControlItemInfo.Value.ThemeTextInfo.customColor);
    lanroRo.__Global.SetOTColorRGB(colorParam, 0, 0, 0);
    theControlItemInfo.Value.ThemeTextInfo.customColor = colorParam.Value;
    theControlItemInfo.Value.ThemeTextInfo.isMultiLine = false;
    theControlItemInfo.Value.ThemeTextInfo.useSmallThemeFont = false;
    theControlItemInfo.Value.ThemeTextInfo.useRightJust = false;
    theControlItemInfo.Value.ThemeTextInfo.addDropShadow = false;
  }

  public static void InitSeparatorLineControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();

    theControlItemInfo.Value.itemType = (short) 10001;
  }

  /**
   * List setup first, then code 10002 with useSmallFont cleared.
   */
  public static void InitFastListControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    VarParameter<ControlItemInfoRec> infoParam = new VarParameter<>(theControlItemInfo.Value);
    InitListControlInfo(infoParam);
    theControlItemInfo.Value = infoParam.Value;
    theControlItemInfo.Value.itemType = (short) 10002;
    theControlItemInfo.Value.ListControlInfo.useSmallFont = false;
  }

  public static void InitSegmentViewControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {

    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 10004;

    theControlItemInfo.Value.SegViewInfo.numSegments = 0;
    theControlItemInfo.Value.SegViewInfo.contentSuite = 0;
    theControlItemInfo.Value.SegViewInfo.segmentWidth = 0;
    theControlItemInfo.Value.SegViewInfo.useSmallControl = true;
    theControlItemInfo.Value.SegViewInfo.useTextLabels = true;
    theControlItemInfo.Value.SegViewInfo.useInsetSegmentKind = false;
  }

  public static void InitRadioGroupControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 10005;

    theControlItemInfo.Value.RadioGroupInfo.initWidth = (short) 0;
    theControlItemInfo.Value.RadioGroupInfo.initHeight = (short) 0;
  }

  /**
   * Icon defaults shared by the help button and the sizing controls, which run this first and then
   * set their own resource ID and size.
   */
  public static void InitIconControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();

    theControlItemInfo.Value.itemType = (short) 10006;
    theControlItemInfo.Value.IconInfo.initWidth = 0;

    theControlItemInfo.Value.IconInfo.initHeight = 0;
    theControlItemInfo.Value.IconInfo.iconResID = 0;

    theControlItemInfo.Value.IconInfo.trackWhenDimmed = false;
    theControlItemInfo.Value.IconInfo.useTransparentBackground = false;

    theControlItemInfo.Value.IconInfo.useDimIconRef = false;
  }

  /**
   * Icon setup, then width 20, resource 1130, transparent background and help entry 2 of list
   * 8300; the large variant differs only in resource 1131 and entry 1.
   */
  public static void InitSmallSizingControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    VarParameter<ControlItemInfoRec> iconParam = new VarParameter<>(theControlItemInfo.Value);
    InitIconControlInfo(iconParam);
    theControlItemInfo.Value = iconParam.Value;
    theControlItemInfo.Value.IconInfo.initWidth = (short) 20;

    theControlItemInfo.Value.IconInfo.iconResID = (short) 1130;

    theControlItemInfo.Value.IconInfo.useTransparentBackground = true;
    VarParameter<ControlItemInfoRec> helpTagParam = new VarParameter<>(theControlItemInfo.Value);
    SetHelpTag((short) 8300, (short) 2, (short) 0, helpTagParam);
    theControlItemInfo.Value = helpTagParam.Value;
  }

  public static void InitLargeSizingControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    VarParameter<ControlItemInfoRec> iconParam = new VarParameter<>(theControlItemInfo.Value);
    InitIconControlInfo(iconParam);
    theControlItemInfo.Value = iconParam.Value;
    theControlItemInfo.Value.IconInfo.initWidth = (short) 20;

    theControlItemInfo.Value.IconInfo.iconResID = (short) 1131;

    theControlItemInfo.Value.IconInfo.useTransparentBackground = true;
    VarParameter<ControlItemInfoRec> helpTagParam = new VarParameter<>(theControlItemInfo.Value);
    SetHelpTag((short) 8300, (short) 1, (short) 0, helpTagParam);
    theControlItemInfo.Value = helpTagParam.Value;
  }

  public static void InitJoystickSliderControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {

    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 10008;

    theControlItemInfo.Value.JoystickSliderInfo.initWidth = 0;
    theControlItemInfo.Value.JoystickSliderInfo.initHeight = 0;

    theControlItemInfo.Value.JoystickSliderInfo.minValue = 0;
    theControlItemInfo.Value.JoystickSliderInfo.maxValue = 0;
  }

  /**
   * Fills an existing IconPopupInfoRec in place without allocating it; shared by the icon popup
   * and the search field's options popup.
   */
  static void InitIconPopupInfoRec(VarParameter<IconPopupInfoRec> iconPopupInfo)
  {
    iconPopupInfo.Value.initWidth = 0;
    iconPopupInfo.Value.initHeight = 0;
    iconPopupInfo.Value.menuID = 0;
    iconPopupInfo.Value.iconID = 0;
    iconPopupInfo.Value.useCustomSize = true;
    iconPopupInfo.Value.addDownPopupArrow = false;
    iconPopupInfo.Value.useWhiteBackground = false;
    iconPopupInfo.Value.useTransparentBackground = false;
    iconPopupInfo.Value.useDimIconRef = false;
    iconPopupInfo.Value.overrideStickyMenuPref = false;
  }

  /**
   * Code 10020; the nested popup record is filled only after the new record exists, since that
   * helper does not allocate.
   */
  public static void InitIconPopupControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 10020;
    VarParameter<IconPopupInfoRec> popupParam = new VarParameter<>(theControlItemInfo.Value.IconPopupInfo);
    InitIconPopupInfoRec(popupParam);
    theControlItemInfo.Value.IconPopupInfo = popupParam.Value;
  }

  /**
   * Bevel popup defaults; initName is empty text with a limit of 31, not 255 like the other
   * titles.
   */
  public static void InitBevelPopupControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 10021;

    theControlItemInfo.Value.BevelPopupInfo.refMenuNum = 0;
    theControlItemInfo.Value.BevelPopupInfo.initValue = 0;
    theControlItemInfo.Value.BevelPopupInfo.initWidth = 0;
    theControlItemInfo.Value.BevelPopupInfo.initHeight = 0;
    theControlItemInfo.Value.BevelPopupInfo.titleItem = 0;
    theControlItemInfo.Value.BevelPopupInfo.gender = 0;
    theControlItemInfo.Value.BevelPopupInfo.initName = zenroVio.__Global.StrToByteArray("", 31);
    theControlItemInfo.Value.BevelPopupInfo.useRound = false;
    theControlItemInfo.Value.BevelPopupInfo.useIcon = false;
    theControlItemInfo.Value.BevelPopupInfo.useSmallMenuFont = true;
    theControlItemInfo.Value.BevelPopupInfo.useSmallFont = false;
    theControlItemInfo.Value.BevelPopupInfo.useSmallLabelVOffset = false;

    theControlItemInfo.Value.BevelPopupInfo.usePlacardFrame = false;
    theControlItemInfo.Value.BevelPopupInfo.useModernFrame = false;

    theControlItemInfo.Value.BevelPopupInfo.useSubMenuIDAsActionItem = false;
  }

  /**
   * Bevel popup setup first, then code 10022 and a help tag on side 4 marked as dynamic content.
   */
  public static void InitNamePopupControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    VarParameter<ControlItemInfoRec> infoParam = new VarParameter<>(theControlItemInfo.Value);
    InitBevelPopupControlInfo(infoParam);
    theControlItemInfo.Value = infoParam.Value;
    theControlItemInfo.Value.itemType = (short) 10022;
    theControlItemInfo.Value.helpTag.tagDisplaySide = (short) 4;
    theControlItemInfo.Value.helpTag.isDynamicContent = true;
  }

  public static void InitTextBevelControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 10023;

    theControlItemInfo.Value.TextBevelInfo.initWidth = (short) 0;
    theControlItemInfo.Value.TextBevelInfo.initHeight = (short) 0;
    theControlItemInfo.Value.TextBevelInfo.strListID = 0;
    theControlItemInfo.Value.TextBevelInfo.titleItem = 0;
    theControlItemInfo.Value.TextBevelInfo.useSmallFont = false;
    theControlItemInfo.Value.TextBevelInfo.useRound = false;
  }

  public static void InitDisclosureTriangleControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {

    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 10024;
  }

  public static void InitTabsControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 10025;

    theControlItemInfo.Value.ZoneTabsInfo.tabHeight = (short) 18;
    theControlItemInfo.Value.ZoneTabsInfo.zoneTitleHeight = (short) 16;
    theControlItemInfo.Value.ZoneTabsInfo.isOnlyZone = false;
    theControlItemInfo.Value.ZoneTabsInfo.noTabs = false;
  }

  /**
   * The options popup and text field records are set up with the shared helpers, then the text
   * field gets the same user text settings as InitUserTextControlInfo: isUserTextControl true and
   * focus ring 2. Item numbers 1 and 2 name the options and text parts, and searchClearItemNum is
   * 0.
   */
  public static void InitSearchFieldControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 10050;
    theControlItemInfo.Value.SearchFieldInfo.initWidth = 0;
    theControlItemInfo.Value.SearchFieldInfo.initHeight = 0;
    theControlItemInfo.Value.SearchFieldInfo.searchOptionsItemNum = (short) 1;
    theControlItemInfo.Value.SearchFieldInfo.searchTextItemNum = (short) 2;
    VarParameter<IconPopupInfoRec> popupParam = new VarParameter<>(theControlItemInfo.Value.SearchFieldInfo.searchOptionsPopupInfo);
    InitIconPopupInfoRec(popupParam);
    theControlItemInfo.Value.SearchFieldInfo.searchOptionsPopupInfo = popupParam.Value;
    VarParameter<EditTextItemInfoRec> editParam = new VarParameter<>(theControlItemInfo.Value.SearchFieldInfo.searchTextInfo);
    InitEditTextItemInfoRec(editParam);
    theControlItemInfo.Value.SearchFieldInfo.searchTextInfo = editParam.Value;
    theControlItemInfo.Value.SearchFieldInfo.searchTextInfo.isUserTextControl = true;
    theControlItemInfo.Value.SearchFieldInfo.searchTextInfo.focusRingLineWidth = 2;
    theControlItemInfo.Value.SearchFieldInfo.searchClearItemNum = 0;
  }

  /**
   * Background colours come from colour references 2 (top left) and 1 (bottom right) through
   * ColorRefToColor.
   */
  public static void InitBackgroundControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {

    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 10028;

    theControlItemInfo.Value.BackgroundInfo.initWidth = (short) 0;
    theControlItemInfo.Value.BackgroundInfo.initHeight = (short) 0;

    VarParameter<OTColor> topLeftParam = new VarParameter<>(theControlItemInfo.Value.BackgroundInfo.topLeftColor);
    lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short) 2, topLeftParam);
    theControlItemInfo.Value.BackgroundInfo.topLeftColor = topLeftParam.Value;
    VarParameter<OTColor> botRightParam = new VarParameter<>(theControlItemInfo.Value.BackgroundInfo.botRightColor);
    lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short) 1, botRightParam);
    theControlItemInfo.Value.BackgroundInfo.botRightColor = botRightParam.Value;
    theControlItemInfo.Value.BackgroundInfo.isPaneHeader = false;
  }

  /**
   * Movie view starts 300 wide and 16 high with no resource file.
   */
  public static void InitMovieViewControlInfo(VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value = new ControlItemInfoRec();
    theControlItemInfo.Value.itemType = (short) 10029;

    theControlItemInfo.Value.MovieViewInfo.initWidth = (short) 300;
    theControlItemInfo.Value.MovieViewInfo.initHeight = (short) 16;
    theControlItemInfo.Value.MovieViewInfo.theResourceFile = null;
  }

  /**
   * Writes into an existing record without allocating, so it must follow an Init call.
   */
  public static void SetHelpTag(short strListID, short minIndex, short maxIndex, VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value.helpTag.strListID = (short) strListID;
    theControlItemInfo.Value.helpTag.minContentIndex = (short) minIndex;
    theControlItemInfo.Value.helpTag.maxContentIndex = (short) maxIndex;
  }

  /**
   * Uses string list 8323 and sets only the minimum index: button listButtonNum maps to startIndex
   * + listButtonNum - 1, e.g. button 3 with start 10 gives 12; maxContentIndex is left as it was.
   */
  public static void SetListHelpTags(short listButtonNum, short startIndex, VarParameter<ControlItemInfoRec> theControlItemInfo)
  {
    theControlItemInfo.Value.helpTag.strListID = (short) 8323;
    theControlItemInfo.Value.helpTag.minContentIndex = (short) (listButtonNum - 1 + startIndex);
  }

  /**
   * Replaces the holder with a new GradientInfo: a rect set from 0, 0, 100, 100, colours from
   * references 5, 3 and 13, all alphas 1.0, angle 0 and radial values centred at 50, 50 with
   * radius 200.
   */
  public static void InitBaseGradientInfo(@ValueTypeParameter VarParameter<GradientInfo> gradInfo)
  {
    gradInfo.Value = new GradientInfo();

    VarParameter<Rect> rectParam = new VarParameter<>(gradInfo.Value.inRect);
    lanroRo.__Global.OTSetRect(rectParam, (short) 0, (short) 0, (short) 100, (short) 100);
    gradInfo.Value.inRect = rectParam.Value;
    gradInfo.Value.clipToRect = false;
    gradInfo.Value.extendEdges = false;

    VarParameter<OTColor> topLeftParam = new VarParameter<>(gradInfo.Value.topLeftColor);
    lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short) 5, topLeftParam);
    gradInfo.Value.topLeftColor = topLeftParam.Value;
    VarParameter<OTColor> midParam = new VarParameter<>(gradInfo.Value.midColor);
    lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short) 3, midParam);
    gradInfo.Value.midColor = midParam.Value;
    VarParameter<OTColor> botRightParam = new VarParameter<>(gradInfo.Value.botRightColor);
    lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short) 13, botRightParam);
    gradInfo.Value.botRightColor = botRightParam.Value;

    gradInfo.Value.topLeftAlpha = (float) 1.0;
    gradInfo.Value.midAlpha = (float) 1.0;
    gradInfo.Value.botRightAlpha = (float) 1.0;
    gradInfo.Value.useMiddleColor = false;
    gradInfo.Value.angle = 0;

    gradInfo.Value.isRadial = false; // default is linear
    gradInfo.Value.radialCenterX = (float) 50.0;
    gradInfo.Value.radialCenterY = (float) 50.0;
    gradInfo.Value.radius = (float) 200.0;
  }

  /**
   * Base gradient, then all three colours set from reference 13, with alpha falling from 0.8 at
   * the top left to 0.0 at the bottom right.
   */
  public static void InitWhiteAlphaGradient(@ValueTypeParameter VarParameter<GradientInfo> gradInfo)
  {

    VarParameter<GradientInfo> gradParam = new VarParameter<>(gradInfo.Value);
    InitBaseGradientInfo(gradParam);
    gradInfo.Value = gradParam.Value;
    VarParameter<OTColor> topLeftParam = new VarParameter<>(gradInfo.Value.topLeftColor);
    lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short) 13, topLeftParam);
    gradInfo.Value.topLeftColor = topLeftParam.Value;
    // The middle and bottom colours are clones, so the three fields are separate objects and
    // changing one later leaves the others alone.
    gradInfo.Value.midColor = gradInfo.Value.topLeftColor != null ? (OTColor) gradInfo.Value.topLeftColor.clone() : gradInfo.Value.topLeftColor;
    gradInfo.Value.botRightColor = gradInfo.Value.topLeftColor != null ? (OTColor) gradInfo.Value.topLeftColor.clone() : gradInfo.Value.topLeftColor;
    gradInfo.Value.topLeftAlpha = (float) 0.8;
    gradInfo.Value.botRightAlpha = (float) 0.0;
  }

  /**
   * Base gradient clipped to its rect at angle 90, with both ends dimmed forms of colour reference
   * 2: factor 3.9 at the top left and 2.8 at the bottom right.
   */
  public static void InitVertGrayGradient(@ValueTypeParameter VarParameter<GradientInfo> gradInfo)
  {

    VarParameter<GradientInfo> gradParam = new VarParameter<>(gradInfo.Value);
    InitBaseGradientInfo(gradParam);
    gradInfo.Value = gradParam.Value;
    gradInfo.Value.clipToRect = true;
    gradInfo.Value.angle = 90;
    VarParameter<OTColor> topLeftParam = new VarParameter<>(gradInfo.Value.topLeftColor);
    lanroRo.__Global.ColorRefToDimColor((short) 2, (float) 3.9, topLeftParam);
    gradInfo.Value.topLeftColor = topLeftParam.Value;
    VarParameter<OTColor> botRightParam = new VarParameter<>(gradInfo.Value.botRightColor);
    lanroRo.__Global.ColorRefToDimColor((short) 2, (float) 2.8, botRightParam);
    gradInfo.Value.botRightColor = botRightParam.Value;
  }

  public static void InitBottomBarGradient(@ValueTypeParameter VarParameter<GradientInfo> gradInfo)
  {
    // same as InitVertGrayGradient with different dim factors
    VarParameter<GradientInfo> gradParam = new VarParameter<>(gradInfo.Value);
    InitVertGrayGradient(gradParam);
    gradInfo.Value = gradParam.Value;
    VarParameter<OTColor> topLeftParam = new VarParameter<>(gradInfo.Value.topLeftColor);
    // The factors 3.8 and 2 overwrite those set by InitVertGrayGradient; clipping and angle 90 are
    // kept.
    lanroRo.__Global.ColorRefToDimColor((short) 2, (float) 3.8, topLeftParam);
    gradInfo.Value.topLeftColor = topLeftParam.Value;
    VarParameter<OTColor> botRightParam = new VarParameter<>(gradInfo.Value.botRightColor);
    lanroRo.__Global.ColorRefToDimColor((short) 2, (float) 2, botRightParam);
    gradInfo.Value.botRightColor = botRightParam.Value;
  }

  /**
   * Fixed colour with 16-bit channels; each doubled byte such as 0xe9e9 equals the 8-bit value
   * 0xe9 times 257.
   */
  public static OTColor GetLibraryTopColor()
  {
    OTColor backColor;
    backColor = new OTColor();
    VarParameter<OTColor> colorParam = new VarParameter<>(backColor);
    lanroRo.__Global.SetOTColorRGB(colorParam, 0xe9e9, 0xeeee, 0xf3f3);
    OTColor Result = colorParam.Value;
    return Result;
  }

  /**
   * Fixed colour, darker on every channel than GetLibraryTopColor.
   */
  public static OTColor GetLibraryBottomColor()
  {
    OTColor backColor;
    backColor = new OTColor();
    VarParameter<OTColor> colorParam = new VarParameter<>(backColor);
    lanroRo.__Global.SetOTColorRGB(colorParam, 0xd6d6, 0xdbdb, 0xe2e2);
    OTColor Result = colorParam.Value;
    return Result;
  }

  /**
   * Blends fromColor toward toColor channel by channel: each channel is from + round((to - from) *
   * aProportion), so 0 returns fromColor's values and 1 toColor's. E.g. red 1000 to 3000 at 0.25
   * gives 1000 + 500 = 1500.
   */
  public static OTColor GetProportionalColor(float aProportion, OTColor fromColor, OTColor toColor)
  {
    float diffFloat;
    int newVal;
    OTColor newColor;
    newColor = new OTColor();

    // The negated tests also map NaN to 0, since every comparison with NaN is false.
    if (!(aProportion >= 0))
    {
      aProportion = 0.0f;
    }
    if (!(aProportion <= 1))
    {
      // ensure value is from 0 to 100%
      aProportion = 1.0f;
    }

    // compute and set Red value
    diffFloat = (float) ((lanroRo.__Global.GetOTColorRed(toColor) & 0xffff) - (lanroRo.__Global.GetOTColorRed(fromColor) & 0xffff));
    // Masking with 0xffff reads each channel as an unsigned 16-bit value, so channels above 0x7fff
    // are not treated as negative; the cast back to short keeps the same 16 bits.
    newVal = (lanroRo.__Global.GetOTColorRed(fromColor) & 0xffff) + caltaNex.__Global.RoundToL(diffFloat * aProportion);
    VarParameter<OTColor> redParam = new VarParameter<>(newColor);
    lanroRo.__Global.SetOTColorRed(redParam, (short) newVal);
    newColor = redParam.Value;

    // compute and set Green value
    diffFloat = (float) ((lanroRo.__Global.GetOTColorGreen(toColor) & 0xffff) - (lanroRo.__Global.GetOTColorGreen(fromColor) & 0xffff));
    newVal = (lanroRo.__Global.GetOTColorGreen(fromColor) & 0xffff) + caltaNex.__Global.RoundToL(diffFloat * aProportion);
    VarParameter<OTColor> greenParam = new VarParameter<>(newColor);
    lanroRo.__Global.SetOTColorGreen(greenParam, (short) newVal);
    newColor = greenParam.Value;

    // compute and set Blue value
    diffFloat = (float) ((lanroRo.__Global.GetOTColorBlue(toColor) & 0xffff) - (lanroRo.__Global.GetOTColorBlue(fromColor) & 0xffff));
    newVal = (lanroRo.__Global.GetOTColorBlue(fromColor) & 0xffff) + caltaNex.__Global.RoundToL(diffFloat * aProportion);
    VarParameter<OTColor> blueParam = new VarParameter<>(newColor);
    lanroRo.__Global.SetOTColorBlue(blueParam, (short) newVal);
    OTColor Result = blueParam.Value;
    return Result;
  }

  /**
   * Rejects the eight bytes * / : < > ? \ and |; every other byte counts as valid.
   */
  public static boolean IsValidFilenameCharacter(byte fileNameChar)
  {
    boolean Result;
    Result = !((fileNameChar == '*') || (fileNameChar == '/') || (fileNameChar == ':') || (fileNameChar == '<') || (fileNameChar == '>') || (fileNameChar == '?') || (fileNameChar == '\\') || (fileNameChar == '|'));
    return Result;
  }

  /**
   * Checks only the first character; an empty string throws StringIndexOutOfBoundsException from
   * charAt(0).
   */
  public static boolean IsValidFilenameUCharacter(String fileNameChar)
  {
    boolean Result;
    Result = !((fileNameChar.charAt(0) == '*') || (fileNameChar.charAt(0) == '/') || (fileNameChar.charAt(0) == ':') || (fileNameChar.charAt(0) == '<') || (fileNameChar.charAt(0) == '>') || (fileNameChar.charAt(0) == '?') || (fileNameChar.charAt(0) == '\\') || (fileNameChar.charAt(0) == '|'));
    return Result;
  }

  /**
   * Classifies a file name by the text after its last point: each known suffix maps to a file type
   * code, several sharing one code, e.g. acc2, aroots, agloss, abiblio, syntax, diagram and ainter
   * all give 18010. Without a point the suffix is empty, the type 18025 and the flag false.
   */
  static void GetFileNameExtensionInfo(String fileName, VarParameter<String> theSuffix, @ValueTypeParameter VarParameter<Integer> fileType, @ValueTypeParameter VarParameter<Boolean> isAccordFileExt)
  {

    int thePos;

    theSuffix.Value = "";
    isAccordFileExt.Value = false;
    fileType.Value = 18025;
    // ReversePos finds the last point, so "a.b.atext" yields the suffix "atext".
    thePos = caltaNex.__Global.ReversePos(".", fileName);
    if (thePos > 0)
    {
      theSuffix.Value = zenroVio.__Global.COPY(fileName, thePos + 1, fileName.length());
      if (lanroRo.__Global.EqualStrings(theSuffix.Value, "atext"))
      {
        fileType.Value = 18016;
      }
      else
      {
        if (lanroRo.__Global.EqualStrings(theSuffix.Value, "atool"))
        {
          fileType.Value = 18016;
        }

        else
        {
          if (lanroRo.__Global.EqualStrings(theSuffix.Value, "amynotes"))
          {
            fileType.Value = 18012;
          }

          else
          {
            if (lanroRo.__Global.EqualStrings(theSuffix.Value, "amytool"))
            {
              fileType.Value = 18015;
            }

            else
            {
              if (lanroRo.__Global.EqualStrings(theSuffix.Value, "apref"))
              {
                fileType.Value = 18009;
              }

              else
              {
                if (lanroRo.__Global.EqualStrings(theSuffix.Value, "accord"))
                {
                  fileType.Value = 18011;
                }
                else
                {
                  if (lanroRo.__Global.EqualStrings(theSuffix.Value, "amap"))
                  {
                    fileType.Value = 18013;
                  }
                  else
                  {
                    if (lanroRo.__Global.EqualStrings(theSuffix.Value, "adata"))
                    {
                      fileType.Value = 18014;
                    }
                    else
                    {
                      if (lanroRo.__Global.EqualStrings(theSuffix.Value, "acc1"))
                      {
                        fileType.Value = 18009;
                      }

                      else
                      {
                        if (lanroRo.__Global.EqualStrings(theSuffix.Value, "acc2"))
                        {
                          fileType.Value = 18010;
                        }

                        else
                        {
                          if (lanroRo.__Global.EqualStrings(theSuffix.Value, "acc3"))
                          {
                            fileType.Value = 18011;
                          }

                          else
                          {
                            if (lanroRo.__Global.EqualStrings(theSuffix.Value, "acc4"))
                            {
                              fileType.Value = 18012;
                            }
                            else
                            {
                              if (lanroRo.__Global.EqualStrings(theSuffix.Value, "acc7"))
                              {
                                fileType.Value = 18015;
                              }

                              else
                              {
                                if (lanroRo.__Global.EqualStrings(theSuffix.Value, "aroots"))
                                {
                                  fileType.Value = 18010;
                                }
                                else
                                {
                                  if (lanroRo.__Global.EqualStrings(theSuffix.Value, "agloss"))
                                  {
                                    fileType.Value = 18010;
                                  }

                                  else
                                  {
                                    if (lanroRo.__Global.EqualStrings(theSuffix.Value, "abiblio"))
                                    {
                                      fileType.Value = 18010;
                                    }
                                    else
                                    {
                                      if (lanroRo.__Global.EqualStrings(theSuffix.Value, "syntax"))
                                      {
                                        fileType.Value = 18010;
                                      }

                                      else
                                      {
                                        if (lanroRo.__Global.EqualStrings(theSuffix.Value, "diagram"))
                                        {
                                          fileType.Value = 18010;
                                        }

                                        else
                                        {
                                          if (lanroRo.__Global.EqualStrings(theSuffix.Value, "ainter"))
                                          {
                                            fileType.Value = 18010;
                                          }
                                          else
                                          {
                                            if (lanroRo.__Global.EqualStrings(theSuffix.Value, "hlt"))
                                            {
                                              fileType.Value = 18009;
                                            }
                                            else
                                            {
                                              if (lanroRo.__Global.EqualStrings(theSuffix.Value, "png"))
                                              {
                                                fileType.Value = 18005;
                                              }
                                              else
                                              {
                                                if (lanroRo.__Global.EqualStrings(theSuffix.Value, "txt"))
                                                {
                                                  fileType.Value = 18002;
                                                }
                                                else
                                                {
                                                  if (lanroRo.__Global.EqualStrings(theSuffix.Value, "html") ? true : lanroRo.__Global.EqualStrings(theSuffix.Value, "htm"))
                                                  {
                                                    fileType.Value = 18007;
                                                  }
                                                }

                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // The flag is simply whether any suffix matched, so png, txt, html and htm set it as well.
      isAccordFileExt.Value = fileType.Value != 18025;
    }
  }

  /**
   * Returns the flag from GetFileNameExtensionInfo and passes out its type code, dropping the
   * suffix; fileType is 18025 when nothing matched.
   */
  public static boolean FileExtensionIsAccordFileType(String fileName, @ValueTypeParameter VarParameter<Integer> fileType)
  {
    boolean Result;

    String theSuffix;
    boolean isAccordFileExt;
    theSuffix = null;
    isAccordFileExt = false;
    VarParameter<String> suffixParam = new VarParameter<>(theSuffix);
    VarParameter<Integer> fileTypeParam = new VarParameter<>(((int) fileType.Value));
    VarParameter<Boolean> isAccordParam = new VarParameter<>(((boolean) isAccordFileExt));
    GetFileNameExtensionInfo(fileName, suffixParam, fileTypeParam, isAccordParam);
    theSuffix = suffixParam.Value;
    fileType.Value = ((int) fileTypeParam.Value);
    isAccordFileExt = ((boolean) isAccordParam.Value);

    Result = isAccordFileExt;
    return Result;
  }

  /**
   * Delegates to GetAccordFileExtension with no separate U handling.
   */
  public static String GetUAccordFileExtension(String fileName)
  {
    String Result;
    Result = GetAccordFileExtension(fileName);
    return Result;
  }

  /**
   * Returns the suffix when GetFileNameExtensionInfo recognised it and an empty string otherwise;
   * e.g. "notes.txt" returns "txt" and "notes.doc" returns "".
   */
  public static String GetAccordFileExtension(String fileName)
  {
    String Result;

    String theSuffix;
    int fileType;
    boolean isAccordFileExt;
    theSuffix = null;
    fileType = 0;
    isAccordFileExt = false;
    VarParameter<String> suffixParam = new VarParameter<>(theSuffix);
    VarParameter<Integer> fileTypeParam = new VarParameter<>(((int) fileType));
    VarParameter<Boolean> isAccordParam = new VarParameter<>(((boolean) isAccordFileExt));
    GetFileNameExtensionInfo(fileName, suffixParam, fileTypeParam, isAccordParam);
    theSuffix = suffixParam.Value;
    fileType = ((int) fileTypeParam.Value);
    isAccordFileExt = ((boolean) isAccordParam.Value);
    Result = "";
    if (isAccordFileExt)
    {
      Result = theSuffix;
    }
    return Result;
  }

  /**
   * Tests a bare extension, without the point, against a fixed list using EqualUStrings; the
   * chained ternaries act as ORs, and an empty extension gives false.
   */
  public static boolean IsAccordExtension(String aExtension)
  {
    boolean Result;
    boolean isOK;

    isOK = false;
    if (aExtension.length() > 0)
    {
      if ((lanroRo.__Global.EqualUStrings(aExtension, "atext") ? true : lanroRo.__Global.EqualUStrings(aExtension, "atool")) ? true : lanroRo.__Global.EqualUStrings(aExtension, "amynotes") ? true : lanroRo.__Global.EqualUStrings(aExtension, "amytool"))
      {
        isOK = true;
      }
      else
      {
        if ((lanroRo.__Global.EqualUStrings(aExtension, "apref") ? true : lanroRo.__Global.EqualUStrings(aExtension, "accord")) ? true : lanroRo.__Global.EqualUStrings(aExtension, "amap") ? true : lanroRo.__Global.EqualUStrings(aExtension, "adata"))
        {
          isOK = true;
        }
        else
        {
          if ((lanroRo.__Global.EqualUStrings(aExtension, "acc1") ? true : lanroRo.__Global.EqualUStrings(aExtension, "acc2")) ? true : lanroRo.__Global.EqualUStrings(aExtension, "acc4") ? true : lanroRo.__Global.EqualUStrings(aExtension, "acc7"))
          {
            isOK = true;
          }
          else
          {
            if ((lanroRo.__Global.EqualUStrings(aExtension, "aroots") ? true : lanroRo.__Global.EqualUStrings(aExtension, "agloss")) ? true : lanroRo.__Global.EqualUStrings(aExtension, "abiblio"))
            {
              isOK = true;
            }
            else
            {
              if ((lanroRo.__Global.EqualUStrings(aExtension, "syntax") ? true : lanroRo.__Global.EqualUStrings(aExtension, "diagram")) ? true : lanroRo.__Global.EqualUStrings(aExtension, "ainter"))
              {
                isOK = true;
              }
              else
              {
                if (lanroRo.__Global.EqualUStrings(aExtension, "hlt"))
                {
                  isOK = true;
                }

              }
            }
          }
        }
      }
    }

    Result = isOK;
    return Result;
  }

  /**
   * Drops the last point and the extension when IsAccordExtension accepts it: "Gen.atext" becomes
   * "Gen", while "a.b.doc" is returned unchanged.
   */
  public static String RemoveAccordExtensionFromUFilename(String fileName)
  {
    String Result;
    // If extension is Accord, remove it
    int thePos;
    String newFileName;
    newFileName = fileName;
    thePos = caltaNex.__Global.ReversePos(".", fileName);
    if (thePos > 0)
    {
      if (IsAccordExtension(zenroVio.__Global.COPY(fileName, thePos + 1, fileName.length())))
      {
        newFileName = zenroVio.__Global.COPY(fileName, 1, thePos - 1);
      }

    }
    Result = newFileName;
    return Result;
  }

  /**
   * Same steps as RemoveAccordExtensionFromUFilename.
   */
  public static String RemoveAccordExtensionFromFilename(String fileName)
  {
    String Result;
    // If extension is Accord, remove it
    int thePos;
    String newFileName;
    newFileName = fileName;
    thePos = caltaNex.__Global.ReversePos(".", fileName);
    if (thePos > 0)
    {
      if (IsAccordExtension(zenroVio.__Global.COPY(fileName, thePos + 1, fileName.length())))
      {
        newFileName = zenroVio.__Global.COPY(fileName, 1, thePos - 1);
      }

    }
    Result = newFileName;
    return Result;
  }

  /**
   * Only atext and atool count, compared with EqualStrings against the whole text after the last
   * point.
   */
  public static boolean FileNameIsAccordPackageType(String fileName)
  {
    boolean Result;
    int thePos;
    boolean isPackage;
    String theSuffix;

    isPackage = false;

    thePos = caltaNex.__Global.ReversePos(".", fileName);
    if (thePos > 0)
    {
      theSuffix = zenroVio.__Global.COPY(fileName, thePos + 1, fileName.length());

      if (lanroRo.__Global.EqualStrings(theSuffix, "atext"))
      {
        isPackage = true;
      }
      else
      {
        if (lanroRo.__Global.EqualStrings(theSuffix, "atool"))
        {
          isPackage = true;
        }

      }
    }

    Result = isPackage;
    return Result;
  }

  /**
   * Unlike FileNameIsAccordPackageType, only as many characters as the suffix has are compared
   * after the last point, so text after them is ignored; e.g. "Lib.atext/" matches.
   */
  public static boolean PathNameIsAccordPackageType(String pathName)
  {
    boolean Result;
    boolean isPackage;
    int thePos;

    isPackage = false;

    thePos = caltaNex.__Global.ReversePos(".", pathName);
    if (thePos > 0)
    {
      isPackage = lanroRo.__Global.EqualStrings(zenroVio.__Global.COPY(pathName, thePos + 1, "atext".length()), "atext");
      if (!(isPackage))
      {
        isPackage = lanroRo.__Global.EqualStrings(zenroVio.__Global.COPY(pathName, thePos + 1, "atool".length()), "atool");
      }

    }

    Result = isPackage;
    return Result;
  }

  /**
   * Clears the holder and reports whether it is non-null, which after that assignment is false for
   * every propertyID.
   */
  static boolean MyGroupGetArrayOK(int propertyID, VarParameter<TObject> theArray)
  {
    theArray.Value = null;

    return theArray.Value != null;
  }

  static void MyGroupAddItemCompiles(int propertyID, Object theItem)
  {
    TStr31Array namesArray;
    TObject myObject;

    namesArray = null;
    myObject = namesArray;

    VarParameter<TObject> arrayParam = new VarParameter<>(myObject);
    if (MyGroupGetArrayOK(1, arrayParam))
    {
      myObject = arrayParam.Value;

      namesArray = myObject instanceof TStr31Array ? (TStr31Array) myObject : null;
      namesArray.AddString(theItem instanceof byte[] ? (byte[]) theItem : null);
    }
    else
    {
      myObject = arrayParam.Value;
    }
  }

  public static void SplitUnicodeChars(TCharArray parseH)
  {
    int iChar, nBytes;

    iChar = 0;

    // insert a space after each multi-byte character that is followed by more text
    while (iChar < parseH.NumChars())
    {

      // GetUnicodeByteSize of the lead byte gives the character's length, so iChar always lands on
      // a lead byte. E.g. bytes A, three bytes of one character, then B: iChar goes 0, 1, 4, a
      // space is inserted at 4 and skipped to 5, then B ends the scan.
      nBytes = caltaNex.__Global.GetUnicodeByteSize((char) parseH.CharAtIndex(iChar));
      iChar += nBytes;

      // A multi-byte character at the very end gets no space, since nothing follows it.
      if (((nBytes > 1) && (iChar < parseH.NumChars())))
      {
        parseH.InsertACharAtIndex((byte) ' ', iChar, false);
        iChar++;
      }
    }
  }

  /**
   * True only for the four right-to-left font names used by GetLanguageFontAndSize and
   * GetDefaultFontInfo, matched exactly by op_Equality.
   */
  public static boolean IsRTLFont(String fontName)
  {
    boolean Result;

    Result = (((Remobjects.Elements.System.__Global.op_Equality(fontName, "Yehudit") ? true : Remobjects.Elements.System.__Global.op_Equality(fontName, "Peshitta")) ? true : Remobjects.Elements.System.__Global.op_Equality(fontName, "Salaam")) ? true : Remobjects.Elements.System.__Global.op_Equality(fontName, "Lakhish"));
    return Result;
  }

  /**
   * Tests the single byte at iChar of theChars; a negative index gives false. Values are masked
   * with 0xff so bytes above 127 compare as unsigned.
   */
  public static boolean IsUTF8PunctInArray(int iChar, TCharArray theChars)
  {
    boolean Result;
    boolean isPunct;
    String utf8Char;

    isPunct = false;

    if (iChar >= 0)
    {
      // spaces and digits count as punctuation
      if ((theChars.CharAtIndex(iChar) & 0xff) == 32)
      {
        isPunct = true;
      }

      if (!(isPunct))
      {
        if (((theChars.CharAtIndex(iChar) & 0xff) < ('0' & 0xff)) || ((theChars.CharAtIndex(iChar) & 0xff) > ('9' & 0xff)))
        {
          isPunct = false;
        }

        else
        {
          isPunct = true;
        }
      }
      if (!(isPunct))
      {
        // Any other byte is turned into a string through UnsignedByte and tested by
        // IsUTF8Punctuation; only this one byte is examined.
        utf8Char = UnsignedByte.valueOf(theChars.CharAtIndex(iChar)).toString();

        VarParameter<String> charParam = new VarParameter<>(utf8Char);
        isPunct = caltaNex.__Global.IsUTF8Punctuation(charParam);
        utf8Char = charParam.Value;
      }
    }

    Result = isPunct;
    return Result;
  }

  /**
   * Draws one non-antialiased line from h1, v1 to h2, v2 in theme background colour 9, chosen by
   * isActive. Every change is made between SaveRenderState and RestoreRenderState, so an early
   * return added here would also need the restore.
   */
  static void DrawGrayDividerLine(TRender inRender, short h1, short v1, short h2, short v2, boolean isActive)
  {
    OTColor theColor;
    OTColor color;

    theColor = new OTColor();
    inRender.SaveRenderState();

    theColor = caltaNex.__Global.GetThemeBkgrColor(9, isActive);
    color = theColor;
    // A clone is passed, so the renderer does not share the colour object returned by
    // GetThemeBkgrColor.
    inRender.SetForeColor(color != null ? (OTColor) color.clone() : color);
    inRender.SetTheAntialias(false);
    inRender.SetPenNormal();
    inRender.DoMoveTo((float) (h1 + 0.5), (float) (v1 + 0.5));
    inRender.DoLineTo((float) (h2 + 0.5), (float) (v2 + 0.5));
    inRender.DoStrokePath();

    inRender.SetTheAntialias(true);

    inRender.RestoreRenderState();
  }
}
