/*
 * Builds a two-sided player card: the front shows name, age, quality, jersey, flag, stars, status,
 * role labels and special ability, and the back shows foot, height, weight, value, wage and the
 * ability text. init inflates the layout, collects the views of each side, and makes both sides
 * flip on click. The flip is two 250 ms FlipAnimation halves: the visible side turns edge-on, then
 * FlipAnimationListener swaps visibility and turns the other side in. setPlayer, setImages,
 * setName, setValue and setWage fill the views, and setPlayer defers hiding unused role labels to
 * a one-shot global-layout listener.
 */
package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Config7;
import app.proto.Snapshot8;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.animation.FlipAnimation;
import eu.jaltevia.topeleven.android.modules.squad.PlayerRoles;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;

import java.util.List;

/**
 * All three constructors end in init, so the card is wired the same whichever way it is inflated.
 */
public class PlayerHeaderView extends RelativeLayout implements View.OnClickListener{

	private TextView nameView;
	private TextView ageView;
	private TextView qualityView;
	private ImageView jerseyView;
	private ImageView jerseyEmblemView;
	private ImageView backJerseyView;
	private TextView jerseyNumberView;
	private ImageView sponsorView;
	private ImageView flagView;
	private ImageView starsView;
	private ImageView statusView;
	/**
	 * Three role label slots, filled in list order by setPlayer.
	 */
	private TextView[] positionViews;
	private TextView backNameView;
	private TextView footView;
	private TextView heightView;
	private TextView weightView;
	private TextView valueView;
	private TextView wageView;

	private ImageView abilityIcon;
	private ImageView backAbilityIcon;
	private TextView backAbilityText;
	/**
	 * Package-private, like the two containers, so the nested listeners can reach them.
	 */
	ViewGroup backAbilityContainer;
	
	/**
	 * The pending layout listener, kept so a later setPlayer can remove it before adding a new
	 * one.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

	ViewGroup frontContainer;
	ViewGroup backContainer;	
	
	private ImageView changeDataView;
	private ImageView changeDataBackView;
	
	public PlayerHeaderView(Context context) {
		super(context);
		init(context);
	}

	public PlayerHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PlayerHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Both sides reuse the same view IDs, so each lookup is scoped to its own container, which
	 * keeps the front and back copies apart.
	 */
	private void findViews() {
		frontContainer = (ViewGroup) findViewById(R.id.player_info_container);
		nameView = (TextView) frontContainer.findViewById(R.id.player_info_name);
		ageView = (TextView) frontContainer.findViewById(R.id.player_info_age);
		qualityView = (TextView) frontContainer.findViewById(R.id.player_info_quality);
		
		jerseyView = (ImageView) frontContainer.findViewById(R.id.player_info_jersey);
		jerseyEmblemView = (ImageView) frontContainer.findViewById(R.id.player_info_jersey_emblem);
		jerseyNumberView = (TextView) frontContainer.findViewById(R.id.player_info_jersey_number);
		sponsorView = (ImageView) frontContainer.findViewById(R.id.player_info_jersey_sponsor);
		
		flagView = (ImageView) frontContainer.findViewById(R.id.player_info_flag);
		statusView = (ImageView) frontContainer.findViewById(R.id.player_info_status);
		starsView = (ImageView) frontContainer.findViewById(R.id.player_info_stars);
		
		positionViews = new TextView[] {
				(TextView) frontContainer.findViewById(R.id.player_info_position_1),
				(TextView) frontContainer.findViewById(R.id.player_info_position_2),
				(TextView) frontContainer.findViewById(R.id.player_info_position_3) };
		
		abilityIcon = (ImageView) frontContainer.findViewById(R.id.player_info_special_ability);
		
		
		// The back side's copies of the jersey, name, ability and change-data views are looked up
		// within this container.
		backContainer = (ViewGroup) findViewById(R.id.player_info_container_backside);
		backJerseyView = (ImageView) backContainer.findViewById(R.id.player_info_jersey);
		
		
		backNameView = (TextView) backContainer.findViewById(R.id.player_info_name);
		footView = (TextView) backContainer.findViewById(R.id.player_info_foot);
		heightView = (TextView) backContainer.findViewById(R.id.player_info_height);
		weightView = (TextView) backContainer.findViewById(R.id.player_info_weight);
		valueView = (TextView) backContainer.findViewById(R.id.player_info_value);
		wageView = (TextView) backContainer.findViewById(R.id.player_info_wage);
		backAbilityIcon = (ImageView) backContainer.findViewById(R.id.player_info_special_ability);
		backAbilityText= (TextView) backContainer.findViewById(R.id.player_info_special_ability_text);
		backAbilityContainer = (ViewGroup) backContainer.findViewById(R.id.player_info_special_ability_container);
		
		changeDataView = (ImageView) frontContainer.findViewById(R.id.change_data);
		changeDataBackView = (ImageView) backContainer.findViewById(R.id.change_data);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with this view as parent attaches the layout's children here, which findViews
		// relies on.
		inflater.inflate(R.layout.player_header_view, this);
		findViews();

		// Both sides listen, so a tap on whichever side is visible flips the card.
		frontContainer.setOnClickListener(this);
		backContainer.setOnClickListener(this);
	}

