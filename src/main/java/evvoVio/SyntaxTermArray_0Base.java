/*
 * Cannot be created from outside: the constructor is private and the only member is a private
 * short array.
 */
package evvoVio;

final class SyntaxTermArray_0Base
{
    private short[] alias;

    private SyntaxTermArray_0Base(){}
}
