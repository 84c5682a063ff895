/*
 * Horizontal action bar that holds a leading logo view, optional buttons and currency balances,
 * and an anchor view of weight 1 that fills the free width. Buttons and currency views are created
 * on request from ActionBarButton and ActionBarItem, and remembered by key in two maps so later
 * calls can find, relabel, show, hide or remove them. The many small overloads map items, icons
 * and types onto these few methods. Currencies live in one CurrencyContainer that is created
 * lazily just before the anchor, and onMeasure shrinks it when the row is too wide.
 */
package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.StyleableIds;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.utils.StringFormatter;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class ActionBarView extends  LinearLayout {
	protected int buttonMarginLeft;
	
	private View anchorView;
	private CurrencyContainer currencyContainer;
	/**
	 * Keyed by ActionBarItem.key; addCurrency uses it to refuse a second view for the same item.
	 */
	private Map<String, CurrencyView> currencyViews = new HashMap<String, CurrencyView>();
	/**
	 * Keyed by ActionBarButton.key. Adding a button under a key already present replaces the map
	 * entry, but the earlier view stays in the layout.
	 */
	private Map<String, View> buttons = new HashMap<String, View>();
	
	/**
	 * Shared by setButtonText and setButtonTextPair to turn img sources into drawables.
	 */
	private Html.ImageGetter imageGetter = new ActionBarImageGetter(this);
	
	private static final String TAG = ActionBarView.class.getSimpleName();
	
	public ActionBarView(Context context) {
		super(context);
		init(context, null);
	}
	
	public ActionBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	public ActionBarView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	/**
	 * Builds a one-line, end-ellipsized button with the enum's background and a right-hand icon.
	 * It registers the button under its key and adds it either at the end of the bar or just
	 * before the anchor.
	 */
	public Button addButton(ActionBarButton actionBarButton) {
		Button button = new Button(getContext());
		button.setBackgroundResource(actionBarButton.backgroundResource);
    	button.setCompoundDrawablesWithIntrinsicBounds(0, 0, actionBarButton.iconResource, 0);
    	button.setSingleLine();
    	button.setEllipsize(TextUtils.TruncateAt.END);
    	// As wide as its label and icon: the theme's minimum button width would push a bar's buttons off screen.
    	button.setMinWidth(0);
    	button.setMinimumWidth(0);
    	// The placeholder backgrounds carry no padding of their own: a narrow one keeps the squad's bar (five buttons) within 320 px.
    	int padding = getResources().getDimensionPixelSize(R.dimen.action_bar_button_padding);
    	button.setPadding(padding, 0, padding, 0);
    	// A textAppearance of 0 means none: the button keeps its default text style and gets no
    	// shadow.
    	if (actionBarButton.textAppearance != 0) {
        	button.setTextAppearance(getContext(), actionBarButton.textAppearance);
        	button.setShadowLayer(actionBarButton.shadowRadius, 1, 1, getContext().getResources().getColor(R.color.action_bar_btn_text_shaddow));
    	}
    	
    	// With -1, addView appends the button after the anchor, on the bar's right side.
    	// insertBeforeAnchor places it just left of the anchor, so such buttons line up in call
    	// order.
    	int buttonIdx = -1;
    	if (actionBarButton.insertBeforeAnchor) {
    		buttonIdx = indexOfChild(anchorView);
    	}
    	buttons.put(actionBarButton.key, button);
    	
    	LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Every button gets the same left margin and none on the right.
        lp.setMargins(buttonMarginLeft, 0, 0, 0);
    	addView(button, buttonIdx, lp);
    	
    	return button;
	}
	
	/**
	 * Reads a comma-separated list such as "a, b". Each trimmed name is looked up first as a
	 * button, then as a currency item. Unknown names are skipped, and a null list adds nothing.
	 */
	public void addButtonsFromList(String names) {
		if (names != null) {
        	String[] categories = names.split(",");
			for (String category : categories) {
				category = category.trim();
				ActionBarButton actionBarButton = ActionBarButton.byName.get(category);
				if (actionBarButton != null) {
					addButton(actionBarButton);
				} else {
					ActionBarItem actionBarItem = ActionBarItem.byName.get(category);
					if (actionBarItem != null) {
						addCurrency(actionBarItem);
					}
				}
			}
		}
	}
	
	/**
	 * Returns null for a null item or for one that already has a view; the first successful call
	 * creates the currency container.
	 */
	public CurrencyView addCurrency(ActionBarItem actionBarItem) {
		if (actionBarItem != null && !currencyViews.containsKey(actionBarItem.key)) {
			CurrencyView currencyView = new CurrencyView(getContext());
			currencyView.setCurrency(actionBarItem);
			getCurrencyContainer().addView(currencyView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			currencyViews.put(actionBarItem.key, currencyView);
			return currencyView;
		}
		return null;
	}
	
    protected CurrencyContainer createCurrencyContainer() {
    	return new CurrencyContainer(this, getContext());
    }
	
	protected final View getAnchor() {
		return anchorView;
	}
	
	/**
	 * The map holds plain Views, so an entry that is not a Button comes back as null instead of
	 * throwing.
	 */
	public Button getButton(ActionBarButton actionBarButton) {
		Button btn = null;
		if (actionBarButton != null) {
			try {
				btn = (Button)buttons.get(actionBarButton.key);
			} catch (ClassCastException ex) {
				btn = null;
			}
		}
		return btn;
	}
	
	public int getButtonMarginLeft() {
		return buttonMarginLeft;
	}
	
	public CurrencyView getCurrency(ActionBarItem actionBarItem) {
		return actionBarItem != null ? currencyViews.get(actionBarItem.key) : null;
	}
	
	/**
	 * Inserted at the anchor's current index, after any buttons already placed before the anchor;
	 * buttons inserted before the anchor later land between this container and the anchor.
	 */
	protected CurrencyContainer getCurrencyContainer() {
    	if (currencyContainer == null) {
    		currencyContainer = createCurrencyContainer();
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lp.setMargins(buttonMarginLeft, 0, 0, 0);
            addView(currencyContainer, indexOfChild(anchorView), lp);
    	}
    	return currencyContainer;
    }
    
    /**
     * The buttons after the anchor are measured as if the bar were empty, so a row of balances
     * that fills the bar would push them off it: the balances give up the width the bar lacks.
     * Left to right, each that still fits whole keeps its width and any other is left out (not
     * cut in the middle of its number); the anchor takes the width they leave.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (currencyContainer != null && currencyContainer.getVisibility() != GONE) {
            // Adding each visible child's width and margins to padding minus the bar's width
            // leaves the pixels by which the row is too wide. For example, a 320 px bar with no
            // padding and children totalling 350 px gives 30.
            int overflow = getPaddingLeft() + getPaddingRight() - getMeasuredWidth();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    overflow += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                }
            }
            if (overflow > 0) {
                // room is the width the balances may keep: a 120 px container with overflow 30
                // gives 90. Each balance is kept at its natural width only while the running total
                // still fits. With widths 50 and 50, the first is kept and the second gets 0
                // (50+50 > 90), so width ends at 50; a later, narrower balance can still fit.
                int room = currencyContainer.getMeasuredWidth() - overflow, width = 0;
                int[] widths = new int[currencyContainer.getChildCount()];
                for (int i = 0; i < widths.length; i++) {
                    currencyContainer.getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    widths[i] = width + currencyContainer.getChildAt(i).getMeasuredWidth() <= room ? currencyContainer.getChildAt(i).getMeasuredWidth() : 0;
                    width += widths[i];
                }
                // Remeasured exactly so the container, and then each balance, take the chosen
                // widths, while their heights keep the previously measured values.
                currencyContainer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(currencyContainer.getMeasuredHeight(), MeasureSpec.EXACTLY));
                for (int i = 0; i < widths.length; i++) {
                    currencyContainer.getChildAt(i).measure(MeasureSpec.makeMeasureSpec(widths[i], MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(currencyContainer.getChildAt(i).getMeasuredHeight(), MeasureSpec.EXACTLY));
                }
                // Never negative: in the example above, the anchor gets 90 − 50 = 40 px.
                anchorView.measure(MeasureSpec.makeMeasureSpec(Math.max(0, room - width), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(anchorView.getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
    }

    /**
     * The logo and anchor are added before the XML buttons, so addButton can index the anchor, and
     * appended buttons land after it.
     */
    private void init(Context context, AttributeSet attrs) {
        setBackgroundResource(R.drawable.action_bar_background);
        Resources res = getResources();
        
        int viewHeight = res.getDimensionPixelSize(R.dimen.action_bar_height);
        buttonMarginLeft = res.getDimensionPixelSize(R.dimen.action_bar_button_margin_left);
        
        View logo = new View(context);
        logo.setLayoutParams(new LinearLayout.LayoutParams(-buttonMarginLeft, viewHeight));
        addView(logo);
        
        anchorView = new View(context);
        // Width 0 with weight 1 makes the anchor take all the width the other children leave.
        anchorView.setLayoutParams(new LinearLayout.LayoutParams(0, viewHeight, 1.0f));
        addView(anchorView);
        
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, viewHeight));
        
        // Index 0 of the styleable holds the list of names for addButtonsFromList; a bar built in
        // code passes null attrs.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.ActionBarView);
        addButtonsFromList(a.getString(0));
        if (a != null) {
        	a.recycle();
        }
    }
    
    /**
     * Removes both the view and its key; an unknown or null button does nothing.
     */
    public void removeButton(ActionBarButton actionBarButton) {
    	Button btn = getButton(actionBarButton);
    	if (btn != null) {
    		removeView(btn);
    		buttons.remove(actionBarButton.key);
    	}
    }
    
    /**
     * Does nothing before the first currency is added, since the container is only created then.
     */
    public void setCurrenciesVisibility(int visibility) {
    	if (currencyContainer != null) {
    		currencyContainer.setVisibility(visibility);
    	}
    }
    
    /**
     * A count of 0 clears the text. Otherwise the HTML shows the formatted amount followed by the
     * item's icon, resolved through imageGetter; with no item, the amount alone is shown.
     */
    public void setButtonText(ActionBarButton actionBarButton, ActionBarItem model, int spoilCount) {
		Button btn = getButton(actionBarButton);
		if (btn != null) {
			CharSequence text = "";
			// With an item, the label becomes a one-row table of the formatted amount and the
			// item's icon; without one it is plain text.
			if (spoilCount != 0 && model == null) {
				text = String.valueOf(AmountFormatter.format(spoilCount));
			} else if (spoilCount != 0) {
				// StringFormatter fills {0} with the formatted amount and {1} with the icon
				// resource, which reaches ActionBarImageGetter as the img source text.
				String baseText = "<table><tr><td>{0}&nbsp;</td><td><img src=\"{1}\" /></td></tr></table>&nbsp;";
				String part1 = StringFormatter.format(baseText, AmountFormatter.format(spoilCount), model.iconResource);
				text = Html.fromHtml(part1, imageGetter, null);
			}
			btn.setText(text);
		}
	}
    
    /**
     * Puts two amount-and-icon cells in one label; unlike setButtonText there is no zero or null
     * case, so both items have to be given.
     */
    public void setButtonTextPair(ActionBarButton actionBarButton, ActionBarItem model1, int spoilCount1, ActionBarItem model2, int spoilCount2) {
		Button btn = getButton(actionBarButton);
		if (btn != null) {
			String baseText = "<table><tr><td>{0}&nbsp;</td><td><img src=\"{1}\" /></td></tr></table>&nbsp;";
			String part1 = StringFormatter.format(baseText, AmountFormatter.format(spoilCount1), model1.iconResource);
			String part2 = StringFormatter.format(baseText, AmountFormatter.format(spoilCount2), model2.iconResource);
			btn.setText(Html.fromHtml(part1 + part2, imageGetter, null));
		}    	
    }
    
    /**
     * Expects the SKILL_POINTS currency to have been added before, since its view is read from the
     * map without a check.
     */
    public void setSkillPoints(int spoilCount) {
        CurrencyView currencyView = currencyViews.get(ActionBarItem.SKILL_POINTS.key);
        currencyView.setText(AmountFormatter.format(spoilCount));
    }

    /** A button addressed through the item of the same name. */
    public Button getButton(ActionBarItem item) {
        return item != null ? getButton(item.getButton()) : null;
    }

    public Button addButton(ActionBarItem item) {
        return addButton(item.getButton());
    }

    /** A left button (back, help) that the bar already has is given as it is, not added twice. */
    public Button addLeftButton(ActionButton button) {
        // showButton reuses an existing button with this key and makes it visible.
        return showButton(button.toButton());
    }

    public Button addRightButton(ActionButton button) {
        // Goes straight to addButton, which creates a new view on each call.
        return addButton(button.toButton());
    }

    /** Returns the button, adding it first if the bar doesn't have it yet. */
    public Button showButton(ActionBarButton actionBarButton) {
        Button button = getButton(actionBarButton);
        if (button == null) {
            button = addButton(actionBarButton);
        }
        // Also brings back a button hidden by hideButton.
        button.setVisibility(VISIBLE);
        return button;
    }

    public Button showButton(ActionBarItem item) {
        return showButton(item.getButton());
    }

    /** Hides the button if the bar has it. */
    public void hideButton(ActionBarButton actionBarButton) {
        Button button = getButton(actionBarButton);
        if (button != null) {
            // GONE rather than INVISIBLE, so the button takes no width and onMeasure's sum skips
            // it.
            button.setVisibility(GONE);
        }
    }

    public Button getButtonView(ActionBarButton button) {
        return getButton(button);
    }

    public Button getNavigationButton(ActionBarButton button) {
        return getButton(button);
    }

    public Button getActionButton(ActionBarButton button) {
        return getButton(button);
    }

    /** The item's currency view, or else its button. */
    public TextView getItem(ActionBarItem item) {
        CurrencyView currency = getCurrency(item);
        return currency != null ? currency : getButton(item);
    }

    public TextView getItemView(ActionBarButton button) {
        return getButton(button);
    }

    /** The item's button, or else its currency view. */
    public TextView getItemView(ActionBarItem item) {
        Button button = getButton(item);
        return button != null ? button : getCurrency(item);
    }

    public CurrencyView getCurrency(CurrencyIcon icon) {
        return getCurrency(icon.toItem());
    }

    /** Returns the currency's view, adding it first if the bar doesn't have it yet. */
    public CurrencyView showCurrency(ActionBarItem item) {
        CurrencyView view = getCurrency(item);
        return view != null ? view : addCurrency(item);
    }

    public CurrencyView showCurrency(CurrencyIcon icon) {
        return showCurrency(icon.toItem());
    }

    public CurrencyView showCurrency(CurrencyType type) {
        return showCurrency(type.toItem());
    }

    public void setCurrencyValueToButton(ActionBarItem button, CurrencyIcon currency, int value) {
        // A null currency shows the amount alone.
        setButtonText(button.getButton(), currency != null ? currency.toItem() : null, value);
    }

    public void setCurrencyValueToButton(ActionBarItem button, CurrencyIcon currency1, int value1, CurrencyIcon currency2, int value2) {
        setButtonTextPair(button.getButton(), currency1.toItem(), value1, currency2.toItem(), value2);
    }

    public void setButtonPrice(ActionButton button, CurrencyType currency, int price) {
        setButtonText(button.toButton(), currency.toItem(), price);
    }

    public void setItemCost(ActionBarButton button, ActionBarItem currency, int cost) {
        setButtonText(button, currency, cost);
    }

    /** Horizontal shift of a context menu against its anchor button: a menu starts this far left of it, room for its items beside a short word. */
    public int getMenuOffset() {
        return getResources().getDimensionPixelOffset(R.dimen.action_bar_menu_offset);
    }

    /** Drops the buttons and currencies when the screen goes away. */
    public void release() {
        // The logo and anchor go too, and init is not run again; buttons placed before the anchor
        // afterwards are simply appended, since indexOfChild then gives -1.
        removeAllViews();
        buttons.clear();
        currencyViews.clear();
        currencyContainer = null;
    }

    /** Resolves an img source, a drawable id, for the button texts. */
    static final class ActionBarImageGetter implements Html.ImageGetter {
        private final View view;

        ActionBarImageGetter(View view) {
            this.view = view;
        }

        @Override
        public Drawable getDrawable(String source) {
            // source is the text placed in the img tag by setButtonText, resolved against the
            // view's context.
            return ViewUtils.getSourceDrawable(view.getContext(), source);
        }
    }
}
