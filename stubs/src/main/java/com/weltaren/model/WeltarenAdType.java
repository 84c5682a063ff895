// Stand-in for the offer network SDK's ad types (com.weltaren.model.WeltarenAdType).
package com.weltaren.model;

public enum WeltarenAdType {
    ALL, OFFER, VIDEO;

    /** An ordinal out of range gives ALL. */
    public static WeltarenAdType fromOrdinal(int ordinal) {
        return ordinal >= 0 && ordinal < values().length ? values()[ordinal] : ALL;
    }
}
