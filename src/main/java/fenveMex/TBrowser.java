/*
 * Empty base class that TToolsBrowser extends; it declares no members.
 */
package fenveMex;

public class TBrowser
{
}
