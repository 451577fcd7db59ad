/*
 * Mutable record of five direction flags and two int positions, with no behaviour.
 */
package p100Text;

public class ArrowRecArrowIn
{	
	public boolean isDown; // Boolean
	public boolean isUp; // Boolean
	public boolean isRight; // Boolean
	public boolean isLeft; // Boolean
	public boolean setToEnd; // Boolean
	public int bPos;	 
	public int lastArrowRef;	  
}
