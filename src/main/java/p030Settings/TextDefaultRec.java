/*
 * Holds per-text default settings: fixed-size byte buffers for the path, module and highlight
 * names, a reserved int block, and references to display, version, folder, graphics, frequency,
 * analysis, concordance and parse records.
 */
package p030Settings;

public class TextDefaultRec  {

        public byte[] nPathName;

        public byte[] longModuleName;

        public byte[] colorHighliteName;

        /**
         * The constructor allocates thirty ints and never writes them, so every slot starts at
         * zero.
         */
        public int[] filler_0Base;

        public VerseDisplayRec nTextDisplay;

        public VersionInfoRec nVersionInfo;

        public FolderRec folderInfo;

        public GraphicsDisplayRec nGraphicsDisplay;

        public WdFreqDisplayRec nWdFreqDisplay;

        public StatisticsDisplayRec nAnalysisDisplay;

        public ConcordDisplayRec nConcordDisplay;

        public ParseDisplayRec nParseDisplay;


        /**
         * Only the four arrays are allocated; every record-typed field stays null until a caller
         * assigns it.
         */
        public TextDefaultRec() {
        this.nPathName = new byte[256];
        this.longModuleName = new byte[256];
        this.colorHighliteName = new byte[32];
        this.filler_0Base = new int[30];
    }
}
