package eu.jaltevia.topeleven.android.modules.introduction;

import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.clubshop.ShopActivity;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.ShopItemDialog;

/** The club shop's introduction, in the order its hints are shown: each points at a view of its screen. */
public enum IntroductionStep {
    CLUB_SHOP_WELCOME(R.string.Tutorial_club_shop_welcome) {
        @Override
        View getView(BaseActivity screen) {
            return ((ShopActivity) screen).getCurrentFirstItemView();
        }
    },
    USE_JERSEY(R.string.Tutorial_use_jersey) {
        @Override
        View getView(BaseActivity screen) {
            return ((ShopItemDialog) screen).getWrapperView();
        }
    };

    private final int messageRes;

    IntroductionStep(int messageRes) {
        this.messageRes = messageRes;
    }

    /** The view the step's hint points at, or null while the screen hasn't laid it out. */
    abstract View getView(BaseActivity screen);

    int getMessageRes() {
        return messageRes;
    }
}
