/*
 * Holds a private AcArrayList of ToolSetRec named items; its only constructor is private.
 */
package p030Settings;

import zenroVio.AcArrayList;

final class ToolSetInfoList0 {
    private AcArrayList<ToolSetRec> items;

	private ToolSetInfoList0() {
	}
}
