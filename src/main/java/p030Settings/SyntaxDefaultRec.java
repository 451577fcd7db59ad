/*
 * Plain data record made of byte buffers of 32, 32 and three times 256 bytes, two short values and
 * twenty reserved ints.
 */
package p030Settings;

public class SyntaxDefaultRec {
   public byte[] docName = new byte[32];
   public byte[] morphTextName = new byte[32];
   public byte[] nPathName = new byte[256];
   public byte[] syntaxDescription = new byte[256];
   public byte[] nameFiller = new byte[256];
   public short minimumVersion;
   public short hebrewDatabase;
   public int[] reserved_0Base = new int[20];
}
