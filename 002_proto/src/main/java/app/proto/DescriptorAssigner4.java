/*
 * Supplies an assignDescriptors method that returns null for any root.
 */
package app.proto;

class DescriptorAssigner4 implements com.google.a.aw {

	public com.google.a.ad assignDescriptors(com.google.a.av root) {
		return null;
	}
}
