/*
 * Mutable record carrying the working state of one scan: bracket and level switches, the current
 * clause and phrase-bracket context, the parse and scan-hit objects, null-term details, word and
 * syntax counts, and handles to word, lexical, syntax, tag and character arrays. It has no
 * behavior of its own, and other code reads and writes its public fields directly. Its clause and
 * bracket context fields have s-prefixed counterparts in SaveScanState.
 */
package dalviVia;

import ObjIntf.TObject;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;

import lanroRo.TGroup;
import lanroRo.TLongIntArray;

import p205Version.SyntaxWdRec;

public class ScanDataRec
{
    public boolean ignoreInsideBrackets, doBracketSearch;

    public boolean isTopLevel, isSubLevel, isSyntaxPhrase, saveTempWdSequences;

    public short savePhraseBracketNum;
    public short savePhraseIBracket;

    public int clauseFieldOffset;
    public byte fromPhraseBracketType;
    public short fromPhraseBracketLevel;

    public byte fromClauseType;
    public byte fromClauseSyntaxType;
    public byte fromClauseSpeechType;
    public short fromClauseLevel;
    public short fromClauseNum;

    public TLongIntArray refHandle;
    public TObject saveFinalParse;
    public TObject theScanHit;
    public int resetToWdNum;
    public int saveUnitNum;

    // used generally
    public int syntaxWdRef;

    /**
     * Created with the record, so progressInfo is non-null on a new instance, while the array,
     * group and object references below start as null.
     */
    public ProgressInfoRec progressInfo = new ProgressInfoRec();

    public boolean wasNullTerm;
    public boolean wasEndTextNull;
    public byte theNullTerm;
    public short theNullCharPos;
    public int nMaxWds;
    public int nWds;
    public int numChars;
    public int numDisplayWords;
    public int numSyntaxWds;
    public int numSyntax;

    public TGroup refTempWdSequences;
    public TGroup tempWdsequences;

    public TLongIntArray theWds;
    public TLongIntArray wdinfoH;

    public TLongIntArray theLex;
    public TCharArray theSyntaxH;
    public TLongIntArray syntaxWdInfo;
    public AcArrayList<SyntaxWdRec> syntaxStructInfo;

    public TLongIntArray theTags;
    public TCharArray theCharsH;

    // Flags
    public boolean hasWds, hasSyntax, hasSyntaxData, hasSyntaxVerseData, hasLex, hasTags, hasKeyData, hasKeyNumber;
    public boolean needWdUpdate, needLexUpdate, needSyntaxUpdate, needTagUpdate, hasPunctuation, hasTagData;
};
