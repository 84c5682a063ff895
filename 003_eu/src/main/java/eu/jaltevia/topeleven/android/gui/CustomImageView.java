/*
 * View that draws one drawable inside its padding, set from XML or through the three setters.
 * onMeasure sizes the view from the spec and the suggested minimum, not from the image. It then
 * sets the drawable's bounds, either keeping an aspect ratio read from XML or filling the padded
 * area, and onDraw draws it within those bounds. Each setter calls requestLayout so the bounds are
 * recomputed for the new drawable, and all access to the drawable is synchronized on the view.
 */
package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import eu.jaltevia.topeleven.android.StyleableIds;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

public class CustomImageView extends BaseView 
{
	private Drawable drawable;
	/**
	 * 0, the default when the attribute is missing, means no ratio; only a value above 0 is used.
	 */
	private float aspectRatio;
	
	public CustomImageView(Context context) 
	{
		super(context);
		readAttributes(context, null);
	}
	
	public CustomImageView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		readAttributes(context, attrs);
	}
	
	public CustomImageView(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	public synchronized Drawable getDrawable()
	{
		return drawable;
	}
	
	/**
	 * Index 0 of the styleable is the image resource and index 1 the ratio; with null attrs
	 * nothing is read and the view starts empty.
	 */
	private void readAttributes(Context context, AttributeSet attrs)
	{
		if (attrs != null)
		{
			TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CustomImageView);
			if (a != null)
			{
				int imageId = a.getResourceId(0, 0);
				if (imageId != 0)
				{
					drawable = context.getResources().getDrawable(imageId);
				}
				aspectRatio = a.getFloat(1, 0.0f);
				a.recycle();
			}
		}
	}
	
	@Override
	protected synchronized void onDraw(Canvas canvas) 
	{
		if (drawable != null)
		{
			drawable.draw(canvas);
		}
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	{
		int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int measuredWidth;
        int measuredHeight;
        
        // EXACTLY takes the spec size; otherwise the suggested minimum is used, capped by an
        // AT_MOST size. For example, a minimum of 100 gives 80 under AT_MOST 80 and stays 100
        // under UNSPECIFIED.
        if (widthMode == View.MeasureSpec.EXACTLY)
        	measuredWidth = widthSize;
        else
        {
        	measuredWidth = getSuggestedMinimumWidth();
        	if (widthMode == View.MeasureSpec.AT_MOST && measuredWidth > widthSize)
        		measuredWidth = widthSize;
        }

        if (heightMode == View.MeasureSpec.EXACTLY)
        	measuredHeight = heightSize;
        else
        {
        	measuredHeight = getSuggestedMinimumHeight();
        	if (heightMode == View.MeasureSpec.AT_MOST && measuredHeight > heightSize)
        		measuredHeight = heightSize;
        }
            
        setMeasuredDimension(measuredWidth, measuredHeight);
        
        // Bounds are set here rather than in onDraw, so a new drawable only gets them after the
        // next measure pass.
        if (aspectRatio > 0.0f)
        {
			StringFormatter.setDrawableBoundsKeepingRatio(drawable, getPaddingLeft(), getPaddingTop(), getMeasuredWidth() - getPaddingRight(),
					getMeasuredHeight() - getPaddingBottom(), aspectRatio);
		}
        else
		{
			StringFormatter.setDrawableBounds(drawable, getPaddingLeft(), getPaddingTop(), getMeasuredWidth() - getPaddingRight(),
					getMeasuredHeight() - getPaddingBottom());
		}
	}
	
	public synchronized void setImageBitmap(Bitmap bitmap)
	{
		// A null bitmap clears the image.
		if (bitmap != null)
			drawable = new BitmapDrawable(bitmap);
		else
			drawable = null;
		requestLayout();
		invalidate();
	}
	
	public synchronized void setImageDrawable(Drawable drawable)
	{
		this.drawable = drawable;
		requestLayout();
		invalidate();
	}
	
	public synchronized void setImageResource(int resId)
	{
		// Ids of 0 or below clear the image instead of being looked up.
		if (resId > 0)
			drawable = getResources().getDrawable(resId);
		else
			drawable = null;
		requestLayout();	
		invalidate();
	}
}
