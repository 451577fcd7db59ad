/*
 * Holds a private array of TUserText; the private constructor prevents outside instantiation.
 */
package fenveMex;

import p100Text.TUserText;

final class EntryArray_0Base
{
    private TUserText[] alias;

    private EntryArray_0Base() {}
}
