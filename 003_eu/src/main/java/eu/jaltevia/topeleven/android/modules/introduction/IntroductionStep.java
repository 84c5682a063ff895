package eu.jaltevia.topeleven.android.modules.introduction;

/** The club shop's introduction, in the order its hints are shown. */
public enum IntroductionStep {
	CLUB_SHOP_WELCOME, USE_JERSEY
}
