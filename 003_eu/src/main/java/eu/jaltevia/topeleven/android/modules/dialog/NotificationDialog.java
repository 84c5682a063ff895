/*
 * Shows queued welcome notifications, one dialog at a time, from static maps that every dialog
 * instance shares. loadWelcomeMessages fills pendingMessages (message id to record) and
 * messageTexts (message id to localized text). scheduleMessageReveal then preloads pictures into
 * messageStates (message type to bitmap) on a background task and posts one reveal per message,
 * 300 ms apart. Each dialog looks up its text and picture by the id and type carried in its
 * intent. finish and removeMessage drain the queue, and once both maps are empty the welcome
 * messages and cached pictures are cleared. The club and fan-club type sets are filled only by
 * resetClubBadgeTypes, so until it runs every picture is loaded for club id 1.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import app.proto.Record3;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.analytics.AnalyticsEvent;
import eu.jaltevia.topeleven.android.analytics.AnalyticsTracker;
import eu.jaltevia.topeleven.android.analytics.EventKind;
import eu.jaltevia.topeleven.android.analytics.EventRecorder;
import eu.jaltevia.topeleven.android.analytics.SessionEvent;
import eu.jaltevia.topeleven.android.analytics.SessionTracker;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.BaseView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.introduction.LoginBonusManager;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

public class NotificationDialog extends BaseDialog2 {

	/**
	 * Checked in onCreate: a type in this set gets only the green button, with no share field and
	 * no X listener set here.
	 */
	private static final Set<Integer> greatButtonTypes = new HashSet<Integer>();
	/**
	 * Read by loadMessageBitmap to pick which club id a picture is loaded for. Both sets stay
	 * empty until resetClubBadgeTypes runs.
	 */
	static Set<Integer> clubBadgeTypes = new HashSet<Integer>();
	static Set<Integer> fanClubTypes = new HashSet<Integer>();

    private final static String logTag = NotificationDialog.class.getSimpleName();

    //---- statics	

    // message types that are answered with the Great button
    static {
		greatButtonTypes.add(2001);
		greatButtonTypes.add(2002);
		greatButtonTypes.add(2015);
		greatButtonTypes.add(2011);
		greatButtonTypes.add(2012);
		greatButtonTypes.add(2018);
		greatButtonTypes.add(2021);
		greatButtonTypes.add(2026);
		greatButtonTypes.add(2024);
	}

    /**
     * Keyed by message id. loadWelcomeMessages adds an entry here and to pendingMessages in the
     * same step, so the two maps normally hold the same keys.
     */
    private static HashMap<Integer, String> messageTexts = new HashMap<Integer, String>();
    /**
     * Insertion order is kept, so scheduleMessageReveal sees messages in the order
     * loadWelcomeMessages added them.
     */
    static LinkedHashMap<Integer, Record3> pendingMessages = new LinkedHashMap<Integer, Record3>();
    /**
     * Keyed by message type, not id, so messages of one type share one picture. Every get, put and
     * clear is synchronized on the map itself because MessageStateLoadTask reads it from a
     * background thread.
     */
    static HashMap<Integer, MessageState> messageStates = new HashMap<Integer, MessageState>();

    //---- views
    ImageView bannerImage;
    TextView messageText;
    EditText shareTextField;
    ImageView waitingCircleTop;
    ImageView waitingCircleBottom;

    //--- data
    int messageType;
    int messageId;
    /**
     * Set by BitmapPostRunnable; it stops the waiting-circle loop and a second picture load on a
     * later layout pass.
     */
    boolean imageLoaded;
    MessagePresenter presenter;
    /**
     * Banner size taken on the first layout pass and used by applyEmblem to size the emblem and
     * the club name.
     */
    int dialogWidth;
    int dialogHeight;

    //---- statics

    private static String[] getLegacyShareArgs(int messageId) {
        // Only called after getMessageText has checked that the message exists. The kind of the
        // record's first item picks the arguments: kind 1 gets two, and any other kind gets an
        // array of two nulls.
        Record3 message = pendingMessages.get(messageId);
        int type = (int) message.getItems(0).getKind();

        switch (type) {
            case 1:
                return new String[]{Integer.toString(15), "http://on.fb.me/iXCB0x"};
            default:
                return new String[2];
        }
    }

    /**
     * For each welcome message, the text resource name is built from its key; type 2001, for
     * example, looks up "welcome_notif_2001_text". Messages with no such text are not queued.
     * Loading the same id again overwrites its entry.
     */
    public static void loadWelcomeMessages(BaseActivity activity) {
        if (LoginBonusManager.getInstance().getWelcomeMessages() != null) {
            for (Record3 msg : LoginBonusManager.getInstance().getWelcomeMessages()) {
                int messageKey = msg.getId();
                int messageType = msg.getKind();
                String messageText = StringFormatter.getStringByName("welcome_notif_" + getMessageKey(msg) + "_text", activity);
                boolean shouldShowMessage = true;

                // the permission request is skipped when the permissions are already granted
                if (messageType == 2048 &&
                        ServiceLocator.getInstance().getSession().hasOpenGraphPermissions()) {
                    AnalyticsTracker.getInstance().trackEvent(AnalyticsEvent.OPENGRAPH_PERMISSIONS_ALREADY_GRANTED);
                    shouldShowMessage = false;
                }

                // Types 2009 and 2010 also record a bought-player event, once each time they are
                // loaded.
                if (messageText != null && shouldShowMessage) {
                    pendingMessages.put(messageKey, msg);
                    messageTexts.put(messageKey, messageText);
                    if (messageType == 2009 || messageType == 2010)
                    {
                        SessionTracker.getInstance().trackEvent(activity, SessionEvent.BOUGHT_PLAYER);
                        EventRecorder.getInstance().recordEvent(activity, EventKind.BOUGHT_PLAYER);
                    }
                }
            }
        }
    }

    /**
     * Starts from the same key the text uses. For type 2015 with a dedication day above 0 the day
     * is appended, so day 2 gives "2015_v1" plus "2" = "2015_v12". Club id 1 is used unless the
     * type is in one of the club sets.
     */
    private static Bitmap loadMessageBitmap(Record3 msg) {
        String msgKey = getMessageKey(msg);
        int dedicationDay = LoginBonusManager.getInstance().getDedicationDay();

        int messageType = msg.getKind();
        if (messageType == 2015 &&
                dedicationDay > 0) {
            msgKey += dedicationDay;
        }

        int targetClubId = 1;
        if (clubBadgeTypes.contains(messageType)) {
            targetClubId = ClubManager.getInstance().getClubId();
        } else if (fanClubTypes.contains(messageType)) {
            targetClubId = ClubManager.getInstance().getFanClubId();
        }

        return BitmapLoader.loadBitmap(msgKey, targetClubId);
    }

    /**
     * The text is looked up by id, and its format parameters are chosen by type. For 2015, day 0
     * gives ["2"] and day 1 gives ["3", "2"] (4 minus the day, then 2). Other types take their
     * parameters from the record's items. If the message is no longer queued, the unformatted text
     * is returned.
     */
    public static String getMessageText(BaseActivity activity, int messageId, int messageType) {

        String messageText = messageTexts.get(messageId);
        String[] messageParams = null;

        if (pendingMessages.get(messageId) != null) {
            switch (messageType) {
                case 2013:
                    messageParams = getLegacyShareArgs(messageId);
                    break;
                case 2015:
                    int day = LoginBonusManager.getInstance().getDedicationDay();
                    if (day == 0) {
                        messageParams = new String[] { Integer.toString(2) };
                    } else {
                        messageParams = new String[] { Integer.toString(4 - day), Integer.toString(2) };
                    }
                    break;
                default:
                    messageParams = StringFormatter.toParams(pendingMessages.get(messageId).getItemsList(), activity);
                    break;
            }
        }

        return messageParams != null ? StringFormatter.format(messageText, messageParams) : messageText;
    }

    public static Record3 getMessage(int messageId) {
        return pendingMessages.get(messageId);
    }

    /**
     * Type 2013 appends the first item's kind, e.g. kind 1 gives "2013_1". Type 2015 gives
     * "2015_v2" on day 0, "2015_v1" on days 1 to 3 and plain "2015" for a negative day. A day of 4
     * or more logs an error and returns null.
     */
    private static String getMessageKey(Record3 msg) {
        String messageKey = null;
        int messageType = msg.getKind();

        switch (messageType) {
            case 2013:
                messageKey = Integer.toString(messageType) + "_" + msg.getItems(0).getKind();
                break;
            case 2015:
                int day = LoginBonusManager.getInstance().getDedicationDay();
                if (day < 4) {
                    messageKey = Integer.toString(messageType);
                    if (day == 0) {
                        messageKey += "_v2";
                    } else if (day > 0) {
                        messageKey += "_v1";
                    }
                } else {
                    Log.e(logTag, "Error with dedication gift day.");
                }
                break;
            default:
                messageKey = Integer.toString(messageType);
        }
        return messageKey;
    }

    /**
     * Same keys as getMessageKey, except that type 2015 gets no day variant.
     */
    private static String getBaseMessageKey(Record3 msg) {
        String messageKey = null;
        int messageType = msg.getKind();

        switch (messageType) {
            case 2013:
                messageKey = Integer.toString(messageType) + "_" + msg.getItems(0).getKind();
                break;
            default:
                messageKey = Integer.toString(messageType);
        }
        return messageKey;
    }

    /**
     * Clears the cached pictures on every call. The type sets are filled only when the club set is
     * empty, which fills both sets once.
     */
    public static void resetClubBadgeTypes() {
        synchronized (messageStates) {
            messageStates.clear();
        }
        if (clubBadgeTypes.isEmpty()) {
            clubBadgeTypes.add(2003);
            clubBadgeTypes.add(2005);
            clubBadgeTypes.add(2004);
            clubBadgeTypes.add(2016);
            clubBadgeTypes.add(2017);

            fanClubTypes.add(2007);
            fanClubTypes.add(2021);
            fanClubTypes.add(2022);
            fanClubTypes.add(2024);
            fanClubTypes.add(2025);
            fanClubTypes.add(2026);
        }
    }

    //---- <Delayed messages displaying>

    public static void removeMessage(int message) {
        // Removing an id that is not queued changes nothing. When both maps end up empty, the
        // welcome messages and the cached pictures are dropped, so the next load starts fresh.
        messageTexts.remove(message);
        pendingMessages.remove(message);

        if (messageTexts.isEmpty() && pendingMessages.isEmpty()) {
            LoginBonusManager.getInstance().clearWelcomeMessages();
            synchronized (messageStates) {
                messageStates.clear();
            }
        }
    }

    public static void scheduleMessageReveal(BaseActivity activity) {
        // The copy keeps the list stable while the load task and the reveal tasks read it after
        // this method returns.
        final ArrayList<Record3> pendingMessageList = new ArrayList<Record3>(pendingMessages.values());

        // A state is created for each type before the load task starts; the task fills only states
        // that already exist.
        for (Record3 msg : pendingMessageList) {
            int type = msg.getKind();
            synchronized (messageStates) {
                if (messageStates.get(type) == null) {
                    messageStates.put(type, new MessageState());
                }
            }
        }

        // Runs asynchronously, so a dialog can open before its picture is ready;
        // BannerLayoutListener then loads the picture itself.
        new MessageStateLoadTask().execute(pendingMessageList);

        // The loop runs backwards so the last message gets delay 0 and the first gets the longest.
        // With 3 messages, index 2 starts at 0 ms, index 1 at 300 and index 0 at 600, so the first
        // queued dialog is started last.
        for (int idx = pendingMessageList.size() - 1; idx >= 0; --idx) {
            Record3 msg = pendingMessageList.get(idx);
            MessageRevealTask task = new MessageRevealTask(msg, activity);
            activity.getHandler().postDelayed(task, (pendingMessageList.size() - 1 - idx) * 300);
        }
    }
    //---- </Delayed messages displaying>

    //--------------------------

    private void applyEmblem(Bitmap emblem) {
        TraceRegistry.enter(new Object[]{this});
        try {
            // Only these four types show the emblem and club name; for every other type the emblem
            // passed in is ignored.
            if (messageType == 2011 || messageType == 2012 ||
                    messageType == 2009 || messageType == 2010) {

                final TextView clubText = (TextView) this.findViewById(R.id.welcome_notification_name);
                final ImageView clubEmblem = (ImageView) this.findViewById(R.id.welcome_notification_emblem);

                // The emblem is a square a quarter of the banner's width, e.g. 100 px for a 400 px
                // banner. The name may be as wide as half the banner's height.
                final int emblemWidth = (int) (0.25 * dialogWidth);
                final int textMaxWidth = dialogHeight / 2;

                final RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) clubEmblem.getLayoutParams();
                imageParams.width = emblemWidth;
                imageParams.height = emblemWidth;


                clubEmblem.setLayoutParams(imageParams);
                clubEmblem.setImageBitmap(emblem);
                clubEmblem.setVisibility(View.VISIBLE);

                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) clubText.getLayoutParams();
                layoutParams.width = textMaxWidth;
                // Puts the club name beside the emblem rather than over it.
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.welcome_notification_emblem);

                clubText.setLayoutParams(layoutParams);

                String name;
                name = ClubManager.getInstance().getClubName();

                BaseView.fitText(name, textMaxWidth, emblemWidth, clubText.getPaint(), false);

                clubText.setText(name);


            }
        } finally {
            TraceRegistry.exit();
        }
    }

    @Override
    public void onBackPressed() {
        // Goes through finish so that backing out also removes the message from the queue.
        TraceRegistry.enter(new Object[]{this});
        try {
            finish();
        } finally {
            TraceRegistry.exit();
        }
    }


    @Override
    public void finish() {
        TraceRegistry.enter(new Object[]{this});
        try {
            // The message is removed before the activity closes, so a reveal task still pending
            // for this id sees it gone and skips it.
            removeMessage(messageId);
            super.finish();
        } finally {
            TraceRegistry.exit();
        }
    }

    private String[] getShareParams(Record3 msg) {
        TraceRegistry.enter(new Object[]{this});
        try {
            // Day 0 gives [manager, "2", club]. Any other day gives [4 minus day, club, "2",
            // manager], e.g. day 1 gives ["3", club, "2", manager].
            String managerName = ServiceLocator.getInstance().getSession().getUser().getName();
            String clubName = ClubManager.getInstance().getClubName();
            int dedicationDay = LoginBonusManager.getInstance().getDedicationDay();
            return dedicationDay == 0 ? new String[]{managerName, Integer.toString(2), clubName} :
                    new String[]{Integer.toString(4 - dedicationDay), clubName, Integer.toString(2), managerName};
        } finally {
            TraceRegistry.exit();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TraceRegistry.enter(new Object[]{this});
        try {
            try {
                super.onCreate(savedInstanceState);
                // Without a ready session the dialog closes before any layout or message lookup.
                if (!AppSession.isReady()) {
                    finish();
                    return;
                }
                LinearLayout headerLayout = (LinearLayout) this.findViewById(R.id.dialog_header);
                // The shared dialog header is hidden, and the notification layout is set as the
                // content.
                headerLayout.setVisibility(View.GONE);

                setContentLayout(R.layout.welcome_notification);

                this.bannerImage = (ImageView) this.findViewById(R.id.welcome_notification_image);
                this.shareTextField = (EditText) this.findViewById(R.id.welcome_notification_share_text);
                this.messageText = (TextView) this.findViewById(R.id.welcome_notification_text);

                this.messageText.requestFocus();

                // messageId defaults to 0 when absent. Only the type is checked, because the
                // picture and text lookups tolerate an unknown id.
                messageType = this.getIntent().getIntExtra("messageType", 0);
                messageId = this.getIntent().getIntExtra("messageId", 0);

                if (messageType == 0) {
                    Log.e(logTag, "No message type!");
                    finish();
                    return;

                }

                imageLoaded = false;

                // Text and picture are set only after layout, because both need the banner's
                // measured size.
                this.bannerImage.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new BannerLayoutListener(this));

                //test for button type
                if (greatButtonTypes.contains(messageType)) {
                    //Show The (Super) Great Button!
                    setButtonListener(ActionBarButton.GREEN_BUTTON_RIGHT, new GreatButtonListener(this));
                    // A green Great button carries a trailing space, as the other button labels
                    // do.
                    getButton(ActionBarButton.GREEN_BUTTON_RIGHT).setText(getResources().getString(R.string.Button_Great_text) + " ");

                } else if (messageType == 2048) {
                    // The permission request turns the share button into a grant button, and X
                    // dismisses.
                    setButtonListener(ActionBarButton.SHARE, new GrantPermissionListener(this));
                    getButton(ActionBarButton.SHARE).setText(getResources().getString(R.string.grant_permission_button_text) + " ");
                    setButtonListener(ActionBarButton.X, new DismissListener(this));
                } else {
                    // Every other type gets a close button, a visible share field and a Post
                    // button.
                    setButtonListener(ActionBarButton.X, new CloseListener(this));
                    shareTextField.setVisibility(View.VISIBLE);
                    setButtonListener(ActionBarButton.SHARE, new ShareListener(this));
                    getButton(ActionBarButton.SHARE).setText(getResources().getString(R.string.Post) + " ");
                }
            } finally {
                // Runs even on an early return or an exception, so the registry hears of every
                // creation.
                ActivityRegistry.getInstance().onActivityCreated();
            }
        } finally {
            TraceRegistry.exit();
        }
    }

    /**
     * May be called from the loader thread, so the views are updated through the dialog's handler
     * on its own thread.
     */
    public void onBitmapLoaded(final Bitmap bitmap) {
        TraceRegistry.enter(new Object[]{this});
        try {
            getHandler().post(new BitmapPostRunnable(this, bitmap));
        } finally {
            TraceRegistry.exit();
        }
    }

    /**
     * The bottom circle rotates. The top circle fades in and out by turns, each animation's
     * listener starting the other until imageLoaded is set.
     */
    final void startWaitingAnimation() {
        TraceRegistry.enter(new Object[]{this});
        try {
            // Load the animation
            Animation rotation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotation);

            // Start animation
            this.waitingCircleBottom = (ImageView) findViewById(R.id.notification_waiting_circle_bottom);
            waitingCircleBottom.startAnimation(rotation);

            //Create animation for the top image and set an animationListener
            Animation animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
            Animation animFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);

            this.waitingCircleTop = (ImageView) findViewById(R.id.notification_waiting_circle_top);

            animFadeIn.setAnimationListener(new TopCircleAnimationListener(this, animFadeOut));
            animFadeOut.setAnimationListener(new BottomCircleAnimationListener(this, animFadeIn));
            //Start animation of the top image
            waitingCircleTop.startAnimation(animFadeIn);
        } finally {
            TraceRegistry.exit();
        }
    }

    /** Holds nothing beyond the dialog's own fields; the dialog presents its message itself. */
    static final class MessagePresenter {
    }

    /** What is known of one message type: its picture, once loaded. */
    static final class MessageState {
        /**
         * Set only by MessageStateLoadTask; it stays null for a type whose load has not finished.
         */
        Bitmap bitmap;
    }

    /** Loads the pictures of the pending messages ahead of their dialogs. */
    static final class MessageStateLoadTask extends android.os.AsyncTask<ArrayList<Record3>, Void, Void> {
        @Override
        protected Void doInBackground(ArrayList<Record3>... messages) {
            // Only types that were given a state and still lack a picture are loaded, so a type
            // repeated in the list loads once. The lock is held only for the lookup, not during
            // the slow load.
            for (Record3 msg : messages[0]) {
                MessageState state;
                synchronized (messageStates) {
                    state = messageStates.get(msg.getKind());
                }
                if (state != null && state.bitmap == null) {
                    state.bitmap = loadMessageBitmap(msg);
                }
            }
            return null;
        }
    }

    /** Shows one pending message: its gift dialog for a gift, its notification dialog otherwise. */
    static final class MessageRevealTask implements Runnable {
        private final Record3 msg;
        private final BaseActivity activity;

        MessageRevealTask(Record3 msg, BaseActivity activity) {
            this.msg = msg;
            this.activity = activity;
        }

        @Override
        public void run() {
            // Skips the message if the activity is closing or the message was already removed, for
            // example by an earlier dialog.
            if (activity.isFinishing() || getMessage(msg.getId()) == null) {
                return;
            }
            // Type 2023 opens the gift dialog; every other type opens this dialog.
            Class<?> dialog = msg.getKind() == 2023 ? NotificationGiftDialog.class : NotificationDialog.class;
            android.content.Intent intent = new android.content.Intent(activity, dialog);
            intent.putExtra("messageType", msg.getKind());
            intent.putExtra("messageId", msg.getId());
            activity.startActivity(intent);
        }
    }

    /**
     * Once the banner has its size, the text is shown and the picture is taken from the message's
     * state, or loaded, while the waiting circles turn.
     */
    static final class BannerLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
        private final NotificationDialog dialog;

        BannerLayoutListener(NotificationDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onGlobalLayout() {
            // Removed at once so the body runs only on the first layout pass.
            dialog.bannerImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            dialog.dialogWidth = dialog.bannerImage.getWidth();
            dialog.dialogHeight = dialog.bannerImage.getHeight();
            dialog.messageText.setText(getMessageText(dialog, dialog.messageId, dialog.messageType));
            final Record3 msg = getMessage(dialog.messageId);
            // With no queued message, or a picture already shown, only the text is set.
            if (msg == null || dialog.imageLoaded) {
                return;
            }
            MessageState state;
            synchronized (messageStates) {
                state = messageStates.get(dialog.messageType);
            }
            // A picture preloaded for this type is used without waiting.
            if (state != null && state.bitmap != null) {
                dialog.onBitmapLoaded(state.bitmap);
                return;
            }
            dialog.startWaitingAnimation();
            // Otherwise the picture is loaded on a new thread while the circles turn, and handed
            // back through onBitmapLoaded.
            new Thread() {
                @Override
                public void run() {
                    dialog.onBitmapLoaded(loadMessageBitmap(msg));
                }
            }.start();
        }
    }

    /** Puts the loaded picture in place of the waiting circles, with the club emblem where it belongs. */
    static final class BitmapPostRunnable implements Runnable {
        private final NotificationDialog dialog;
        private final Bitmap bitmap;

        BitmapPostRunnable(NotificationDialog dialog, Bitmap bitmap) {
            this.dialog = dialog;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            // Set first, so the animation listeners stop restarting the fades.
            dialog.imageLoaded = true;
            // The circles exist only if startWaitingAnimation ran; a cached picture arrives
            // without them.
            if (dialog.waitingCircleTop != null) {
                dialog.waitingCircleTop.clearAnimation();
                dialog.waitingCircleTop.setVisibility(View.GONE);
                dialog.waitingCircleBottom.clearAnimation();
                dialog.waitingCircleBottom.setVisibility(View.GONE);
            }
            dialog.bannerImage.setImageBitmap(bitmap);
            // The emblem is loaded here on the UI thread; applyEmblem uses it only for the types
            // it checks.
            dialog.applyEmblem(BitmapLoader.loadEmblem(ClubManager.getInstance().getEmblemConfig()));
        }
    }

    /** The top circle fades in and out by turns until the picture has come. */
    static class TopCircleAnimationListener implements Animation.AnimationListener {
        private final NotificationDialog dialog;
        private final Animation next;

        TopCircleAnimationListener(NotificationDialog dialog, Animation next) {
            this.dialog = dialog;
            this.next = next;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Starts the paired animation on the top circle until the picture arrives; a finished
            // fade is not restarted afterwards.
            if (!dialog.imageLoaded) {
                dialog.waitingCircleTop.startAnimation(next);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }

    /**
     * Behaves exactly as its parent: it also starts the next fade on the top circle, while the
     * bottom circle only rotates.
     */
    static final class BottomCircleAnimationListener extends TopCircleAnimationListener {
        BottomCircleAnimationListener(NotificationDialog dialog, Animation next) {
            super(dialog, next);
        }
    }

    static final class CloseListener extends GreatButtonListener {
        CloseListener(NotificationDialog dialog) {
            super(dialog);
        }
    }

    /** Declines the permission request. */
    static final class DismissListener extends GreatButtonListener {
        DismissListener(NotificationDialog dialog) {
            super(dialog);
        }
    }

    /** Grants the permission to post: the account is linked to Facebook. */
    static final class GrantPermissionListener implements View.OnClickListener {
        private final NotificationDialog dialog;

        GrantPermissionListener(NotificationDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.linkToFacebook();
        }
    }

    /** Posts the message, with what the player typed, to Facebook. */
    static final class ShareListener implements View.OnClickListener {
        private final NotificationDialog dialog;

        ShareListener(NotificationDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Shares the club name, the shown message text, what was typed, and a tag built from
            // the type, e.g. "welcomeNotif_2001_android". finish then takes the message out of the
            // queue.
            ServiceLocator.getInstance().getSession().share(dialog, null,
                    ClubManager.getInstance().getClubName(), dialog.messageText.getText().toString(),
                    dialog.shareTextField.getText().toString(), "welcomeNotif_" + dialog.messageType + "_android");
            dialog.finish();
        }
    }
}
