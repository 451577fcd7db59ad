/*
 * Registers a single MacRoman charset with Java's charset lookup. The constructor builds one
 * MacRomanCharset with its alias and stores it in a fixed-size list. charsetForName scans that
 * list and matches the requested name against each charset's canonical name and aliases, and
 * charsets returns an iterator over the same list.
 */
package lanroRo;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class CharsetProvider extends java.nio.charset.spi.CharsetProvider {
	
  Charset fMacRomanCharset;
  List fCharsets;

  public static final String MACROMAN_NAME = "MacRoman";
	static final String[] MACROMAN_ALIASES = { "x-mac-roman" };
  	
  public CharsetProvider()
  {
    super();
  	fMacRomanCharset = new MacRomanCharset(MACROMAN_NAME,MACROMAN_ALIASES);
  	Object[] cs = new Object[] { fMacRomanCharset };
  	fCharsets = Arrays.asList(cs);
  }
	@Override
	public Charset charsetForName(String name) {
		// Locale.US keeps uppercasing free of locale-specific rules such as the Turkish dotted i.
		String s = name.toUpperCase(Locale.US);
		for(Iterator iter = fCharsets.iterator(); iter.hasNext(); ){
			Object o = iter.next();
			Charset cs = (o instanceof Charset  ? (Charset)o : null);
			// Names and aliases are compared case-insensitively
			if(cs.name().toUpperCase(Locale.US).equals(s))
				return cs;
			for(String alias : cs.aliases())
				if(alias.toUpperCase(Locale.US).equals(s))
					return cs;
		}
		// A name that matches nothing yields null, which the charset SPI reads as not supported
		// here.
		return null;
	}
	@Override
	public Iterator<Charset> charsets() {
    return fCharsets.iterator();
	}
}
