/*
 * Declares a private short array; the private constructor blocks outside instantiation.
 */
package p030Settings;

// type alias holder
@SuppressWarnings("unused")
final class PartSpeechColors_0Base {
	private short[] items;
	
	private PartSpeechColors_0Base(){
	}
}
