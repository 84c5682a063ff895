/*
 * Draws one squad list row that shows a player's season statistics in seven equal columns to the
 * left of the injury column: five counts, then man-of-the-match, then form. setPlayer fills the
 * cached strings, either from the player's season stats or, when given null, from localized short
 * column headings. layoutColumns then computes the shared column width and the three bounding
 * rectangles. drawLabels and drawDetails read those strings and rectangles while painting, so
 * layout and setPlayer must both have run before a draw.
 */
package eu.jaltevia.topeleven.android.modules.squad;

import data.model.PlayerSeasonStats;
import data.model.Player;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

/**
 * Renderer List View Item view implementation that displays player name and additional statistics
 *
 */
public class StatisticSquadListItemView extends SquadListItemView {
    private String[] statTexts = new String[5];
    private String manOfMatchText;
    private String formText;

    private int statColumnWidth;
    private Rect formBounds = new Rect();
    private Rect manOfMatchBounds = new Rect();
    private Rect statsBounds = new Rect();

    public StatisticSquadListItemView(Context context) {
        this(context, null, 0);
    }

    public StatisticSquadListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatisticSquadListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A null player fills the columns with heading texts, so a freshly built view acts as the
        // header row until a real player is set.
        setPlayer(null, 0);
    }

    @Override
    protected final void measureContentLength() {
        // On low-density screens the content length comes from a fixed dimension resource instead
        // of the parent's measurement.
        if (lowDensity) {
            contentLength = getContext().getResources().getDimensionPixelSize(R.dimen.squad_list_attribute_content_length);
        } else {
            super.measureContentLength();
        }
    }

    /**
     * Role badges are not painted in this statistics row.
     */
    @Override
    protected final void drawRoleBadges(Canvas c) {

    }

    @Override
    protected final void drawDetails(Canvas c){
        // Stats columns
        int currentX = statsBounds.left;
        // Each of the five stat texts is centred in its own column: with a 50 px column and 20 px
        // of text it starts 15 px right of the column's left edge.
        for(String text: statTexts) {
            String ellipsizedText = ViewUtils.ellipsize(text, statColumnWidth, textPaint);
            // The baseline is the bottom edge minus the descent, so descenders end exactly on the
            // rectangle's bottom.
            c.drawText(ellipsizedText, (statColumnWidth - (int) textPaint.measureText(ellipsizedText))/2 + currentX,
                    statsBounds.bottom - textPaint.descent(), textPaint);
            currentX += statColumnWidth;
        }

        String ellipsizedManOfMatchText = ViewUtils.ellipsize(manOfMatchText, manOfMatchBounds.width(), textPaint);
        c.drawText(ellipsizedManOfMatchText,
                manOfMatchBounds.left + (manOfMatchBounds.width() - (int) textPaint.measureText(ellipsizedManOfMatchText))/2,
                manOfMatchBounds.bottom - textPaint.descent(), textPaint);

        // Form
        String ellipsizedFormText = ViewUtils.ellipsize(formText, formBounds.width(), textPaint);
        c.drawText(ellipsizedFormText,
                formBounds.left + (formBounds.width() - (int) textPaint.measureText(ellipsizedFormText))/2,
                formBounds.bottom - textPaint.descent(), textPaint);
    }

    @Override
    protected final void drawLabels(Canvas c) {
        // Labels for column names
        int baseline = getHeight() - (int) textPaint.descent();

        // The name and overall texts share one baseline, one descent above the view's bottom edge;
        // the name is left-aligned and the overall text is centred over the stars column.
        String ellipsizedLabel = ViewUtils.ellipsize(nameText, nameBounds.width(), textPaint);
        c.drawText(ellipsizedLabel, nameBounds.left, baseline, textPaint);

        ellipsizedLabel = ViewUtils.ellipsize(overallText, starsBounds.width(), textPaint);
        c.drawText(ellipsizedLabel, starsBounds.left + (starsBounds.width() - (int) textPaint.measureText(ellipsizedLabel))/2, baseline, textPaint);

        // The stat columns are drawn through the same path, so the header row shows its headings
        // in the same places as the values.
        drawDetails(c);
    }

    @Override
    protected final void layoutColumns() {
        // The space between the name and injury columns is split into seven equal columns (five
        // stats, man of the match, form). A 350 px gap gives 50 px each, and integer division
        // drops any remainder.
        statColumnWidth = (injuryBounds.left - nameBounds.right)/7;

        // The top is chosen to centre one line of text vertically. A 60 px row with 20 px text
        // height gives top 20 and bottom 40.
        formBounds.top = (getMeasuredHeight() - (int) (textPaint.descent() - textPaint.ascent()))/2;
        formBounds.bottom = getMeasuredHeight() - formBounds.top;
        formBounds.right = injuryBounds.left - 1;
        formBounds.left = formBounds.right - statColumnWidth;

        // Columns are laid out right to left from the injury column, each ending 1 px before the
        // one to its right.
        manOfMatchBounds.right = formBounds.left - 1;
        manOfMatchBounds.left = manOfMatchBounds.right - statColumnWidth;
        manOfMatchBounds.top = formBounds.top;
        manOfMatchBounds.bottom = formBounds.bottom;

        statsBounds.right = manOfMatchBounds.left - 1;
        // One rectangle spans all five stat columns; drawDetails walks it in steps of
        // statColumnWidth.
        statsBounds.left = statsBounds.right - statColumnWidth*5;
        statsBounds.top = formBounds.top;
        statsBounds.bottom = formBounds.bottom;
    }

    @Override
    public void setPlayer(Player player, int playerPosition) {
        super.setPlayer(player, playerPosition);
        if(player != null) {
            PlayerSeasonStats playerSeasonStats = player.getDetails().getSeasonStats();
            statTexts[0] = Integer.toString(playerSeasonStats.getMatchesPlayed());
            statTexts[1] = Integer.toString(playerSeasonStats.getYellowCards());
            statTexts[2] = Integer.toString(playerSeasonStats.getRedCards());
            statTexts[3] = Integer.toString(playerSeasonStats.getGoals());
            statTexts[4] = Integer.toString(playerSeasonStats.getAssists());
            manOfMatchText = Integer.toString(playerSeasonStats.getManOfTheMatch());

            // The form sum is shown with one decimal place by putting a point before its last
            // digit. For example, 73 becomes "7.3" and 5 becomes ".5".
            int formSum = playerSeasonStats.getFormSum();
            if(formSum > 0) {
                formText = Integer.toString(formSum);
                formText = formText.substring(0, formText.length() - 1) + "." + formText.substring(formText.length() - 1);
            } else {
                // A zero or negative sum shows nothing in the form column.
                formText = "";
            }
        } else {
            Resources res = getContext().getResources();

            statTexts[0] = res.getString(R.string.FrmCompetitions_table_MP);
            statTexts[1] = res.getString(R.string.FrmPlayer_YellowCards_short);
            statTexts[2] = res.getString(R.string.FrmPlayer_RedCards_short);
            statTexts[3] = res.getString(R.string.FrmPlayer_Goals_short);
            statTexts[4] = res.getString(R.string.FrmPlayer_Assists_short);
            manOfMatchText = res.getString(R.string.FrmPlayer_ManOfTheMatch_short);
            formText = res.getString(R.string.FrmPlayer_FormSum_short);
        }
    }
}
