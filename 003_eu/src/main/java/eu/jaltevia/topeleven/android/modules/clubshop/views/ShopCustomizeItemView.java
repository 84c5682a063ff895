/*
 * Draws a shop item card whose height comes from its background drawable. The item bitmap is
 * scaled into the area above a price row. In that row the price text ends at the horizontal centre
 * and is followed by a token icon, or a free icon is stretched across the row when the price is
 * negative. onMeasure computes the price row, places the token in it and lays out the bitmap;
 * setItemBitmap and setItemPrice update state and redraw.
 */
package eu.jaltevia.topeleven.android.modules.clubshop.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.AbstractCustomView;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

public class ShopCustomizeItemView extends AbstractCustomView {
	/**
	 * Field initialisers run after the super constructor, so getContext() is already set when 15dp
	 * is converted to pixels.
	 */
	private final int textSize = ViewUtils.dpToPx(getContext(), 15.0F);

	private Drawable icon;
	private TextPaint pricePaint;
	
	private Bitmap itemBitmap;
	
	private Rect bitmapBounds = new Rect();
	private Rect priceBounds = new Rect();
	
	private int price;
	
	public ShopCustomizeItemView(Context context) {
		super(context);
		initPaints();
	}

	public ShopCustomizeItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	public ShopCustomizeItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}
	
	/**
	 * Relies on priceBounds, so it must run after onMeasure has computed the price row.
	 */
	private void layoutBitmap(int width) {
		if(itemBitmap != null) {
			float scale;
			
			//calculate available space height = distance from top of view to top of price text
			int availableHeight = priceBounds.top - getPaddingTop() - getPaddingBottom();
			//available width is just view width - horizontal padding
			int availableWidth = width - getPaddingLeft() - getPaddingRight();
			
			// Scales so the bitmap fits both available sides and never upscales. E.g. with 100 high and 200
			// wide available, a 50x80 bitmap gives 100/80 = 1.25, capped to 1.
			scale = Math.min(((float)availableHeight)/itemBitmap.getHeight(),
					((float)availableWidth)/itemBitmap.getWidth());
			if(scale>1) {
				scale = 1;
			}
			
			//vertically we center bitmap on availableHeight
			int centerY = getPaddingTop() + availableHeight/2;
			float h2 = itemBitmap.getHeight()*scale/2;
			bitmapBounds.top = (int) (centerY - h2);
			bitmapBounds.bottom = (int) (centerY + h2);
			
			//horizontally we center bitmap on width
			float scaledWidth = scale*itemBitmap.getWidth();
			// Example: width 200 and a scaled width of 80 give left 60 and right 140.
			bitmapBounds.left = (int) ((width - scaledWidth)/2);
			bitmapBounds.right = (int) ((scaledWidth + width)/2);
		}
	}
	
	private void initPaints() {
		setBackgroundResource(R.drawable.shop_item_dialog_background);
		
		icon = getResources().getDrawable(R.drawable.finances_token);
		
		pricePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
		pricePaint.setColor(Color.WHITE);
		pricePaint.setTextSize(textSize);
		pricePaint.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);
		pricePaint.setTextAlign(Paint.Align.RIGHT);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if(price>=0) {
			// Right alignment at the centre makes the text end where the icon begins, and the
			// trailing space leaves a gap. A price left at its default of 0 draws as "0 ".
			canvas.drawText(price+" ", getWidth()/2, priceBounds.bottom-pricePaint.descent()/2-1, pricePaint);
			icon.draw(canvas);
		} else {
			// The free icon is fitted across the whole row between the side paddings on every
			// draw.
			ViewUtils.fitBounds(icon, getPaddingLeft() , priceBounds.top, getWidth()-getPaddingRight(), priceBounds.bottom);
			icon.draw(canvas);
		}
		if(itemBitmap != null)
			canvas.drawBitmap(itemBitmap, null, bitmapBounds, null);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height ignores heightMeasureSpec. The background that initPaints sets must be present.
		setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), getBackground().getMinimumHeight());
		//calculate price rect coordinates
		priceBounds.bottom = getMeasuredHeight()-getPaddingBottom();
		// Example: width 200, height 150, paddingBottom 10 and textSize 30 give a price row of
		// (100, 110, 130, 140).
		priceBounds.top = priceBounds.bottom-textSize;
		priceBounds.left = getMeasuredWidth()/2;
		priceBounds.right = priceBounds.left+textSize;
		icon.setBounds(priceBounds);
		
		layoutBitmap(getMeasuredWidth());
	}
	
	public void setItemBitmap(Bitmap itemBitmap) {
		this.itemBitmap = itemBitmap;
		// Before the first layout getWidth() is 0; the next onMeasure lays the bitmap out again.
		layoutBitmap(getWidth());
		invalidate();
	}
	
	public void setItemPrice(int price) {
		this.price = price;
		// Negative prices use the free icon, other prices the token.
		if(price<0) {
			// Its bounds are not set here, because onDraw fits them on each draw.
			icon = getResources().getDrawable(R.drawable.clubshop_free);
		} else {
			icon = getResources().getDrawable(R.drawable.finances_token);
			icon.setBounds(priceBounds);
		}
		invalidate();
	}
}
