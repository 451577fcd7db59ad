/*
 * Array-size limits for word statistics, plus a helper that steps a size number by one within
 * limits.
 */
package talreTec;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {

	public final static int kMaxVariants = 12;
	
	public final static int kMaxPhraseWds = 10;
	
	
	/**
	 * Right side increments, with a cap of 19 when standardizing and 9 otherwise; left side
	 * decrements down to 1. Returns false and leaves the value unchanged at a limit; for example,
	 * 9 without standardizing stays 9.
	 */
	public static boolean DoUserNotesSizeActionOK (
			boolean onRightSide,
			boolean doStandardize,
			@ValueTypeParameter VarParameter<Short> theSizeNumber) {
			boolean result;
			if (onRightSide) {
				if (doStandardize) {
					result = theSizeNumber.Value < 19;
				}
				else {
					result = theSizeNumber.Value < 9;		
				}		
				if (result) theSizeNumber.Value = (short)(theSizeNumber.Value + 1);

			}
			else {
				if (doStandardize) {
					result = theSizeNumber.Value > 1;
				}
				else {
					result = theSizeNumber.Value > 1;			
				}
				if (result) theSizeNumber.Value = (short)(theSizeNumber.Value - 1);
			}
			return result;
		}
}
