/*
 * Shows a share dialog after a player gains quality stars. launch checks that the player has a
 * header and at least one name part, then starts this activity. It passes the old and new star
 * counts plus name, caption, picture and campaign texts as Intent extras. onCreate reads the
 * counts back, loads the scale animation and calls initViews, which builds one star image per
 * point of the new quality. Stars past the fifth are coloured from orange to red, and only stars
 * above the old quality are animated.
 */
package eu.jaltevia.topeleven.android.modules.training.dialogs;

import app.proto.Config7;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.dialog.FacebookShareDialog;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.tracing.EventTracerManager;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

/**
 * Displays the message when a player successfully learned new star.
 */
public class PlayerLearnedStarDialog extends FacebookShareDialog {
	private LinearLayout starContainer;

	private int oldQuality;
	private int newQuality;

	private Animation starAnimation;


	/**
	 * Returns without starting anything when the player has no header or when both name parts are
	 * null. A single null part becomes an empty string, so a player with only a label gets a
	 * caption with a leading space, e.g. " Smith".
	 */
	public static void launch( Context context, long playerId, int oldQuality, int newQuality )
	{
		Intent i = new Intent(context, PlayerLearnedStarDialog.class);
		
		Config7 playerConfig = SquadManager.getInstance().getPlayer(playerId).getHeader();
		
		if ( playerConfig == null)
			return;
		
		String surname = playerConfig.getName();
		String lastname = playerConfig.getLabel();
		
		if ( surname == null && lastname == null )
			return;
		else
		{
			if ( surname == null )
				surname = "";
			if ( lastname == null )
				lastname = "";
		}
		
		i.putExtra("oldQuality", oldQuality);
		i.putExtra("newQuality", newQuality);
		
		String coachName = ServiceLocator.getInstance().getAccount().getUser().getName();
		String clubName = ClubManager.getInstance().getClubName();
		
		// The title template is filled with the coach's name and the club's name in that order.
		// The caption template gets the player's name and label joined by one space.
		i.putExtra( "name", StringFormatter.format(context.getResources().getString(R.string.AlertFinishedLearning_title),
									new Object[]{coachName, clubName}) );
		
		i.putExtra( "caption", 
					StringFormatter.format(
								context.getResources().getString(R.string.PopupNewStarLearned),
														new Object[]{String.format("%s %s", surname, lastname)} ) );
		
		i.putExtra( "picture", BitmapLoader.SHARE_PICTURE );
		
	    i.putExtra( "campaign", "qualityStar_android");
		
		context.startActivity(i);	
	}

	
	/**
	 * Must run after starContainer, both quality fields and starAnimation are set, as onCreate
	 * does. For oldQuality 5 and newQuality 7 it adds stars 1-5 yellow, 6 orange1 and 7 orange2,
	 * and animates only 6 and 7. A newQuality of 0 or less adds no stars.
	 */
	private void initViews() {
		EventTracerManager.CallTracer.enter(new Object[]{this});
		try {
			Resources res = getResources();
			
			final int starSize = res.getDimensionPixelSize(R.dimen.player_learned_star_dialog_star_size_max);
			// the layout params shared by all star images
			final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams( 
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
			
			for( int i = 1; i < newQuality+1; ++i )
			{
				ImageView starImage = new ImageView( this );
				starImage.setAdjustViewBounds( true );
				starImage.setMaxWidth( starSize );
				starImage.setMaxHeight( starSize );
				starImage.setLayoutParams( layoutParams );
			
				Drawable d = null;
				
				// The five branches cover every i from 1 upward, so d is set on each pass. Every
				// star from the ninth on uses the red drawable.
				if( i <= 5 )
					d = res.getDrawable( R.drawable.training_popup_star_yellow );
				else if( i == 6 )
					d = res.getDrawable( R.drawable.training_popup_star_orange1 );
				else if( i == 7 )
					d = res.getDrawable( R.drawable.training_popup_star_orange2 );
				else if( i == 8 )
					d = res.getDrawable( R.drawable.training_popup_star_orange3 );
				else if( i >= 9 )
					d = res.getDrawable( R.drawable.training_popup_star_red );
			
				starImage.setImageDrawable( d );
			
				starContainer.addView( starImage, layoutParams );
				
				// only the newly learned stars are animated
				if ( i > oldQuality )
					starImage.startAnimation(starAnimation);

			}
		} finally {
			EventTracerManager.CallTracer.exit();
		}		
	}

    /** Called when the activity is first created. */
	@Override
	protected void onCreate( final Bundle savedInstanceState) {
		EventTracerManager.CallTracer.enter(new Object[]{this});
		try {
			super.setupContent(savedInstanceState, R.layout.player_learned_star_dialog);
	    
	        starContainer = (LinearLayout) findViewById( R.id.player_learned_star_stars );
	        
	        // Without an initialised session the dialog closes before reading extras or building
	        // any stars.
	        if (!AppSession.isInitialized()) {
				finish();
				return;
			}
	        
	        Intent intent = getIntent();
	        
	        // Missing extras default to 0, which shows no stars and animates none.
	        oldQuality = intent.getIntExtra("oldQuality", 0);
	        newQuality = intent.getIntExtra("newQuality", 0);
	        
	        starAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_star_animation);
	        
	        initViews();
		} finally {
			EventTracerManager.CallTracer.exit();
		}
	}
}
