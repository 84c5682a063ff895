/*
 * Builds a menu of three competition entries and wires each one to its own screen. onCreate runs
 * only when AppSession reports ready. It sets the layout and queues one background image load for
 * the three entry images. It then fills the entry labels from string resources and attaches the
 * click listeners. The label text read here is handed to each entry's listener, which passes it as
 * the "competitionName" extra to LeagueActivity, ChLeagueActivity or CupActivity, so the opened
 * screen can use the same text the menu shows. The action bar gets a home button that closes the
 * menu and a help button.
 */
package eu.jaltevia.topeleven.android.modules.competitions;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.Tracer;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.utils.ImageLoadRequest;
import eu.jaltevia.topeleven.android.utils.ImageLoadTask;
import eu.jaltevia.topeleven.android.utils.ImageLocation;

import java.util.LinkedList;
import java.util.List;

public class CompetitionsMenuActivity extends BaseActivity {
	
	private static final String TAG = CompetitionsMenuActivity.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The call stack is pushed before the try and popped in the finally, so the pop runs on
		// every exit, including the early return when the session is not ready.
		Tracer.CallStack.push(new Object[] { this });
		try {
			super.onCreate(savedInstanceState);
			
			// Without a ready session the screen closes before any view is looked up or any
			// manager is asked for data; super.onCreate has already run by this point.
			if (!AppSession.isReady()) { finish(); return; }
			
			setContentView(R.layout.competitions_menu);
			
			TextView leagueText 		= (TextView) findViewById(R.id.competitions_menu_league_text);
			TextView clText 			= (TextView) findViewById(R.id.competitions_menu_cl_text);
			TextView cupText 			= (TextView) findViewById(R.id.competitions_menu_cup_text);
			
			ImageView leagueImage 		= (ImageView) findViewById(R.id.competitions_menu_league_image);
			ImageView clImage 			= (ImageView) findViewById(R.id.competitions_menu_cl_image);
			ImageView cupImage 			= (ImageView) findViewById(R.id.competitions_menu_cup_image);
			
			int clubId = ClubManager.getInstance().getClubId();
			
			ImageLocation location = ImageLocation.COMPETITIONS_MENU;
			
			// All three requests go to a single ImageLoadTask, so one background run fills the
			// three entry images; each request carries the own club id and the view it fills.
			List<ImageLoadRequest> requests = new LinkedList<ImageLoadRequest>();
			// The number passed here matches the suffix of the string resource read for the same
			// entry below: 3 with competition_type_3, 5 with competition_type_5, 7 with
			// competition_type_7.
			requests.add(new ImageLoadRequest(location, 3, 0, clubId, leagueImage));
			requests.add(new ImageLoadRequest(location, 5, 0, clubId, clImage));
			requests.add(new ImageLoadRequest(location, 7, 0, clubId, cupImage));
			
			new ImageLoadTask(this, requests).execute();

			// These label strings are kept in locals because the same text is also handed to the
			// entry listeners further down.
			String leagueName 			= 			getResources().getString(R.string.competition_type_3);
			String clName 			= 			getResources().getString(R.string.competition_type_5);
			String cupName 			= 			getResources().getString(R.string.competition_type_7);


			leagueText.setText(leagueName);
			clText.setText(clName);
			cupText.setText(cupName);
			
			ActionBarView actionBar = (ActionBarView) findViewById(R.id.competitions_menu_action_bar);
			// addButton returns the created button, so its listener is set in the same statement.
			actionBar.addButton(ActionBarButton.HOME).setOnClickListener(new HomeClickListener(this));
			actionBar.addButton(ActionBarButton.HELP).setOnClickListener(new HelpClickListener(this));
			
			((RelativeLayout) findViewById(R.id.competitions_menu_league)).setOnClickListener(new LeagueClickListener(this, leagueName));
			((RelativeLayout) findViewById(R.id.competitions_menu_cl)).setOnClickListener(new ChampionsLeagueClickListener(this, clName));
			((RelativeLayout) findViewById(R.id.competitions_menu_cup)).setOnClickListener(new CupClickListener(this, cupName));
		} finally {
			Tracer.CallStack.pop();
		}
	}

	static final class HomeClickListener implements android.view.View.OnClickListener {
		private final CompetitionsMenuActivity activity;

		HomeClickListener(CompetitionsMenuActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.view.View v) {
			// Home only finishes this activity; it starts no other screen.
			activity.finish();
		}
	}

	static final class HelpClickListener implements android.view.View.OnClickListener {
		private final CompetitionsMenuActivity activity;

		HelpClickListener(CompetitionsMenuActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.view.View v) {
			// HelpActivity.show gets the key "competitions" here; CupActivity passes "cup" to the
			// same call.
			eu.jaltevia.topeleven.android.modules.help.HelpActivity.show(activity, "competitions");
		}
	}

	/** Opens a competition's screen, handed the name shown on its entry. */
	static class CompetitionClickListener implements android.view.View.OnClickListener {
		private final CompetitionsMenuActivity activity;
		private final String name;
		/**
		 * The activity class to launch; each subclass constructor fixes it, so the entry listeners
		 * differ only in their target.
		 */
		private final Class<?> screen;

		CompetitionClickListener(CompetitionsMenuActivity activity, String name, Class<?> screen) {
			this.activity = activity;
			this.name = name;
			this.screen = screen;
		}

		@Override
		public void onClick(android.view.View v) {
			android.content.Intent intent = new android.content.Intent(activity, screen);
			// The key "competitionName" must match the one CupActivity reads in onCreate, where
			// the value becomes the prefix of every round header.
			intent.putExtra("competitionName", name);
			activity.startActivity(intent);
		}
	}

	/**
	 * This subclass and the two below only bind a target class; all click handling is inherited
	 * from CompetitionClickListener.
	 */
	static final class LeagueClickListener extends CompetitionClickListener {
		LeagueClickListener(CompetitionsMenuActivity activity, String name) {
			super(activity, name, eu.jaltevia.topeleven.android.modules.competitions.league.LeagueActivity.class);
		}
	}

	static final class ChampionsLeagueClickListener extends CompetitionClickListener {
		ChampionsLeagueClickListener(CompetitionsMenuActivity activity, String name) {
			super(activity, name, eu.jaltevia.topeleven.android.modules.competitions.championsleague.ChLeagueActivity.class);
		}
	}

	static final class CupClickListener extends CompetitionClickListener {
		CupClickListener(CompetitionsMenuActivity activity, String name) {
			super(activity, name, eu.jaltevia.topeleven.android.modules.competitions.cup.CupActivity.class);
		}
	}
}
