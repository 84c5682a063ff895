/*
 * Draws one line-up row with two players side by side, the home player in the left half and the
 * away player in the right, each with a background, role tag, name, badge icon and star bar.
 * setPlayers loads each side's name, star level, role text and drawable, and icon. onMeasure lays
 * out fixed rectangles for both halves, and onDraw draws only the sides that have a player. Since
 * no layout depends on the players, setPlayers only redraws. The two sides share namePaint and
 * rolePaint, whose colours are reset per side during each draw, and taps are matched to the away
 * half before the home half.
 */
package eu.jaltevia.topeleven.android.modules.match;

import data.model.Player;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.AbstractCustomView;
import eu.jaltevia.topeleven.android.modules.player.PlayerBadge;
import eu.jaltevia.topeleven.android.modules.player.PlayerBadgeResolver;
import eu.jaltevia.topeleven.android.modules.squad.RoleNames;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.modules.transfers.TransferListItemView;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

public class LineUpListItem extends AbstractCustomView {
	private Drawable homeShirtDrawable;
	private Drawable awayShirtDrawable;
	private Drawable homeStars;
	private Drawable awayStars;
	
	private Rect awayBounds;
	private Rect awayNameBounds;
	private Rect awayStarsBounds;
	private Rect awayRoleBounds;
	private Rect awayIconBounds;	
	private Rect homeBounds;
	private Rect homeNameBounds;
	private Rect homeStarsBounds;
	private Rect homeRoleBounds;
	private Rect homeIconBounds;

	private int textColor;
	private Paint namePaint;
	private Paint rolePaint;
	private int roleTextColor;
	private int injuredColor;

	/**
	 * Must be set through setPlayers before the first draw. setPlayers(null) stores an empty pair
	 * instead.
	 */
	private LineUpPlayers players;
	
	private Rect backgroundPadding;
	
	private int starWidth;
	private int starHeight;
	private String homeName;
	private String awayName;
	
	private Rect roleBackgroundPadding;
	private Drawable awayRoleDrawable;
	private Drawable homeRoleDrawable;
	private int roleWidth;
	private int roleHeight;
	private int cardWidth;
	private String awayRole;
	private String homeRole;
	private Drawable homeIcon;
	private Drawable awayIcon;
	private OnClickListener awayClickListener;
	private OnClickListener homeClickListener;

	public LineUpListItem(Context context) {
		this(context, null, 0);
	}

	public LineUpListItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LineUpListItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// mutate() gives each of the four drawables its own state, so setting home bounds or the
		// home star level does not change the away copy loaded from the same resource.
		homeShirtDrawable = context.getResources().getDrawable(R.drawable.manager_details_club_name).mutate();
		awayShirtDrawable = context.getResources().getDrawable(R.drawable.manager_details_club_name).mutate();
		homeStars = context.getResources().getDrawable(R.drawable.squad_stars).mutate();
		awayStars = context.getResources().getDrawable(R.drawable.squad_stars).mutate();

		homeBounds = new Rect();
		homeNameBounds = new Rect();
		homeStarsBounds = new Rect();
		homeRoleBounds = new Rect();
		homeIconBounds  = new Rect();
		awayBounds = new Rect();
		awayNameBounds = new Rect();
		awayStarsBounds = new Rect();
		awayRoleBounds = new Rect();
		awayIconBounds  = new Rect();

		setClickable(true);

        final Resources res = getContext().getResources();
        this.textColor = res.getColor(R.color.squad_list_text);
        this.roleTextColor = res.getColor(R.color.squad_list_role_text);
        this.injuredColor = res.getColor(R.color.injured_gray);
        
        this.namePaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.namePaint.setTextSize(res.getDimensionPixelSize(R.dimen.squad_list_text_size));
        this.namePaint.setColor(textColor);
        this.namePaint.setTextSkewX(-0.25F);
        this.namePaint.setTypeface(Typeface.DEFAULT_BOLD);
		this.namePaint.setShadowLayer(1, 1, 1, roleTextColor);
        
        this.rolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.rolePaint.setTextSize(res.getDimension(R.dimen.squad_list_role_text_size));
        this.rolePaint.setColor(roleTextColor);
        this.rolePaint.setTypeface(Typeface.DEFAULT_BOLD);
		this.rolePaint.setShadowLayer(1, 1, 1, textColor);
        
