/*
 * Passes each of the three standard constructors straight to ViewGroup; it adds no layout of its
 * own, so subclasses must still implement onLayout.
 */
package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/** Base of the custom laid out view groups. */
public abstract class BaseViewGroup extends ViewGroup {

	public BaseViewGroup(Context context) {
		super(context);
	}

	public BaseViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseViewGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
