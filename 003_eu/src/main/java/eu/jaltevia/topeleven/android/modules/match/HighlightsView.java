package eu.jaltevia.topeleven.android.modules.match;

import app.proto.Header3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.BaseView;

import java.util.LinkedList;

/**
 * Draws one row per match event: an icon, a minute box in the centre and the player name on one
 * side. All horizontal geometry is derived from the measured width in onMeasure.
 */
public class HighlightsView extends BaseView {
    /**
     * Minimum height the view is measured to.
     * */
	private static int minimumHeight=0;
	
	/**
	 * Static, so it applies to every instance. A height of 0 is ignored, which means a minimum
	 * once set can't be cleared back to 0.
	 */
	public static void setMinimumAllowedHeight(int height){
		if(height!=0){
			minimumHeight=height;
		}
	}

    private static final String TAG = HighlightsView.class.getSimpleName();

    /**
     * Rows of this view, drawn from top to bottom.
     * 
     * @see HighlightEntry
     */
    private LinkedList<HighlightEntry> entries = new LinkedList<HighlightEntry>();

    /**
     * Icons used in the view. each one reperesents an event.
     */
    Drawable[] iconDrawables = new Drawable[iconCount];

    Paint backgroundPaint;
    private TextPaint playerNamePaint;
    private TextPaint minuteTextPaint;

    /**
     * Text color for player names.
     */
    private final int playerNameColor = getResources().getColor(R.color.highlights_view_player_name);
    int centerX;
    private int boxLeft;
    private int boxRight;
    private int sideGap;
    int halfRowHeight;
    private int textOffsetX;

    static int rowHeight;
    private static int minuteBoxStartY;
    private static int minuteBoxEndY;

    private static int smallTextSize;
    private static int tinyTextSize;

    private static int paddingTop;
    int sideWidth;
    int middleHalfWidth;
    private Drawable minuteBox;
    private Drawable minuteBoxPenalty;
    private Drawable middleDrawable;
    private Drawable sideDrawable;

    /**
     * Static guard: the dimensions are read from the first instance's resources only, and later
     * instances reuse them.
     */
    private static boolean dimensionsLoaded;

    /**
     * Interface to retrieve player names and offset labels from.
     */
    private PlayerNameProvider playerNameProvider;

    public HighlightsView(final Context context) {
        this(context, null);
    }