        Resources resources = getContext().getResources();
		// The star bar's size is taken at level 1 and used for both sides whatever level
		// setPlayers sets later.
		homeStars.setLevel(1);
		this.starWidth = homeStars.getMinimumWidth();
		this.starHeight = homeStars.getMinimumHeight();

		Drawable bg = resources.getDrawable(R.drawable.transfers_role_background_goalkeeper_turquoise);
		this.roleBackgroundPadding = new Rect();
		bg.getPadding(roleBackgroundPadding);
		// The role tag's width fits the text "DDD" in rolePaint plus the background's padding.
		// With padding 4 and 4 and a 30 px measure, it is 38.
		this.roleWidth = roleBackgroundPadding.left + roleBackgroundPadding.right + (int)rolePaint.measureText("DDD");
		this.roleHeight = roleBackgroundPadding.bottom + roleBackgroundPadding.top + (int)(rolePaint.descent() - rolePaint.ascent());
		
		// The icon slot's width in onMeasure comes from this drawable's minimum width; the icon
		// actually drawn may be wider or narrower.
		cardWidth = resources.getDrawable(R.drawable.squad_icon_yellow_card).getMinimumWidth();
	}
	
	protected void drawStars(Canvas canvas) {
		// Drawn last from onDraw, so the stars sit on top, and the level chosen in setPlayers
		// decides which stars show.
		if (players.home != null && homeStars != null) {
			homeStars.setBounds(homeStarsBounds);
			homeStars.draw(canvas);
		}

		if (players.away != null && awayStars != null) {
			awayStars.setBounds(awayStarsBounds);
			awayStars.draw(canvas);
		}		
	}

	public final Player getAwayPlayer() {
		return players.away;		
	}

	public final Player getHomePlayer() {
		return players.home;		
	}

	protected final Paint getNamePaint() {
		return namePaint;
	}

	protected int getPlayerIconRes(Player player) {
		// 0 means no icon, and setPlayers then clears that side's icon.
		int result = 0;
		if(player != null) {
			PlayerBadge badge = PlayerBadgeResolver.getBadge(player);
			if(badge != null) {
				result = badge.getDrawableId();
			}
		}
		return result;
	}
	
	protected final Rect getAwayStarsBounds() {
		return awayStarsBounds;
	}
	
	protected final Rect getHomeStarsBounds() {
		return homeStarsBounds;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (players.home != null) {
			homeShirtDrawable.setBounds(homeBounds);
			homeShirtDrawable.draw(canvas);
		}
		
		if (players.away != null) {
			awayShirtDrawable.setBounds(awayBounds);
			awayShirtDrawable.draw(canvas);
		}

		// w is the role tag's inner width. Both tags share top and bottom, so one baseline, bottom
		// padding and descent above the bottom edge, serves both sides.
		int w = roleWidth - roleBackgroundPadding.left - roleBackgroundPadding.right;
		int y = homeRoleBounds.bottom - roleBackgroundPadding.bottom - (int)rolePaint.descent();

		if (players.home != null) {
			if (homeRoleDrawable != null) {
				homeRoleDrawable.setBounds(homeRoleBounds);
				homeRoleDrawable.draw(canvas);
				// A status of 3 switches to injuredColor, and the colour is set on every draw
				// because the paint is shared by both sides.
				if(players.home.getDetails().getStatus() == 3) {
					rolePaint.setColor(injuredColor);
				} else {
					rolePaint.setColor(roleTextColor);
				}
				// This centres the role text in the inner width. With left 0, padding 4, w 30 and
				// a 20 px text, x = 4 + (30 - 20) / 2 = 9.
				int x = homeRoleBounds.left + roleBackgroundPadding.left + (w - (int)rolePaint.measureText(homeRole)) / 2;
				canvas.drawText(homeRole, x, y, rolePaint);
			}			
		}
		
		if (players.away != null) {
			if (awayRoleDrawable != null) {
				awayRoleDrawable.setBounds(awayRoleBounds);
				awayRoleDrawable.draw(canvas);
				if(players.away.getDetails().getStatus() == 3) {
					rolePaint.setColor(injuredColor);
				} else {
					rolePaint.setColor(roleTextColor);
				}
				int x = awayRoleBounds.left + roleBackgroundPadding.left + (w - (int)rolePaint.measureText(awayRole)) / 2;
				canvas.drawText(awayRole, x, y, rolePaint);
			}
		}

		if (players.home != null) {
			if(players.home.getDetails().getStatus() == 3) {
				namePaint.setColor(injuredColor);
			} else {
				namePaint.setColor(textColor);
			}
			// The name is fitted to the name slot on each draw and drawn with bounds.bottom as its
			// baseline.
			String displayName = ViewUtils.fitText(homeName, homeNameBounds.width(), namePaint);
			canvas.drawText(displayName, homeNameBounds.left, homeNameBounds.bottom, namePaint);
		}

		if (players.away != null) {
			if(players.away.getDetails().getStatus() == 3) {
				namePaint.setColor(injuredColor);
			} else {
				namePaint.setColor(textColor);
			}
			String displayName = ViewUtils.fitText(awayName, awayNameBounds.width(), namePaint);
			canvas.drawText(displayName, awayNameBounds.left, awayNameBounds.bottom, namePaint);
		}

		if (players.home != null) {
			if (homeIcon != null) {
				// The icon keeps the left edge from onMeasure, but it is centred vertically and
				// sized from its own minimum size, so it spreads right from that edge.
				homeIconBounds.top = (getMeasuredHeight() - homeIcon.getMinimumHeight()) / 2;
				homeIconBounds.bottom = homeIconBounds.top + homeIcon.getMinimumHeight();
				homeIconBounds.right = homeIconBounds.left + homeIcon.getMinimumWidth();

				homeIcon.setBounds(homeIconBounds);
				homeIcon.draw(canvas);
			}
		}

		if (players.away != null) {
			if (awayIcon != null) {
				awayIconBounds.top = (getMeasuredHeight() - awayIcon.getMinimumHeight()) / 2;
				awayIconBounds.bottom = awayIconBounds.top + awayIcon.getMinimumHeight();
				awayIconBounds.right = awayIconBounds.left + awayIcon.getMinimumWidth();

				awayIcon.setBounds(awayIconBounds);
				awayIcon.draw(canvas);
			}
		}

		drawStars(canvas);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height is the background's minimum height, whatever the height spec says.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), awayShirtDrawable.getMinimumHeight());
		
		backgroundPadding = new Rect();
		awayShirtDrawable.getPadding(backgroundPadding);
		// Each half gets half the width left after one left padding, leaving a gap of that padding
		// between them. With width 800 and padding 20, w = 390, so home spans 0 to 390 and away
		// 410 to 800.
		int w = (getMeasuredWidth() - backgroundPadding.left) / 2;
		
		homeBounds.left = 0;
		homeBounds.top = 0;
		homeBounds.right = w;
		homeBounds.bottom = getMeasuredHeight();

		awayBounds.left = getMeasuredWidth() - w;
		awayBounds.top = 0;
		awayBounds.right = getMeasuredWidth();
		awayBounds.bottom = getMeasuredHeight();

		// In each half the role tag sits at the left padding and is centred vertically, and the
		// stars sit at the right padding.
		homeRoleBounds.left = homeBounds.left + backgroundPadding.left;
		homeRoleBounds.top = (getMeasuredHeight() - roleHeight) / 2;
		homeRoleBounds.right = homeRoleBounds.left + roleWidth;
		homeRoleBounds.bottom = homeRoleBounds.top + roleHeight;

		awayRoleBounds.left = awayBounds.left + backgroundPadding.left;
		awayRoleBounds.top = homeRoleBounds.top;
		awayRoleBounds.right = awayRoleBounds.left + roleWidth;
		awayRoleBounds.bottom = homeRoleBounds.bottom;

		homeStarsBounds.right = homeBounds.right - backgroundPadding.right;
		homeStarsBounds.left = homeStarsBounds.right - starWidth;
		homeStarsBounds.top = (getMeasuredHeight() - starHeight) / 2;
		homeStarsBounds.bottom = homeStarsBounds.top + starHeight;

		awayStarsBounds.right = awayBounds.right - backgroundPadding.right;
		awayStarsBounds.left = awayStarsBounds.right - starWidth;
		awayStarsBounds.top = homeStarsBounds.top;
		awayStarsBounds.bottom = homeStarsBounds.bottom;

		// The icon slot ends 1 px left of the stars, and its top and bottom here are replaced in
		// onDraw.
		homeIconBounds.right = homeStarsBounds.left - 1;
		homeIconBounds.left = homeIconBounds.right - cardWidth;
		homeIconBounds.top = 0;
		homeIconBounds.bottom = getMeasuredHeight();

		awayIconBounds.right = awayStarsBounds.left - 1;
		awayIconBounds.left = awayIconBounds.right - cardWidth;
		awayIconBounds.top = homeIconBounds.top;
		awayIconBounds.bottom = homeIconBounds.bottom;

		homeNameBounds.left = homeRoleBounds.right + 1;
		// ascent is negative, so this is (height - text height) / 2. With height 60, ascent -16
		// and descent 4, top is 20 and bottom, which is used as the baseline, is 36.
		homeNameBounds.top = (int)(getMeasuredHeight() - namePaint.descent() + namePaint.ascent()) / 2;
		// The name slot runs from 1 px after the role tag to 1 px before the icon slot, whether or
		// not an icon is shown.
		homeNameBounds.right = homeIconBounds.left - 1;
		homeNameBounds.bottom = homeNameBounds.top - (int)namePaint.ascent();
		
		awayNameBounds.left = awayRoleBounds.right + 1;
		awayNameBounds.top = homeNameBounds.top;
		awayNameBounds.right = awayIconBounds.left - 1;
		awayNameBounds.bottom = homeNameBounds.bottom;

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The || means the home half is only tried when the away half did not take the event.
		return handleTouch(awayShirtDrawable, event, awayClickListener) ||
				handleTouch(homeShirtDrawable, event, homeClickListener);
	}
	
	public void setOnAwayClickListener(OnClickListener clickListener) {
		awayClickListener = clickListener;
	}

	public void setOnHomeClickListener(OnClickListener clickListener) {
		homeClickListener = clickListener;
	}

	public void setPlayers(LineUpPlayers players) {
		// A null argument becomes an empty pair, so onDraw's side checks still find a non-null
		// holder.
		if (players != null) {
			this.players = players;
			
			if (players.home != null) {
				this.homeName = this.players.home.getDetails().getName();
				// The star level is set on the side's own mutated copy, which drawStars then
				// draws.
				int stars = SquadManager.getInstance().getStarLevel(this.players.home.getDetails());
				this.homeStars.setLevel(stars);
				// The position is mapped through RoleNames.byPosition to a role index, which picks
				// both the role name and the background drawable. A position outside the table
				// clears both, and onDraw then skips the tag.
				if (players.home.getPosition() >= 0 && players.home.getPosition() < RoleNames.byPosition.length) {
					int gameRole = RoleNames.byPosition[players.home.getPosition()];
					this.homeRole = RoleNames.names[gameRole];
					this.homeRoleDrawable = getContext().getResources().getDrawable(TransferListItemView.roleBackgrounds[gameRole]).mutate();
				} else {
					this.homeRole = null;
					this.homeRoleDrawable = null;
				}
				int icon = getPlayerIconRes(this.players.home);
				if(icon != 0) {
					this.homeIcon = getContext().getResources().getDrawable(icon);
				} else {
					this.homeIcon = null;
				}
			}

			// A side that is null here keeps its previous name, role and icon, but onDraw checks
			// players.away first, so they are not drawn.
			if (players.away != null) {
				this.awayName = this.players.away.getDetails().getName();
				int stars = SquadManager.getInstance().getStarLevel(this.players.away.getDetails());
				this.awayStars.setLevel(stars);
				if (players.away.getPosition() >= 0 && players.away.getPosition() < RoleNames.byPosition.length) {
					int gameRole = RoleNames.byPosition[players.away.getPosition()];
					this.awayRole = RoleNames.names[gameRole];
					this.awayRoleDrawable = getContext().getResources().getDrawable(TransferListItemView.roleBackgrounds[gameRole]).mutate();
				} else {
					this.awayRole = null;
					this.awayRoleDrawable = null;
				}
				int icon = getPlayerIconRes(this.players.away);
				if(icon != 0) {
					this.awayIcon = getContext().getResources().getDrawable(icon);
				} else {
					this.awayIcon = null;
				}
			}
		} else {
			this.players = new LineUpPlayers();
		}
		
		// Only a redraw is requested, as onMeasure uses no player data.
		invalidate();
	}

	/** The two players of a line-up row: the home side's and the away side's at the same place. */
	public static final class LineUpPlayers {
		Player home;
		Player away;

		/**
		 * Leaves both players null, and is used by setPlayers for a null argument.
		 */
		LineUpPlayers() {
		}

		public LineUpPlayers(Player home, Player away) {
			this.home = home;
			this.away = away;
		}
	}
}
