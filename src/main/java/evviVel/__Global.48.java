package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

/**
 * Holds free-standing conversion routines as static methods, so no instance is ever created.
 */
public class __Global {

/**
 * Maps one Greek source value to one output byte in greekChar. Some cases also write one extra
 * byte into sylvanusArray and advance sylvNextIndex by exactly one. The caller must leave room at
 * that index.
 */
public static void GreekUnicodeToChar(short sourceChar, @ValueTypeParameter VarParameter<UnsignedByte> greekChar,
    TCharArray sylvanusArray, @ValueTypeParameter VarParameter<Integer> sylvNextIndex,
    @ValueTypeParameter VarParameter<Boolean> isSylvanus) {
  // The flag is the caller's variable and may still hold true from an earlier call. Clearing it
  // first means only the cases below that set it can return true.
  isSylvanus.Value = false;
  switch (sourceChar) {

    case 884: greekChar.Value = UnsignedByte.valueOf((byte) 47); return;
    case 885: greekChar.Value = UnsignedByte.valueOf((byte) 178); return;
    case 890: greekChar.Value = UnsignedByte.valueOf((byte) 246); return;
    case 894: greekChar.Value = UnsignedByte.valueOf((byte) 59); return;
    // Shares output 47 with 884, 942, 972 and 973, so the byte alone cannot tell these sources
    // apart.
    case 900: greekChar.Value = UnsignedByte.valueOf((byte) 47); return;
    case 901: greekChar.Value = UnsignedByte.valueOf((byte) 206); return;
    case 903: greekChar.Value = UnsignedByte.valueOf((byte) 58); return;

    // accented capitals: character 135 goes in front of the plain letter
    case 902: SetCharAddPlain(sylvanusArray, (byte) 135, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 65); return;
    case 904: SetCharAddPlain(sylvanusArray, (byte) 135, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 69); return;
    case 905: SetCharAddPlain(sylvanusArray, (byte) 135, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 72); return;
    case 906: SetCharAddPlain(sylvanusArray, (byte) 135, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 73); return;
    case 908: SetCharAddPlain(sylvanusArray, (byte) 135, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 79); return;
    case 910: SetCharAddPlain(sylvanusArray, (byte) 135, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 89); return;
    case 911: SetCharAddPlain(sylvanusArray, (byte) 135, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 87); return;

    // The extra byte is written at the index as it was before the increment, then the index moves
    // on. Swapping these two steps would leave a gap and write one slot too far.
    case 912: SetCharAddPlain(sylvanusArray, (byte) 105, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 206); return;

    case 938: SetCharAddPlain(sylvanusArray, (byte) 73, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 172); return;

    case 939: SetCharAddPlain(sylvanusArray, (byte) 89, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 172); return;
    case 940: SetCharAddPlain(sylvanusArray, (byte) 97, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 192); return;
    case 941:  SetCharAddPlain(sylvanusArray, (byte) 101, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 214); return;

    case 942: SetCharAddPlain(sylvanusArray, (byte) 104, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 47); return;

    case 943: SetCharAddPlain(sylvanusArray, (byte) 105, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 214); return;
    case 944:
        SetCharAddPlain(sylvanusArray, (byte) 117, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 206); return;
    // Several sources collapse to one letter, for example 946 and 976 both give 'b'. Converting
    // back cannot recover which one was used.
    case 945: greekChar.Value = UnsignedByte.valueOf((byte) 'a'); return;
    case 946: case 976: greekChar.Value = UnsignedByte.valueOf((byte) 'b'); return;
    case 947: greekChar.Value = UnsignedByte.valueOf((byte) 'g'); return;
    case 948: greekChar.Value = UnsignedByte.valueOf((byte) 'd'); return;
    case 949: case 1013: greekChar.Value = UnsignedByte.valueOf((byte) 'e'); return;
    case 950: greekChar.Value = UnsignedByte.valueOf((byte) 'z'); return;
    case 951: greekChar.Value = UnsignedByte.valueOf((byte) 'h'); return;
    case 952: case 977: greekChar.Value = UnsignedByte.valueOf((byte) 'q'); return;
    case 953: greekChar.Value = UnsignedByte.valueOf((byte) 'i'); return;
    case 954: case 1008: greekChar.Value = UnsignedByte.valueOf((byte) 'k'); return;
    case 955: greekChar.Value = UnsignedByte.valueOf((byte) 'l'); return;
    case 956: greekChar.Value = UnsignedByte.valueOf((byte) 'm'); return;
    case 957: greekChar.Value = UnsignedByte.valueOf((byte) 'n'); return;
    case 958: greekChar.Value = UnsignedByte.valueOf((byte) 'x'); return;
    case 959: greekChar.Value = UnsignedByte.valueOf((byte) 'o'); return;
    case 960: case 982: greekChar.Value = UnsignedByte.valueOf((byte) 'p'); return;
    case 961: case 1009: greekChar.Value = UnsignedByte.valueOf((byte) 'r'); return;
    // Gives 167 with the flag left false, while 994 gives the same 167 with the flag true. Callers
    // must read isSylvanus to tell the two apart.
    case 962: case 1010: greekChar.Value = UnsignedByte.valueOf((byte) 167); return;
    case 963: greekChar.Value = UnsignedByte.valueOf((byte) 's'); return;
    case 964: greekChar.Value = UnsignedByte.valueOf((byte) 't'); return;
    case 965: greekChar.Value = UnsignedByte.valueOf((byte) 'u'); return;
    case 966: case 981: greekChar.Value = UnsignedByte.valueOf((byte) 'f'); return;
    case 967: greekChar.Value = UnsignedByte.valueOf((byte) 'c'); return;
    case 968: greekChar.Value = UnsignedByte.valueOf((byte) 'y'); return;
    case 969: greekChar.Value = UnsignedByte.valueOf((byte) 'w'); return;
    case 970:
      SetCharAddPlain(sylvanusArray, (byte) 105, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 207); return;
    case 971:
      SetCharAddPlain(sylvanusArray, (byte) 117, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 172); return;
    case 972:
      SetCharAddPlain(sylvanusArray, (byte) 111, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 47); return;
    case 973:
      SetCharAddPlain(sylvanusArray, (byte) 117, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 47); return;
    case 974:
      SetCharAddPlain(sylvanusArray, (byte) 119, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 192); return;
    case 979:
      // Follows the accented-capital pattern: 135 is put first, then the plain byte 85.
      SetCharAddPlain(sylvanusArray, (byte) 135, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 85); return;
    case 980:
      SetCharAddPlain(sylvanusArray, (byte) 85, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 151); return;

    // Only 983 and 994 through 1007 set isSylvanus. Every other case returns with it false.
    case 983: greekChar.Value = UnsignedByte.valueOf((byte) 241); isSylvanus.Value = true; return;
    // Four distinct sources map to 252 without the flag, so they are indistinguishable afterwards.
    case 984: case 985: case 990: case 991: greekChar.Value = UnsignedByte.valueOf((byte) 252); return;
    case 986: greekChar.Value = UnsignedByte.valueOf((byte) 130); return;
    case 987: greekChar.Value = UnsignedByte.valueOf((byte) 141); return;
    case 988: case 989: greekChar.Value = UnsignedByte.valueOf((byte) 189); return;
    case 992: case 993: greekChar.Value = UnsignedByte.valueOf((byte) 197); return;
    case 994: greekChar.Value = UnsignedByte.valueOf((byte) 167); isSylvanus.Value = true; return;
    case 995: greekChar.Value = UnsignedByte.valueOf((byte) 234); isSylvanus.Value = true; return;
    case 996: greekChar.Value = UnsignedByte.valueOf((byte) 236); isSylvanus.Value = true; return;
    case 997: greekChar.Value = UnsignedByte.valueOf((byte) 196); isSylvanus.Value = true; return;
    case 998: greekChar.Value = UnsignedByte.valueOf((byte) 86); isSylvanus.Value = true; return;
    case 999: greekChar.Value = UnsignedByte.valueOf((byte) 118); isSylvanus.Value = true; return;
    case 1000: greekChar.Value = UnsignedByte.valueOf((byte) 238); isSylvanus.Value = true; return;
    case 1001: greekChar.Value = UnsignedByte.valueOf((byte) 250); isSylvanus.Value = true; return;
    case 1002: greekChar.Value = UnsignedByte.valueOf((byte) 74); isSylvanus.Value = true; return;
    case 1003: greekChar.Value = UnsignedByte.valueOf((byte) 106); isSylvanus.Value = true; return;
    case 1004: greekChar.Value = UnsignedByte.valueOf((byte) 239); isSylvanus.Value = true; return;
    case 1005: greekChar.Value = UnsignedByte.valueOf((byte) 198); isSylvanus.Value = true; return;
    case 1006: greekChar.Value = UnsignedByte.valueOf((byte) 255); isSylvanus.Value = true; return;
    case 1007: greekChar.Value = UnsignedByte.valueOf((byte) 160); isSylvanus.Value = true; return;

  }

  // anything else is looked up in the plain alphabet table
  VarParameter<UnsignedByte> alphabetChar = new VarParameter<>(UnsignedByte.valueOf((byte) (greekChar.Value.byteValue() & 0xff)));
  // The lookup starts from greekChar's incoming value. The side buffer and its index are not
  // touched on this path, and the flag stays false.
  GreekUnicodeAlphabetToChar(sourceChar, alphabetChar);
  // Copy the lookup result back into the caller's variable.
  greekChar.Value = UnsignedByte.valueOf((byte) (alphabetChar.Value.byteValue() & 0xff));

}
}
