/*
 * Holds a single private object reference and cannot be constructed elsewhere.
 */
package torteRix;

final class TLazIntfImage {

	private TLazIntfImage() { 
	}
	
	private Object alias;
	};
