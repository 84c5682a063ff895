/*
 * Draws a two-row, eight-column palette of up to sixteen colours and lets a touch pick one of
 * them. setColors supplies the list together with the selected and forbidden colours. onMeasure
 * sizes the view and the cell rectangles, and onDraw paints each cell from those rectangles.
 * onTouchEvent maps a touch to a cell and updates the selection that getSelectedColor reads.
 * onMeasure has to run before drawing or touching, since both depend on cellSize.
 */
package eu.jaltevia.topeleven.android.modules.clubshop.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.BaseView;

import java.util.List;

public class ColorPaletteView extends BaseView {
	private final int borderDimension = getResources().getDimensionPixelSize(R.dimen.color_pallete_view_boarder_dimension);
	
	/**
	 * The cell index is row * 8 + column; cells past the end of the list, or every cell while the
	 * list is null, are drawn white with no colour.
	 */
	private List<Integer> colors;
    /**
     * Both rectangles are in cell-local coordinates; onDraw translates the canvas to each cell so
     * the same pair serves all sixteen cells.
     */
    private Rect outerRect = new Rect();
	private Rect innerRect = new Rect();
	
	private float cellSize;
	private int padding;
	private int selectedColor;
	private int forbiddenColor;
	
    private Paint cellPaint;
    private Paint colorPaint;
    
    private Drawable checkedDrawable;
    private Drawable forbiddenDrawable;
    
    public ColorPaletteView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ColorPaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColorPaletteView(Context context) {
        super(context);
        init(context);
    }

    public int getSelectedColor() {
		return selectedColor;
	}
    
    private void init(Context context) {
    	Resources resources = getResources();
    	cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    	cellPaint.setColor(Color.WHITE);
    	colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    	
    	checkedDrawable = resources.getDrawable(R.drawable.club_shop_color_checked);
    	forbiddenDrawable = resources.getDrawable(R.drawable.club_shop_color_x);
    }

    @Override 
    protected void onDraw(Canvas canvas) {
    	for (int i = 0; i < 2; i++)
    	for (int j = 0; j < 8; j++) {
    		int index = i * 8 + j;
    		
    		// Moves the origin to cell (i, j), and the end of the iteration undoes it, so the
    		// translations don't accumulate.
    		canvas.translate(j * cellSize, i * cellSize);
    		canvas.drawRect(outerRect, cellPaint);
    	
    		if (colors != null && index < colors.size()) {
    			int color = colors.get(index);
    			colorPaint.setColor(color);
    			canvas.drawRect(innerRect, colorPaint);
        	
	            // A colour equal to both the selected and the forbidden colour shows only the
	            // check mark.
	            if (color == selectedColor) {
	            	checkedDrawable.setBounds(outerRect);
	            	checkedDrawable.draw(canvas);
	            }
	            else if (color == forbiddenColor) {
	            	forbiddenDrawable.setBounds(outerRect);
	            	forbiddenDrawable.draw(canvas);
	            }
    		}
            
            canvas.translate(-j * cellSize, -i * cellSize);
    	}
    }
    
	@Override 
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	int desiredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
    	// The height is a quarter of the width so the cells stay square; if that doesn't fit the
    	// offered height, the width is derived back from the height. Example: 800 wide gives 200
    	// high, cellSize 100 and padding 16, so the inner rectangle runs from 16 to 84 and the
    	// outer one is widened by borderDimension on each side.
    	int desiredHeight = desiredWidth * 2 / 8;
    	
    	if (desiredHeight > View.MeasureSpec.getSize(heightMeasureSpec)) {
    		desiredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
    		desiredWidth = desiredHeight * 8 / 2;
    	}
        
        setMeasuredDimension(desiredWidth, desiredHeight);
        
    	cellSize = getMeasuredWidth() / 8;
    	padding = (int)(cellSize / 6);
    	
        innerRect.left = padding;
        innerRect.top = padding;
        innerRect.right = (int)(cellSize - padding);
        innerRect.bottom = (int)(cellSize - padding);
        
        outerRect.left = innerRect.left - borderDimension;
        outerRect.top = innerRect.top - borderDimension;
        outerRect.right = innerRect.right + borderDimension;
        outerRect.bottom = innerRect.bottom + borderDimension;
    }

    @Override
	public boolean onTouchEvent(MotionEvent event) {
    	boolean selected = false;

    	// Coordinates are clamped into the grid: with cellSize 100, x 850 gives column 8, which is
    	// clamped to 7.
    	if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
	    	int row = (int)(event.getY() / cellSize);
	    	int col = (int)(event.getX() / cellSize);
	    	if (row >= 2) {
	    		row = 1;
	    	}
	    	else if (row < 0) {
	    		row = 0;
	    	}
	    	
	    	if (col >= 8) {
	    		col = 7;
	    	}
	    	else if (col < 0) {
	    		col = 0;
	    	}
	    	
	    	int index = row * 8 + col;
	    	// empty cells (no color set or fewer than 16 colors) can't be selected
	    	if (colors != null && index < colors.size()) {
				int color = colors.get(index);
		        // The method returns true only when the touch changes the selection; touching the
		        // current colour, the forbidden colour or an empty cell returns false.
		        if (color != selectedColor && color != forbiddenColor) {
					selected = true;
					selectedColor = color;
					invalidate();
		        }
	    	}
    	}
    	
        return selected;
	}

	/**
	 * The list is kept by reference, so later changes to it show on the next redraw.
	 */
	public void setColors(List<Integer> colors, int selectedColor, int forbiddenColor) {
		this.colors = colors;
		this.selectedColor = selectedColor;
		this.forbiddenColor = forbiddenColor;
		
		invalidate();
	}

	public void setForbidenColor(int forbiddenColor) {
		this.forbiddenColor = forbiddenColor;
		
		invalidate();
	}
}
