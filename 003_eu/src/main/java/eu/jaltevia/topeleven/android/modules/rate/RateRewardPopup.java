/*
 * Shows a dialog that rewards the user for rating the app. The static showPopup draws the given
 * bitmap, with a number, into a fixed-size image, keeps it in a static field and starts this
 * dialog activity. onCreate then builds a label with that image beside a message. The static
 * rewardImage is the only link between the two steps, so showPopup must run before the activity is
 * created, and the close button or back press clears it. The activity refuses an intent without
 * the marker extra that showPopup adds.
 */
package eu.jaltevia.topeleven.android.modules.rate;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.CustomTextView;
import eu.jaltevia.topeleven.android.localization.ExternalResources;
import eu.jaltevia.topeleven.android.modules.clubshop.views.ShopItemView;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

public class RateRewardPopup extends BaseDialog {

    private static final String TAG = RateRewardPopup.class.getSimpleName();
    /**
     * Shared between showPopup and the next onCreate. It is set before the activity starts and
     * cleared on close or back, so a popup created with nothing set finishes at once.
     */
    private static Bitmap rewardImage;

    /**
     * Draws the reward into a bitmap of the dimen width by height, then launches the popup. The
     * source image is inset by padding on each side: with width 100, height 80 and padding 10 its
     * bounds are 10,10 to 90,70. number goes to the shop item drawing together with the inset
     * right and bottom edges.
     */
    public static void showPopup(Context context, Bitmap image, int number) {
        // A null image ends here without starting anything, and any earlier rewardImage stays as
        // it was.
        if (image == null) {
            Log.e(TAG, "image is null, won't display popup");
            return;
        }

        Resources resources = context.getResources();
        BitmapDrawable logoDrawable = new BitmapDrawable(resources, image);
        int padding = resources.getDimensionPixelSize(R.dimen.rate_reward_image_padding);
        int width = resources.getDimensionPixelSize(R.dimen.rate_reward_image_width);
        int height = resources.getDimensionPixelSize(R.dimen.rate_reward_image_height);
        StringFormatter.setDrawableBounds(logoDrawable, padding, padding, width - padding, height - padding);
        Bitmap imageBitmap = ExternalResources.createBitmapSafely(width, height);
        Canvas bitmapCanvas = new Canvas(imageBitmap);
        ShopItemView.drawItem(context,
                bitmapCanvas,
                logoDrawable,
                false,
                null,
                number,
                width - padding,
                height - padding,
                0.0F);
        // Stored before startActivity so that the new activity finds it in onCreate.
        rewardImage = imageBitmap;
        Intent i = new Intent(context, RateRewardPopup.class);
        // Marker that onCreate checks to tell a launch through showPopup from any other launch.
        i.putExtra("safety", "safety");
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CallTracer.enter(new Object[]{this});
        try {
            super.onCreate(savedInstanceState);

            // Without a ready session the dialog closes before any view is built.
            if (!AppSession.isReady()) {
                finish();
                return;
            }

            Intent intent = getIntent();
            // Only intents that carry the marker extra go on; any other intent throws here.
            if (!intent.getExtras().containsKey("safety")) {
                throw new IllegalArgumentException("Did you start me with 'show()'?");
            }

            Resources resources = getResources();
            setDialogTitle(resources.getString(R.string.rate_this_app_rewarding_popup_title));

            // Checked after the title is set. Reaching this point without showPopup's image closes
            // the dialog.
            if (rewardImage == null) {
                Log.e(TAG, "image is null");
                finish();
                return;
            }

            TextView rewardImageAndTextLabel = new CustomTextView(this);
            rewardImageAndTextLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.text_size_paragraph_large));
            rewardImageAndTextLabel.setGravity(Gravity.CENTER);
            rewardImageAndTextLabel.setTextColor(Color.WHITE);
            rewardImageAndTextLabel.setShadowLayer(1.0F, 1.0F, 1.0F, Color.BLACK);
            rewardImageAndTextLabel.setCompoundDrawablePadding(
                    resources.getDimensionPixelSize(R.dimen.rate_reward_text_padding));
            // The bitmap is shown at the same dimen width and height that showPopup drew it at, to
            // the left of the message.
            Drawable imageDrawable = new BitmapDrawable(resources, rewardImage);
            imageDrawable.setBounds(0, 0,
                    resources.getDimensionPixelSize(R.dimen.rate_reward_image_width),
                    resources.getDimensionPixelSize(R.dimen.rate_reward_image_height));
            rewardImageAndTextLabel.setCompoundDrawables(
                    imageDrawable,
                    null,
                    null,
                    null);
            rewardImageAndTextLabel.setText(resources.getString(
                    R.string.rate_this_app_rewarding_popup_message));

            setDialogContent(rewardImageAndTextLabel);

            // Not cancelable, so the popup closes through the close listener or a back press, and
            // both of these clear rewardImage.
            setCancelable(false);

            setCloseListener(new RateRewardCloseListener(this));

        } finally {
            CallTracer.exit();
        }
    }

    @Override
    public void onBackPressed() {
        CallTracer.enter(new Object[]{this});
        try {
            // Cleared before the default back handling closes the dialog.
            rewardImage = null;
            super.onBackPressed();
        } finally {
            CallTracer.exit();
        }
    }

    /** Closing drops the shared reward image with the popup. */
    static final class RateRewardCloseListener implements android.view.View.OnClickListener {
        private final RateRewardPopup popup;

        RateRewardCloseListener(RateRewardPopup popup) {
            this.popup = popup;
        }

        @Override
        public void onClick(android.view.View v) {
            // Clears the shared image before finishing, so the next popup cannot pick up this
            // reward.
            rewardImage = null;
            popup.finish();
        }
    }
}
