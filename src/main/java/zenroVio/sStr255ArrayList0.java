/*
 * Final class with a private constructor and one private byte-array list field.
 */
package zenroVio;

final class sStr255ArrayList0 {

    private sStr255ArrayList0() {
    }

    private AcArrayList<byte[]> $Alias;
}
