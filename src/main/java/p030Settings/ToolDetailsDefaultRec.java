/*
 * Fills tool display defaults from the package's default-info getters, then changes one graphics
 * setting and clears thirty-two filler ints.
 */
package p030Settings;

import Remobjects.Elements.System.VarParameter;

public class ToolDetailsDefaultRec  {

        public StatisticsDisplayRec nAnalysisDisplay;

        public GraphicsDisplayRec nGraphicsDisplay;

        public WdFreqDisplayRec nWdFreqDisplay;

        public ConcordDisplayRec nConcordDisplay;

        public int[] filler_0Base;


        public ToolDetailsDefaultRec() {
        this.filler_0Base = new int[32];
        VersionInfoRec temp = new VersionInfoRec();
        // The statistics getter takes a VersionInfoRec by reference, so a fresh default instance
        // is wrapped and the value written back is read into temp.
        VarParameter tempRef = new VarParameter(temp);
        this.nAnalysisDisplay = __Global.GetDefaultStatisticsDisplayInfo(tempRef);
        temp = (VersionInfoRec)tempRef.Value;
        this.nGraphicsDisplay = __Global.GetDefaultGraphicsDisplayInfo();
        // This assignment runs after the graphics getter returns, so the word-density value
        // becomes 50 whatever the getter set.
        this.nGraphicsDisplay.fNWdsDensity = 50;
        this.nWdFreqDisplay = __Global.GetDefaultWdFreqDisplayInfo();
        this.nConcordDisplay = __Global.GetDefaultConcordDisplayInfo();
        for (int i = 1; i <= 32; i += 1) {
            this.filler_0Base[i-1] = 0;
        }
    }
}
