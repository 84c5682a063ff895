/*
 * Shows a gift message, the one type that MessageRevealTask sends here, read from the queue that
 * NotificationDialog keeps. The dialog starts closed, with the unopened picture and text, and the
 * picture and green button both open it. Opening claims the gift once through LoginBonusManager,
 * shows the opened picture, the full text and the share field, and turns the green button into
 * Post. The opened flag survives recreation through the saved instance state. Closing or posting
 * removes the message from the shared queue.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import app.proto.Record3;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppServices;
import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ClickGuard;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.introduction.LoginBonusManager;
import eu.jaltevia.topeleven.android.modules.messages.MessageType;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;

public class NotificationGiftDialog extends BaseDialog2
{

    private static final String logTag = NotificationGiftDialog.class.getSimpleName();

    //---- views
    ImageView imageView;
    ImageView overlayImage;
    private ImageView emblemView;

    TextView messageText;
    EditText shareTextField;

    //--- data
    int messageType;
    int messageId;
    int giftKind;
    private int levelValue;
    boolean imageLoaded;

    /**
     * Decides the button's role and whether a click may still claim the gift; it is saved and
     * restored with the instance state.
     */
    boolean opened;

    private ShareClickListener shareClickListener;
    /**
     * One guarded instance serves both the gift picture and the green button, so they open the
     * gift through the same path.
     */
    private ClickGuard clickListener = new ClickGuard(new GiftClickListener(this));

    /**
     * Record from NotificationDialog's queue; onCreate reads items 1 and 2 from it, so it must
     * hold at least three items.
     */
    Record3 message;


    private void placeEmblem(Bitmap emblem)
    {
        TraceRegistry.enter(new Object[]{this});
        try
        {
            // The emblem is a square 13.6% of the picture's width, centered at 29.67% across and
            // 25.5% down. For a 500x400 picture: width 68, center (148, 102), so left margin 114
            // and top margin 68.
            final int emblemWidth = (int) (0.136 * imageView.getWidth());

            final int emblemCenterX = (int) (0.2967 * imageView.getWidth());
            final int emblemCenterY = (int) (0.255 * imageView.getHeight());

            final int leftMargin = emblemCenterX - emblemWidth / 2;
            final int topMargin = emblemCenterY - emblemWidth / 2;

            final RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) emblemView.getLayoutParams();
            imageParams.width = emblemWidth;
            imageParams.height = emblemWidth;
            imageParams.leftMargin = leftMargin;
            imageParams.topMargin = topMargin;

            emblemView.setLayoutParams(imageParams);
            emblemView.setImageBitmap(emblem);
            emblemView.setVisibility(View.VISIBLE);
        }

        finally
        {
            TraceRegistry.exit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        TraceRegistry.enter(new Object[]{this});
        try
        {
            super.onCreate(savedInstanceState);
            if (!AppSession.isReady())
            {
                finish();
                return;
            }
            //-- init data
            messageType = this.getIntent().getIntExtra("messageType", 0);
            messageId = this.getIntent().getIntExtra("messageId", 0);


            if (messageType == 0)
            {
                Log.e(logTag, "No message type!");
                finish();
                return;
            }

            // A gift whose message is no longer queued is reported and closed before any item is
            // read from it.
            message = NotificationDialog.getMessage(this.messageId);

            if (message == null)
            {
                Log.e(logTag, "Notification not found");
                AppServices.getInstance().reportException(new IllegalStateException("Notification not found"));
                finish();
                return;
            }

            // Restores an opened gift so a recreated dialog does not offer to open and claim it
            // again.
            if (savedInstanceState != null)
            {
                opened = savedInstanceState.getBoolean("opened");
            }

            //-- init layout
            LinearLayout headerLayout = (LinearLayout) this.findViewById(R.id.dialog_header);
            headerLayout.setVisibility(View.GONE);

            setContentLayout(R.layout.welcome_notification_ny_gift);

            imageView = (ImageView) this.findViewById(R.id.welcome_notification_image);
            overlayImage = (ImageView) this.findViewById(R.id.welcome_notification_image_over);
            shareTextField = (EditText) this.findViewById(R.id.welcome_notification_share_text);
            messageText = (TextView) this.findViewById(R.id.welcome_notification_text);
            emblemView = (ImageView) this.findViewById(R.id.welcome_notification_emblem);

            imageView.requestFocus();
            //--- other init
            levelValue = (int) message.getItems(1).getKind();
            giftKind = (int) message.getItems(2).getKind();

            imageLoaded = false;
            imageView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new GiftLayoutListener(this));

            // The unopened picture goes on the base image; the opened gift is drawn later on the
            // separate overlay view.
            imageView.setImageResource(R.drawable.welcome_notif_2023);
            imageView.setOnClickListener(clickListener);

            messageText.setText(getResources().getString(R.string.welcome_notif_2023_unopened_text));

            setButtonListener(ActionBarButton.X, new GiftCloseListener(this));

            //no listener on the green button yet
            setButtonListener(ActionBarButton.GREEN_BUTTON_RIGHT, null);

            this.shareClickListener = new ShareClickListener(this);

            // Sets the button's text and click listener directly, replacing the null listener set
            // above.
            updateButton();


            //if already opened -> show the opened gift
            if (opened)
            {
                // A restored opened gift is shown as opened without calling claimGift.
                showOpenedGiftImage();
                shareTextField.setVisibility(View.VISIBLE);
                messageText.setText(NotificationDialog.getMessageText(this, this.messageId, messageType));
            }
        }
        finally
        {
            TraceRegistry.exit();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        TraceRegistry.enter(new Object[]{this});
        try
        {
            super.onSaveInstanceState(outState);
            // Saved so onCreate can restore whether the gift was already opened.
            outState.putBoolean("opened", opened);
        }
        finally
        {
            TraceRegistry.exit();
        }
    }

    final void updateButton()
    {
        TraceRegistry.enter(new Object[]{this});
        try
        {
            // Before opening, the green button opens the gift through the guarded listener; after
            // opening, it posts.
            if (!opened)
            {
                Button button = getButton(ActionBarButton.GREEN_BUTTON_RIGHT);
                button.setText(getResources().getString(R.string.button_open_gift) + " ");
                button.setOnClickListener(clickListener);
            }
            else
            {
                Button button = getButton(ActionBarButton.GREEN_BUTTON_RIGHT);
                button.setText(getResources().getString(R.string.Post) + " ");
                button.setOnClickListener(shareClickListener);
            }
        }
        finally
        {
            TraceRegistry.exit();
        }
    }

    final void claimGift()
    {
        TraceRegistry.enter(new Object[]{this});
        try
        {
            // Claims only while not yet opened; GiftClickListener calls this before it sets the
            // flag.
            if (!opened)
            {
                LoginBonusManager.getInstance().claimGift();
            }
        }
        finally
        {
            TraceRegistry.exit();
        }
    }

    final void showOpenedGiftImage()
    {
        TraceRegistry.enter(new Object[]{this});
        try
        {
            int unopenedImage = 0;
            // Picks the opened picture by gift kind. An unknown kind leaves the overlay's current
            // drawable and only sets its level.
            switch (MessageType.fromKind(giftKind))
            {
                case TOKEN:
                    unopenedImage = R.drawable.welcome_notif_2023_0_1;
                    break;
                case MORALE_BOOSTER:
                    unopenedImage = R.drawable.welcome_notif_morale;
                    break;
                case TREATMENT:
                    unopenedImage = R.drawable.welcome_notif_treatment;
                    break;
                case REST:
                    unopenedImage = R.drawable.welcome_notif_rest;
                    break;
                default:
                    break;
            }

            if (unopenedImage != 0)
            {
                overlayImage.setImageDrawable(getResources().getDrawable(unopenedImage));
            }
            // The level from item 1 is set on whatever drawable the overlay holds.
            overlayImage.setImageLevel(levelValue);
        }
        finally
        {
            TraceRegistry.exit();
        }

    }

    /** Opens the gift: it is claimed and what it held is shown, ready to be posted. */
    static final class GiftClickListener implements View.OnClickListener
    {
        private final NotificationGiftDialog dialog;

        GiftClickListener(NotificationGiftDialog dialog)
        {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v)
        {
            // Ignores repeated clicks once the gift is open.
            if (dialog.opened)
            {
                return;
            }
            // The claim must come before opened is set, because claimGift does nothing once the
            // flag is true.
            dialog.claimGift();
            dialog.opened = true;
            dialog.showOpenedGiftImage();
            dialog.shareTextField.setVisibility(View.VISIBLE);
            dialog.messageText.setText(NotificationDialog.getMessageText(dialog, dialog.messageId, dialog.messageType));
            dialog.updateButton();
        }
    }

    /** Closing takes the gift message out of the queue. */
    static final class GiftCloseListener implements View.OnClickListener
    {
        private final NotificationGiftDialog dialog;

        GiftCloseListener(NotificationGiftDialog dialog)
        {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v)
        {
            // This class does not remove the message in finish, so closing removes it explicitly.
            NotificationDialog.removeMessage(dialog.messageId);
            dialog.finish();
        }
    }

    /** Once the gift picture has its size, the club emblem is placed on it. */
    static final class GiftLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener
    {
        private final NotificationGiftDialog dialog;

        GiftLayoutListener(NotificationGiftDialog dialog)
        {
            this.dialog = dialog;
        }

        @Override
        public void onGlobalLayout()
        {
            // Removed at once so the emblem is placed only on the first layout pass.
            dialog.imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            Bitmap emblem = BitmapLoader.loadEmblem(ClubManager.getInstance().getEmblemConfig());
            // With no emblem nothing is placed, and imageLoaded stays false.
            if (emblem != null)
            {
                dialog.placeEmblem(emblem);
                dialog.imageLoaded = true;
            }
        }
    }

    /** Posts the opened gift, with what the player typed, to Facebook. */
    static final class ShareClickListener implements View.OnClickListener
    {
        private final NotificationGiftDialog dialog;

        ShareClickListener(NotificationGiftDialog dialog)
        {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v)
        {
            // Shares the club name, the opened text, what was typed, and a tag built from the
            // type, e.g. "welcomeNotif_2023_android", then removes the message and closes.
            ServiceLocator.getInstance().getSession().share(dialog, null,
                    ClubManager.getInstance().getClubName(), dialog.messageText.getText().toString(),
                    dialog.shareTextField.getText().toString(), "welcomeNotif_" + dialog.messageType + "_android");
            NotificationDialog.removeMessage(dialog.messageId);
            dialog.finish();
        }
    }
}
