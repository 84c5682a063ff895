/*
 * Shows two football players side by side on one Android screen, reading both players and a team
 * record from static fields that setCompareData must fill before the activity starts. onCreate
 * leaves at once if the app session is not ready or either player is missing. Otherwise it fills
 * the header and detail views, then computes a pair of rating bounds and gives them to three
 * comparison boxes. An AsyncTask fades those boxes in. Back navigation clears the static data, and
 * onDestroy cancels the task and releases the session and trace registries.
 */
package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Config7;
import app.proto.Headers;
import app.proto.Snapshot8;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.TabbedSlideView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.squad.PlayerRoles;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.AppSession;

public class ComparePlayersActivity extends BaseActivity {
	private static final String logTag = ComparePlayersActivity.class.getSimpleName();

	/**
	 * Set only once onCreate gets past its guards, so it stays null on an early finish; onDestroy
	 * checks for that before cancelling.
	 */
	private CompareLoadTask loadTask;

	/**
	 * These are static so a caller can supply them before any instance exists. They outlive the
	 * activity and are cleared in onBackPressed, not in onDestroy.
	 */
	static Snapshot8 leftPlayerData;
	static Snapshot8 rightPlayerData;
	static Headers teamData;

	private TabbedSlideView tabs;

	/**
	 * Filled by computeRatingBounds and passed unchanged to all three comparison boxes; they stay
	 * zero until then.
	 */
	int lowerBound;
	int upperBound;

	/**
	 * onCreate checks the two players for null but not the team; the team is read only when the
	 * left player is not in the squad.
	 */
	public static void setCompareData(Snapshot8 leftFootball, Snapshot8 rightFootball, Headers team) {
		leftPlayerData = leftFootball;
		rightPlayerData = rightFootball;
		teamData = team;
	}

