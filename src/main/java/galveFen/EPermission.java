/*
 * Integer constants for a permission state: unknown, denied or allowed.
 */
package galveFen;

public final class EPermission {
	int value;

	public static final int kPermissionUnknown = 0;
	public static final int kPermissionDenied = 1;
	public static final int kPermissionAllowed = 2;
}
