/*
 * Plain mutable record of three int fields: nChar, nLine and nRef.
 */
package p100Text;

public class IndexRecord
{
	public int nChar;
	public int nLine;	  
	public int nRef;	  
}
