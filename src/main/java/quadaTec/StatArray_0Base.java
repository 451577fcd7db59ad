/*
 * Holds a private array of TStatWords and cannot be instantiated, because its only constructor is
 * private.
 */
package quadaTec;

@SuppressWarnings("unused")
final class StatArray_0Base
{
	private TStatWords[] alias;

	private StatArray_0Base()
	{
	}
}
