package evviVel;
import zenroVio.TCharArray;

public class __Global {

    /**
     * Any other value, including negatives, yields false.
     */
    public static boolean UnicodeIsRosettaChar(int u) {
		// Code points that are treated as Rosetta characters
		switch (u) {
			case 222:
			case 240:
			case 254:
			case 305:
			case 322:
			case 601:
			case 702:
			case 703:
			case 761:
			case 762:
			case 763:
			case 764:
			case 768:
			case 769:
			case 770:
			case 771:
			case 772:
			case 774:
			case 775:
			case 776:
			case 778:
			case 780:
			case 798:
			case 803:
			case 807:
			case 814:
			case 815:
			case 817:
			case 837:
			case 855:
			case 861:
			case 862:
			case 7476:
			case 7490:
			case 7491:
			case 7497:
			case 7506:
			case 7509:
			case 8258:
			case 8592:
			case 8593:
			case 8594:
			case 8595:
			case 8988:
			case 8989:
			case 8990:
			case 8991:
			case 9696:
			case 9758:
			case 10794:
				return true;
		}

		return false;
    }

    /**
     * At or past the end, the byte is appended at the end, not at pos, so the array never grows
     * gaps.
     */
    public static void SetCharAddPlain(TCharArray theChars, final byte theChar, int pos)
    {
    	if(pos < theChars.NumChars())
    		theChars.SetCharAtIndex(theChar, pos);
    	else {
    		theChars.AppendChar(theChar, true);
            ++pos;
    	}
    }

    /**
     * The unchecked cast lets a checked exception escape undeclared. It never returns, so callers
     * can write "throw rethrow$(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
