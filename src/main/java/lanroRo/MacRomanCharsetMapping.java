package lanroRo;

import java.util.HashMap;

public class MacRomanCharsetMapping {
	
  static HashMap<Integer, Integer> encodingMapping;
  static HashMap<Integer, Integer> decodingMapping;
  
  /**
   * The first argument is the Unicode value and the second is the MacRoman byte. The same pair
   * fills both maps in reverse. put overwrites silently, so a repeated key or value would replace
   * the earlier entry. The decoding map would then stop being the exact inverse of the encoding
   * map.
   */
  static void addPair(int x, int y)
	{
		Integer integer = encodingMapping.put(x, y);
		
		integer = decodingMapping.put(y, x);
	}
  
  /**
   * Builds both maps at once. It runs lazily from Encode or Decode, whichever is called first.
   * Bytes 0x00 to 0x7F are not listed, because both lookups return unlisted values unchanged.
   */
  static void Init()
	{
		// Macintosh MacRoman mapping table.
		encodingMapping = new HashMap<Integer, Integer>();
		decodingMapping = new HashMap<Integer, Integer>();

    // The pairs list bytes 0x80 to 0xFF in order, each exactly once. Identity pairs such as 0xA2
    // with 0xA2 are still listed, so every byte from 0x80 up has an entry in both maps. Keep each
    // Unicode value and each byte unique.
    addPair( 0xC4, 0x80 );
    /* LATIN CAPITAL LETTER A WITH DIAERESIS */
    addPair( 0xC5, 0x81 );
    /* LATIN CAPITAL LETTER A WITH RING ABOVE */
    addPair( 0xC7, 0x82 );
    /* LATIN CAPITAL LETTER C WITH CEDILLA */
    addPair( 0xC9, 0x83 );
    /* LATIN CAPITAL LETTER E WITH ACUTE */
    addPair( 0xD1, 0x84 );
    /* LATIN CAPITAL LETTER N WITH TILDE */
    addPair( 0xD6, 0x85 );
    /* LATIN CAPITAL LETTER O WITH DIAERESIS */
    addPair( 0xDC, 0x86 );
    /* LATIN CAPITAL LETTER U WITH DIAERESIS */
    addPair( 0xE1, 0x87 );
    /* LATIN SMALL LETTER A WITH ACUTE */
    addPair( 0xE0, 0x88 );
    /* LATIN SMALL LETTER A WITH GRAVE */
    addPair( 0xE2, 0x89 );
    /* LATIN SMALL LETTER A WITH CIRCUMFLEX */
    addPair( 0xE4, 0x8A );
    /* LATIN SMALL LETTER A WITH DIAERESIS */
    addPair( 0xE3, 0x8B );
    /* LATIN SMALL LETTER A WITH TILDE */
    addPair( 0xE5, 0x8C );
    /* LATIN SMALL LETTER A WITH RING ABOVE */
    addPair( 0xE7, 0x8D );
    /* LATIN SMALL LETTER C WITH CEDILLA */
    addPair( 0xE9, 0x8E );
    /* LATIN SMALL LETTER E WITH ACUTE */
    addPair( 0xE8, 0x8F );
    /* LATIN SMALL LETTER E WITH GRAVE */
    addPair( 0xEA, 0x90 );
    /* LATIN SMALL LETTER E WITH CIRCUMFLEX */
    addPair( 0xEB, 0x91 );
    /* LATIN SMALL LETTER E WITH DIAERESIS */
    addPair( 0xED, 0x92 );
    /* LATIN SMALL LETTER I WITH ACUTE */
    addPair( 0xEC, 0x93 );
    /* LATIN SMALL LETTER I WITH GRAVE */
    addPair( 0xEE, 0x94 );
    /* LATIN SMALL LETTER I WITH CIRCUMFLEX */
    addPair( 0xEF, 0x95 );
    /* LATIN SMALL LETTER I WITH DIAERESIS */
    addPair( 0xF1, 0x96 );
    /* LATIN SMALL LETTER N WITH TILDE */
    addPair( 0xF3, 0x97 );
    /* LATIN SMALL LETTER O WITH ACUTE */
    addPair( 0xF2, 0x98 );
    /* LATIN SMALL LETTER O WITH GRAVE */
    addPair( 0xF4, 0x99 );
    /* LATIN SMALL LETTER O WITH CIRCUMFLEX */
    addPair( 0xF6, 0x9A );
    /* LATIN SMALL LETTER O WITH DIAERESIS */
    addPair( 0xF5, 0x9B );
    /* LATIN SMALL LETTER O WITH TILDE */
    addPair( 0xFA, 0x9C );
    /* LATIN SMALL LETTER U WITH ACUTE */
    addPair( 0xF9, 0x9D );
    /* LATIN SMALL LETTER U WITH GRAVE */
    addPair( 0xFB, 0x9E );
    /* LATIN SMALL LETTER U WITH CIRCUMFLEX */
    addPair( 0xFC, 0x9F );
    /* LATIN SMALL LETTER U WITH DIAERESIS */
    addPair( 0x2020, 0xA0 );
    /* DAGGER */
    addPair( 0xB0, 0xA1 );
    /* DEGREE SIGN */
    addPair( 0xA2, 0xA2 );
    /* CENT SIGN */
    addPair( 0xA3, 0xA3 );
    /* POUND SIGN */
    addPair( 0xA7, 0xA4 );
    /* SECTION SIGN */
    addPair( 0x2022, 0xA5 );
    /* BULLET */
    addPair( 0xB6, 0xA6 );
    /* PILCROW SIGN */
    addPair( 0xDF, 0xA7 );
    /* LATIN SMALL LETTER SHARP S */
    addPair( 0xAE, 0xA8 );
    /* REGISTERED SIGN */
    addPair( 0xA9, 0xA9 );
    /* COPYRIGHT SIGN */
    addPair( 0x2122, 0xAA );
    /* TRADE MARK SIGN */
    addPair( 0xB4, 0xAB );
    /* ACUTE ACCENT */
    addPair( 0xA8, 0xAC );
    /* DIAERESIS */
    addPair( 0x2260, 0xAD );
    /* NOT EQUAL TO */
    addPair( 0xC6, 0xAE );
    /* LATIN CAPITAL LETTER AE */
    addPair( 0xD8, 0xAF );
    /* LATIN CAPITAL LETTER O WITH STROKE */
    addPair( 0x221E, 0xB0 );
    /* INFINITY */
    addPair( 0xB1, 0xB1 );
    /* PLUS-MINUS SIGN */
    addPair( 0x2264, 0xB2 );
    /* LESS-THAN OR EQUAL TO */
    addPair( 0x2265, 0xB3 );
    /* GREATER-THAN OR EQUAL TO */
    addPair( 0xA5, 0xB4 );
    /* YEN SIGN */
    addPair( 0xB5, 0xB5 );
    /* MICRO SIGN */
    addPair( 0x2202, 0xB6 );
    /* PARTIAL DIFFERENTIAL */
    addPair( 0x2211, 0xB7 );
    /* N-ARY SUMMATION */
    addPair( 0x220F, 0xB8 );
    /* N-ARY PRODUCT */
    addPair( 0x03C0, 0xB9 );
    /* GREEK SMALL LETTER PI */
    addPair( 0x222B, 0xBA );
    /* INTEGRAL */
    addPair( 0xAA, 0xBB );
    /* FEMININE ORDINAL INDICATOR */
    addPair( 0xBA, 0xBC );
    /* MASCULINE ORDINAL INDICATOR */
    addPair( 0x03A9, 0xBD );
    /* GREEK CAPITAL LETTER OMEGA */
    addPair( 0xE6, 0xBE );
    /* LATIN SMALL LETTER AE */
    addPair( 0xF8, 0xBF );
    /* LATIN SMALL LETTER O WITH STROKE */
    addPair( 0xBF, 0xC0 );
    /* INVERTED QUESTION MARK */
    addPair( 0xA1, 0xC1 );
    /* INVERTED EXCLAMATION MARK */
    addPair( 0xAC, 0xC2 );
    /* NOT SIGN */
    addPair( 0x221A, 0xC3 );
    /* SQUARE ROOT */
    addPair( 0x0192, 0xC4 );
    /* LATIN SMALL LETTER F WITH HOOK */
    addPair( 0x2248, 0xC5 );
    /* ALMOST EQUAL TO */
    addPair( 0x2206, 0xC6 );
    /* INCREMENT */
    addPair( 0xAB, 0xC7 );
    /* LEFT-POINTING DOUBLE ANGLE QUOTATION MARK */
    addPair( 0xBB, 0xC8 );
    /* RIGHT-POINTING DOUBLE ANGLE QUOTATION MARK */
    addPair( 0x2026, 0xC9 );
    /* HORIZONTAL ELLIPSIS */
    addPair( 0xA0, 0xCA );
    /* NO-BREAK SPACE */
    addPair( 0xC0, 0xCB );
    /* LATIN CAPITAL LETTER A WITH GRAVE */
    addPair( 0xC3, 0xCC );
    /* LATIN CAPITAL LETTER A WITH TILDE */
    addPair( 0xD5, 0xCD );
    /* LATIN CAPITAL LETTER O WITH TILDE */
    addPair( 0x0152, 0xCE );
    /* LATIN CAPITAL LIGATURE OE */
    addPair( 0x0153, 0xCF );
    /* LATIN SMALL LIGATURE OE */
    addPair( 0x2013, 0xD0 );
    /* EN DASH */
    addPair( 0x2014, 0xD1 );
    /* EM DASH */
    addPair( 0x201C, 0xD2 );
    /* LEFT DOUBLE QUOTATION MARK */
    addPair( 0x201D, 0xD3 );
    /* RIGHT DOUBLE QUOTATION MARK */
    addPair( 0x2018, 0xD4 );
    /* LEFT SINGLE QUOTATION MARK */
    addPair( 0x2019, 0xD5 );
    /* RIGHT SINGLE QUOTATION MARK */
    addPair( 0xF7, 0xD6 );
    /* DIVISION SIGN */
    addPair( 0x25CA, 0xD7 );
    /* LOZENGE */
    addPair( 0xFF, 0xD8 );
    /* LATIN SMALL LETTER Y WITH DIAERESIS */
    addPair( 0x0178, 0xD9 );
    /* LATIN CAPITAL LETTER Y WITH DIAERESIS */
    addPair( 0x2044, 0xDA );
    /* FRACTION SLASH */
    addPair( 0x20AC, 0xDB );
    /* EURO SIGN */
    addPair( 0x2039, 0xDC );
    /* SINGLE LEFT-POINTING ANGLE QUOTATION MARK */
    addPair( 0x203A, 0xDD );
    /* SINGLE RIGHT-POINTING ANGLE QUOTATION MARK */
    addPair( 0xFB01, 0xDE );
    /* LATIN SMALL LIGATURE FI */
    addPair( 0xFB02, 0xDF );
    /* LATIN SMALL LIGATURE FL */
    addPair( 0x2021, 0xE0 );
    /* DOUBLE DAGGER */
    addPair( 0xB7, 0xE1 );
    /* MIDDLE DOT */
    addPair( 0x201A, 0xE2 );
    /* SINGLE LOW-9 QUOTATION MARK */
    addPair( 0x201E, 0xE3 );
    /* DOUBLE LOW-9 QUOTATION MARK */
    addPair( 0x2030, 0xE4 );
    /* PER MILLE SIGN */
    addPair( 0xC2, 0xE5 );
    /* LATIN CAPITAL LETTER A WITH CIRCUMFLEX */
    addPair( 0xCA, 0xE6 );
    /* LATIN CAPITAL LETTER E WITH CIRCUMFLEX */
    addPair( 0xC1, 0xE7 );
    /* LATIN CAPITAL LETTER A WITH ACUTE */
    addPair( 0xCB, 0xE8 );
    /* LATIN CAPITAL LETTER E WITH DIAERESIS */
    addPair( 0xC8, 0xE9 );
    /* LATIN CAPITAL LETTER E WITH GRAVE */
    addPair( 0xCD, 0xEA );
    /* LATIN CAPITAL LETTER I WITH ACUTE */
    addPair( 0xCE, 0xEB );
    /* LATIN CAPITAL LETTER I WITH CIRCUMFLEX */
    addPair( 0xCF, 0xEC );
    /* LATIN CAPITAL LETTER I WITH DIAERESIS */
    addPair( 0xCC, 0xED );
    /* LATIN CAPITAL LETTER I WITH GRAVE */
    addPair( 0xD3, 0xEE );
    /* LATIN CAPITAL LETTER O WITH ACUTE */
    addPair( 0xD4, 0xEF );
    /* LATIN CAPITAL LETTER O WITH CIRCUMFLEX */
    addPair( 0xF8FF, 0xF0 );
    /* Apple logo */
    addPair( 0xD2, 0xF1 );
    /* LATIN CAPITAL LETTER O WITH GRAVE */
    addPair( 0xDA, 0xF2 );
    /* LATIN CAPITAL LETTER U WITH ACUTE */
    addPair( 0xDB, 0xF3 );
    /* LATIN CAPITAL LETTER U WITH CIRCUMFLEX */
    addPair( 0xD9, 0xF4 );
    /* LATIN CAPITAL LETTER U WITH GRAVE */
    addPair( 0x0131, 0xF5 );
    /* LATIN SMALL LETTER DOTLESS I */
    addPair( 0x02C6, 0xF6 );
    /* MODIFIER LETTER CIRCUMFLEX ACCENT */
    addPair( 0x02DC, 0xF7 );
    /* SMALL TILDE */
    addPair( 0xAF, 0xF8 );
    /* MACRON */
    addPair( 0x02D8, 0xF9 );
    /* BREVE */
    addPair( 0x02D9, 0xFA );
    /* DOT ABOVE */
    addPair( 0x02DA, 0xFB );
    /* RING ABOVE */
    addPair( 0xB8, 0xFC );
    /* CEDILLA */
    addPair( 0x02DD, 0xFD );
    /* DOUBLE ACUTE ACCENT */
    addPair( 0x02DB, 0xFE );
    /* OGONEK */
    addPair( 0x02C7, 0xFF );
    /* CARON */
	}
  
  // Values not in the table are returned unchanged
  public static synchronized int Encode(int x)
  {
    // Init fills both maps, so a first call to either Encode or Decode prepares the other as well.
    if (MacRomanCharsetMapping.encodingMapping == null)
      MacRomanCharsetMapping.Init();
    // Encode(0xE9) returns 0x8E and Encode(0x41) returns 0x41.
    if (MacRomanCharsetMapping.encodingMapping.containsKey(x) == false)
      return x;
    else
    {
      Integer y = MacRomanCharsetMapping.encodingMapping.get(x);
      return (y != null ? y.intValue() : 0);
    }
  }
  
  /**
   * The decoder passes values from 0 to 255. Decode(0x8E) returns 0xE9, and Decode(0x41) returns
   * 0x41.
   */
  public static synchronized int Decode(int y)
  {
    if (MacRomanCharsetMapping.decodingMapping == null)
      MacRomanCharsetMapping.Init();
    if (MacRomanCharsetMapping.decodingMapping.containsKey(y) == false)
      return y;
    else
    {
      Integer x = MacRomanCharsetMapping.decodingMapping.get(y);
      return (x != null ? x.intValue() : 0);
    }
  }
}
