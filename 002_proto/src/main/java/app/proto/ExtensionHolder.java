/*
 * Implements com.google.a.aw with no members beyond a package-private constructor.
 */
package app.proto;

class ExtensionHolder
    implements com.google.a.aw
{

    ExtensionHolder()
    {
    }
}