	/**
	 * Flips between the front and the back side of the header
	 */
	@Override
	public void onClick(View v) {
		ViewGroup showingContainer = null;
		ViewGroup hidingContainer = null;

		// A flip starts only when one side is VISIBLE and the other INVISIBLE; any other
		// combination leaves the card as it is.
		if (frontContainer != null && backContainer != null) {
			if (frontContainer.getVisibility() == View.VISIBLE
					&& backContainer.getVisibility() == View.INVISIBLE) {
				showingContainer = frontContainer;
				hidingContainer = backContainer;
			} else if (backContainer.getVisibility() == View.VISIBLE
					&& frontContainer.getVisibility() == View.INVISIBLE) {
				showingContainer = backContainer;
				hidingContainer = frontContainer;
			}
		}
		
		if (showingContainer != null && hidingContainer != null) {
			// The animation turns the card 0 to 90 degrees around half the visible side's height,
			// ending edge-on.
			final FlipAnimation animation = new FlipAnimation(0, 90, showingContainer.getHeight() / 2);
			
			animation.setInterpolator(new LinearInterpolator());
			animation.setDuration(250);
			// fillAfter holds the edge-on pose until FlipAnimationListener clears it, so the side
			// does not snap back before it is hidden.
			animation.setFillAfter(true);
			animation.setAnimationListener(new FlipAnimationListener(this, showingContainer, hidingContainer));
			showingContainer.startAnimation(animation);
		}
	}

	/**
	 * The flag and both jerseys are always set, while the emblem, sponsor and number are set only
	 * when simplified is false.
	 */
	public void setImages(Bitmap jerseyBitmap, boolean simplified, Bitmap jerseyEmblemBitmap, Bitmap sponsorBitmap, int jerseyNumber, Bitmap flagBitmap) {
		flagView.setImageBitmap(flagBitmap);
		jerseyView.setImageBitmap(jerseyBitmap);
		backJerseyView.setImageBitmap(jerseyBitmap);
		
		
		if (!simplified) {
			jerseyEmblemView.setImageBitmap(jerseyEmblemBitmap);
			
			// Without a sponsor bitmap the sponsor view is GONE rather than left blank.
			if (sponsorBitmap != null) {
				sponsorView.setVisibility(VISIBLE);
				sponsorView.setImageBitmap(sponsorBitmap);
			} else {
				sponsorView.setVisibility(GONE);
			}
			
			// A number of 0 leaves the number text as it was.
			if (jerseyNumber != 0) {
				jerseyNumberView.setText(Integer.toString(jerseyNumber));
			}
		}
	}
	
	public void setName(String name) {
		// The name appears on both sides.
		nameView.setText(name);
		backNameView.setText(name);
	}
	
	public void setOnChangeDataClickListener(OnClickListener listener) {
		// The change-data icons on both sides become visible and share one listener, so either
		// side starts the same action.
		changeDataView.setVisibility(VISIBLE);
		changeDataBackView.setVisibility(VISIBLE);
		
		changeDataView.setOnClickListener(listener);
		changeDataBackView.setOnClickListener(listener);
	}

