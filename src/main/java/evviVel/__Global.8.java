package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

// Maps Greek single-byte character codes to Unicode values, including simple accent detection
// and overstrike diacritic offsets.
public class __Global {

	/**
	 * Returns true only when the byte is one of twelve fixed codes, tested as three groups of
	 * four. Any other byte, including zero, gives false.
	 */
	static boolean GreekCharToUnicodeValue$SimpleAccentFound(byte theChar) {
		boolean result = false;
		// The mask turns Java's signed byte into 0..255, so codes above 127 can match. For
		// example, byte -42 becomes 214.
		result = (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & (int)255) == 214 || (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & (int)255) == 47 || (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & (int)255) == 192 || (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & (int)255) == 135;
		if (!result) {
			result = (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & (int)255) == 199 || (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & (int)255) == 92 || (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & (int)255) == 200 || (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & (int)255) == 142;
		}
		if (!result) {
			result = (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & (int)255) == 195 || (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & (int)255) == 118 || (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & (int)255) == 215 || (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & (int)255) == 146;
		}
		return result;
	}

	/**
	 * Always sets theUnicodeVal.Value on every path, overwriting whatever the caller put there.
	 * Bytes that are not listed pass through unchanged.
	 */
	static void GreekCharToUnicodeValue$ConvertSimpleCharacter(byte theChar, @ValueTypeParameter VarParameter<Integer> theUnicodeVal, @ValueTypeParameter VarParameter<Integer> theUnicodeVal2) {
		char theCharAsUChar = (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & (int)255);
		// Subtracting 65 keys this switch on 'A' (65) through 130. Bytes outside that range, or in
		// the gaps, fall to the nested default chain, which tries further blocks at 210, 234 and
		// 247.
		switch (theCharAsUChar-65) {
			case 0 :
			case 1 :
			case 3 :
			case 4 :
			case 8 :
			case 14 :
			case 15 : {
				// Letters whose Greek capital lies at the same offset from U+0391 as the Latin
				// letter lies from 'A'. For example, 'A' 65 gives 913+65-65 = 913, and 'D' 68
				// gives 916.
				theUnicodeVal.Value = 913+(theChar & (int)255)-65;
				break;
			}
			case 2 : {
				theUnicodeVal.Value = 935;
				break;
			}
			case 5 : {
				theUnicodeVal.Value = 934;
				break;
			}
			case 6 : {
				theUnicodeVal.Value = 915;
				break;
			}
			case 7 : {
				theUnicodeVal.Value = 919;
				break;
			}
			case 10 :
			case 11 :
			case 12 :
			case 13 : {
				// From 'K' on, the offset is one less, because Greek has no letter between Iota
				// and Kappa to match 'J'. For example, 'K' 75 gives 913+75-66 = 922 (Kappa), and
				// 'N' 78 gives 925.
				theUnicodeVal.Value = 913+(theChar & (int)255)-66;
				break;
			}
			case 16 : {
				theUnicodeVal.Value = 920;
				break;
			}
			case 17 : {
				theUnicodeVal.Value = 929;
				break;
			}
			case 18 :
			case 19 :
			case 20 : {
				// After Rho, the offset returns to 65 because the Greek block holds an unused code
				// point at 930 between Rho and Sigma. For example, 'S' 83 gives 931.
				theUnicodeVal.Value = 913+(theChar & (int)255)-65;
				break;
			}
			case 22 : {
				theUnicodeVal.Value = 937;
				break;
			}
			case 23 : {
				theUnicodeVal.Value = 926;
				break;
			}
			case 24 : {
				theUnicodeVal.Value = 936;
				break;
			}
			case 25 : {
				theUnicodeVal.Value = 918;
				break;
			}
			case 29 : {
				theUnicodeVal.Value = 770;
				break;
			}
			case 32 :
			case 33 :
			case 35 :
			case 36 :
			case 40 :
			case 46 :
			case 47 : {
				// Lowercase follows the same pattern from U+03B1. For example, 'a' 97 gives 945,
				// and 'k' 107 gives 945+107-98 = 954.
				theUnicodeVal.Value = 945+(theChar & (int)255)-97;
				break;
			}
			case 34 : {
				theUnicodeVal.Value = 967;
				break;
			}
			case 37 : {
				theUnicodeVal.Value = 966;
				break;
			}
			case 38 : {
				theUnicodeVal.Value = 947;
				break;
			}
			case 39 : {
				theUnicodeVal.Value = 951;
				break;
			}
			case 42 :
			case 43 :
			case 44 :
			case 45 : {
				theUnicodeVal.Value = 945+(theChar & (int)255)-98;
				break;
			}
			case 48 : {
				theUnicodeVal.Value = 952;
				break;
			}
			case 49 : {
				theUnicodeVal.Value = 961;
				break;
			}
			case 50 :
			case 51 :
			case 52 : {
				// 's' 115 maps to 963, the medial sigma. The final sigma 962 comes only from byte
				// 167.
				theUnicodeVal.Value = 945+(theChar & (int)255)-97;
				break;
			}
			case 54 : {
				theUnicodeVal.Value = 969;
				break;
			}
			case 55 : {
				theUnicodeVal.Value = 958;
				break;
			}
			case 56 : {
				theUnicodeVal.Value = 968;
				break;
			}
			case 57 : {
				theUnicodeVal.Value = 950;
				break;
			}
			case 58 : {
				theUnicodeVal.Value = 10214;
				break;
			}
			case 60 : {
				theUnicodeVal.Value = 10215;
				break;
			}
			case 65 : {
				theUnicodeVal.Value = 986;
				break;
			}
			default : {
				// Each level of this default chain rebases on a new start value. A byte not
				// matched at one level drops to the next, ending in the full switch on the raw
				// value.
				switch (theCharAsUChar-210) {
					case 0 : {
						theUnicodeVal.Value = 8220;
						break;
					}
					case 1 : {
						theUnicodeVal.Value = 8221;
						break;
					}
					case 2 : {
						theUnicodeVal.Value = 8216;
						break;
					}
					case 3 : {
						theUnicodeVal.Value = 8217;
						break;
					}
					default : {
						switch (theCharAsUChar-234) {
							case 0 : {
								theUnicodeVal.Value = 1017;
								break;
							}
							case 1 :
							case 2 : {
								theUnicodeVal.Value = 805;
								break;
							}
							default : {
								switch (theCharAsUChar-247) {
									case 0 : {
										theUnicodeVal.Value = 123;
										break;
									}
									case 1 : {
										theUnicodeVal.Value = 60;
										break;
									}
									case 2 : {
										theUnicodeVal.Value = 62;
										break;
									}
									case 5 : {
										theUnicodeVal.Value = 989;
										break;
									}
									case 6 : {
										theUnicodeVal.Value = 805;
										break;
									}
									case 7 : {
										theUnicodeVal.Value = 983;
										break;
									}
									default : {
										// The last resort is a switch on the unrebased byte value.
										// Any code this switch does not list keeps its own value.
										switch (theCharAsUChar) {
											case 97 :
											case 98 :
											case 100 :
											case 101 :
											case 105 :
											case 111 :
											case 112 : {
												theUnicodeVal.Value = 945+(theChar & (int)255)-97;
												break;
											}
											case 103 : {
												theUnicodeVal.Value = 947;
												break;
											}
											case 122 : {
												theUnicodeVal.Value = 950;
												break;
											}
											case 104 : {
												theUnicodeVal.Value = 951;
												break;
											}
											case 113 : {
												theUnicodeVal.Value = 952;
												break;
											}
											case 107 :
											case 108 :
											case 109 :
											case 110 : {
												theUnicodeVal.Value = 945+(theChar & (int)255)-98;
												break;
											}
											case 120 : {
												theUnicodeVal.Value = 958;
												break;
											}
											case 114 : {
												theUnicodeVal.Value = 961;
												break;
											}
											case 115 :
											case 116 :
											case 117 : {
												theUnicodeVal.Value = 945+(theChar & (int)255)-97;
												break;
											}
											case 167 : {
												theUnicodeVal.Value = 962;
												break;
											}
											case 102 : {
												theUnicodeVal.Value = 966;
												break;
											}
											case 99 : {
												theUnicodeVal.Value = 967;
												break;
											}
											case 121 : {
												theUnicodeVal.Value = 968;
												break;
											}
											case 119 : {
												theUnicodeVal.Value = 969;
												break;
											}
											case 65 :
											case 66 :
											case 68 :
											case 69 :
											case 73 :
											case 79 :
											case 80 : {
												theUnicodeVal.Value = 913+(theChar & (int)255)-65;
												break;
											}
											case 71 : {
												theUnicodeVal.Value = 915;
												break;
											}
											case 90 : {
												theUnicodeVal.Value = 918;
												break;
											}
											case 72 : {
												theUnicodeVal.Value = 919;
												break;
											}
											case 81 : {
												theUnicodeVal.Value = 920;
												break;
											}
											case 75 :
											case 76 :
											case 77 :
											case 78 : {
												theUnicodeVal.Value = 913+(theChar & (int)255)-66;
												break;
											}
											case 88 : {
												theUnicodeVal.Value = 926;
												break;
											}
											case 82 : {
												theUnicodeVal.Value = 929;
												break;
											}
											case 83 :
											case 84 :
											case 85 : {
												theUnicodeVal.Value = 913+(theChar & (int)255)-65;
												break;
											}
											case 70 : {
												theUnicodeVal.Value = 934;
												break;
											}
											case 67 : {
												theUnicodeVal.Value = 935;
												break;
											}
											case 89 : {
												theUnicodeVal.Value = 936;
												break;
											}
											case 87 : {
												theUnicodeVal.Value = 937;
												break;
											}
											case 141 : {
												theUnicodeVal.Value = 987;
												break;
											}
											case 130 : {
												theUnicodeVal.Value = 986;
												break;
											}
											case 189 : {
												theUnicodeVal.Value = 989;
												break;
											}
											case 252 : {
												theUnicodeVal.Value = 989;
												break;
											}
											case 197 : {
												theUnicodeVal.Value = 993;
												break;
											}
											case 254 : {
												theUnicodeVal.Value = 983;
												break;
											}
											case 245 : {
												theUnicodeVal.Value = 987;
												break;
											}
											case 234 : {
												theUnicodeVal.Value = 1017;
												break;
											}
											case 179 : {
												theUnicodeVal.Value = 183;
												break;
											}
											case 94 : {
												theUnicodeVal.Value = 770;
												break;
											}
											case 171 : {
												theUnicodeVal.Value = 773;
												break;
											}
											case 182 :
											case 196 :
											case 169 : {
												theUnicodeVal.Value = 803;
												break;
											}
											case 235 :
											case 236 :
											case 253 : {
												theUnicodeVal.Value = 805;
												break;
											}
											case 123 : {
												theUnicodeVal.Value = 10214;
												break;
											}
											case 125 : {
												theUnicodeVal.Value = 10215;
												break;
											}
											case 58 : {
												theUnicodeVal.Value = 183;
												break;
											}
											case 60 : {
												theUnicodeVal.Value = 171;
												break;
											}
											case 62 : {
												theUnicodeVal.Value = 187;
												break;
											}
											case 242 : {
												theUnicodeVal.Value = 58;
												break;
											}
											case 210 : {
												theUnicodeVal.Value = 8220;
												break;
											}
											case 211 : {
												theUnicodeVal.Value = 8221;
												break;
											}
											case 212 : {
												theUnicodeVal.Value = 8216;
												break;
											}
											case 213 : {
												theUnicodeVal.Value = 8217;
												break;
											}
											case 185 : {
												theUnicodeVal.Value = 182;
												break;
											}
											case 247 : {
												theUnicodeVal.Value = 123;
												break;
											}
											case 229 : {
												theUnicodeVal.Value = 125;
												break;
											}
											case 248 : {
												theUnicodeVal.Value = 60;
												break;
											}
											case 249 : {
												theUnicodeVal.Value = 62;
												break;
											}
											case 174 : {
												theUnicodeVal.Value = 92;
												break;
											}
											case 190 : {
												theUnicodeVal.Value = 47;
												break;
											}
											case 202 : {
												theUnicodeVal.Value = 160;
												break;
											}
											case 184 : {
												theUnicodeVal.Value = 9725;
												break;
											}
											case 194 : {
												theUnicodeVal.Value = 761;
												break;
											}
											case 241 : {
												theUnicodeVal.Value = 762;
												break;
											}
											default : {
												// Unlisted bytes become the code point with the same
												// number, 0..255, which makes them Latin-1.
												theUnicodeVal.Value = (theChar & (int)255);
												break;
											}
										}
										break;
									}
								}
								break;
							}
						}
						break;
					}
				}
				break;
			}
		}
	}

