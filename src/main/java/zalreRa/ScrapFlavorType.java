/*
 * Holds one private short value; the private constructor blocks construction from outside.
 */
package zalreRa;

final class ScrapFlavorType {
    private short value;

    private ScrapFlavorType() {}
}
