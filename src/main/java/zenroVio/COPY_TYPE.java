/*
 * Defines two int codes, 0 and 1. The value__ field is never assigned in this class.
 */
package zenroVio;

public final class COPY_TYPE {
	public static final int USTRING_NEW_WORSPACE = 0;
	public static final int USTRING_URL = 1;
	int value__;

}
