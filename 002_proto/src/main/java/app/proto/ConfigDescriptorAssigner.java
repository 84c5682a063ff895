/*
 * Empty implementation of aw, subclassed anonymously by ConfigDescriptors to receive the root.
 */
package app.proto;

import com.google.a.aw;

class ConfigDescriptorAssigner implements aw {
}
