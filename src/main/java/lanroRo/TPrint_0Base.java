/*
 * Class that cannot be instantiated, holding one private int array field.
 */
package lanroRo;

final class TPrint_0Base {
	private TPrint_0Base() {
	}

	private int[] alias;
}
