package obveMex;

import android.graphics.Typeface;

// the typeface structure for the few typeface elements needed

public class ACTypeface {
    /**
     * All three fields start null, and nothing here ties them together.
     */
    public Typeface fTypeFace;
    public LOGFONT fLF;
    public String fstrPSName;
}
