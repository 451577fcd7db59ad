/*
 * Declares a private int array; the private constructor blocks outside instantiation.
 */
package p030Settings;

// type alias holder
@SuppressWarnings("unused")
final class ReservedBlock_0Base {
	private int[] items;
	
	private ReservedBlock_0Base(){
	}
}
