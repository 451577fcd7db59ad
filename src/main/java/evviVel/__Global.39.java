package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

// Helpers that map an Arabic consonant byte to its connecting form and to its ending form.
public class __Global {
	
	// Bytes with no connecting form are passed through unchanged.
	static void FixArabicConsonantToConnectingForm(byte theConsonant, @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
		switch ((char)(UnsignedByte.valueOf((byte)theConsonant).byteValue() & 0xff)) {
		// Every result in this table is 130 or higher, and none of the results is itself a key.
		// Running a byte through twice therefore gives the same answer as running it once.
		case 'B': newChar.Value = UnsignedByte.valueOf((byte)245); break;
		case 'C': newChar.Value = UnsignedByte.valueOf((byte)130); break;
		case 'E': newChar.Value = UnsignedByte.valueOf((byte)171); break;
		case 'F': newChar.Value = UnsignedByte.valueOf((byte)236); break;
		case 'G': newChar.Value = UnsignedByte.valueOf((byte)253); break;
		case 'H': newChar.Value = UnsignedByte.valueOf((byte)238); break;
		case 'I': newChar.Value = UnsignedByte.valueOf((byte)246); break;
		case 'J': newChar.Value = UnsignedByte.valueOf((byte)239); break;
		case 'K': newChar.Value = UnsignedByte.valueOf((byte)243); break;
		case 'L': newChar.Value = UnsignedByte.valueOf((byte)241); break;
		case 'M': newChar.Value = UnsignedByte.valueOf((byte)229); break;
		case 'N': newChar.Value = UnsignedByte.valueOf((byte)247); break;
		case 'O': newChar.Value = UnsignedByte.valueOf((byte)175); break;
		case 'P': newChar.Value = UnsignedByte.valueOf((byte)184); break;
		case 'Q': newChar.Value = UnsignedByte.valueOf((byte)206); break;
		case 'S': newChar.Value = UnsignedByte.valueOf((byte)234); break;
		case 'T': newChar.Value = UnsignedByte.valueOf((byte)255); break;
		case 'U': newChar.Value = UnsignedByte.valueOf((byte)172); break;
		case 'V': newChar.Value = UnsignedByte.valueOf((byte)215); break;
		case 'X': newChar.Value = UnsignedByte.valueOf((byte)254); break;
		case 'Y': newChar.Value = UnsignedByte.valueOf((byte)231); break;
		case '\\': newChar.Value = UnsignedByte.valueOf((byte)199); break;
		case 'b': newChar.Value = UnsignedByte.valueOf((byte)186); break;
		case 'c': newChar.Value = UnsignedByte.valueOf((byte)141); break;
		case 'e': newChar.Value = UnsignedByte.valueOf((byte)142); break;
		case 'f': newChar.Value = UnsignedByte.valueOf((byte)196); break;
		case 'g': newChar.Value = UnsignedByte.valueOf((byte)169); break;
		case 'h': newChar.Value = UnsignedByte.valueOf((byte)250); break;
		case 'i': newChar.Value = UnsignedByte.valueOf((byte)148); break;
		case 'j': newChar.Value = UnsignedByte.valueOf((byte)198); break;
		case 'k': newChar.Value = UnsignedByte.valueOf((byte)251); break;
		case 'l': newChar.Value = UnsignedByte.valueOf((byte)194); break;
		case 'm': newChar.Value = UnsignedByte.valueOf((byte)181); break;
		case 'n': newChar.Value = UnsignedByte.valueOf((byte)150); break;
		case 'o': newChar.Value = UnsignedByte.valueOf((byte)191); break;
		case 'p': newChar.Value = UnsignedByte.valueOf((byte)185); break;
		case 'q': newChar.Value = UnsignedByte.valueOf((byte)207); break;
		case 's': newChar.Value = UnsignedByte.valueOf((byte)167); break;
		case 't': newChar.Value = UnsignedByte.valueOf((byte)160); break;
		case 'u': newChar.Value = UnsignedByte.valueOf((byte)159); break;
		case 'v': newChar.Value = UnsignedByte.valueOf((byte)195); break;
		case 'x': newChar.Value = UnsignedByte.valueOf((byte)197); break;
		case 'y': newChar.Value = UnsignedByte.valueOf((byte)180); break;
		case '|': newChar.Value = UnsignedByte.valueOf((byte)200); break;
		// These two keys are high bytes, 168 and 228, not ASCII letters. They only match because
		// of the mask.
		case '\u00a8': newChar.Value = UnsignedByte.valueOf((byte)189); break;
		case '\u00e4': newChar.Value = UnsignedByte.valueOf((byte)252); break;
		// Every path assigns newChar, so the caller always gets a value, even for bytes not
		// listed.
		default: newChar.Value = UnsignedByte.valueOf((byte)theConsonant);break;
		}
	}

