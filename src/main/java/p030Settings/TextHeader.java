/*
 * Holds header data: version, endian and locking ints, 32-byte name and data-version buffers, a
 * 256-byte syntax description, and sixteen short flags, all allocated by the constructor.
 */
package p030Settings;

public class TextHeader  {
    public int theVersion;

    public int theEndian;

    public byte[] morphTextName;

    public int numBookGroups;

    public byte[] dataVersion;

    public short minimumVersion;

    public short hebrewDatabase;

    public short[] flags_0Base;

    public int lockingFlag;

    public byte[] syntaxDescription;


    public TextHeader() {
        this.morphTextName = new byte[32];
        this.dataVersion = new byte[32];
        this.flags_0Base = new short[16];
        this.syntaxDescription = new byte[256];
    }
}
