/*
 * Cannot be created from outside: the constructor is private and the only member is a private
 * AcArrayList of BookMatchRec.
 */
package evvoVio;

import zenroVio.AcArrayList;

final class BookMatchArrayList0
{
private AcArrayList<BookMatchRec> alias;

private BookMatchArrayList0(){}
}
