package eu.jaltevia.topeleven.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The layouts built by aapt hold the views their classes look up, of the classes they cast to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    /** LoginActivity's content: the splash root, its two circles and the wait text. */
    @Test
    public void activityLayout() {
        View root = inflater.inflate(R.layout.login, null);
        assertEquals(root, root.findViewById(R.id.splashscreen_root));
        assertTrue(root.findViewById(R.id.splashscreen_circle_top) instanceof ImageView);
        assertTrue(root.findViewById(R.id.splashscreen_circle_bottom) instanceof ImageView);
        assertTrue(root.findViewById(R.id.splashscreen_please_wait_text) instanceof TextView);
    }

    /** SettingsDialog's body: a LinearLayout with a label and a switch button per setting. */
    @Test
    public void dialogLayout() {
        LinearLayout body = (LinearLayout) inflater.inflate(R.layout.settings, null);
        assertTrue(body.findViewById(R.id.settings_language_change) instanceof ImageButton);
        assertTrue(body.findViewById(R.id.settings_sounds) instanceof TextView);
        Button vibrations = (Button) body.findViewById(R.id.settings_vibrations_change);
        assertTrue(vibrations.getText().length() > 0);
    }

    /** PlayerHeaderView's merge: the front and the back each hold their own name and jersey. */
    @Test
    public void customViewMerge() {
        ViewGroup header = new RelativeLayout(context);
        inflater.inflate(R.layout.player_header_view, header, true);
        ViewGroup front = (ViewGroup) header.findViewById(R.id.player_info_container);
        ViewGroup back = (ViewGroup) header.findViewById(R.id.player_info_container_backside);
        TextView frontName = (TextView) front.findViewById(R.id.player_info_name);
        TextView backName = (TextView) back.findViewById(R.id.player_info_name);
        assertTrue(frontName != backName);
        assertTrue(back.findViewById(R.id.player_info_special_ability_container) instanceof ViewGroup);
        assertTrue(front.findViewById(R.id.player_info_stars) instanceof ImageView);
        ((ImageView) front.findViewById(R.id.player_info_stars)).setImageLevel(3);
        assertEquals(3, ((ImageView) front.findViewById(R.id.player_info_stars)).getDrawable().getLevel());
    }
}
