/*
 * A line-up row for the match report that draws each player's star count as centered text and
 * picks an icon for each player. It overrides two hooks of LineUpListItem, which supplies the
 * players, the star bounds and the name paint. setManOfTheMatchId must be called for the
 * man-of-the-match icon to land on the right player.
 */
package eu.jaltevia.topeleven.android.modules.match.report;

import data.model.Player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.match.LineUpListItem;

public class MatchReportLineUpListItem extends LineUpListItem {
    
    /**
     * Stays 0 until setManOfTheMatchId is called, so before then only a player whose id is 0 would
     * get the man-of-the-match icon.
     */
    private long manOfTheMatchId;
    private Paint paint;

    public MatchReportLineUpListItem(Context context) {
        super(context);
    }

    public MatchReportLineUpListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchReportLineUpListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected final void drawStars(Canvas canvas) {
        // The paint is copied from the name paint once, on the first draw. Star numbers then share
        // the name style but are centered, and the name paint itself is left unchanged.
        if (paint == null) {
            paint = new Paint(getNamePaint());
            paint.setTextAlign(Paint.Align.CENTER);
        }
        
        Player homePlayer = getHomePlayer();
        Player awayPlayer = getAwayPlayer();
        Rect homeStarsBounds = getHomeStarsBounds();
        Rect awayStarsBounds = getAwayStarsBounds();
        
        if (homePlayer != null) {
            if (homePlayer.getData().getStars() != 0) {
                // x is the middle of the bounds and y is their bottom, used as the text baseline;
                // bounds from left 10 to right 50 put the number at x 30. A star count of 0 draws
                // nothing.
                canvas.drawText(String.valueOf(homePlayer.getData().getStars()), (homeStarsBounds.right + homeStarsBounds.left) / 2, homeStarsBounds.bottom, paint);
            }
        }
        
        if (awayPlayer != null) {
            if (awayPlayer.getData().getStars() != 0) {
                canvas.drawText(String.valueOf(awayPlayer.getData().getStars()), (awayStarsBounds.right + awayStarsBounds.left) / 2, awayStarsBounds.bottom, paint);
            }
        }
    }

    @Override
    protected final int getPlayerIconRes(Player player) {
        // The man-of-the-match check runs first, so that player gets the match icon whatever their
        // status. Otherwise status 4 gets the tired icon, and any other player gets 0.
        if (player.getData().getId() == manOfTheMatchId) {
            return R.drawable.mvp;
        }
        
        if (player.getData().getStatus() == 4) {
            return R.drawable.squad_icon_tired;
        }
        
        return 0;
    }
    
    public void setManOfTheMatchId(long id) {
        manOfTheMatchId = id;
    }
}
