/*
 * Announces that a player has learned a new role. showLearnedRole runs on the caller's side: it
 * looks up the role name in the player_role string array by roleId and builds a caption from the
 * manager's and club's names. It also builds a message from the player's name, label and role,
 * then passes both with the club emblem's image URL and the role id as intent extras. onCreate
 * sets up the layout through the base class's setupContent and reads role_id back to colour and
 * label the role badge.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import app.proto.Config7;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.squad.PlayerRoles;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

public class PlayerLearnedNewRoleDialog extends FacebookShareDialog {
	
	/**
	 * Show player learned new role dialog
	 */
	public static void showLearnedRole(Context context, Config7 player, int roleId) {
		Resources res = context.getResources();
		Intent intent = new Intent(context, PlayerLearnedNewRoleDialog.class);
		ClubManager cm = ClubManager.getInstance();
		String imageUrl = BitmapLoader.getImageUrl(cm.getEmblem());
		// roleId indexes the array directly, so it must lie within its bounds; for example, roleId
		// 2 picks the third entry.
		String learnedRoleString = res.getStringArray(R.array.player_role)[roleId]; 
		String caption = res.getString(R.string.AlertFinishedLearning_title,
				ServiceLocator.getInstance().getData().getManager().getName(), cm.getName());
		String notMessage = StringFormatter.format(res.getString(R.string.PopupNewRoleLearned),
				new Object[]{ player.getName() + " " + player.getLabel(), learnedRoleString });
		intent.putExtra("name", caption);
		intent.putExtra("caption", notMessage);
		intent.putExtra("picture", imageUrl);
		intent.putExtra("campaign", "learnedRole_android");
		intent.putExtra("role_id", roleId);
		context.startActivity(intent);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Object _components[] = new Object[1];
		_components[0] = this;
		TraceRegistry.CallTracer.enter(_components);
		try {
			super.setupContent(savedInstanceState, R.layout.player_learned_new_role_dialog);
			if (!AppSession.isSessionActive()) {
				finish();
			} else {
				Intent intent = getIntent();
				if (intent != null) {
					// The same role_id that showLearnedRole stored indexes both PlayerRoles
					// tables, so those tables and the player_role array must list roles in the
					// same order.
					int skillId = intent.getIntExtra("role_id", -1);
					TextView roleText = (TextView)findViewById(R.id.player_new_role);
					roleText.setBackgroundResource(PlayerRoles.roleBackgrounds[skillId]);
					roleText.setText(PlayerRoles.roleNames[skillId]);
				}
			}
		}
		finally {
			TraceRegistry.CallTracer.exit();
		}
	}
}
