/*
 * Draws one training card on a canvas: the training type's name at the top, its icon in the
 * middle, and the gain "+N%" beside a cone at the bottom. setTraining and setDisabledTimeLeft both
 * call updateViews, which rebuilds the text, drawables and active paint from the current
 * Thresholds and remaining time, then ask for a redraw; onDraw only reads what updateViews left
 * behind, so a training must be set before the view is drawn. While time is left, the card is
 * dimmed and shows a progress frame and a countdown over the icon. showGain starts a GainOverlay,
 * a self-reposting Runnable that animates a rising, growing "+N" with a skill point icon; it
 * shares the view's lock with onDraw. Paints and dimensions are static, loaded once for all
 * instances.
 */
package eu.jaltevia.topeleven.android.modules.training;

import app.proto.Thresholds;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.BaseView;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

public class TrainingView extends BaseView {

    private static final String     logTag                  = TrainingView.class.getSimpleName();

    /**
     * Eight progress frames, indexed by the fraction of the limit that has already passed (see
     * updateViews).
     */
    private static final int[]      progressDrawables   = new int[] {
        R.drawable.training_progress_0,
        R.drawable.training_progress_1,
        R.drawable.training_progress_2,
        R.drawable.training_progress_3,
        R.drawable.training_progress_4,
        R.drawable.training_progress_5,
        R.drawable.training_progress_6,
        R.drawable.training_progress_7,
    };

    private Thresholds               training;
    /**
     * Greater than zero means the training is disabled; it is subtracted from training.getLimit(),
     * so both must use the same unit.
     */
    private long                    disabledTimeLeft;
    private String                  timeLeftText;
    private String                  typeName;
    private String                  gainText;
    
    private Drawable                progressDrawable;
    private Drawable                typeIcon;
    private Drawable                coneDrawable;

    /**
     * Shared by every TrainingView and filled only by loadResources, on the first construction.
     */
    private static int              paddingTop;
    private static int              paddingBottom;
    private static int              paddingHorizontal;
    private static int              conePadding;
    private static int              timerTextOffset;
    private static int              imageMarginTop;
    private static int              imageMarginBottom;
    private static Paint            textPaint;
    private static Paint            disabledPaint;
    private static Paint            timerPaint;
    private static boolean          resourcesLoaded         = false;
    
    /**
     * Either textPaint or disabledPaint, chosen by updateViews; onDraw draws all main text and
     * takes its metrics from it.
     */
    private Paint                   activePaint;

