package eu.jaltevia.topeleven.android.modules.introduction;

/** Where the club is in the first-run tutorial, by the number the header carries. */
public enum TutorialStep {
    NoTutorial, ClubShopCreateJersey, ClubShopCreateEmblem;

    static TutorialStep fromId(int id) {
        return id > 0 && id < values().length ? values()[id] : NoTutorial;
    }
}
