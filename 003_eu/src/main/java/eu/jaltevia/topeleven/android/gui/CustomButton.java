/*
 * Button that can take its label from a string resource named in XML. Each constructor reads index
 * 0 of the CustomButton styleable and, when it holds a resource id, sets that string as the text.
 */
package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import eu.jaltevia.topeleven.android.StyleableIds;

public class CustomButton extends Button 
{
	public CustomButton(Context context) 
	{
		super(context);
		applyTextAttribute(context, null);
	}
	
	public CustomButton(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		applyTextAttribute(context, attrs);
	}
	
	public CustomButton(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		applyTextAttribute(context, attrs);
	}

	private void applyTextAttribute(Context context, AttributeSet attrs)
	{
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CustomButton);
		// 0 means no resource was given, and the text set by the superclass stays.
		int strId = a.getResourceId(0, 0);
		if (strId != 0)
		{
			setText(context.getResources().getString(strId));
		}
		a.recycle();
	}
}
