/*
 * Keeps the live commentary for a list view, newest line at position 0, and builds each row from
 * it. Both shirts are shared by all lines and are picked by side only when a row is drawn, so
 * setting them after lines were added still changes every row. Adding a line and setting the
 * shirts both make the list redraw.
 */
package eu.jaltevia.topeleven.android.modules.match.commentary;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import eu.jaltevia.topeleven.android.modules.match.MatchActivity;

import java.util.ArrayList;
import java.util.List;

/** The commentary of the live match, latest first: minute, the side's shirt, the event's icon, the text. */
public class CommentaryAdapter extends BaseAdapter {

    /** One line of the commentary. */
    static final class Comment {
        final String minute;
        final String text;
        final boolean home;
        final int iconResId;

        Comment(String minute, String text, boolean home, int iconResId) {
            this.minute = minute;
            this.text = text;
            this.home = home;
            this.iconResId = iconResId;
        }
    }

    private final MatchActivity activity;
    private final List<Comment> comments = new ArrayList<Comment>();
    private Bitmap homeShirt;
    private Bitmap awayShirt;

    public CommentaryAdapter(MatchActivity activity) {
        this.activity = activity;
    }

    public void setShirts(Bitmap home, Bitmap away) {
        this.homeShirt = home;
        this.awayShirt = away;
        notifyDataSetChanged();
    }

    /** Adds a line at the top; an icon of 0 shows none. */
    public void add(int minute, String text, boolean home, int iconResId) {
        // Inserting at index 0 puts the newest line first; the minute gets an apostrophe, so 45
        // shows as "45'".
        comments.add(0, new Comment(minute + "'", text, home, iconResId));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a commentary row; any other view is replaced
        // with a new one.
        MatchCommentaryItemView view = convertView instanceof MatchCommentaryItemView ? (MatchCommentaryItemView) convertView
                : new MatchCommentaryItemView(activity);
        Comment comment = comments.get(position);
        // Shading goes by position, so each added line shifts every older line by one and flips
        // its shading.
        view.setIsEven(position % 2 == 0);
        view.setMinute(comment.minute.toCharArray());
        view.setComment(comment.text.toCharArray());
        Bitmap shirt = comment.home ? homeShirt : awayShirt;
        // Before setShirts has run both shirts are null, and the row shows no shirt.
        view.setJerseyDrawable(shirt == null ? null : new BitmapDrawable(activity.getResources(), shirt));
        // An icon of 0 is what MatchEventType gives an unknown event.
        view.setHighlightDrawable(comment.iconResId == 0 ? null : activity.getResources().getDrawable(comment.iconResId));
        return view;
    }
}
