/*
 * Shortens its text to a line limit and ends it with an ellipsis, doing the work itself while
 * TextView's built-in ellipsizing stays off. Every outside text change stores the full text and
 * marks the view dirty, as does setMaxLines. The next onDraw lays the full text out at the content
 * width with the view's line spacing, cuts it at a word boundary inside the limit and shows the
 * result, so a later setMaxLines call works again from the whole text.
 */
package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.StyleableIds;

/**
 * A TextView that truncates text with an ellipsis. If maxLines is set, the text will
 * be truncated to fit within the specified number of lines. If maxLines is not set, or set to -1,
 * the text is not truncated.
 */
public class EllipsizingTextView extends CustomTextView {

    private static final String ELLIPSIS = "\u2026";

    private static final String logTag = EllipsizingTextView.class.getSimpleName();

    /**
     * Set by text changes and setMaxLines, cleared once ellipsizeText has run in onDraw.
     */
    private boolean needsEllipsize;
    /**
     * Line limit for truncation; -1 means the text is shown in full.
     */
    private int ellipsizeLines = -1;
    private boolean ignoreTextChange;
    private String fullText;
    /**
     * Copies of the line spacing, kept so buildLayout breaks lines the same way the view draws
     * them.
     */
    private float lineSpacingExtra;
    private float lineSpacingMultiplier = 1.0f;

    public EllipsizingTextView(Context context) {
        super(context);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readTextAttributes(context, attrs);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readTextAttributes(context, attrs);
    }

    /**
     * Builds a StaticLayout object with the specified text.
     *
     * @param text The text to measure
     */
    private Layout buildLayout(String text) {
        TextPaint paint = getPaint();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();

        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra,
                false);
    }

    private void readTextAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.EllipsizingTextView);

        if (array.hasValue(0)) {
            setMaxLines(array.getInt(0, -1));
        }
        if (array.hasValue(1)) {
            lineSpacingExtra = array.getDimensionPixelSize(1,
                    (int) lineSpacingExtra);
        }
        if (array.hasValue(2)) {
            lineSpacingMultiplier = array.getFloat(2,
                    lineSpacingMultiplier);
        }

        array.recycle();

        // Calls TextView directly because this class's setEllipsize ignores all values; this turns
        // built-in ellipsizing off so only the manual truncation shortens the text.
        super.setEllipsize(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Truncation waits for drawing, when the view has the width that buildLayout needs.
        if (needsEllipsize) {
            ellipsizeText();
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!ignoreTextChange) {
            fullText = text.toString();
            needsEllipsize = true;
        }
    }

    /**
     * Truncates the full text if necessary.
     */
    private void ellipsizeText() {
        String text = fullText;

        if (ellipsizeLines != -1) {
            Layout l = buildLayout(text);
            if (l.getLineCount() > ellipsizeLines) {
                // Keeps the text up to the end of the last allowed line. Example: with limit 2 and
                // lines "Top Eleven ", "football ", "manager", this gives "Top Eleven football",
                // which the last space cuts to "Top Eleven", shown as "Top Eleven…".
                String substring = fullText.substring(0, l.getLineEnd(ellipsizeLines - 1)).trim();

                int lastSpacePos = substring.lastIndexOf(' ');
                // With no space, the last character is dropped instead; Math.max keeps an empty
                // string from giving a negative index.
                if (lastSpacePos == -1) {
                    substring = substring.substring(0, Math.max(0, substring.length() - 1));
                } else {
                    substring = substring.substring(0, lastSpacePos);
                }
                text = substring + ELLIPSIS;
            }
        }

        if (!text.equals(super.getText())) {
            // setText calls onTextChanged; the flag stops that call from storing the truncated
            // text as fullText and marking the view dirty again, and finally clears it even if
            // setText throws.
            ignoreTextChange = true;
            try {
                setText(text);
            } finally {
                ignoreTextChange = false;
            }
        }

        needsEllipsize = false;
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        // Ellipsize must always be set to null
        // otherwise this doesn't work
    }

    @Override
    public void setLineSpacing(float add, float multiplier) {
        lineSpacingExtra = add;
        lineSpacingMultiplier = multiplier;

        super.setLineSpacing(add, multiplier);
    }

    @Override
    public void setMaxLines(int lines) {
        // A limit of -1 turns truncation off; any change marks the text for re-truncation on the
        // next draw.
        super.setMaxLines(lines);

        ellipsizeLines = lines;
        needsEllipsize = true;
    }
}
