/*
 * Cannot be created from outside: the constructor is private and the only member is a private byte
 * array.
 */
package evvoVio;

final class RepeatWildArray_0Base
{
    private byte[] alias;

    private RepeatWildArray_0Base(){}
}
