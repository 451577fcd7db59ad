package jalviVik;

public class ModuleDeleteRec
{
	/**
	 * Fixed 32-byte buffer, zero-filled on creation; nothing here copies a name in.
	 */
	public byte[] fTheName = new byte[32]; /* name of module when deleted */
	public boolean fIntroShown; /* was the intro modified when deleted */
	public boolean filler1; /* --force to next data boundary */
	public boolean filler2; /* --force to next data boundary */
	public boolean filler3; /* --force to next data boundary */
}