    public HighlightsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Must run before the paint setup, because initPlayerNamePaint and initMinutePaint read
        // smallTextSize and tinyTextSize loaded here.
        loadDimensions();
        getDrawables();
        initBackgroundPaint();
        initPlayerNamePaint();
        initMinutePaint();
    }

    /**
     * Appends event (add so it draws on bottom).
     * 
     * @param header to be appended
     * @param minutes when event occurred
     */
    public void appendEvent(final Header3 header, final String minutes) {
        // Events without an icon are dropped silently. onMeasure recomputes the height from
        // entries.size(), so the spec here only triggers the re-measure.
        if (iconIndexFor(header) != iconNone) {
            entries.addLast(new HighlightEntry(this, header, minutes));
            measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(
                    getMeasuredHeight() + rowHeight, MeasureSpec.AT_MOST));
        }
    }

    /**
     * Indices come from declaration order: substitute 0 through iconNone 10, and iconCount 11.
     * Reordering these lines renumbers the iconDrawables slots. constantCounter must stay declared
     * above them.
     */
    private static int constantCounter = 0;
    public static final int iconSubstitute = constantCounter++;
    public static final int iconInjury = constantCounter++;
    public static final int iconKeeperSave = constantCounter++;
    public static final int iconPenaltyMiss = constantCounter++;
    public static final int iconPenaltyShootoutMiss = constantCounter++;
    public static final int iconGoal = constantCounter++;
    public static final int iconYellow = constantCounter++;
    public static final int iconRed = constantCounter++;
    public static final int iconReserved = constantCounter++;
    public static final int iconSecondYellow = constantCounter++;
    public static final int iconNone = constantCounter++;
    public static final int iconCount = constantCounter;

    /**
     * Extension of prependEvent. minute will be appended at the end of string.
     */
    public void appendMinuteEvent(Header3 header3, int minutes) {
        // Adds the row at the top, not the bottom. The minute is suffixed with an apostrophe, so
        // 45 becomes "45'".
        prependEvent(header3, minutes + "'");
    }

    /**
     * Prepends event (adds so it draws on top).
     * 
     * @param header to be prepended
     * @param minutes when event occurred
     */
    public void prependEvent(final Header3 header, final String minutes) {
        if (iconIndexFor(header) != iconNone) {
            entries.addFirst(new HighlightEntry(this, header, minutes));
            measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(
                    getMeasuredHeight() + rowHeight, MeasureSpec.AT_MOST));
        }
    }

    /**
     * Draws separators for all the columns.
     * 
     * @param canvas on which we draw
     */
    private void drawSeparators(final Canvas canvas) {
        // With width 1000: centerX 500, middleHalfWidth 127, sideGap 101. The middle column spans
        // 373..627, the left strip 272..372 and the right strip 628..728, leaving a 1px seam on
        // each side.
        int startLeftX = centerX - middleHalfWidth - sideGap;
        int stopRightX = centerX + middleHalfWidth + sideGap;
        int startRightX = centerX - middleHalfWidth;
        int stopLeftX = centerX + middleHalfWidth;
        middleDrawable.setBounds(startRightX, 0, stopLeftX, getMeasuredHeight());
        middleDrawable.draw(canvas);
        sideDrawable.setBounds(startLeftX, 0, startRightX - 1, getMeasuredHeight());
        sideDrawable.draw(canvas);
        sideDrawable.setBounds(stopLeftX + 1, 0, stopRightX, getMeasuredHeight());
        sideDrawable.draw(canvas);
    }

    /**
     * Draws the box with the minute of the event inside it.
     */
    private void drawMinuteBox(Canvas canvas, final int top, final String minutes) {
        Drawable drawable;
        // Any minute label containing "P" gets the penalty-styled box.
        if (minutes.contains("P")) {
            drawable = minuteBoxPenalty;
        } else {
            drawable = minuteBox;
        }
        drawable.setBounds(boxLeft, top + minuteBoxStartY, boxRight, top + minuteBoxEndY);
        drawable.draw(canvas);
        drawCenteredText(minutes, drawable, minuteTextPaint, canvas, true);
    }

    /**
     * Draws players name.Also draws special condition of penalty to the name of penalty maker.
     */
    private void drawPlayerName(final Canvas canvas, final int top, final Header3 header, final int sign) {
        if (playerNameProvider != null) {
            // get player name from the provider
            String playerName = playerNameProvider.getName(header.getTimestamp());
            int eventId = header.getCount();
            if (eventId == MatchEventType.PENALTY_NOT_GOAL.getCode() || eventId == MatchEventType.PENALTY_GOAL.getCode()) {
                playerName += " (" + getResources().getString(R.string.Penalty_short) + ")";
            }
            // A negative sign puts the name left of centre, right-aligned so it grows away from
            // the middle. A zero or positive sign puts it right of centre, left-aligned.
            if (sign < 0) {
                playerNamePaint.setTextAlign(Paint.Align.RIGHT);
            } else {
                playerNamePaint.setTextAlign(Paint.Align.LEFT);
            }

            // if we have an offset label then we'll write players name in the first line and the label in second
            // otherwise we'll just write players name in the middle of the row
            if (header.hasHeader() && header.getOffset() != 0l) {
                final String offset = "(" + playerNameProvider.getOffsetLabel(header.getOffset()) + ")";
                final float lineOffset = (rowHeight - (2 * playerNamePaint.ascent())) / 3.0f;
                // draw the text
                canvas.drawText(playerName, centerX + (textOffsetX * sign), top + lineOffset, playerNamePaint);
                canvas.drawText(offset, centerX + (textOffsetX * sign), lineOffset * 2 + top + playerNamePaint.ascent(),
                        playerNamePaint);
            } else {
                // Without an offset label, the name is drawn only for locked headers. The baseline
                // (rowHeight - ascent) / 2 centres the glyphs vertically, e.g. 37.5 for rowHeight
                // 60 and ascent -15.
                if (header.isLocked()) {
                    canvas.drawText(playerName, centerX + (textOffsetX * sign), top + (rowHeight - playerNamePaint.ascent()) / 2.0f,
                            playerNamePaint);
                }
            }
        } else {
            Log.w(TAG, "Player name isn't set. Can't draw players");
        }
    }

    /**
     * Retrieve event code and return icon according to event code.
     * Each event has different icon accompanying one.
     * 
     * @param header with event code
     * @return icon at respective index associated with eventId
     */
    public int iconIndexFor(final Header3 header) {
        int ndx;
        final int eventId = header.getCount();
        // Every code not listed maps to iconNone, which makes appendEvent and prependEvent skip
        // the event. Both red-card variants share one icon.
        switch (MatchEventType.fromCode(eventId)) {
            case COUNTER_ATTACK_GOAL:
            case STD_SHOT_GOAL:
            case HEADER_GOAL:
            case LONG_SHOT_GOAL:
            case PENALTY_GOAL:
            case CROSS_GOAL:
            case PENALTY_SHOOTOUT_GOAL:
                ndx = iconGoal;
                break;
            case YELLOW_CARD:
                ndx = iconYellow;
                break;
            case SECOND_YELLOW:
                ndx = iconSecondYellow;
                break;
            case RED_CARD:
                ndx = iconRed;
                break;
            case INJURY:
                ndx = iconInjury;
                break;
            case SUBSTITUTION:
                ndx = iconSubstitute;
                break;
            case RED_CARD_SPITTING:
                ndx = iconRed;
                break;
            case PENALTY_SHOOTOUT_NOT_GOAL:
                ndx = iconPenaltyShootoutMiss;
                break;
            case PENALTY_NOT_GOAL:
                ndx = iconPenaltyMiss;
                break;
            default:
                ndx = iconNone;
                break;
        }
        return ndx;
    }

    /**
     * Initiates drawables for further usage.
     */
    private void getDrawables() {
        // The iconReserved and iconNone slots are never filled and stay null.
        final Resources resources = getResources();
        // icons
        iconDrawables[iconSubstitute] = resources.getDrawable(R.drawable.highlights_view_substitute);
        iconDrawables[iconInjury] = resources.getDrawable(R.drawable.highlights_view_injury);
        iconDrawables[iconKeeperSave] = resources.getDrawable(R.drawable.highlights_view_keeper_save);
        iconDrawables[iconPenaltyMiss] = resources.getDrawable(R.drawable.highlights_view_penalty_miss);
        iconDrawables[iconPenaltyShootoutMiss] = resources.getDrawable(R.drawable.highlights_view_penalty_shootout_miss);
        iconDrawables[iconGoal] = resources.getDrawable(R.drawable.highlights_view_goal);
        iconDrawables[iconYellow] = resources.getDrawable(R.drawable.highlights_view_yellow);
        iconDrawables[iconRed] = resources.getDrawable(R.drawable.highlights_view_red);
        iconDrawables[iconSecondYellow] = resources.getDrawable(R.drawable.highlights_view_second_yellow);
        // minute box
        minuteBox = resources.getDrawable(R.drawable.highlights_view_minute_box);
        minuteBoxPenalty = resources.getDrawable(R.drawable.highlights_view_minute_box_penalty);
        // middle column
        middleDrawable = resources.getDrawable(R.drawable.highlights_view_middle);
        // columns on sides
        sideDrawable = resources.getDrawable(R.drawable.highlights_view_side);
    }

    /**
     * Initiates background paint for further usage.
     */
    private void initBackgroundPaint() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(0xffffffff);
    }

    /**
     * Initiates minute text paint for further usage.
     */
    private void initMinutePaint() {
        minuteTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        minuteTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        minuteTextPaint.setTextSize(tinyTextSize);
        minuteTextPaint.setColor(0xff000000);
    }

    /**
     * Initiates player name text paint for further usage.
     */
    private void initPlayerNamePaint() {
        playerNamePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        playerNamePaint.setTypeface(Typeface.DEFAULT_BOLD);
        playerNamePaint.setColor(playerNameColor);
        playerNamePaint.setTextSize(smallTextSize);
    }

    /**
     * Loads dimension constants.
     */
    private void loadDimensions() {
        // The flag is set before loading, so the values are read at most once per process.
        if (!dimensionsLoaded) {
            dimensionsLoaded = true;
            final Resources resources = getResources();
            rowHeight = resources.getDimensionPixelSize(R.dimen.highlights_view_row_height);
            minuteBoxStartY = resources.getDimensionPixelSize(R.dimen.highlights_view_minute_box_start_y);
            minuteBoxEndY = resources.getDimensionPixelSize(R.dimen.highlights_view_minute_box_end_y);
            smallTextSize = resources.getDimensionPixelSize(R.dimen.text_size_paragraph_small);
            tinyTextSize = resources.getDimensionPixelSize(R.dimen.text_size_paragraph_tiny);
            paddingTop = resources.getDimensionPixelSize(R.dimen.highlights_view_padding_top);
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Separators are drawn first so the rows paint over them.
        drawSeparators(canvas);
        int startTop = paddingTop;
        for (HighlightEntry entry : entries) {
            // Draw entries relative to current offset.
            entry.draw(canvas, startTop);
            // move down by one row
            startTop += rowHeight;
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The height spec is ignored. Height is paddingTop + rows * rowHeight, raised to minimumHeight. With
        // width 1000 the minute box is 101 wide (450..551) and the text sits 250px from the
        // centre.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // center position
        centerX = width >> 1;
        halfRowHeight = rowHeight >> 1;
        // width of box with minute
        int beginX = (int) (width * 0.1011378f);
        // calculates left side of box with minute
        boxLeft = centerX - (beginX >> 1);
        boxRight = boxLeft + beginX;
        // half width of middle column near box with minute
        middleHalfWidth = (int) (0.12768647f * width);
        // width of side columns
        sideWidth = (int) (0.19216181f * width);
        // distance from central point to text
        textOffsetX = (int) (0.25031605f * width);
        // sets size of gap between middle and side columns
        sideGap = (int) (width * 0.1011378f);
        // total height of all entries
        final int height = paddingTop + entries.size() * rowHeight;
        setMeasuredDimension(width, height < minimumHeight ? minimumHeight : height);
        requestLayout();
        invalidate();
    }
    
    /**
     * Re-measures at the current width so that a newly set minimumHeight takes effect.
     */
    public void refreshMeasuredHeight(){
    	final int measuredHeight= minimumHeight > this.getMeasuredHeight() ? minimumHeight : this.getMeasuredHeight();
    	this.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(
                measuredHeight , MeasureSpec.AT_MOST));
    }

    /**
     * Setter for player name provider.
     * 
     * @param playerNameProvider interface for setting player names
     */
    public void setPlayerNameGetter(final PlayerNameProvider playerNameProvider) {
        this.playerNameProvider = playerNameProvider;
    }

    /** Names the players of the events: by a player's id, and the second player an event names. */
    public interface PlayerNameProvider {
        String getName(long playerId);

        String getOffsetLabel(long offset);
    }

    /**
     * A row: the minute in the middle, the event's icon and the player's name on the side of the
     * player's team (field 1 true: home, on the left).
     */
    static final class HighlightEntry {
        private final HighlightsView view;
        final Header3 header;
        final String minutes;

        HighlightEntry(HighlightsView view, Header3 header, String minutes) {
            this.view = view;
            this.header = header;
            this.minutes = minutes;
        }

        void draw(Canvas canvas, int top) {
            int sign = header.isVerbose() ? -1 : 1;
            Drawable icon = view.iconDrawables[view.iconIndexFor(header)];
            if (icon != null) {
                int iconX = view.centerX + sign * (view.middleHalfWidth - view.halfRowHeight / 2);
                icon.setBounds(iconX - view.halfRowHeight / 2, top + view.halfRowHeight / 2, iconX + view.halfRowHeight / 2,
                        top + view.halfRowHeight * 3 / 2);
                icon.draw(canvas);
            }
            view.drawMinuteBox(canvas, top, minutes);
            view.drawPlayerName(canvas, top, header, sign);
        }
    }
}
