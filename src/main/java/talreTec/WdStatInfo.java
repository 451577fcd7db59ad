/*
 * Per-word record of integer fields, a twelve-slot variant array and a ten-slot phrase-word array;
 * these sizes match kMaxVariants and kMaxPhraseWds in __Global. Duplicate returns a separate copy.
 */
package talreTec;

public class WdStatInfo {

	public int fWord;
	public int fLex;
	public int fTag;
	public int fTag2;

	public int fLex2;
	public int fSyntax;

	public int fNumHits;
	public int fNumVariants;
	public int fNumPhraseWds;

	public int fSyntaxLength;

	public byte fNullHitChar;

	public int[] fVariants = new int[12]; 
	public int[] fPhraseWords = new int[10]; 

	/**
	 * Copies every scalar field, then copies both arrays element by element into the new object's
	 * own arrays, so changes to the copy don't affect this object.
	 */
	public WdStatInfo Duplicate() {
		WdStatInfo newWdStatInfo = new WdStatInfo();
		newWdStatInfo.fWord=fWord;
		newWdStatInfo.fLex=fLex;
		newWdStatInfo.fTag=fTag;
		newWdStatInfo.fTag2=fTag2;
		newWdStatInfo.fLex2=fLex2;
		newWdStatInfo.fSyntax=fSyntax;
		newWdStatInfo.fNumHits=fNumHits;
		newWdStatInfo.fNumVariants=fNumVariants;
		newWdStatInfo.fNumPhraseWds=fNumPhraseWds;
		newWdStatInfo.fSyntaxLength=fSyntaxLength;
		// Masking with 0xFF and casting back to byte yields the same byte value.
		newWdStatInfo.fNullHitChar = (byte)(fNullHitChar & 0xFF);
		for( int index = 0, _end = fVariants.length-1, _incr = 1; index <= _end; index += _incr )
			newWdStatInfo.fVariants[index] = fVariants[index];
		for( int index = 0, _end = fPhraseWords.length-1, _incr = 1; index <= _end; index += _incr )
			newWdStatInfo.fPhraseWords[index] = fPhraseWords[index];
		return newWdStatInfo;
	}

}
