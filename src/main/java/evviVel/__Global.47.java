package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

public class __Global {

	//
	// Helper routine for use with SyriacUnicodeToChar
	// - looks back past any diacritics for the prior consonant
	//   (a space if there is none) and fixes up the new char.
	//
	static void SyriacUnicodeToChar$FixSyriacChar(byte oldChar, byte theNextChar, byte theNextNextChar, @ValueTypeParameter VarParameter<UnsignedByte> newChar, TCharArray ppBuf, int refIndex) {
		// Stays a space (32) when refIndex is 0 or only diacritics come before it, so a leading
		// mark is fixed up against a space.
		byte priorConsonant;
		priorConsonant = 32;
		int i = refIndex;
		// The backward scan starts at refIndex - 1, so the character at refIndex is never used as
		// the prior consonant.
		do {
			--i; 
			if (i < 0)
				break;
			byte testChar = ppBuf.CharAtIndex(i);
			if (!IsSyriacDiacritic((byte)testChar)) {
				priorConsonant = testChar;
				break;
			}		
		} while (true);
		if (IsSyriacDiacritic((byte)oldChar))
		{
			// The callee writes into its own holder, and the result is copied back to newChar
			// afterwards.
			VarParameter<UnsignedByte> _temp_newChar = new VarParameter<>(UnsignedByte.valueOf((byte)(newChar.Value.byteValue() & 0xff))) ;
			FixSyriacDiacriticalMark((byte)priorConsonant, (byte)oldChar, _temp_newChar); 
			newChar.Value = UnsignedByte.valueOf((byte)(_temp_newChar.Value.byteValue() & 0xff)) ;
		}
		else if (IsSyriacConsonant((byte)oldChar))
		{		
			//local variables are needed because we do one "get" and one "set" 
			VarParameter<UnsignedByte> _temp_priorConsonant = new VarParameter<>(UnsignedByte.valueOf((byte)priorConsonant)) ;
			VarParameter<UnsignedByte> _temp_oldChar = new VarParameter<>(UnsignedByte.valueOf((byte)oldChar)) ;
			VarParameter<UnsignedByte> _temp_theNextChar = new VarParameter<>(UnsignedByte.valueOf((byte)theNextChar)) ;
			VarParameter<UnsignedByte> _temp_theNextNextChar = new VarParameter<>(UnsignedByte.valueOf((byte)theNextNextChar)) ;
			VarParameter<UnsignedByte> _temp_newChar = new VarParameter<>(UnsignedByte.valueOf((byte)(newChar.Value.byteValue() & 0xff))) ;
			// The other four values are written back to locals too, but only newChar is visible to
			// the caller.
			SyriacUnicodeToChar$FixSyriacConsonantMark(_temp_priorConsonant, _temp_oldChar, _temp_theNextChar, _temp_theNextNextChar, _temp_newChar); 
			priorConsonant = (byte)(_temp_priorConsonant.Value.byteValue() & 0xff) ;
			oldChar = (byte)(_temp_oldChar.Value.byteValue() & 0xff) ;
			theNextChar = (byte)(_temp_theNextChar.Value.byteValue() & 0xff) ;
			theNextNextChar = (byte)(_temp_theNextNextChar.Value.byteValue() & 0xff) ;
			newChar.Value = UnsignedByte.valueOf((byte)(_temp_newChar.Value.byteValue() & 0xff)) ;
		}
		else 
			newChar.Value = UnsignedByte.valueOf((byte)oldChar);
	}
	
	/**
	 * Maps Greek capital letters to ASCII letters, for example theta to 'Q', xi to 'X', phi to
	 * 'F', chi to 'C', psi to 'Y' and omega to 'W'.
	 */
	static void GreekUnicodeAlphabetToChar(short unicodeVal, @ValueTypeParameter VarParameter<UnsignedByte> theChar) 
	{
		// Offset from 913 (U+0391, capital alpha). For example, 937 (omega) becomes case 24 and
		// yields 87 ('W').
		switch (unicodeVal - 913) {
			case 0://913:
				theChar.Value = UnsignedByte.valueOf((byte)65);
				break;
			case 1://914:
				theChar.Value = UnsignedByte.valueOf((byte)66);
				break;
			case 2://915:
				theChar.Value = UnsignedByte.valueOf((byte)71);
				break;
			case 3://916:
				theChar.Value = UnsignedByte.valueOf((byte)68);
				break;
			case 4://917:
				theChar.Value = UnsignedByte.valueOf((byte)69);
				break;
			case 5://918:
				theChar.Value = UnsignedByte.valueOf((byte)90);
				break;
			case 6://919:
				theChar.Value = UnsignedByte.valueOf((byte)72);
				break;
			case 7://920:
			// 1012 (U+03F4, capital theta symbol) maps to 'Q', the same as theta.
			case 1012 - 913:
				theChar.Value = UnsignedByte.valueOf((byte)81);
				break;
			case 8://921:
				theChar.Value = UnsignedByte.valueOf((byte)73);
				break;
			case 9://922:
				theChar.Value = UnsignedByte.valueOf((byte)75);
				break;
			case 10://923:
				theChar.Value = UnsignedByte.valueOf((byte)76);
				break;
			case 11://924:
				theChar.Value = UnsignedByte.valueOf((byte)77);
				break;
			case 12://925:
				theChar.Value = UnsignedByte.valueOf((byte)78);
				break;
			case 13://926:
				theChar.Value = UnsignedByte.valueOf((byte)88);
				break;
			case 14://927:
				theChar.Value = UnsignedByte.valueOf((byte)79);
				break;
			case 15://928:
				theChar.Value = UnsignedByte.valueOf((byte)80);
				break;
			case 16://929:
				theChar.Value = UnsignedByte.valueOf((byte)82);
				break;
			// 930 - not used
			case 18://931:
			// 1017 (U+03F9, capital lunate sigma) maps to 'S', the same as sigma.
			case 1017 - 913:
				theChar.Value = UnsignedByte.valueOf((byte)83);
				break;
			case 19://932:
				theChar.Value = UnsignedByte.valueOf((byte)84);
				break;
			case 20://933:
			// 978 (U+03D2, upsilon with hook symbol) maps to 'U', the same as upsilon.
			case 978 - 913:
				theChar.Value = UnsignedByte.valueOf((byte)85);
				break;
			case 21://934: 
				theChar.Value = UnsignedByte.valueOf((byte)70);
				break;
			case 22://935:
				theChar.Value = UnsignedByte.valueOf((byte)67);
				break;
			case 23://936:
				theChar.Value = UnsignedByte.valueOf((byte)89);
				break;
			case 24://937:
				theChar.Value = UnsignedByte.valueOf((byte)87);
				break;
			// Any other value yields 0. This includes the unassigned 930 and all lowercase
			// letters.
			default:
				theChar.Value = UnsignedByte.valueOf((byte)0);
				break;
		}
	}
	
}
