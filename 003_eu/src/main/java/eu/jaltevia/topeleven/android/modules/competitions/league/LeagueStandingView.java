/*
 * Draws one row of a league table straight onto a canvas rather than through child views. From the
 * right edge it draws the last five results as coloured boxes and the number columns, and from the
 * left edge a trophy for places 1 to 3, a coloured place box, the club emblem and the club name
 * cut to fit the space left over. All instances share one Paint and a set of pixel sizes held in
 * static fields, which initResources fills whenever initialized is false. The static helpers, the
 * row view and the caption view therefore all measure with the same values. A row shows nothing of
 * its own until setStanding gives it data, and setEmblem is optional.
 */
package eu.jaltevia.topeleven.android.modules.competitions.league;

import data.model.LeagueStanding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.friend.FriendBroadcastManager;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

import java.util.List;

public class LeagueStandingView extends View {

    /**
     * Shared by every row and caption view: initResources sets it to 35 dp, each onDraw overwrites
     * it with that view's drawn height, and both onMeasure methods report it as the height.
     */
    private static int rowHeight = 0;
    private static int margin;
    private static int emblemSize;
    /**
     * Width of the first-place trophy; every row reserves this much at the left even when it draws
     * no trophy, so the place boxes line up.
     */
    private static int trophyWidth = 0;
    private static int boxSize = 0;
    private static int formLeftPadding;

    private static int smallPadding;
    private static int columnSpacing = 0;

    /**
     * Checked before any static size or the paint is used; while it is false, initResources fills
     * them in.
     */
    private static boolean initialized = false;

    /**
     * One Paint for all views; code that switches it to bold or to another colour sets it back to
     * the normal typeface and white afterwards.
     */
    private static Paint paint;
    /**
     * The font ascent plus 2; the ascent is negative, so -textOffset/2 is a positive baseline
     * offset that roughly centres text on a y of 0. With an ascent of -20 it is -18, and the
     * baseline sits 9 px below the centre line.
     */
    private static float textOffset;

    private LeagueStanding standing;
    private Bitmap emblem;
    private int viewWidth = 0;

    private static final String tag = LeagueStandingView.class.getSimpleName();

    public static int getBoxSize(Context context) {
        if(!initialized)
            initResources(context);
        return boxSize;
    }

    public static int getFormWidth(Context context) {
        if(!initialized)
            initResources(context);

        // Five boxes with four gaps between them, the same step drawForm moves by.
        return 5 * boxSize + 4 * columnSpacing;
    }

    static boolean isWideScreen(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Converts the screen width from pixels to dp and treats more than 530 dp as wide: 1080 px
        // at density 2.0 is 540 dp and counts as wide, while 720 px at 2.0 is 360 dp and does not.
        int width = (int)(displayMetrics.widthPixels / (displayMetrics.density));
        return (width > 530);
    }

    /**
     * Draws five result boxes centred on (centerX, centerY) and returns the x of their left edge,
     * which onDraw uses as the right limit of the number columns. The canvas state is saved and
     * restored and the paint's typeface is set back, so callers see neither change.
     */
    public static float drawForm(Context context, Canvas canvas, int centerX, int centerY, List<Integer> formList) {
        if(!initialized)
            initResources(context);

        Resources r = context.getResources();

        canvas.save();
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        float formLeftX = centerX - getFormWidth(context) / 2;
        canvas.translate(formLeftX, centerY);
        // Exactly five slots: a shorter list leaves the missing slots grey with a dash, and
        // entries past the fifth are ignored.
        for(int i = 0; i < 5; i++) {
            int current = -1;
            if(i < formList.size()) {
                current = formList.get(i);
            }
            String letter;
            Drawable icon;
            // Result codes 0, 3 and 2 pick the red, green and yellow boxes with their localized
            // letters; any other value, including the -1 of an empty slot, falls to the grey box.
            switch(current) {
                case 0:
                    icon = r.getDrawable(R.drawable.league_box_red);
                    letter = r.getString(R.string.FrmCompetitions_table_L);
                    break;
                case 3:
                    icon = r.getDrawable(R.drawable.league_box_green);
                    letter = r.getString(R.string.FrmCompetitions_table_W);
                    break;
                case 2:
                    icon = r.getDrawable(R.drawable.league_box_yellow);
                    letter = r.getString(R.string.FrmCompetitions_table_D);
                    break;
                default:
                    // -1 or anything else
                    icon = r.getDrawable(R.drawable.league_box_gray);
                    letter = "-";
                    break;
            }
            float letterWidth = paint.measureText(letter);
            // The box is centred vertically on the given y and nudged by smallPadding on both
            // axes.
            icon.setBounds(0 + smallPadding, -boxSize / 2 + smallPadding, boxSize + smallPadding, boxSize / 2 + smallPadding);
            icon.draw(canvas);
            canvas.drawText(letter, (boxSize - letterWidth) / 2.0f, -textOffset / 2.0f, paint);
            // The canvas is translated instead of accumulating an x, so each box is drawn at x 0
            // of its own slot.
            canvas.translate(boxSize + columnSpacing, 0);
        }
        paint.setTypeface(null);
        canvas.restore();
        return formLeftX;
    }

