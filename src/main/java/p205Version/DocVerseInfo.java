/*
 * Holds a list of verse groups plus a flag; getnVGroup returns the list size cast to short.
 */
package p205Version;

import zenroVio.AcArrayList;

import evvoVio.VerseGroup;

public class DocVerseInfo
{
	public AcArrayList<VerseGroup> vsGroup = new AcArrayList<>();
	public boolean byVerse;
	
	public short getnVGroup(){
		return (short)vsGroup.size();
	}
}
