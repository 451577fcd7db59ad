/*
 * Cannot be created from outside: the constructor is private and the only member is a private
 * AcArrayList of BookMatchRecFileRead.
 */
package evvoVio;

import zenroVio.AcArrayList;

final class BookMatchFileReadArrayList0
{
private AcArrayList<BookMatchRecFileRead> alias;

private BookMatchFileReadArrayList0(){}
}
