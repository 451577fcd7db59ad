package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {
  // The helpers below split extended Greek characters into a base byte and an accent or iota byte,
  // using a lookup by index.
  static void GreekExtendedUnicodeToChar$SplitWideSimpleAccents(short iIndex,
      @ValueTypeParameter VarParameter<UnsignedByte> theChar,
      @ValueTypeParameter VarParameter<UnsignedByte> theIota) {
    // Every index sets both outputs. Indices 3 and 5, and any value outside 0 to 7, give a base
    // byte of 0, so callers must treat 0 as having no base byte.
    switch (iIndex) {
    case 0: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xb4);
      break;
    }
    case 1: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xe7);
      break;
    }
    case 2: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xc8);
      break;
    }
    case 3: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
      break;
    }
    case 4: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xc0);
      break;
    }
    case 5: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
      break;
    }
    case 6: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xd7);
      break;
    }
    case 7: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xd7);
    } break;
    default: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
    } break;
    }
    // A second switch over the same index picks the iota byte. Only indices 2, 3, 4 and 7 get one,
    // so all other indices, including out-of-range ones, get 0.
    switch (iIndex) {
    case 2:
    case 3:
    case 4:
    case 7: {
      theIota.Value = UnsignedByte.valueOf((byte) 0xf6);
      break;
    }
    default: {
      theIota.Value = UnsignedByte.valueOf((byte) 0);
    } break;
    }
  }

  /**
   * Indices 0 and 1 have no case here and fall to the default. They give 0 for both outputs,
   * unlike in the wide-accent helper.
   */
  static void GreekExtendedUnicodeToChar$SplitEtaSimpleAccents(short iIndex,
      @ValueTypeParameter VarParameter<UnsignedByte> theChar,
      @ValueTypeParameter VarParameter<UnsignedByte> theIota) {
    switch (iIndex) {
    case 2: {
      theChar.Value = UnsignedByte.valueOf((byte) 0x5c);
      break;
    }
    case 3: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
      break;
    }
    case 4: {
      theChar.Value = UnsignedByte.valueOf((byte) 0x2f);
      break;
    }
    case 5: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
      break;
    }
    case 6: {
      theChar.Value = UnsignedByte.valueOf((byte) 0x76);
      break;
    }
    case 7: {
      theChar.Value = UnsignedByte.valueOf((byte) 0x76);
      break;
    }
    default: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
    } break;
    }
    // The iota uses the same index set as the wide-accent helper: only 2, 3, 4 and 7 get a nonzero
    // iota byte.
    switch (iIndex) {
    case 2:
    case 3:
    case 4:
    case 7: {
      theIota.Value = UnsignedByte.valueOf((byte) 0xaf);
      break;
    }
    default: {
      theIota.Value = UnsignedByte.valueOf((byte) 0);
    } break;
    }
  }

  /**
   * This helper has no iota output and sets only the base byte. Indices 4 and 5, and values
   * outside 0 to 7, give 0.
   */
  static void GreekExtendedUnicodeToChar$SplitUpsilonSimpleAccents(short iIndex,
      @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
    switch (iIndex) {
    case 0: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xa0);
      break;
    }
    case 1: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xff);
      break;
    }
    case 2: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xb7);
      break;
    }
    case 3: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xce);
      break;
    }
    case 4:
    case 5: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
      break;
    }
    case 6: {
      theChar.Value = UnsignedByte.valueOf((byte) 0x76);
      break;
    }
    case 7: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xe3);
      break;
    }
    default: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
    } break;
    }
  }

  /**
   * This helper uses the same bytes as the upsilon helper for indices 2, 3 and 7. Only indices 0,
   * 1 and 6 differ.
   */
  static void GreekExtendedUnicodeToChar$SplitIotaSimpleAccents(short iIndex,
      @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
    switch (iIndex) {
    case 0: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xa8);
      break;
    }
    case 1: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xe4);
      break;
    }
    case 2: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xb7);
      break;
    }
    case 3: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xce);
      break;
    }
    case 4:
    case 5: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
      break;
    }
    case 6: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xc3);
      break;
    }
    case 7: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xe3);
      break;
    }
    default: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
    } break;
    }
  }

  /**
   * Only indices 0 to 3 are mapped here, and every other index gives 0.
   */
  static void GreekExtendedUnicodeToChar$SplitSimpleUpperCase(short iIndex,
      @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
    switch (iIndex) {
    case 0: {
      theChar.Value = UnsignedByte.valueOf((byte) 0x9f);
      break;
    }
    case 1: {
      theChar.Value = UnsignedByte.valueOf((byte) 0x9c);
      break;
    }
    case 2: {
      theChar.Value = UnsignedByte.valueOf((byte) 0x8e);
      break;
    }
    case 3: {
      theChar.Value = UnsignedByte.valueOf((byte) 0x87);
      break;
    }
    default: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
    } break;
    }
  }

}
