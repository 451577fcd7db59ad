/*
 * Sets timeline group defaults in the constructor: empty name and custom-list buffers, a time
 * range, sixteen per-class settings, and the system default font with a size, color and style. The
 * classes, icons, line sizes, colors and shadows arrays are parallel and indexed by class number
 * minus one, so each entry for one class sits at the same index in every array.
 */
package p030Settings;

import Remobjects.Elements.System.VarParameter;

public class TimeGroupRec  {

        public byte[] timeGroupName;

        public byte[] fromCustomList;

        public boolean[] theClasses;

        public short[] theIcons;

        public short[] theLineSizes;

        public short[] theColors;

        public short[] theShadows;

        public byte[] theFont;

        public short timeMin;

        public short timeMax;

        public short theSize;

        public short theColor;

        public byte theStyle;

        public short iFiller;

        public boolean bFiller1;

        public boolean bFiller2;

        public short iFiller1;

        public int[] reserved_0Base;


        public TimeGroupRec() {
        this.timeGroupName = new byte[32];
        this.fromCustomList = new byte[32];
        this.theClasses = new boolean[16];
        this.theIcons = new short[16];
        this.theLineSizes = new short[16];
        this.theColors = new short[16];
        this.theShadows = new short[16];
        this.theFont = new byte[32];
        this.reserved_0Base = new int[16];
        String aTempString = null;
        zenroVio.__Global.SetByteArrayEmpty(timeGroupName, 31);
        zenroVio.__Global.SetByteArrayEmpty(fromCustomList, 31);
        // RoundToL turns the constants into whole numbers, and the cast to short keeps -4000 and
        // 2000 unchanged because both fit in a short.
        this.timeMin = (short) caltaNex.__Global.RoundToL(-4000.0);
        this.timeMax = (short) caltaNex.__Global.RoundToL(2000.0);
        // the first five classes are enabled by default
        for (int i = 1; i <= 5; i += 1) {
            // Each enabled class i gets icon number i, so classes 1 to 5 use icons 1 to 5; colors,
            // line sizes and shadows all start at 1.
            this.theClasses[i-1] = true;
            this.theColors[i-1] = 1;
            this.theIcons[i-1] = ((short) i);
            this.theLineSizes[i-1] = 1;
            this.theShadows[i-1] = 1;
        }
        // Classes 6 to 16 start disabled and share icon 1; with the first loop, all sixteen
        // entries of every per-class array are set.
        for (int i = 6; i <= 16; i += 1) {
            this.theClasses[i-1] = false;
            this.theColors[i-1] = 1;
            this.theIcons[i-1] = 1;
            this.theLineSizes[i-1] = 1;
            this.theShadows[i-1] = 1;
        }

        VarParameter iTempStringRef = new VarParameter(aTempString);
        lanroRo.__Global.GetSystemDefaultFont(iTempStringRef);
        aTempString = (String)iTempStringRef.Value;
        // As with the other buffers, the font name fetched through the VarParameter becomes a byte
        // array limited to 31 characters and replaces the 32-byte buffer allocated above.
        this.theFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
        this.theSize = ((short) 5);
        this.theColor = ((short) 1);
        // The group style comes from GetStyleParameter called with 0 and is narrowed to a byte.
        this.theStyle = ((byte) lanroRo.__Global.GetStyleParameter(0));
        this.iFiller = ((short) 0);
        this.bFiller1 = false;
        this.bFiller2 = false;
        this.iFiller1 = ((short) 0);
        for (int i = 1; i <= 16; i += 1) {
            this.reserved_0Base[i-1] = 0;
        }
    }
}
