/*
 * Mutable holder for fixed-size abbreviation (32 bytes) and name (256 bytes) byte arrays plus a
 * text buffer and its length.
 */
package p001Global;

import java.nio.ByteBuffer;

public class AboutInfoRec
{
  public byte[] infoAbbr = new byte[32];
  public byte[] infoName = new byte[256];
  public ByteBuffer infoText;
  public short infoLength;
}