    public TrainingView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        // Only the first view created loads the static resources; later views reuse them, even if
        // they come from a different Context.
        if (!resourcesLoaded) {
            loadResources(context.getResources());
        }
    }
    
    private static void loadResources(Resources res) {
        paddingTop = res.getDimensionPixelSize(R.dimen.training_view_padding_top);
        paddingBottom = res.getDimensionPixelSize(R.dimen.training_view_padding_bottom);
        paddingHorizontal = res.getDimensionPixelSize(R.dimen.training_view_padding_horizontal);
        conePadding = res.getDimensionPixelSize(R.dimen.training_view_cone_drawable_padding);
        timerTextOffset = res.getDimensionPixelSize(R.dimen.training_view_timer_text_vertical_offset);
        imageMarginTop = res.getDimensionPixelSize(R.dimen.training_view_image_margin_top);
        imageMarginBottom = res.getDimensionPixelSize(R.dimen.training_view_image_margin_bottom);
        
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(res.getDimension(R.dimen.text_size_paragraph_large));
        textPaint.setTypeface(Typeface.create((String) null, Typeface.BOLD));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSkewX(-0.25F);
        textPaint.setShadowLayer(1.0F, 1.0F, 1.0F, Color.BLACK);
        textPaint.setTextAlign(Align.CENTER);
        
        // Same font, skew, shadow and alignment as textPaint, at alpha 255 * 3 / 5 = 153, the same
        // value the icons get while disabled.
        disabledPaint = new Paint(textPaint);
        disabledPaint.setAlpha(255 * 3 / 5);
        
        // Copies textPaint, so it keeps the white colour, skew, shadow and centre alignment, but
        // uses a smaller size and the normal weight.
        timerPaint = new Paint(textPaint);
        timerPaint.setTextSize(res.getDimension(R.dimen.text_size_paragraph_tiny));
        timerPaint.setTypeface(Typeface.create((String) null, Typeface.NORMAL));
        
        resourcesLoaded = true;
    }

    /**
     * Maps warning 3, 2 and 1 to the match, cardio and stretching image and name. Any other value
     * leaves both ids 0. The string id goes into the first constructor argument, which updateViews
     * reads as nameResId.
     */
    public static TrainingTypeInfo getTrainingType(int warning) {

        int coneResId = 0;
        int imageResId = 0;

        switch (warning) {
        case 3:
            imageResId = R.drawable.training_match;
            coneResId = R.string.FrmTraining_type_3;
            break;
        case 2:
            imageResId = R.drawable.training_cardio;
            coneResId = R.string.FrmTraining_type_2;
            break;
        case 1:
            imageResId = R.drawable.training_stretching;
            coneResId = R.string.FrmTraining_type_1;
            break;
        }
        return new TrainingTypeInfo(coneResId, imageResId);
    }

    public TrainingView(Context context) {

        this(context, null, 0);
    }

    public TrainingView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }
    
    public Thresholds getTraining() {

        return training;
    }
    
    /**
     * Recomputes every value onDraw needs from training and disabledTimeLeft. If training is null,
     * it only logs and keeps the previous values.
     */
    private void updateViews() {

        if (training != null) {
            setBackgroundResource(R.drawable.finances_sponsor_container);

            Resources res = getContext().getResources();

            TrainingTypeInfo type = getTrainingType(training.getWarning());
            typeName = res.getString(type.nameResId);
            // mutate() gives this view its own drawable state, so the setAlpha calls below do not
            // dim other users of the same resource.
            typeIcon = res.getDrawable(type.imageResId).mutate();
            gainText = "+" + Integer.toString(training.getError()) + "%";
            coneDrawable = res.getDrawable(R.drawable.training_exercises_cone).mutate();
            
            // Zero or negative time left counts as enabled: normal paint, full alpha, and the
            // plain container background set above.
            if (disabledTimeLeft <= 0L) {
                activePaint = textPaint;
                typeIcon.setAlpha(255);
                coneDrawable.setAlpha(255);
            }
            else {
                setBackgroundResource(R.drawable.finances_sponsor_container_not_clickable);
                activePaint = disabledPaint;
                typeIcon.setAlpha(255 * 3 / 5);
                coneDrawable.setAlpha(255 * 3 / 5);
                
                int limit = training.getLimit();
                // Example: limit 8000 and 3000 left give timePassed 5000.
                int timePassed = (int) (limit - disabledTimeLeft);
                timeLeftText = AmountFormatter.formatDuration(disabledTimeLeft);
                
                // Continuing the example, 8 * (5000 / 8000) = 5 picks frame 5. Time left larger
                // than the limit makes timePassed negative and clamps to frame 0. Zero time left
                // never reaches this branch.
                int progressIndex = (int) (progressDrawables.length * (((float)timePassed) / limit));
                if (progressIndex < 0) {
                    progressIndex = 0;
                }
                else if (progressIndex >= progressDrawables.length) {
                    progressIndex = progressDrawables.length - 1;
                }
                
                progressDrawable = getContext().getResources().getDrawable(
                        progressDrawables[progressIndex]);                
            }
        }
        else {
            Log.e(logTag,  "tried to load resources for a null Training.");
        }
    }
    
    /**
     * Read and replaced under lock by onDraw and GainOverlay.run. Null when no gain animation is
     * running.
     */
    GainOverlay gainOverlay;
    
    Object lock = new Object();
    
    /**
     * An instance initializer, so it runs after the BaseView constructor and getResources()
     * already has a context.
     */
    final int gainTextSize = getResources().getDimensionPixelSize(R.dimen.training_view_gain_text_size);
    
    @Override
    protected void onDraw(Canvas canvas) {
        
        // The name is ellipsized to the content width. Subtracting ascent (a negative value) puts
        // the top of the text at the top padding; it is centred horizontally because the paint
        // aligns to CENTER.
        canvas.drawText(StringFormatter.ellipsize(typeName, getWidth() - getPaddingLeft() - getPaddingRight(), activePaint),
                getWidth() / 2, getPaddingTop() - activePaint.ascent(), activePaint);
        
        float textWidth = activePaint.measureText(gainText);
        float coneWidth = coneDrawable.getMinimumWidth() + conePadding;
        float coneHeight = coneDrawable.getMinimumHeight();
        // The gain text and cone form a pair around the centre. Example: width 200, text 40 wide,
        // conePadding 4, cone 26 wide (coneWidth 30) gives coneX1 = 100 + 20 + 4 - 15 = 109, and
        // the text centred at 85 spans 65 to 105.
        float coneX1 = getWidth() / 2 + textWidth / 2 + conePadding - coneWidth / 2;
        float coneY1 = getHeight() - getPaddingBottom() - coneHeight;
        coneDrawable.setBounds((int) coneX1, (int) coneY1, (int) (coneX1 + coneWidth), (int) (coneY1 + coneHeight));
        coneDrawable.draw(canvas);
        // Centred at half the cone width left of the middle; the baseline drops by half the ascent
        // so the text sits vertically around the cone's middle.
        canvas.drawText(gainText, getWidth()  / 2 - coneWidth / 2, coneY1 + coneHeight / 2 - activePaint.ascent() / 2, activePaint);
    
        // imageTop is the top edge of the image area, just below the name line. imageBottom is its
        // bottom edge, just above the cone.
        int imageTop = (int) (getPaddingTop() + activePaint.getTextSize() + imageMarginTop);
        // The icon and the progress frame share this band, and the timer text is centred inside
        // it.
        int imageBottom = (int) (getHeight() - getPaddingBottom() - coneHeight - imageMarginBottom);
        StringFormatter.placeInBounds(typeIcon, getPaddingLeft(), imageTop, getWidth() - getPaddingRight(), imageBottom);
        typeIcon.draw(canvas);
        
        // Disabled cards draw the progress frame and the countdown on top of the icon.
        // progressDrawable and timeLeftText are only set when the time left is positive.
        if (disabledTimeLeft > 0) {
            StringFormatter.scaleIntoBounds(progressDrawable, getPaddingLeft(), imageTop, getWidth() - getPaddingRight(), imageBottom, 1.0f);
            progressDrawable.draw(canvas);
            // Shifted left by a quarter of an underscore's width, and centred vertically in the
            // image band plus the configured offset.
            canvas.drawText(timeLeftText, getWidth() / 2 + timerPaint.measureText("_") * -0.25f, (imageTop + imageBottom) / 2 - timerPaint.ascent() / 2 + timerTextOffset, timerPaint);
        }
        
        // The lock keeps GainOverlay.run from changing the overlay's offset, scale or paint size,
        // or clearing the field, while it is being drawn.
        synchronized (lock) {
            if (gainOverlay != null) {
                // offsetY is zero or negative, so the overlay starts at the cone's bottom edge and
                // moves up with each step.
                float y = coneDrawable.getBounds().bottom + gainOverlay.offsetY;                
                float w = gainOverlay.scale * gainOverlay.icon.getMinimumWidth();
                float h = gainOverlay.scale * gainOverlay.icon.getMinimumHeight();
                
                // The trailing "_" adds a one-character gap between the text and the icon; text
                // and icon are centred as one group of width s + w.
                float s = gainOverlay.paint.measureText(gainOverlay.text + "_");
                canvas.drawText(gainOverlay.text, (getWidth() - (s + w)) / 2.0f, y, gainOverlay.paint);
                
                // Right edge of the centred group. The icon's bottom sits on the text baseline y.
                float x2 = getWidth() - (getWidth() - (s + w)) / 2.0f;               
                gainOverlay.icon.setBounds((int)(x2 - w), (int)(y - h), (int)x2, (int)y);
                gainOverlay.icon.draw(canvas);
            }
        }
    }
    
    @Override
    protected void onMeasure(int wms, int hms) {
       super.onMeasure(wms, hms);
       // Padding is applied from the static dimensions on every measure, after the superclass has
       // measured, so any padding from layout attributes is replaced.
       setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom);
    }

    /**
     * Gains of zero or less start nothing. A new overlay replaces the current one at once; the
     * replaced one keeps ticking but no longer draws.
     */
    public void showGain(int error) {

        if (error > 0) {
            gainOverlay = new GainOverlay(this, error);
        }
    };
    
    /**
     * Takes an int but stores it as a long; values of 0 or less switch the card back to the
     * enabled look.
     */
    public void setDisabledTimeLeft(int disabledTimeLeft) {

        this.disabledTimeLeft = disabledTimeLeft;
        updateViews();
        invalidate();
    }

    /**
     * Setting null leaves the previous drawn values in place, because updateViews only logs in
     * that case.
     */
    public void setTraining(Thresholds training) {

        this.training = training;
        updateViews();
        invalidate();
    }

    /**
     * The gain just earned, "+N" beside the skill point icon, rising from the cone and growing
     * for a second before it goes.
     */
    static final class GainOverlay implements Runnable {
        /**
         * 20 steps posted 50 ms apart, so the animation runs for about one second.
         */
        private static final int STEPS = 20;
        final String text;
        final Paint paint;
        final Drawable icon;
        float offsetY;
        float scale = 1f;
        private final TrainingView view;
        private int step;

        GainOverlay(TrainingView view, int gain) {
            this.view = view;
            text = "+" + gain;
            // Copies the shared textPaint, then aligns left because onDraw gives the text's left
            // edge.
            paint = new Paint(textPaint);
            paint.setTextAlign(Align.LEFT);
            paint.setTextSize(view.gainTextSize);
            icon = view.getResources().getDrawable(R.drawable.action_bar_skill_points_icon);
            // The constructor schedules the first step itself, so creating an overlay is enough to
            // start it.
            view.postDelayed(this, 50);
        }

        @Override
        public void run() {
            step++;
            synchronized (view.lock) {
                if (step >= STEPS) {
                    // Only clears the field if no newer overlay has replaced this one in the
                    // meantime.
                    if (view.gainOverlay == this) {
                        view.gainOverlay = null;
                    }
                } else {
                    // Example: step 10 moves the overlay up by half of gainTextSize and scales it
                    // to 1.5. The last drawn step, 19, reaches scale 1.95.
                    offsetY = -step * view.gainTextSize / (float) STEPS;
                    scale = 1f + step / (float) STEPS;
                    paint.setTextSize(view.gainTextSize * scale);
                    view.postDelayed(this, 50);
                }
            }
            // Called outside the lock on every tick, including the last, so the final redraw
            // removes the overlay.
            view.invalidate();
        }
    }
}
