package p060Access;

// Type alias holder for a zero-based array of recent modules.
final class RecentModulesArray_0Base {
	private RecentModuleInfo[] $Alias;

	/**
	 * Being private, this keeps code outside the class from ever creating a holder.
	 */
	private RecentModulesArray_0Base() {
	}
}
