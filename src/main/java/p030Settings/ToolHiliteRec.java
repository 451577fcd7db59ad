/*
 * Holds one tool hilite: article number, start and stop characters, relative and absolute
 * paragraph numbers, absolute style number, and eight reserved ints.
 */
package p030Settings;

public class ToolHiliteRec  {

        public int articleNum;

        public int startChar;

        public int stopChar;

        public int nRelParagraph;

        public int absParagraphNum;

        public int absStyleNum;

        public int[] reserved_0Base;


        public ToolHiliteRec() {
        this.reserved_0Base = new int[8];
    }
}
