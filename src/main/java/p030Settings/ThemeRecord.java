/*
 * Holds one display theme: a name, font names, byte style codes, a reference size offset, and
 * colors for contents, hits, hyperlinks, references and background.
 */
package p030Settings;

import zenroVio.OTColor;

public class ThemeRecord  {

        public String themeName;

        public OTColor contentsColor;

        public String contentsFont;

        public OTColor hitsColor;

        public byte hitsStyle;

        public OTColor hyperColor;

        public byte hyperStyle;

        public boolean isReferencesSuper;

        public byte referencesStyle;

        public String referencesFont;

        public short referencesSizeOffset;

        public OTColor referencesColor;

        public OTColor backgroundColor;


        /**
         * All five color objects are created here, so none is null after construction; the three
         * String fields stay null until set.
         */
        public ThemeRecord() {
        this.contentsColor = new OTColor();
        this.hitsColor = new OTColor();
        this.referencesColor = new OTColor();
        this.hyperColor = new OTColor();
        this.backgroundColor = new OTColor();
    }
}
