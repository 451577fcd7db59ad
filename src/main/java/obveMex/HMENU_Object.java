package obveMex;

// Generic Menu Object

final class HMENU_Object
{
	/**
	 * Holds any Object; the private constructor blocks creation from other classes.
	 */
	private Object value;

	private HMENU_Object() {}
}
