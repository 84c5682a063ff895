/*
 * Shows that a player has been injured in training, with the player's full name in the message and
 * an animated image. onCreate closes the dialog without showing anything if AppSession is not
 * ready, if the "playerId" extra is missing or 0, if SquadManager has no such player, or if both
 * the name and the label are null. OK returns RESULT_OK to the caller.
 */
package eu.jaltevia.topeleven.android.modules.training.dialogs;

import app.proto.Config7;
import app.proto.Snapshot8;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.tracing.Tracer;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

public class PlayerInjuredDialog extends BaseDialog2 {
    private static final String logTag = PlayerInjuredDialog.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Object[] os = {this};
        Tracer.enter(os);
        try {
            super.onCreate(savedInstanceState);
            if (!AppSession.isReady()) {
                finish();
                return;
            }
            String name = null;
            String surname = null;
            String empty = "";
            long id = getIntent().getLongExtra("playerId", 0);
            
            // getLongExtra returns the default 0 when the extra is missing, so a missing id and an
            // id of 0 are both rejected.
            if (id == 0) {
                finish();
                return;
            }

            Snapshot8 player = SquadManager.getInstance().getPlayer(id);

            if (player == null) {
                Log.e(logTag, "player data is null");
                finish();
                return;
            }

            Config7 header = player.getHeader();
            
            name = header.getName();            
            surname = header.getLabel();
            
            // Only a player with neither part is rejected; a single missing part becomes empty, so
            // a null label gives the name followed by a trailing space.
            if (name == null && surname == null) {
                Log.e(logTag, "player doesn't has a name");
                finish();
                return;
            }
            
            name = name == null ? empty : name;
            surname = surname == null ? empty : surname;

            Resources res = getResources();
            setDialogTitle(res.getString(R.string.FrmTraining_injury_title));

            LayoutInflater factoryInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            RelativeLayout layout = (RelativeLayout) factoryInflater.inflate(R.layout.injured_player_dialog, null);
            ImageView imageView = (ImageView) layout.findViewById(R.id.injured_player_dialog_image);
            TextView textView = (TextView) layout.findViewById(R.id.injured_player_dialog_text);
            // The joined name is the single argument formatted into the injury description string.
            textView.setText(StringFormatter.format(res.getString(R.string.FrmTraining_injury_description),
                new Object[] { new StringBuilder(name).append(" ").append(surname).toString() }));
            setDialogContent(layout);
            Animation starAnim = AnimationUtils.loadAnimation(this, R.anim.scale_star_animation);
            // setAnimation attaches the star animation to the image; it is not started explicitly
            // here.
            imageView.setAnimation(starAnim);
            addActionBarButton(ActionBarButton.OK, new OkClickListener(this));
        } finally {
            Tracer.leave();
        }
    }

    static final class OkClickListener implements View.OnClickListener {
        private final PlayerInjuredDialog dialog;

        OkClickListener(PlayerInjuredDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // OK is the only button, and it always returns RESULT_OK.
            dialog.setResult(RESULT_OK);
            dialog.finish();
        }
    }
}
