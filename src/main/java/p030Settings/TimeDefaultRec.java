/*
 * Sets timeline display defaults in the constructor: the system default font, a size, color and
 * style, grid and archaeology shown, a date suffix, empty tool and text names, and cleared
 * reserved slots.
 */
package p030Settings;

import Remobjects.Elements.System.VarParameter;

public class TimeDefaultRec  {

        public byte[] theFont;

        public short theSize;

        public short theColor;

        public boolean showGrid;

        public boolean showArchaeology;

        public short iFiller;

        public byte theStyle;

        public short dateSuffix;

        public byte[] defaultEnglishTool;

        public byte[] defaultText;

        public int[] reserved_0Base;


        public TimeDefaultRec() {
        this.theFont = new byte[32];
        this.defaultEnglishTool = new byte[32];
        this.defaultText = new byte[32];
        this.reserved_0Base = new int[16];
        String aTempString = null;

        // The font name comes back through a VarParameter and is converted to a byte array limited
        // to 31 characters, which replaces the 32-byte buffer allocated above.
        VarParameter iTempStringRef = new VarParameter(aTempString);
        lanroRo.__Global.GetSystemDefaultFont(iTempStringRef);
        aTempString = (String)iTempStringRef.Value;
        this.theFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
        this.theSize = ((short) 5);
        this.theColor = ((short) 3);
        this.showGrid = true;
        this.showArchaeology = true;
        this.iFiller = ((short) 0);
        // The style comes from GetStyleParameter called with 1 and is narrowed to a byte.
        this.theStyle = ((byte) lanroRo.__Global.GetStyleParameter(1));
        this.dateSuffix = ((short) 1);
        // Both name buffers are emptied up to 31 bytes after allocation, so each starts as an
        // empty name.
        zenroVio.__Global.SetByteArrayEmpty(defaultEnglishTool, 31);
        zenroVio.__Global.SetByteArrayEmpty(defaultText, 31);
        // The loop runs the one-based i from 1 to 16 and writes slot i-1, which clears all sixteen
        // reserved ints.
        for (int i = 1; i <= 16; i += 1) {
            this.reserved_0Base[i-1] = 0;
        }
    }
}
