/*
 * Record wrapping a private list of TParseModifier; its constructor is private.
 */
package dalviVia;

import zenroVio.AcArrayList;

//
// Record TModifierArrayList0
//
final class ModifierArrayList0 {
	private AcArrayList<TParseModifier> items;

	private ModifierArrayList0() {}
}
