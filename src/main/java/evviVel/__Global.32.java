package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {

	/**
	 * Rewrites theChar in place to the member of its accent group that suits thePrevChar.
	 * thePrevChar is only read, never written. A theChar outside the groups below, or a previous
	 * character that matches no rule, leaves theChar unchanged. Every member of a group maps to
	 * one result, and that result is itself in the group, so calling this twice with the same
	 * previous character gives the same byte as calling it once.
	 */
	public static void CorrectSylvanusOverstrike(@ValueTypeParameter VarParameter<UnsignedByte> thePrevChar,
			@ValueTypeParameter VarParameter<UnsignedByte> theChar) {
		// Both flags stay false for any previous character that is neither listed below nor in
		// 'A'..'Z' nor 'a', so nothing is rewritten for it.
		boolean isUpper = false;
		boolean isLower = false;

		// these correct Sylvanus overstrikes: the previous character picks which form
		// of the accent group the current character is mapped to
		char prevChar = (char) (UnsignedByte.valueOf((byte) (thePrevChar.Value.byteValue() & 0xff)).byteValue() & 0xff);

		// Four previous characters get their own forms. Only when none of them matches is the
		// upper/lower classification in the default branch used.
		switch (prevChar) {
		case (char) 0x69:
			// The & 0xff turns the signed byte into 0..255 so labels above 0x7F can match. For
			// example, byte -85 & 0xff gives 0xAB.
			switch ((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)).byteValue() & 0xff)) {
			case (char) 0xAB:
			case (char) 0xA8:
			case (char) 0xE4:
			case (char) 0xCE:
			case (char) 0xB7:
			case (char) 0xE3:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xCE);
				break;

			// Each inner switch uses the same eight groups: five of six members and three of
			// three. When adding a form, put it in the matching group in all six switches, or it
			// will be rewritten under some previous characters and not others.
			case (char) 0x23:
			case (char) 0xA3:
			case (char) 0xDC:
			case (char) 0x24:
			case (char) 0xA2:
			case (char) 0xDD:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0x24);
				break;

			case (char) 0xD1:
			case (char) 0xAD:
			case (char) 0xB1:
			case (char) 0x5C:
			case (char) 0xC7:
			case (char) 0xC8:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0x5C);
				break;

			case (char) 0xB6:
			case (char) 0x8C:
			case (char) 0x81:
			case (char) 0xEB:
			case (char) 0xA9:
			case (char) 0xFD:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xEB);
				break;

			case (char) 0xF6:
			case (char) 0xBF:
			case (char) 0xAF:
			case (char) 0xAC:
			case (char) 0xB4:
			case (char) 0xE7:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xAC);
				break;

			// In the three-member groups the 0x69 and 0x49 branches give the same result, and so
			// do the 0x77 and 0x57 branches. Only the six-member groups tell those pairs apart.
			case (char) 0x26:
			case (char) 0xA6:
			case (char) 0xE0:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0x26);
				break;

			case (char) 0xBB:
			case (char) 0xA5:
			case (char) 0xA1:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xBB);
				break;

			case (char) 0xAA:
			case (char) 0xC1:
			case (char) 0xDA:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xAA);
				break;
			}
			break;

		// 0x49 and 0x57 lie inside 'A'..'Z', but their own cases catch them first, so they never
		// get the generic upper-case forms.
		case (char) 0x49:
			switch ((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)).byteValue() & 0xff)) {
			case (char) 0xAB:
			case (char) 0xA8:
			case (char) 0xE4:
			case (char) 0xCE:
			case (char) 0xB7:
			case (char) 0xE3:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xAB);
				break;

			case (char) 0x23:
			case (char) 0xA3:
			case (char) 0xDC:
			case (char) 0x24:
			case (char) 0xA2:
			case (char) 0xDD:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0x23);
				break;

			case (char) 0xD1:
			case (char) 0xAD:
			case (char) 0xB1:
			case (char) 0x5C:
			case (char) 0xC7:
			case (char) 0xC8:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xD1);
				break;

			case (char) 0xB6:
			case (char) 0x8C:
			case (char) 0x81:
			case (char) 0xEB:
			case (char) 0xA9:
			case (char) 0xFD:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xB6);
				break;

			case (char) 0xF6:
			case (char) 0xBF:
			case (char) 0xAF:
			case (char) 0xAC:
			case (char) 0xB4:
			case (char) 0xE7:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xF6);
				break;

			case (char) 0x26:
			case (char) 0xA6:
			case (char) 0xE0:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0x26);
				break;

			case (char) 0xBB:
			case (char) 0xA5:
			case (char) 0xA1:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xBB);
				break;

			case (char) 0xAA:
			case (char) 0xC1:
			case (char) 0xDA:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xAA);
				break;
			}
			break;

		case (char) 0x77:
			switch ((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)).byteValue() & 0xff)) {
			case (char) 0xAB:
			case (char) 0xA8:
			case (char) 0xE4:
			case (char) 0xCE:
			case (char) 0xB7:
			case (char) 0xE3:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xE3);
				break;

			case (char) 0x23:
			case (char) 0xA3:
			case (char) 0xDC:
			case (char) 0x24:
			case (char) 0xA2:
			case (char) 0xDD:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xDD);
				break;

			case (char) 0xD1:
			case (char) 0xAD:
			case (char) 0xB1:
			case (char) 0x5C:
			case (char) 0xC7:
			case (char) 0xC8:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xC8);
				break;

			case (char) 0xB6:
			case (char) 0x8C:
			case (char) 0x81:
			case (char) 0xEB:
			case (char) 0xA9:
			case (char) 0xFD:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xFD);
				break;

			case (char) 0xF6:
			case (char) 0xBF:
			case (char) 0xAF:
			case (char) 0xAC:
			case (char) 0xB4:
			case (char) 0xE7:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xE7);
				break;

			case (char) 0x26:
			case (char) 0xA6:
			case (char) 0xE0:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xE0);
				break;

			case (char) 0xBB:
			case (char) 0xA5:
			case (char) 0xA1:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xA1);
				break;

			case (char) 0xAA:
			case (char) 0xC1:
			case (char) 0xDA:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xDA);
				break;
			}
			break;

		// Same results as the 0x77 branch for the three-member groups, different for the
		// six-member ones.
		case (char) 0x57:
			switch ((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)).byteValue() & 0xff)) {
			case (char) 0xAB:
			case (char) 0xA8:
			case (char) 0xE4:
			case (char) 0xCE:
			case (char) 0xB7:
			case (char) 0xE3:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xE4);
				break;

			case (char) 0x23:
			case (char) 0xA3:
			case (char) 0xDC:
			case (char) 0x24:
			case (char) 0xA2:
			case (char) 0xDD:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xDC);
				break;

			case (char) 0xD1:
			case (char) 0xAD:
			case (char) 0xB1:
			case (char) 0x5C:
			case (char) 0xC7:
			case (char) 0xC8:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xB1);
				break;

			case (char) 0xB6:
			case (char) 0x8C:
			case (char) 0x81:
			case (char) 0xEB:
			case (char) 0xA9:
			case (char) 0xFD:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0x81);
				break;

			case (char) 0xF6:
			case (char) 0xBF:
			case (char) 0xAF:
			case (char) 0xAC:
			case (char) 0xB4:
			case (char) 0xE7:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xAF);
				break;

			case (char) 0x26:
			case (char) 0xA6:
			case (char) 0xE0:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xE0);
				break;

			case (char) 0xBB:
			case (char) 0xA5:
			case (char) 0xA1:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xA1);
				break;

			case (char) 0xAA:
			case (char) 0xC1:
			case (char) 0xDA:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xDA);
				break;
			}
			break;

		// The listed bytes override the ASCII range test. Outside the lists, only 'a' counts as
		// lower case, not 'b'..'z'.
		default:
			// decide whether the previous character counts as upper or lower case
			switch (prevChar) {
			case (char) 0xC2:
			case (char) 0xC3:
			case (char) 0xC4:
			case (char) 0xC6:
			case (char) 0xA7:
			case (char) 0xFA:
			case (char) 0x6A:
			case (char) 0xA0:
			case (char) 0x76:
				isLower = true;
				break;

			case (char) 0xEE:
			case (char) 0xEF:
			case (char) 0xF1:
			case (char) 0xEA:
			case (char) 0xEC:
			case (char) 0x4A:
			case (char) 0xFF:
			case (char) 0x56:
			case (char) 0xD7:
			case (char) 0xB5:
				isUpper = true;
				break;

			default:
				// Both assignments run, but 'a' is outside 'A'..'Z', so the flags can never both
				// be true here.
				isUpper = prevChar >= 'A' && prevChar <= 'Z';
				isLower = prevChar == 'a';
				break;
			}

			// Upper is tested before lower. A previous character flagged upper never reaches the
			// lower mapping.
			if (isUpper) {
				switch ((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)).byteValue() & 0xff)) {
				case (char) 0xAB:
				case (char) 0xA8:
				case (char) 0xE4:
				case (char) 0xCE:
				case (char) 0xB7:
				case (char) 0xE3:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xA8);
					break;

				case (char) 0x23:
				case (char) 0xA3:
				case (char) 0xDC:
				case (char) 0x24:
				case (char) 0xA2:
				case (char) 0xDD:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xA3);
					break;

				case (char) 0xD1:
				case (char) 0xAD:
				case (char) 0xB1:
				case (char) 0x5C:
				case (char) 0xC7:
				case (char) 0xC8:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xAD);
					break;

				case (char) 0xB6:
				case (char) 0x8C:
				case (char) 0x81:
				case (char) 0xEB:
				case (char) 0xA9:
				case (char) 0xFD:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0x8C);
					break;

				case (char) 0xF6:
				case (char) 0xBF:
				case (char) 0xAF:
				case (char) 0xAC:
				case (char) 0xB4:
				case (char) 0xE7:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xBF);
					break;

				case (char) 0x26:
				case (char) 0xA6:
				case (char) 0xE0:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xA6);
					break;

				case (char) 0xBB:
				case (char) 0xA5:
				case (char) 0xA1:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xA5);
					break;

				case (char) 0xAA:
				case (char) 0xC1:
				case (char) 0xDA:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xC1);
					break;
				}
			} else if (isLower) {
				// As with upper case, the three-member groups here share results with the upper
				// branch (0xA6, 0xA5, 0xC1). Only the six-member groups differ.
				switch ((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)).byteValue() & 0xff)) {
				case (char) 0xAB:
				case (char) 0xA8:
				case (char) 0xE4:
				case (char) 0xCE:
				case (char) 0xB7:
				case (char) 0xE3:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xB7);
					break;

				case (char) 0x23:
				case (char) 0xA3:
				case (char) 0xDC:
				case (char) 0x24:
				case (char) 0xA2:
				case (char) 0xDD:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xA2);
					break;

				case (char) 0xD1:
				case (char) 0xAD:
				case (char) 0xB1:
				case (char) 0x5C:
				case (char) 0xC7:
				case (char) 0xC8:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xC7);
					break;

				case (char) 0xB6:
				case (char) 0x8C:
				case (char) 0x81:
				case (char) 0xEB:
				case (char) 0xA9:
				case (char) 0xFD:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xA9);
					break;

				case (char) 0xF6:
				case (char) 0xBF:
				case (char) 0xAF:
				case (char) 0xAC:
				case (char) 0xB4:
				case (char) 0xE7:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xB4);
					break;

				case (char) 0x26:
				case (char) 0xA6:
				case (char) 0xE0:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xA6);
					break;

				case (char) 0xBB:
				case (char) 0xA5:
				case (char) 0xA1:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xA5);
					break;

				case (char) 0xAA:
				case (char) 0xC1:
				case (char) 0xDA:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xC1);
					break;
				}
			}
			break;
		}
	}
}