	/**
	 * Adds 0 to 7 to a value the caller has already set. It does not set a value itself, so it
	 * must run after the base character has been converted. Bytes not listed leave the value
	 * unchanged. For example, a base of 7936 with byte 161 gives 7942.
	 */
	static void GreekCharToUnicodeValue$AddOverstrikeDiacriticOffset(byte theChar, @ValueTypeParameter VarParameter<Integer> theUnicodeVal) {
		char theCharAsUChar = (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & (int)255);
		// This first switch covers bytes 161 through 177. Its offsets agree with the full switch
		// below for the same bytes, so the order of the checks does not change the result.
		switch (theCharAsUChar-161) {
			case 0 : {
				theUnicodeVal.Value += 6;
				break;
			}
			case 1 : {
				theUnicodeVal.Value += 5;
				break;
			}
			case 2 : {
				theUnicodeVal.Value += 2;
				break;
			}
			case 3 : {
				theUnicodeVal.Value += 3;
				break;
			}
			case 4 :
			case 9 : {
				theUnicodeVal.Value += 6;
				break;
			}
			case 5 : {
				theUnicodeVal.Value += 4;
				break;
			}
			case 12 :
			case 16 : {
				theUnicodeVal.Value += 3;
				break;
			}
			case 15 : {
				theUnicodeVal.Value += 7;
				break;
			}
			default : {
				// Bytes 224 through 226 get the same offsets as in the grouped cases further down.
				switch (theCharAsUChar-224) {
					case 0 : {
						theUnicodeVal.Value += 4;
						break;
					}
					case 1 : {
						theUnicodeVal.Value += 2;
						break;
					}
					case 2 : {
						theUnicodeVal.Value += 5;
						break;
					}
					default : {
						switch (theCharAsUChar) {
							case 250 :
							case 106 :
							// These bytes are recognised but deliberately add nothing, so the base
							// value stays as it is.
							case 238 : {
								break;
							}
							case 251 :
							case 74 :
							case 240 : {
								theUnicodeVal.Value += 1;
								break;
							}
							case 166 :
							case 193 :
							case 224 : {
								theUnicodeVal.Value += 4;
								break;
							}
							case 188 :
							case 162 :
							case 226 : {
								theUnicodeVal.Value += 5;
								break;
							}
							case 187 :
							case 163 :
							case 225 : {
								theUnicodeVal.Value += 2;
								break;
							}
							case 173 :
							case 164 :
							case 177 : {
								theUnicodeVal.Value += 3;
								break;
							}
							case 165 :
							case 170 :
							case 161 : {
								theUnicodeVal.Value += 6;
								break;
							}
							case 208 :
							case 176 :
							case 209 : {
								theUnicodeVal.Value += 7;
								break;
							}
						}
						break;
					}
				}
				break;
			}
		}
	}

}