	public void setPlayer(Snapshot8 player) {
		final Config7 playerHeader = player.getHeader();
		final Resources res = getContext().getResources();
		// For example, a quality of 75 shows as "(75)".
		qualityView.setText("(" + playerHeader.getCountA() + ")");
		ageView.setText(res.getString(R.string.Player_info_age, playerHeader.getWidth()));
		
		//set stars
		int starLevel = SquadManager.getInstance().getStarLevel(playerHeader);
		// The star drawable is chosen by image level.
		starsView.setImageLevel(starLevel);
		
		//set positions icons
		List<Integer> positions = playerHeader.getListB();
		
		//set special ability icon
		int specialAbility = playerHeader.getCountD();
		// The ability views show only when the field is set and its value is not 16; the value
		// also indexes the special_ability string array.
		if (playerHeader.hasCountD() && specialAbility != 16) {
			abilityIcon.setVisibility(VISIBLE);
			abilityIcon.setImageLevel(specialAbility);
			backAbilityContainer.setVisibility(VISIBLE);
			backAbilityIcon.setImageLevel(specialAbility);
			backAbilityText.setText(res.getStringArray(R.array.special_ability)[specialAbility]);
		} else {
			abilityIcon.setVisibility(GONE);
			backAbilityContainer.setVisibility(GONE);
		}
		
		// Labels are filled from slot 0 in list order; the layout listener later hides slots
		// beyond the list size.
		int i = 0;
		for (int pos : positions) {
			positionViews[i] .setVisibility(VISIBLE);
			// Each role value indexes both the background and label tables in PlayerRoles.
			positionViews[i].setBackgroundResource(PlayerRoles.roleBackgrounds[pos]);
			positionViews[i].setText(PlayerRoles.roleLabels[pos]);
			i++;
		}
		
		//set status icon
		PlayerRoles.setStatusIcon(player, statusView);
		
		int footStringId = 0;
		// The weight field selects the foot string: 0, 1 or 2.
		switch (playerHeader.getWeight()) {
		case 0:
			footStringId = R.string.FrmPlayer_Foot_0;
			break;
		case 1:
			footStringId = R.string.FrmPlayer_Foot_1;
			break;
		case 2:
			footStringId = R.string.FrmPlayer_Foot_2;
			break;
		}
				
		footView.setText(res.getString(R.string.FrmPlayer_Foot) + ": " + res.getString(footStringId));
		// Height comes from getHeight and weight from getDepth.
		heightView.setText(res.getString(R.string.FrmPlayer_Height) + ": " + playerHeader.getHeight());
		weightView.setText(res.getString(R.string.FrmPlayer_Weight) + ": " + playerHeader.getDepth());
		
		// set status icon
		PlayerRoles.setStatusIcon(player, statusView);
		
		//setup global layout listener for the player data
		setupGlobalLayoutListener(playerHeader);
	}

	private void setupGlobalLayoutListener(Config7 playerHeader) {
		ViewTreeObserver vto = getViewTreeObserver(); 
		// Removing the previous listener means repeated setPlayer calls leave only one pending.
		if (layoutListener != null) {
			vto.removeGlobalOnLayoutListener(layoutListener);
		}
		layoutListener = new LayoutChangeListener(this, playerHeader);
		vto.addOnGlobalLayoutListener(layoutListener);
	}
	
	public void setValue(String valueString) {
		// The market label is joined to the value string with ": ".
		valueView.setText(new StringBuilder(getContext().getResources().getString(R.string.FrmLineUp_grdPlayers_Market)).append(": ").append(valueString).toString());
	}

	public void setWage(String wageString) {
		// The wage label is joined to the wage string with ": ".
		wageView.setText(new StringBuilder(getContext().getResources().getString(R.string.FrmLineUp_grdPlayers_Wage)).append(": ").append(wageString).toString());
	}

	/** Once the visible side is edge-on it hides, and the other side turns in from the other edge. */
	static final class FlipAnimationListener implements Animation.AnimationListener {
		private final PlayerHeaderView view;
		private final ViewGroup showing;
		private final ViewGroup hiding;

		FlipAnimationListener(PlayerHeaderView view, ViewGroup showing, ViewGroup hiding) {
			this.view = view;
			this.showing = showing;
			this.hiding = hiding;
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// Clearing the animation drops the held edge-on pose, so this side is upright the next
			// time it turns in.
			showing.clearAnimation();
			showing.setVisibility(View.INVISIBLE);
			hiding.setVisibility(View.VISIBLE);
			// The other side turns from -90 to 0 degrees around its own half height, finishing
			// flat, so no fill is needed.
			FlipAnimation turnIn = new FlipAnimation(-90, 0, hiding.getHeight() / 2);
			turnIn.setInterpolator(new LinearInterpolator());
			turnIn.setDuration(250);
			hiding.startAnimation(turnIn);
			// Requests a redraw of the whole card after the visibility swap.
			view.invalidate();
		}
	}

	/** After the next layout hides the position labels the player has no role for. */
	static final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
		private final PlayerHeaderView view;
		private final Config7 player;

		LayoutChangeListener(PlayerHeaderView view, Config7 player) {
			this.view = view;
			this.player = player;
		}

		@Override
		public void onGlobalLayout() {
			// The listener removes itself first, so it runs only once per setPlayer.
			view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			// With one role, for example, slots 1 and 2 become INVISIBLE and keep their space in
			// the layout.
			for (int i = player.getListCountB(); i < view.positionViews.length; i++) {
				view.positionViews[i].setVisibility(View.INVISIBLE);
			}
		}
	}
}