	/**
	 * If the left player is in the squad, both bounds come from the club's own team. Otherwise
	 * lower comes from the compared team and upper is the own team's primary id. If they clash,
	 * lower falls back to getThird: second 5, primary 5, third 7 gives lower 7 and upper 5.
	 */
	private void computeRatingBounds() {
		TraceRegistry.CallTracer.enter(new Object[] {this});
		try {
			if (SquadManager.getInstance().isInSquad(leftPlayerData.getCreatedAt())) {
				lowerBound = ClubManager.getInstance().getTeam().getPrimaryId();
				upperBound = ClubManager.getInstance().getTeam().getSecondaryId();
			} else {
				lowerBound = teamData.getSecond();
				upperBound = ClubManager.getInstance().getTeam().getPrimaryId();
				if (lowerBound == upperBound)
					lowerBound = teamData.getThird();
			}
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	@Override
	public void onBackPressed() {
		// Every method pairs enter with exit in a finally block, so the tracer is unwound even
		// when the body throws.
		TraceRegistry.CallTracer.enter(new Object[] {this});
		try {
			// The data is cleared after super returns. Reopening the screen without calling
			// setCompareData again then hits the null check in onCreate and finishes.
			super.onBackPressed();
			leftPlayerData = null;
			rightPlayerData = null;
			teamData = null;
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		TraceRegistry.CallTracer.enter(new Object[] {this});
		try {
			super.onCreate(savedInstanceState);

			// Bails out before setContentView, so none of the views or fields below are touched.
			if (!AppSession.isReady()) {
				finish();
				return;
			}

			// Without these, every header read below would fail, so the screen logs and closes
			// instead.
			if (leftPlayerData == null || rightPlayerData == null) {
				Log.e(logTag, "Static player data is not set.");
				finish();
				return;
			}

			setContentView(R.layout.player_compare);

			Config7 leftPlayer = leftPlayerData.getHeader();
			Config7 rightPlayer = rightPlayerData.getHeader();

			// Restores the index that onSaveInstanceState stored under "activetab"; the null check
			// covers a layout without the tab view.
			tabs = (TabbedSlideView) findViewById(R.id.player_compare_tabs);
			if(savedInstanceState != null && tabs != null) {
				tabs.setActiveTab(savedInstanceState.getInt("activetab"));
			}

			((TextView) findViewById(R.id.player_compare_name_left)).setText(leftPlayer.getName() + " " + leftPlayer.getLabel() + " ");
			((TextView) findViewById(R.id.player_compare_name_right)).setText(rightPlayer.getName() + " " + rightPlayer.getLabel() + " ");
			((TextView) findViewById(R.id.player_compare_age_left)).setText(Integer.toString(leftPlayer.getWidth()));
			((TextView) findViewById(R.id.player_compare_age_right)).setText(Integer.toString(rightPlayer.getWidth()));
			((TextView) findViewById(R.id.player_compare_quality_num_left)).setText("(" + Integer.toString(leftPlayer.getCountA()) + ")");
			((TextView) findViewById(R.id.player_compare_quality_num_right)).setText("(" + Integer.toString(rightPlayer.getCountA()) + ")");
			((ImageView)findViewById(R.id.player_compare_quality_stars_right)).setImageLevel(SquadManager.getInstance().getQualityLevel(rightPlayer));

			// doInBackground does no work, but onPostExecute runs on the main thread and cannot
			// start before onCreate returns. So the boxes already hold their comparison data when
			// they fade in.
			loadTask = new CompareLoadTask(this);
			loadTask.execute();

			((ImageView)findViewById(R.id.player_compare_quality_stars_left)).setImageLevel(SquadManager.getInstance().getQualityLevel(leftPlayer));
			((ImageView)findViewById(R.id.player_compare_quality_stars_right)).setImageLevel(SquadManager.getInstance().getQualityLevel(rightPlayer));

			// Shared by both sides and overwritten for the right player. A getCountP of zero or
			// less shows "?" and "-" instead of formatted amounts.
			String value;
			String wage;
			if(leftPlayer.getCountP() <= 0) {
				value = "?";
				wage = "-";
			} else {
				value = AmountFormatter.format(leftPlayer.getCountN());
				wage = AmountFormatter.format(leftPlayer.getCountO());
			}
			((TextView)findViewById(R.id.player_compare_value_left)).setText(value);
			((TextView)findViewById(R.id.player_compare_wage_left)).setText(wage);
			if(rightPlayer.getCountP() <= 0) {
				value = "?";
				wage = "-";
			} else {
				value = AmountFormatter.format(rightPlayer.getCountN());
				wage = AmountFormatter.format(rightPlayer.getCountO());
			}
			((TextView)findViewById(R.id.player_compare_value_right)).setText(value);
			((TextView)findViewById(R.id.player_compare_wage_right)).setText(wage);

			// A present value other than 16 is drawn as an image level. Otherwise the "none" text
			// is shown and the image is removed from layout with GONE.
			if (leftPlayer.hasCountD() && leftPlayer.getCountD() != 16) {
				((ImageView) findViewById(R.id.player_compare_special_ability_left)).setImageLevel(leftPlayer.getCountD());
			}
			else {
				((TextView) findViewById(R.id.player_compare_special_ability_none_left)).setVisibility(View.VISIBLE);
				((ImageView) findViewById(R.id.player_compare_special_ability_left)).setVisibility(View.GONE);
			}

			if (rightPlayer.hasCountD() && rightPlayer.getCountD() != 16) {
				((ImageView) findViewById(R.id.player_compare_special_ability_right)).setImageLevel(rightPlayer.getCountD());
			}
			else {
				((TextView) findViewById(R.id.player_compare_special_ability_none_right)).setVisibility(View.VISIBLE);
				((ImageView) findViewById(R.id.player_compare_special_ability_right)).setVisibility(View.GONE);
			}

			((TextView)findViewById(R.id.player_compare_role_1_left)).setText(PlayerRoles.roleNames[leftPlayer.getListItemB(0)]);
			((TextView)findViewById(R.id.player_compare_role_1_left)).setBackgroundResource( PlayerRoles.roleBackgrounds[leftPlayer.getListItemB(0)]);
			// Role index 0 is read without a count check above, so each player needs at least one
			// role. That index selects both the name and the background from parallel PlayerRoles
			// arrays. The second and third role views are only written when the list is long
			// enough, and otherwise keep their layout defaults.
			if(leftPlayer.getListCountB() > 1) {				
				((TextView)findViewById(R.id.player_compare_role_2_left)).setText(PlayerRoles.roleNames[leftPlayer.getListItemB(1)]);
				((TextView)findViewById(R.id.player_compare_role_2_left)).setBackgroundResource( PlayerRoles.roleBackgrounds[leftPlayer.getListItemB(1)]);
				if(leftPlayer.getListCountB() > 2) {					
					((TextView)findViewById(R.id.player_compare_role_3_left)).setText(PlayerRoles.roleNames[leftPlayer.getListItemB(2)]);
					((TextView)findViewById(R.id.player_compare_role_3_left)).setBackgroundResource( PlayerRoles.roleBackgrounds[leftPlayer.getListItemB(2)]);
				}
			}

			((TextView)findViewById(R.id.player_compare_role_1_right)).setText(PlayerRoles.roleNames[rightPlayer.getListItemB(0)]);
			((TextView)findViewById(R.id.player_compare_role_1_right)).setBackgroundResource(PlayerRoles.roleBackgrounds[rightPlayer.getListItemB(0)]);
			if(rightPlayer.getListCountB() > 1) {
				((TextView)findViewById(R.id.player_compare_role_2_right)).setText(PlayerRoles.roleNames[rightPlayer.getListItemB(1)]);
				((TextView)findViewById(R.id.player_compare_role_2_right)).setBackgroundResource(PlayerRoles.roleBackgrounds[rightPlayer.getListItemB(1)]);
				if(rightPlayer.getListCountB() > 2) {
					((TextView)findViewById(R.id.player_compare_role_3_right)).setText(PlayerRoles.roleNames[rightPlayer.getListItemB(2)]);
					((TextView)findViewById(R.id.player_compare_role_3_right)).setBackgroundResource(PlayerRoles.roleBackgrounds[rightPlayer.getListItemB(2)]);
				}
			}

			// Must run before the three setComparison calls below, which all receive the same
			// options and bounds. The action bar back button is then routed through onBackPressed.
			computeRatingBounds();

			((BoxButtonCompareView)findViewById(R.id.player_compare_box_attack)).
					setComparison(leftPlayerData.getHeader().getOptions(), 
							rightPlayerData.getHeader().getOptions(),
							lowerBound, upperBound);

			((BoxButtonCompareView)findViewById(R.id.player_compare_box_defence)).
					setComparison(leftPlayerData.getHeader().getOptions(), 
							rightPlayerData.getHeader().getOptions(),
							lowerBound, upperBound);

			((BoxButtonCompareView)findViewById(R.id.player_compare_box_mental)).
				setComparison(leftPlayerData.getHeader().getOptions(), 
						rightPlayerData.getHeader().getOptions(),
						lowerBound, upperBound);

			((ActionBarView)findViewById(R.id.player_compare_action_bar))
				.getButton(ActionBarButton.BACK)
				.setOnClickListener(new BackClickListener(this));
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}


	@Override
	protected void onDestroy() {
		TraceRegistry.CallTracer.enter(new Object[] {this});
		try {
			// super.onDestroy and the task cancel run inside nested SessionState and Scope
			// sections. Each registry is released only after its section is exited and it reports
			// no outer nesting.
			ActivityRegistry.getInstance().unregister(this);
			TraceRegistry.Scope.enter();
			try {
				SessionManager.SessionState.enter();
				try {
					super.onDestroy();
					// cancel(true) keeps onPostExecute from running, so the fade-in is never
					// attempted on a destroyed activity.
					if (loadTask != null)
						loadTask.cancel(true);
				} finally {
					SessionManager.SessionState.exit();
				}
			} finally {
				TraceRegistry.Scope.exit();
			}
			// Release only once the outermost scope has been left
			if (!SessionManager.SessionState.isNested())
				SessionManager.getInstance().release(this);
			if (!TraceRegistry.Scope.isNested())
				TraceRegistry.getInstance().release(this);
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		TraceRegistry.CallTracer.enter(new Object[] {this});
		try {
			super.onSaveInstanceState(savedInstanceState);
			// tabs is null when onCreate finished early, and then no tab index is saved.
			if(tabs != null) {
				savedInstanceState.putInt("activetab", tabs.getCurrentViewIndex());
			}
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/** Fades the three comparison boxes in once the screen is laid out. */
	static class CompareLoadTask extends AsyncTask<Void, Void, Void> {
		/**
		 * A strong reference, so the activity stays reachable until the task completes or is
		 * cancelled.
		 */
		private final ComparePlayersActivity activity;

		CompareLoadTask(ComparePlayersActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// No background work; the task exists only to defer onPostExecute.
			return null;
		}

		/**
		 * Looks the boxes up on the activity at run time, on the main thread.
		 */
		@Override
		protected void onPostExecute(Void result) {
			((BoxButtonCompareView) activity.findViewById(R.id.player_compare_box_defence)).startFadeIn();
			((BoxButtonCompareView) activity.findViewById(R.id.player_compare_box_attack)).startFadeIn();
			((BoxButtonCompareView) activity.findViewById(R.id.player_compare_box_mental)).startFadeIn();
		}
	}

	/**
	 * Routes the action bar back button through onBackPressed, so it clears the static data
	 * exactly as the system back key does.
	 */
	static class BackClickListener implements View.OnClickListener {
		private final ComparePlayersActivity activity;

		BackClickListener(ComparePlayersActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.onBackPressed();
		}
	}
}
