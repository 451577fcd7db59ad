/*
 * Plain mutable record of syntax-modifier settings: several character codes, a first-hit-only flag
 * and an index.
 */
package dalviVia;

public class SyntaxModifierRec
{
    public boolean firstHitOnly;
    public byte theChar; // punctuation char
    public byte typeChar;
    public byte compoundChar;
    public byte speechChar;
    public byte clauseSyntaxChar;

    public short syntaxIndex;
};
