/*
 * Pair of ints; GetCopy returns a new SRun with both fields copied.
 */
package p100Text;

public class SRun
{
	public int endCPos;	  
	public int sIndex; 
	
	public SRun GetCopy() 
	{
		SRun  mySRun = new SRun(); 
		mySRun.endCPos = this.endCPos;
		mySRun.sIndex = this.sIndex; 
		return mySRun;
	}
}
