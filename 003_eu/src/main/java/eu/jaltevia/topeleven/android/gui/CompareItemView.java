/*
 * Row that compares two values around a center band, using its first three children as left,
 * center and right. onMeasure splits the width into a 30% center band and two equal sides and
 * stores both widths. onLayout centers each child in its band, and onDraw paints three background
 * drawables over the same bands. The side drawables reach overlapHorizontal pixels into the center
 * band.
 */
package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

public class CompareItemView extends BaseViewGroup {
	private Drawable leftDrawable;
	private Drawable rightDrawable;
	private Drawable centerDrawable;
	private int sideWidth;
	private int centerWidth;
	private final int minHeight = getResources().getDimensionPixelSize(R.dimen.compare_item_view_height_min);
	private final int overlapHorizontal = getResources().getDimensionPixelSize(R.dimen.compare_item_view_overlap_horizontal);
	private static final String TAG = CompareItemView.class.getSimpleName();
	
	public CompareItemView(Context context) {
		super(context);
		initDrawables(context, null);
	}
	
	public CompareItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDrawables(context, attrs);
	}
	
	public CompareItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initDrawables(context, attrs);
	}

	private void initDrawables(Context context, AttributeSet attrs) {
		Resources res = context.getResources();
		leftDrawable = res.getDrawable(R.drawable.compare_row_left);
		rightDrawable = res.getDrawable(R.drawable.compare_row_right);
		centerDrawable = res.getDrawable(R.drawable.match_score_view_result_normal);
		// ViewGroups skip onDraw by default; this turns it on so the backgrounds are painted.
		setWillNotDraw(false);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Drawn left, center, right, so the center covers the left drawable's overlap and the
		// right drawable covers the center's edge.
		leftDrawable.setBounds(0, 0, sideWidth + overlapHorizontal, getHeight());
		centerDrawable.setBounds(sideWidth, 0, sideWidth + centerWidth, getHeight());
		rightDrawable.setBounds(sideWidth + centerWidth - overlapHorizontal, 0, getWidth(), getHeight());
		leftDrawable.draw(canvas);
		centerDrawable.draw(canvas);
		rightDrawable.draw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int width = right - left;
		int height = bottom - top;
		
		// The center child sits on width/2, the middle of its band: at 320 px the band runs 112 to
		// 208, and its middle is 160.
		int x = width / 2;
		int leftCenterX = sideWidth / 2;
		int rightCenterX = sideWidth + centerWidth + sideWidth / 2;
		int y = height / 2;
		
		View center = getChildAt(1);
		View leftChild = getChildAt(0);
		View rightChild = getChildAt(2);
		
		center.layout(x - center.getMeasuredWidth() / 2, y - center.getMeasuredHeight() / 2, x + center.getMeasuredWidth() / 2, y + center.getMeasuredHeight() / 2);
		leftChild.layout(leftCenterX - leftChild.getMeasuredWidth() / 2, y - leftChild.getMeasuredHeight() / 2, leftCenterX + leftChild.getMeasuredWidth() / 2, y + leftChild.getMeasuredHeight() / 2);
		rightChild.layout(rightCenterX - rightChild.getMeasuredWidth() / 2, y - rightChild.getMeasuredHeight() / 2, rightCenterX + rightChild.getMeasuredWidth() / 2, y + rightChild.getMeasuredHeight() / 2);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		
		// For example, at 320 px the center is 96 and each side is (320 − 96) / 2 = 112; at 321
		// px, one pixel is left unused.
		centerWidth = (int)(width * 0.3f);
		sideWidth = (width - centerWidth) / 2;
		
		View leftChild = getChildAt(0);
		View center = getChildAt(1);
		View rightChild = getChildAt(2);
		
		// The sides get at most their band width and any height they need; the center gets exactly
		// its band width.
		int leftWidth = MeasureSpec.makeMeasureSpec(sideWidth, MeasureSpec.AT_MOST);
		int leftHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		
		leftChild.measure(leftWidth, leftHeight);
		rightChild.measure(leftWidth, leftHeight);
		
		int centerWidth2 = MeasureSpec.makeMeasureSpec(centerWidth, MeasureSpec.EXACTLY);
		center.measure(centerWidth2, leftHeight);
		
		// The width is the spec size whatever its mode; the height comes from the three children's
		// heights and minHeight.
		setMeasuredDimension(width, StringFormatter.max(leftChild.getMeasuredHeight(), rightChild.getMeasuredHeight(), center.getMeasuredHeight(), minHeight));
		getParent().requestLayout();
	}
}
