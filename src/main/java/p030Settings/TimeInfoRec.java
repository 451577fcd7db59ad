/*
 * Holds one timed event: start and end times, each with a variance and a code, then class, region,
 * sub-region and dating shorts, name and scripture byte buffers, and six double fillers.
 */
package p030Settings;

public class TimeInfoRec  {

        public float timeStart;

        public float timeStartVar;

        public short startCode;
        public float timeEnd;

        public float timeEndVar;

        public short endCode;
        public short eventClass;

        public short fromRegion;

        public short region;
        public short subRegion;

        public short dating;
        public short iFiller;

        public byte[] name;
        public byte[] altNames;
        public byte[] scripture;
        public double filler1, filler2, filler3, filler4, filler5, filler6;

        /**
         * Only the three byte buffers are allocated; the numeric fields keep Java's zero defaults.
         */
        public TimeInfoRec() {
        this.name = new byte[32];
        this.altNames = new byte[32];
        this.scripture = new byte[256];
    }
}