	// Bytes with no ending form are passed through unchanged.
	static void FixArabicConsonantToEndingForm(byte theConsonant, @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
		switch ((char)(UnsignedByte.valueOf((byte)theConsonant).byteValue() & 0xff)) {
		// Each key is a result of FixArabicConsonantToConnectingForm, mapped back to the byte it
		// came from. For example, 'P' (80) becomes 184, and 184 comes back as 80.
		case '\u00b8': newChar.Value = UnsignedByte.valueOf((byte)80); break;
		case '\u00b9': newChar.Value = UnsignedByte.valueOf((byte)112); break;
		case '\u00ba': newChar.Value = UnsignedByte.valueOf((byte)98); break;
		// The value 168 is itself a key in the connecting table, so the two tables are not split
		// along the ASCII line.
		case '\u00bd': newChar.Value = UnsignedByte.valueOf((byte)168); break;
		case '\u00bf': newChar.Value = UnsignedByte.valueOf((byte)111); break;
		case '\u00c2': newChar.Value = UnsignedByte.valueOf((byte)108); break;
		case '\u00c3': newChar.Value = UnsignedByte.valueOf((byte)118); break;
		case '\u00c4': newChar.Value = UnsignedByte.valueOf((byte)102); break;
		case '\u00c5': newChar.Value = UnsignedByte.valueOf((byte)120); break;
		case '\u00c6': newChar.Value = UnsignedByte.valueOf((byte)106); break;
		case '\u00c7': newChar.Value = UnsignedByte.valueOf((byte)92); break;
		case '\u00c8': newChar.Value = UnsignedByte.valueOf((byte)124); break;
		case '\u00f5': newChar.Value = UnsignedByte.valueOf((byte)66); break;
		case '\u00f6': newChar.Value = UnsignedByte.valueOf((byte)73); break;
		case '\u00f7': newChar.Value = UnsignedByte.valueOf((byte)78); break;
		case '\u00fb': newChar.Value = UnsignedByte.valueOf((byte)107); break;
		case '\u00fc': newChar.Value = UnsignedByte.valueOf((byte)228); break;
		case '\u00fd': newChar.Value = UnsignedByte.valueOf((byte)71); break;
		case '\u00fe': newChar.Value = UnsignedByte.valueOf((byte)88); break;
		case '\u00ff': newChar.Value = UnsignedByte.valueOf((byte)84); break;
		case '\u00a0': newChar.Value = UnsignedByte.valueOf((byte)116); break;
		case '\u00a9': newChar.Value = UnsignedByte.valueOf((byte)103); break;
		case '\u00ef': newChar.Value = UnsignedByte.valueOf((byte)74); break;
		case '\u008d': newChar.Value = UnsignedByte.valueOf((byte)99); break;
		case '\u0082': newChar.Value = UnsignedByte.valueOf((byte)67); break;
		case '\u00d7': newChar.Value = UnsignedByte.valueOf((byte)86); break;
		case '\u00a7': newChar.Value = UnsignedByte.valueOf((byte)115); break;
		case '\u00ea': newChar.Value = UnsignedByte.valueOf((byte)83); break;
		case '\u0094': newChar.Value = UnsignedByte.valueOf((byte)105); break;
		case '\u00ec': newChar.Value = UnsignedByte.valueOf((byte)70); break;
		case '\u009f': newChar.Value = UnsignedByte.valueOf((byte)117); break;
		case '\u00ac': newChar.Value = UnsignedByte.valueOf((byte)85); break;
		case '\u00af': newChar.Value = UnsignedByte.valueOf((byte)79); break;
		case '\u008e': newChar.Value = UnsignedByte.valueOf((byte)101); break;
		case '\u00ab': newChar.Value = UnsignedByte.valueOf((byte)69); break;
		case '\u00cf': newChar.Value = UnsignedByte.valueOf((byte)113); break;
		case '\u00ce': newChar.Value = UnsignedByte.valueOf((byte)81); break;
		case '\u00f3': newChar.Value = UnsignedByte.valueOf((byte)75); break;
		case '\u00f1': newChar.Value = UnsignedByte.valueOf((byte)76); break;
		case '\u00b5': newChar.Value = UnsignedByte.valueOf((byte)109); break;
		case '\u00e5': newChar.Value = UnsignedByte.valueOf((byte)77); break;
		case '\u0096': newChar.Value = UnsignedByte.valueOf((byte)110); break;
		case '\u00b4': newChar.Value = UnsignedByte.valueOf((byte)121); break;
		case '\u00e7': newChar.Value = UnsignedByte.valueOf((byte)89); break;
		// The connecting results 238 (from 'H') and 250 (from 'h') have no key here. They come
		// back unchanged, as do base bytes that never went through the connecting table.
		default: newChar.Value = UnsignedByte.valueOf((byte)theConsonant);break;
		}
	}
}
