/*
 * Plain record of clause and phrase-bracket context values; each field matches a ScanDataRec field
 * of the same name without the s prefix.
 */
package dalviVia;

public class SaveScanState
{
    public byte sFromClauseType;
    public byte sFromClauseSyntaxType;
    public byte sFromClauseSpeechType;
    public short sFromClauseLevel;
    public short sFromClauseNum;

    public byte sFromPhraseBracketType;
    public short sFromPhraseBracketLevel;

    public boolean sIsSubLevel, sIsSyntaxPhrase;
}
