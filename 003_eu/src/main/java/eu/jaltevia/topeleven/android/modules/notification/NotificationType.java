package eu.jaltevia.topeleven.android.modules.notification;

import eu.jaltevia.topeleven.android.R;

/**
 * The local notifications the app shows while it is closed. The type id travels in the alarm's
 * intent; a type that is rescheduled on exit is named by its extra key in the exit intent.
 */
public enum NotificationType {
    INVALID_NOTIFICATION("0", false, 0),
    MATCH_NOTIFICATION("1", false, R.string.notification_match_text),
    MATCH_SHORT_NOTIFICATION("2", true, R.string.notification_match_short_text),
    TRANSFER_NOTIFICATION("3", true, R.string.notification_transfer_text);

    private final String typeId;
    private final boolean rescheduledOnExit;
    private final int messageRes;

    NotificationType(String typeId, boolean rescheduledOnExit, int messageRes) {
        this.typeId = typeId;
        this.rescheduledOnExit = rescheduledOnExit;
        this.messageRes = messageRes;
    }

    /** The type of an id, or INVALID_NOTIFICATION for an unknown or missing one. */
    public static NotificationType fromTypeId(String typeId) {
        for (NotificationType type : values()) {
            if (type.typeId.equals(typeId)) {
                return type;
            }
        }
        return INVALID_NOTIFICATION;
    }

    public String getTypeId() {
        return typeId;
    }

    public boolean isRescheduledOnExit() {
        return rescheduledOnExit;
    }

    public String getExtraKey() {
        return name() + "_ON_EXIT";
    }

    public int getMessageRes() {
        return messageRes;
    }
}
