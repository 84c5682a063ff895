package eu.jaltevia.topeleven.android.modules.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.proto.Config3;

import java.util.ArrayList;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

/**
 * A popup with its own content layout. Started with a "Slots" extra (match times, with an
 * optional "InitialTime") it is a match time picker: the two managers, the match type, one
 * choice per time and a save button that calls saveMatchTime.
 */
public abstract class BaseDialogActivity extends BaseDialog {

    private TextView matchTypeView;
    private RadioGroup slotGroup;
    private Button saveButton;
    private long[] slots;

    /** The user's jersey, or null while the club isn't loaded. */
    public static Bitmap getJerseyBitmap(Context context) {
        ClubManager club = ClubManager.getInstance();
        return club.getJersey() != null ? BitmapLoader.loadJersey(club.getJersey()) : null;
    }

    /** The graphic at its own size with the jersey drawn over it at the offsets; null without a jersey. */
    public static Bitmap combineWithJersey(Context context, Drawable graphic, Bitmap jersey, int x, int y) {
        if (jersey == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(Math.max(graphic.getIntrinsicWidth(), x + jersey.getWidth()),
                Math.max(graphic.getIntrinsicHeight(), y + jersey.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        graphic.setBounds(0, 0, graphic.getIntrinsicWidth(), graphic.getIntrinsicHeight());
        graphic.draw(canvas);
        canvas.drawBitmap(jersey, x, y, null);
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<?> times = (ArrayList<?>) getIntent().getSerializableExtra("Slots");
        if (times != null) {
            buildTimePicker(times, getIntent().getLongExtra("InitialTime", -1));
        }
    }

    /** Style 0 lets the content reach the dialog's edges. */
    protected final void setLayoutStyle(int style) {
        if (style == 0) {
            setMiddlePadding(0, 0, 0, 0);
        }
    }

    /** The close button runs the listener, as does the back key. */
    protected final void setDismissListener(OnClickListener listener) {
        setNegativeListener(listener);
    }

    protected final void setCloseButtonVisibility(int visibility) {
        View close = getButton(ActionBarButton.X);
        if (close != null) {
            close.setVisibility(visibility);
        }
    }

    /** Saves the chosen match time; the save button calls this. */
    public void saveMatchTime(View view) {
    }

    protected final Button getSaveButton() {
        return saveButton;
    }

    /** The chosen match time, or 0 when none is chosen. */
    protected final long getSelectedTimeslots() {
        int index = slotGroup != null ? slotGroup.indexOfChild(slotGroup.findViewById(slotGroup.getCheckedRadioButtonId())) : -1;
        return index >= 0 ? slots[index] : 0;
    }

    /** Names the kind of match: 3 league, 5 champions league, 7 cup, 11 friendly. */
    protected final void setMatchType(int matchType) {
        int name;
        switch (matchType) {
            case 3:
                name = R.string.FixLeague;
                break;
            case 5:
                name = R.string.FixChamps;
                break;
            case 7:
                name = R.string.FixCup;
                break;
            default:
                name = R.string.FixFriendly;
                break;
        }
        matchTypeView.setText(name);
    }

    /** Fills a manager's view: the name, level, team name and the club's emblem. */
    protected final void setManagerInfo(View view, String name, int level, String teamName, Config3 emblem) {
        LinearLayout info = (LinearLayout) view;
        ((ImageView) info.getChildAt(0)).setImageBitmap(BitmapLoader.loadEmblem(emblem));
        ((TextView) info.getChildAt(1)).setText(name);
        ((TextView) info.getChildAt(2)).setText(getResources().getString(R.string.Level) + " " + level);
        ((TextView) info.getChildAt(3)).setText(teamName);
    }

    /** A manager known by his id: the name the friend list gives him. */
    protected final void setManagerInfo(View view, long name, int level, String teamName, Config3 emblem) {
        setManagerInfo(view, ServiceLocator.getInstance().getFriendService().getFriendName(name), level, teamName, emblem);
    }

    private void buildTimePicker(ArrayList<?> times, long initialTime) {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout managers = new LinearLayout(this);
        managers.addView(createManagerView(R.id.home_manager), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        managers.addView(createManagerView(R.id.away_manager), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(managers);
        matchTypeView = new TextView(this);
        content.addView(matchTypeView);
        slotGroup = new RadioGroup(this);
        slots = new long[times.size()];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = ((Number) times.get(i)).longValue();
            RadioButton choice = new RadioButton(this);
            choice.setId(View.generateViewId());
            choice.setText(StringFormatter.formatMatchTime(slots[i], 0));
            slotGroup.addView(choice);
            if (slots[i] == initialTime || i == 0) {
                slotGroup.check(choice.getId());
            }
        }
        content.addView(slotGroup);
        saveButton = new Button(this);
        saveButton.setOnClickListener(new SaveClickListener(this));
        content.addView(saveButton);
        setFullContentView(content);
    }

    private View createManagerView(int id) {
        LinearLayout view = new LinearLayout(this);
        view.setId(id);
        view.setOrientation(LinearLayout.VERTICAL);
        view.addView(new ImageView(this));
        for (int i = 0; i < 3; i++) {
            view.addView(new TextView(this));
        }
        return view;
    }

    /** Saves the chosen match time. */
    static final class SaveClickListener implements OnClickListener {
        private final BaseDialogActivity dialog;

        SaveClickListener(BaseDialogActivity dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.saveMatchTime(view);
        }
    }
}
