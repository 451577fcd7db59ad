package p205Version;

public class SyntaxWdRec {
	/**
	 * numClause and numBracket must stay below 96, the length of every per-clause and per-bracket
	 * array.
	 */
	public short numClause, numBracket;
	public boolean isNewSentence, isCompoundTag;
	public byte[] clauseType = new byte[96], clauseSpeech = new byte[96], clauseSyntax=new byte[96];
	public short[] clauseLevel = new short[96], clauseCount = new short[96], bracketCount=new short[96];
	public byte[] bracketType = new byte[96];
	public byte[] sText = new byte[256], sEndText=new byte[256];
	// assumes a maximum of 96 clauses and 96 brackets in a sentence
}
