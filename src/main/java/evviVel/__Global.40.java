package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

// Chooses the contextual (starting, connecting, ending) forms of Arabic letters
// and diacritics in a single-byte character encoding.
public class __Global {

	/**
	 * Chooses the form of theChar from its neighbours. On return theChar holds the chosen form.
	 * newPriorChar and newNextChar hold new forms for the consonant before and after it, or 32
	 * when that neighbour is not reshaped. usePriorPrior reports that the prior consonant was
	 * taken from priorPriorChar.
	 */
	public static void CorrectArabicCharacters(byte priorPriorChar,
			byte priorChar, byte theNextChar,
			@ValueTypeParameter VarParameter<UnsignedByte> theNextNextChar,
			@ValueTypeParameter VarParameter<UnsignedByte> theChar,
			@ValueTypeParameter VarParameter<UnsignedByte> newPriorChar,
			@ValueTypeParameter VarParameter<UnsignedByte> newNextChar,
			@ValueTypeParameter VarParameter<Boolean> usePriorPrior) {
		byte newChar = (byte) 0;
		usePriorPrior.Value = false;
		byte spaceChar = (byte) 32;
		// Both neighbour results start as a space (32) and stay so on every path that does not
		// reshape them.
		newPriorChar.Value = UnsignedByte.valueOf(spaceChar);
		newNextChar.Value = UnsignedByte.valueOf(spaceChar);
		// A diacritic only picks its own form here; neither neighbour is touched, so both
		// neighbour results stay 32.
		if (IsArabicDiacritic((byte) (theChar.Value.byteValue() & 0xff))) {
			byte currentChar = (byte) (theChar.Value.byteValue() & 0xff);
			VarParameter refNew = new VarParameter<>(
					UnsignedByte.valueOf((byte) newChar));
			FixArabicDiacriticalMark((byte) priorPriorChar, (byte) priorChar,
					currentChar, refNew);
			newChar = ((UnsignedByte) refNew.Value).byteValue();
		} else {
			byte priorConsonant = priorChar;
			// A diacritic between two letters does not break the joining, so the consonant before
			// it decides how this character connects.
			usePriorPrior.Value = IsArabicDiacritic((byte) priorChar);
			if (usePriorPrior.Value) {
				priorConsonant = priorPriorChar;
			}
			if (IsArabicConsonant((byte) (theChar.Value.byteValue() & 0xff))) {
				VarParameter refPrior = new VarParameter<>(
						UnsignedByte.valueOf((byte) priorConsonant));
				VarParameter refChar = new VarParameter<>(
						UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)));
				VarParameter refNext = new VarParameter<>(
						UnsignedByte.valueOf((byte) theNextChar));
				VarParameter refNextNext = new VarParameter<>(UnsignedByte
						.valueOf((byte) (theNextNextChar.Value.byteValue() & 0xff)));
				VarParameter refNew = new VarParameter<>(
						UnsignedByte.valueOf((byte) newChar));
				FixArabicConsonantMark(refPrior, refChar, refNext, refNextNext,
						refNew);
				priorConsonant = ((UnsignedByte) refPrior.Value).byteValue();
				theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) refChar.Value).byteValue() & 0xff));
				// theNextChar is a plain byte parameter, so this update reaches only the
				// next-letter check below, not the caller.
				theNextChar = ((UnsignedByte) refNext.Value).byteValue();
				theNextNextChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) refNextNext.Value).byteValue() & 0xff));
				newChar = ((UnsignedByte) refNew.Value).byteValue();
			} else {
				newChar = (byte) (theChar.Value.byteValue() & 0xff);
			}
			// The prior consonant is reshaped only when it can join to a following letter;
			// otherwise newPriorChar stays 32.
			if (!IsArabicNoConnectChar((byte) priorConsonant)) {
				VarParameter refChar = new VarParameter<>(
						UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)));
				VarParameter refNewPrior = new VarParameter<>(
						UnsignedByte.valueOf((byte) (newPriorChar.Value.byteValue() & 0xff)));
				boolean isLamedAleph = IsArabicLamedAleph(
						(byte) priorConsonant, spaceChar, refChar, false, true,
						refNewPrior);
				// theChar changes made here and above only feed the later checks; theChar is
				// overwritten with newChar at the end.
				theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) refChar.Value).byteValue() & 0xff));
				newPriorChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) refNewPrior.Value).byteValue() & 0xff));
				// When a lamed-aleph pair is found, the form written into newPriorChar by that
				// check is kept as is.
				if (!isLamedAleph) {
					// This tests newChar, the current character's form after
					// FixArabicConsonantMark, not the byte passed in.
					if (IsArabicConsonant((byte) (newChar & 0xff))) {
						VarParameter refNewForm = new VarParameter<>(
								UnsignedByte.valueOf((byte) (newPriorChar.Value.byteValue() & 0xff)));
						FixArabicConsonantToConnectingForm(
								(byte) priorConsonant, refNewForm);
						newPriorChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) refNewForm.Value).byteValue() & 0xff));
					} else {
						VarParameter refNewForm = new VarParameter<>(
								UnsignedByte.valueOf((byte) (newPriorChar.Value.byteValue() & 0xff)));
						FixArabicConsonantToEndingForm((byte) priorConsonant,
								refNewForm);
						newPriorChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) refNewForm.Value).byteValue() & 0xff));
					}
				}
			}
			if (IsArabicConsonant((byte) (theNextChar & 0xff))) {
				byte currentChar = (byte) (theChar.Value.byteValue() & 0xff);
				VarParameter refNextNext = new VarParameter<>(UnsignedByte
						.valueOf((byte) (theNextNextChar.Value.byteValue() & 0xff)));
				VarParameter refNext = new VarParameter<>(
						UnsignedByte.valueOf((byte) (theNextChar & 0xff)));
				boolean isLamedAleph = IsArabicLamedAleph(
						(byte) (theNextChar & 0xff), currentChar,
						refNextNext, true, false, refNext);
				theNextNextChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) refNextNext.Value).byteValue() & 0xff));
				byte nextNewForm = ((UnsignedByte) refNext.Value).byteValue();
				if (!isLamedAleph) {
					// A next letter after a non-consonant or a letter that does not join forward
					// starts a new joined run; otherwise it joins to this one.
					if (!IsArabicConsonant((byte) (theChar.Value.byteValue() & 0xff)) || IsArabicNoConnectChar((byte) (theChar.Value.byteValue() & 0xff))) {
						VarParameter refForm = new VarParameter<>(
								UnsignedByte.valueOf((byte) (nextNewForm & 0xff)));
						CorrectArabicCharacters$FixConsonantToStartingForm(refForm);
						nextNewForm = ((UnsignedByte) refForm.Value).byteValue();
					} else {
						VarParameter refForm = new VarParameter<>(
								UnsignedByte.valueOf((byte) (nextNewForm & 0xff)));
						CorrectArabicCharacters$FixConsonantToRightConnect(refForm);
						nextNewForm = ((UnsignedByte) refForm.Value).byteValue();
					}
				}
				newNextChar.Value = UnsignedByte.valueOf((byte) nextNewForm);
			}
		}
		// Every path ends here, so theChar always leaves as newChar, which stays 0 only if no
		// branch sets it.
		theChar.Value = UnsignedByte.valueOf((byte) newChar);
	}

	// Maps a consonant to its word-starting form; other characters are left unchanged.
	static void CorrectArabicCharacters$FixConsonantToStartingForm(
			@ValueTypeParameter VarParameter<UnsignedByte> newChar) {
		// Reads the byte as an unsigned value 0..255, so values above 127 match the cases below.
		char ch = (char) (UnsignedByte.valueOf((byte) (newChar.Value.byteValue() & 0xff))
				.byteValue() & 0xFF);
		// Handles bytes 234..255 by their offset; for example 245 gives offset 11 and maps to 186.
		switch (ch - 234) {
		case 0:
			newChar.Value = UnsignedByte.valueOf((byte) 167);
			return;
		case 1:
			newChar.Value = UnsignedByte.valueOf((byte) 182);
			return;
		case 2:
			newChar.Value = UnsignedByte.valueOf((byte) 196);
			return;
		case 4:
			newChar.Value = UnsignedByte.valueOf((byte) 250);
			return;
		case 5:
			newChar.Value = UnsignedByte.valueOf((byte) 198);
			return;
		case 7:
			newChar.Value = UnsignedByte.valueOf((byte) 194);
			return;
		case 9:
			newChar.Value = UnsignedByte.valueOf((byte) 251);
			return;
		case 11:
			newChar.Value = UnsignedByte.valueOf((byte) 186);
			return;
		case 12:
			newChar.Value = UnsignedByte.valueOf((byte) 148);
			return;
		case 13:
			newChar.Value = UnsignedByte.valueOf((byte) 150);
			return;
		case 18:
			newChar.Value = UnsignedByte.valueOf((byte) 189);
			return;
		case 19:
			newChar.Value = UnsignedByte.valueOf((byte) 169);
			return;
		case 20:
			newChar.Value = UnsignedByte.valueOf((byte) 197);
			return;
		case 21:
			newChar.Value = UnsignedByte.valueOf((byte) 160);
			return;
		default:
			// Bytes outside 234..255 are looked up directly; any byte not listed stays unchanged.
			switch (ch) {
			case 'A':
			case 'D':
			case 'R':
			case 'Z':
			case 'W':
				// These letters take their lower-case code as starting form, for example 'A' (65)
				// + 32 = 97 ('a').
				newChar.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) (((newChar.Value.byteValue() & 0xff) & 0xff) + 32)));
				return;
			case 0xe3:
				newChar.Value = UnsignedByte.valueOf((byte) 183);
				return;
			case 0xeb:
				newChar.Value = UnsignedByte.valueOf((byte) 182);
				return;
			case 0x81:
				newChar.Value = UnsignedByte.valueOf((byte) 140);
				return;
			case 0xa2:
				newChar.Value = UnsignedByte.valueOf((byte) 170);
				return;
			case 0xc8:
				newChar.Value = UnsignedByte.valueOf((byte) 199);
				return;
			case 0xf5:
				newChar.Value = UnsignedByte.valueOf((byte) 186);
				return;
			case 0xff:
				newChar.Value = UnsignedByte.valueOf((byte) 160);
				return;
			case 0xfc:
				newChar.Value = UnsignedByte.valueOf((byte) 189);
				return;
			case 0xfd:
				newChar.Value = UnsignedByte.valueOf((byte) 169);
				return;
			case 0xef:
				newChar.Value = UnsignedByte.valueOf((byte) 198);
				return;
			case 0xfe:
				newChar.Value = UnsignedByte.valueOf((byte) 197);
				return;
			case 0x82:
				newChar.Value = UnsignedByte.valueOf((byte) 141);
				return;
			case 0xd7:
				newChar.Value = UnsignedByte.valueOf((byte) 195);
				return;
			case 0xea:
				newChar.Value = UnsignedByte.valueOf((byte) 167);
				return;
			case 0xf6:
				newChar.Value = UnsignedByte.valueOf((byte) 148);
				return;
			case 0xec:
				newChar.Value = UnsignedByte.valueOf((byte) 196);
				return;
			case 0xac:
				newChar.Value = UnsignedByte.valueOf((byte) 159);
				return;
			case 0xaf:
				newChar.Value = UnsignedByte.valueOf((byte) 191);
				return;
			case 0xab:
				newChar.Value = UnsignedByte.valueOf((byte) 142);
				return;
			case 0xb8:
				newChar.Value = UnsignedByte.valueOf((byte) 185);
				return;
			case 0xce:
				newChar.Value = UnsignedByte.valueOf((byte) 207);
				return;
			case 0xf3:
				newChar.Value = UnsignedByte.valueOf((byte) 251);
				return;
			case 0xf1:
				newChar.Value = UnsignedByte.valueOf((byte) 194);
				return;
			case 0xe5:
				newChar.Value = UnsignedByte.valueOf((byte) 181);
				return;
			case 0xf7:
				newChar.Value = UnsignedByte.valueOf((byte) 150);
				return;
			case 0xee:
				newChar.Value = UnsignedByte.valueOf((byte) 250);
				return;
			case 0xe7:
				newChar.Value = UnsignedByte.valueOf((byte) 180);
				return;
			}
			return;
		}
	}

	// Maps a consonant to its form joined to the preceding letter; other characters are left unchanged.
	static void CorrectArabicCharacters$FixConsonantToRightConnect(
			@ValueTypeParameter VarParameter<UnsignedByte> newChar) {
		// Every mapping here reverses one in FixConsonantToStartingForm; for example 227 becomes
		// 183 there and 183 becomes 227 here. Keep the two tables in step when editing either.
		char ch = (char) (UnsignedByte.valueOf((byte) (newChar.Value.byteValue() & 0xff))
				.byteValue() & 0xFF);
		// Bytes 140..142 and 180..199 are handled by offset first; for example 186 gives offset 6
		// and maps to 245.
		switch (ch - 140) {
		case 0:
			newChar.Value = UnsignedByte.valueOf((byte) 129);
			return;
		case 1:
			newChar.Value = UnsignedByte.valueOf((byte) 130);
			return;
		case 2:
			newChar.Value = UnsignedByte.valueOf((byte) 171);
			return;
		}
		switch (ch - 180) {
		case 0:
			newChar.Value = UnsignedByte.valueOf((byte) 231);
			return;
		case 1:
			newChar.Value = UnsignedByte.valueOf((byte) 229);
			return;
		case 2:
			newChar.Value = UnsignedByte.valueOf((byte) 235);
			return;
		case 3:
			newChar.Value = UnsignedByte.valueOf((byte) 227);
			return;
		case 5:
			newChar.Value = UnsignedByte.valueOf((byte) 184);
			return;
		case 6:
			newChar.Value = UnsignedByte.valueOf((byte) 245);
			return;
		case 9:
			newChar.Value = UnsignedByte.valueOf((byte) 252);
			return;
		case 11:
			newChar.Value = UnsignedByte.valueOf((byte) 175);
			return;
		case 14:
			newChar.Value = UnsignedByte.valueOf((byte) 241);
			return;
		case 15:
			newChar.Value = UnsignedByte.valueOf((byte) 215);
			return;
		case 16:
			newChar.Value = UnsignedByte.valueOf((byte) 236);
			return;
		case 17:
			newChar.Value = UnsignedByte.valueOf((byte) 254);
			return;
		case 18:
			newChar.Value = UnsignedByte.valueOf((byte) 239);
			return;
		case 19:
			newChar.Value = UnsignedByte.valueOf((byte) 200);
			return;
		}
		// Any byte not matched by this or the switches above stays unchanged.
		switch (ch) {
		case 'a':
		case 'd':
		case 'r':
		case 'z':
		case 'w':
			// The reverse of the starting-form case: 'a' (97) - 32 = 65 ('A').
			newChar.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) (((newChar.Value.byteValue() & 0xff) & 0xff) - 32)));
			return;
		case 0xb7:
			newChar.Value = UnsignedByte.valueOf((byte) 227);
			return;
		case 0xb6:
			newChar.Value = UnsignedByte.valueOf((byte) 235);
			return;
		case 0x8c:
			newChar.Value = UnsignedByte.valueOf((byte) 129);
			return;
		case 0xaa:
			newChar.Value = UnsignedByte.valueOf((byte) 162);
			return;
		case 0xc7:
			newChar.Value = UnsignedByte.valueOf((byte) 200);
			return;
		case 0xba:
			newChar.Value = UnsignedByte.valueOf((byte) 245);
			return;
		case 0xa0:
			newChar.Value = UnsignedByte.valueOf((byte) 255);
			return;
		case 0xbd:
			newChar.Value = UnsignedByte.valueOf((byte) 252);
			return;
		case 0xa9:
			newChar.Value = UnsignedByte.valueOf((byte) 253);
			return;
		case 0xc6:
			newChar.Value = UnsignedByte.valueOf((byte) 239);
			return;
		case 0xc5:
			newChar.Value = UnsignedByte.valueOf((byte) 254);
			return;
		case 0x8d:
			newChar.Value = UnsignedByte.valueOf((byte) 130);
			return;
		case 0xc3:
			newChar.Value = UnsignedByte.valueOf((byte) 215);
			return;
		case 0xa7:
			newChar.Value = UnsignedByte.valueOf((byte) 234);
			return;
		case 0x94:
			newChar.Value = UnsignedByte.valueOf((byte) 246);
			return;
		case 0xc4:
			newChar.Value = UnsignedByte.valueOf((byte) 236);
			return;
		case 0x9f:
			newChar.Value = UnsignedByte.valueOf((byte) 172);
			return;
		case 0xbf:
			newChar.Value = UnsignedByte.valueOf((byte) 175);
			return;
		case 0x8e:
			newChar.Value = UnsignedByte.valueOf((byte) 171);
			return;
		case 0xb9:
			newChar.Value = UnsignedByte.valueOf((byte) 184);
			return;
		case 0xcf:
			newChar.Value = UnsignedByte.valueOf((byte) 206);
			return;
		case 0xfb:
			newChar.Value = UnsignedByte.valueOf((byte) 243);
			return;
		case 0xc2:
			newChar.Value = UnsignedByte.valueOf((byte) 241);
			return;
		case 0xb5:
			newChar.Value = UnsignedByte.valueOf((byte) 229);
			return;
		case 0x96:
			newChar.Value = UnsignedByte.valueOf((byte) 247);
			return;
		case 0xfa:
			newChar.Value = UnsignedByte.valueOf((byte) 238);
			return;
		case 0xb4:
			newChar.Value = UnsignedByte.valueOf((byte) 231);
			return;
		}
	}

}