    public static View createRowView(Context context, int overallForm) {
        // Returns the caption view, not a standing row; it places its captions with the same
        // statics as the rows.
        return new FormView(context, context, overallForm);
    }

    public static View createHeaderView(Context context, String leagueName, int league) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView header = (TextView) inflater.inflate(R.layout.league_header, null);
        // The header reads the league name, the localized level word and the league number, joined
        // by single spaces.
        header.setText(leagueName + " " + context.getResources().getString(R.string.Level) + " " + league);
        return header;
    }

    /**
     * Reads every shared size from resources and display density and builds the shared paint. It
     * must run before any static size, the paint or textOffset is used, which is why each entry
     * point checks initialized first.
     */
    private static void initResources(Context context) {
        Resources r = context.getResources();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(r.getDimensionPixelSize(R.dimen.league_standings_text_size));
        textOffset = paint.getFontMetrics().ascent + 2;

        rowHeight = ViewUtils.dpToPx(context, 35);
        margin = r.getDimensionPixelSize(R.dimen.league_standings_margin);
        emblemSize = r.getDimensionPixelSize(R.dimen.league_standings_emblem_size);
        Drawable trophy = r.getDrawable(R.drawable.trophy_small_league_1);
        trophyWidth = trophy.getMinimumWidth();

        smallPadding = ViewUtils.dpToPx(context, 1.5f);
        columnSpacing = ViewUtils.dpToPx(context, 7 - 11);
        formLeftPadding = r.getDimensionPixelSize(R.dimen.league_standings_form_left_padding);

        Drawable box = r.getDrawable(R.drawable.league_box_green);
        // The form boxes take their size from the green box's minimum height, and drawForm draws
        // every box drawable at this size.
        boxSize = box.getMinimumHeight();
    }

    public LeagueStandingView(Context context) {

        super(context);
        setBackgroundResource(R.drawable.competition_table_row);

        if(!initialized)
            initResources(context);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Without data, only the background resource shows.
        if(standing == null)
            return;

        viewWidth = this.getWidth();
        // Writing the static rowHeight here changes the height that every row and caption view
        // reports on its next measure.
        rowHeight = this.getHeight();

        canvas.drawColor(0);

        // Draw form
        float formWidth = getFormWidth(getContext());
        // The form's right edge sits at the right padding, because its centre is half its width in
        // from there; the returned left edge is where the number columns must end.
        float statsLeftX = drawForm(getContext(), canvas, viewWidth - getPaddingRight() - (int)formWidth/2, getHeight()/2, standing.getForm());

        canvas.save();
        boolean wide = isWideScreen(getContext());
        float statsMargin = margin;

        // Six columns on narrow screens (played, won, drawn, lost, goal difference, points) and
        // eight on wide ones, which add goals for and against. This count must match the columns
        // drawn below, or the columns will not end at the form.
        int number = (wide ? 8 : 6);

        // Every column is as wide as the text "100", and each value is centred in it.
        float columnWidth = paint.measureText("100");
        float widthNeeded = number*columnWidth;
        widthNeeded += formLeftPadding;

        statsLeftX -= widthNeeded;

        float width = (number-1)*statsMargin;

        // Example: with columns 30 px wide, a margin of 10 px, a formLeftPadding of 20 px and six
        // columns, the first column starts 6*30 + 20 + 5*10 = 250 px left of the form.
        statsLeftX -= width;
        // From here on, a y of 0 is the row's middle, so text drawn at -textOffset/2 sits
        // vertically centred.
        canvas.translate(statsLeftX, rowHeight/2);

///////// Print stats

        //games
        float offset = paint.measureText(Integer.toString(standing.getPlayed()));
        // Centring rule used by every column below: x = (columnWidth - textWidth)/2 inside the
        // current column.
        canvas.drawText(Integer.toString(standing.getPlayed()), (columnWidth - offset)/2.0f, -textOffset/2.0f, paint);

        //W
        canvas.translate(columnWidth + statsMargin, 0);
        offset = paint.measureText(Integer.toString(standing.getWon()));
        canvas.drawText(Integer.toString(standing.getWon()), (columnWidth - offset)/2.0f, -textOffset/2.0f, paint);

        //D
        canvas.translate(columnWidth + statsMargin, 0);
        offset = paint.measureText(Integer.toString(standing.getDrawn()));
        canvas.drawText(Integer.toString(standing.getDrawn()), (columnWidth - offset)/2.0f, -textOffset/2.0f, paint);

        //L
        canvas.translate(columnWidth + statsMargin, 0);
        offset = paint.measureText(Integer.toString(standing.getLost()));
        canvas.drawText(Integer.toString(standing.getLost()), (columnWidth - offset)/2.0f, -textOffset/2.0f, paint);

        if(wide) {
            //GF
            canvas.translate(columnWidth+ statsMargin, 0);
            offset = paint.measureText(Integer.toString(standing.getGoalsFor()));
            canvas.drawText(Integer.toString(standing.getGoalsFor()), (columnWidth - offset)/2.0f, -textOffset/2.0f, paint);

            //GA
            canvas.translate(columnWidth + statsMargin, 0);
            offset = paint.measureText(Integer.toString(standing.getGoalsAgainst()));
            canvas.drawText(Integer.toString(standing.getGoalsAgainst()), (columnWidth - offset)/2.0f, -textOffset/2.0f, paint);
        }

        //GB
        canvas.translate(columnWidth + statsMargin, 0);
        // Goal difference gets a plus sign only when positive: 12 for and 7 against shows "+5",
        // equal goals show "0", and a negative value keeps the minus from Integer.toString.
        int delta = standing.getGoalsFor() - standing.getGoalsAgainst();
        String deltaText;
        if(delta > 0)
            deltaText = "+" + delta;
        else
            deltaText = Integer.toString(delta);
        offset = paint.measureText(deltaText);
        canvas.drawText(deltaText, (columnWidth - offset)/2.0f, -textOffset/2.0f, paint);

        //PTS
        canvas.translate(columnWidth + statsMargin, 0);
        offset = paint.measureText(Integer.toString(standing.getPoints()));
        canvas.drawText(Integer.toString(standing.getPoints()), (columnWidth - offset)/2.0f, -textOffset/2.0f, paint);

        canvas.restore();

//////////// Draw place
        Resources r = getContext().getResources();
        canvas.save();

        // trophyX first holds the left padding for the translate, then becomes the width from
        // there to the number columns. Each slot drawn below subtracts its width, leaving the
        // space for the club name.
        float trophyX = getPaddingLeft();
        canvas.translate(trophyX, rowHeight/2);
        trophyX = statsLeftX - trophyX;
        Drawable trophy = null;
        // Only places 1 to 3 get a trophy.
        switch(standing.getPosition()) {
            case 1:
                trophy = r.getDrawable(R.drawable.trophy_small_league_1);
                break;
            case 2:
                trophy = r.getDrawable(R.drawable.trophy_small_league_2);
                break;
            case 3:
                trophy = r.getDrawable(R.drawable.trophy_small_league_3);
                break;
            default:
                break;
        }
        if(trophy != null) {
            // The trophy is drawn at its minimum size, centred on the row's middle.
            trophy.setBounds(0, -trophy.getMinimumHeight()/2, trophy.getMinimumWidth(), trophy.getMinimumHeight()/2);
            trophy.draw(canvas);
        }
        // The trophy slot is skipped by the same amount whether or not a trophy was drawn.
        canvas.translate(trophyWidth + margin + columnSpacing, 0);
        trophyX -= trophyWidth + margin + columnSpacing;

        Drawable box;
        // Places below 5 get green, 5 to 7 get blue and all others get grey.
        if(standing.getPosition() < 5) {
            box = r.getDrawable(R.drawable.league_box_green);
        } else if (standing.getPosition() > 4 && standing.getPosition() < 8) {
            box = r.getDrawable(R.drawable.league_box_blue);
        } else {
            box = r.getDrawable(R.drawable.league_box_gray);
        }

        // This local box size, read from the chosen drawable, hides the static one.
        int boxSize = box.getMinimumHeight();
        box.setBounds(0 + smallPadding, -boxSize/2 + smallPadding, boxSize + smallPadding, boxSize/2 + smallPadding);
        box.draw(canvas);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        String text = Integer.toString(standing.getPosition());
        offset = paint.measureText(text);
        canvas.drawText(text , (boxSize - offset)/2.0f, -textOffset/2.0f, paint);
        paint.setTypeface(null);
        // The shift and the width subtracted from trophyX must stay equal, or the name's width
        // limit no longer matches where the name starts.
        canvas.translate(boxSize + margin + columnSpacing + smallPadding, 0);
        trophyX -= (boxSize + margin + columnSpacing + smallPadding);

//////////// Draw emblem
        if(emblem != null) {
            // The emblem is scaled into an emblemSize square centred on the row's middle; its slot
            // is kept even when no emblem is set.
            Rect destination = new Rect(0, -emblemSize / 2, emblemSize, emblemSize / 2);
            canvas.drawBitmap(emblem, null, destination, paint);
        }
        canvas.translate(emblemSize+margin, 0);

        trophyX -= emblemSize + margin;

//////////// Draw clubname
        long favouriteClubId = ClubManager.getInstance().getClubId();
        // The player's own club is drawn yellow, a friend's club cyan, and all others in the
        // paint's white.
        if(standing.getClubId() == favouriteClubId) {
            paint.setColor(0xFFFFFF00);
        } else if (FriendBroadcastManager.getInstance().isFriend(standing.getClubId())) {
            paint.setColor(0xFF00FFFF);
        }

        String teamName = standing.getClubName();

        // Counts how many leading characters fit in the remaining width trophyX.
        int length = paint.breakText(teamName, true, trophyX, null);
        // A name that fits whole is left as it is, and when at most one character fits the name is
        // dropped. Otherwise, with 12 of 20 characters fitting, the first 11 are kept with "...";
        // if that is still wider than the space, only the first 10 are kept.
        if(length < teamName.length() || length <= 1) {
            if(length <= 1) {
                teamName = "";
            } else {
                teamName = teamName.substring(0, length-1) + "...";
                if(paint.measureText(teamName) > trophyX) {
                    length -= 2;
                    teamName = teamName.substring(0, length) + "...";
                }
            }
        }
        canvas.drawText(teamName, 0, -textOffset / 2.0f, paint);
        // Restores white for the next row sharing the paint.
        paint.setColor(0xFFFFFFFF);

        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Takes whatever width the parent offers and the shared row height.
        setMeasuredDimension(w, rowHeight);
    }

    /**
     * Neither setter invalidates the view; the new value appears on the view's next draw.
     */
    public void setEmblem(Bitmap emblem) {
        this.emblem = emblem;
    }

    public void setStanding(LeagueStanding standing) {
        this.standing = standing;
    }

    /** The captions over the rows' columns: games, won, drawn and lost, above the same columns the rows draw. */
    static final class FormView extends View {
        private final int[] captions = { R.string.FrmCompetitions_table_MP, R.string.FrmCompetitions_table_W,
                R.string.FrmCompetitions_table_D, R.string.FrmCompetitions_table_L };

        FormView(Context context, Context resources, int overallForm) {
            super(context);
            if (!initialized)
                initResources(resources);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Same column width and column count as the rows.
            float columnWidth = paint.measureText("100");
            int number = isWideScreen(getContext()) ? 8 : 6;
            // The same left edge the rows compute for their first number column: back from the
            // right padding past the form, its left padding, the columns and the margins between
            // them.
            float x = getWidth() - getPaddingRight() - getFormWidth(getContext()) - formLeftPadding
                    - number * columnWidth - (number - 1) * margin;
            // The captions stand on the page, not on a row: dark, and the shared paint white again after.
            paint.setColor(0xFF202020);
            for (int caption : captions) {
                String text = getResources().getString(caption);
                // The baseline is placed as the rows place theirs, relative to this view's own
                // middle.
                canvas.drawText(text, x + (columnWidth - paint.measureText(text)) / 2.0f, getHeight() / 2 - textOffset / 2.0f, paint);
                x += columnWidth + margin;
            }
            paint.setColor(0xFFFFFFFF);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rowHeight);
        }
    }
}
