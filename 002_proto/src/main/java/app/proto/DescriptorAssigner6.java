/*
 * An aw whose a(...) ignores its argument and returns null.
 */
package app.proto;

class DescriptorAssigner6
    implements com.google.a.aw
{

    DescriptorAssigner6()
    {
    }

    public com.google.a.ax a(com.google.a.av root)
    {
        return null;
    }
}
