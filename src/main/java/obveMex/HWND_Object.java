package obveMex;

// Generic Window Object

final class HWND_Object
{
	/**
	 * Holds any Object; no instance can be made outside this class.
	 */
	private Object value;

	private HWND_Object() {}
}
