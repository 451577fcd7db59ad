/*
 * Case-insensitive file-name filter built from a pattern split on its first asterisk. setPattern
 * stores a whole name, a prefix, a suffix or both, and accept checks whichever parts are set;
 * setPattern must be called before accept.
 */
package zalviVan;

import java.io.File;
import java.io.FilenameFilter;

public class acFilenameFilter implements FilenameFilter {
	public void setPattern(String sPattern) {
		this.sAll = null;
		this.sBegins = null;
		this.sEnds = null;

		// Only the first asterisk splits: "a*b*c" gives prefix "a" and literal suffix "b*c"; a
		// lone "*" gives an empty prefix that matches every name.
		int iAsterisk = sPattern.indexOf("*");
		if (iAsterisk == -1)
			this.sAll = sPattern;
		else if (iAsterisk == sPattern.length() - 1)
			this.sBegins = sPattern.substring(0, sPattern.length() - 1);
		else if (iAsterisk == 0)
			this.sEnds = sPattern.substring(iAsterisk + 1);
		else {
			this.sBegins = sPattern.substring(0, iAsterisk);
			this.sEnds = sPattern.substring(iAsterisk + 1);
		}
	}
	
    @Override
    public final boolean accept(File dir, String name) {
        // Prefix and suffix may overlap: pattern "ab*ba" accepts "aba".
        boolean bRet = false;
        if (!Remobjects.Elements.System.__Global.op_Equality(this.sAll, null)) {
            if (name.equalsIgnoreCase(this.sAll))
                bRet = true;
        } else if (Remobjects.Elements.System.__Global.op_Equality(this.sEnds, null)) {
            if (name.toUpperCase().startsWith(this.sBegins.toUpperCase()))
                bRet = true;
        } else if (Remobjects.Elements.System.__Global.op_Equality(this.sBegins, null)) {
            if (name.toUpperCase().endsWith(this.sEnds.toUpperCase()))
                bRet = true;
        } else if (name.toUpperCase().startsWith(this.sBegins.toUpperCase()))
            if (name.toUpperCase().endsWith(this.sEnds.toUpperCase()))
                bRet = true;

        return bRet;
    }
    
    String sAll, sBegins, sEnds;
}
