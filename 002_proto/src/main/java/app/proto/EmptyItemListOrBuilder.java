/*
 * Memberless package-private class that only implements com.google.a.aw.
 */
package app.proto;

class EmptyItemListOrBuilder
  implements com.google.a.aw
{

}
