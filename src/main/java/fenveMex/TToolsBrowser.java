/*
 * Subclass of TBrowser that adds no fields or methods of its own.
 */
package fenveMex;

public class TToolsBrowser extends TBrowser
{
}
