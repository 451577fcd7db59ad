/*
 * Four named int codes, 0 to 3, for storage states, plus a field value__ holding one.
 */
package com.braveria.lsb;

public final class StorageState
{
	//Storage constants
	public static final int INTERNAL_ONLY = 0;
	public static final int REMOVABLE_AVAILABLE = 1;
	public static final int PREVIOUS_TRANSFER_CORRUPT = 2;
	public static final int DATA_IN_BOTH_LOCATIONS = 3;

	int value__;
}
