/*
 * AnalyticsTracker.track and trackEvent take these constants; each one is logged by its name and
 * kept in the tracker's recorded list.
 */
package eu.jaltevia.topeleven.android.analytics;

/** The user actions that the app reports. */
public enum AnalyticsEvent {
    EXIT_CLICKED,
    LOGOUT_CLICKED,
    FACEBOOK_LOGIN_BUTTON_PRESSED,
    GHOST_LOGIN_SELECTED,
    LINK_TO_FACEBOOK_CLICKED_FROM_POPUP,
    LINK_TO_FACEBOOK_CLICKED_FROM_REFERRALS,
    LINK_TO_FACEBOOK_POPUP_DISMISSED,
    OPENGRAPH_PERMISSIONS_ALREADY_GRANTED,
    ClubshopTutorialInitialized,
    ClubshopTutorialEntered
}
