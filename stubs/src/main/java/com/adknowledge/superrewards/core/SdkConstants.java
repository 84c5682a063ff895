// Stand-in for the rewards SDK's constants (com.adknowledge.superrewards.core.SdkConstants).
package com.adknowledge.superrewards.core;

public class SdkConstants {
    public static final String VERSION = "stand-in";
}
