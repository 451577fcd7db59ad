/*
 * Holds an auto-tile flag along with one boolean, one short and four int filler fields.
 */
package p030Settings;

public class ToolSetRec  {

        public boolean doAutoTile;

        public boolean bFiller;

        public short iFiller;

        public int filler1, filler2, filler3, filler4;

}
