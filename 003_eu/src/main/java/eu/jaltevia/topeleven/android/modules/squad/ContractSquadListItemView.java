package eu.jaltevia.topeleven.android.modules.squad;

import data.model.Player;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.utils.CashFormatter;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

/**
 * The layout used in squad lists which show contract related values (such as wage, years left etc.) of the players. 
 */
public class ContractSquadListItemView extends SquadListItemView {
	
	/** The drawable which will display the money icon */
	private Drawable moneyIcon;
	
	/** The status icon of the player */
	private Drawable badge;
	
	/** Years left on contract */
	private String yearsLeft;
	
	/** String containing string representation of the players wage */
	private String wage;
	
	/** String containing string representation of the players current market value */
	private String marketValue;
	
	/** The width of the string containing the years left */
	private int yearsWidth;
	
	/** Flag indicating whether the contract values of the player are unknown */
	private boolean noContract;
	
	/** The bounds of the wage columns */
	private Rect wageRect;
	
	/** The bounds of the years left on contract column */
	private Rect yearsRect;
	
	/** The bounds of the market value column */
	private Rect marketRect;
	
	/** The bounds in which the status icon will be displayed */
	private Rect badgeRect;
	
	/** The size of the icons, equal to the height of the columns */
	private int iconSize;

	/** This value holds how much space we need for the wage and the market value strings */
	private int marketValueWidth;
	
	//CONSTRUCTORS
	/**
	 * Creates a new instance of this squad list item layout
	 * 
	 * @param context The Context the view is running in, through which it can
     *        access the current theme, resources, etc.
     *   
     * @see View#View(Context)
	 */
	public ContractSquadListItemView(Context context) {
		this(context, null, 0);
	}
	
	/**
     * Creates a new instance of this squad list item layout
     * 
     * @param context The Context the view is running in, through which it can
     *        access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * 
     * @see View#View(Context, AttributeSet)
     */
	public ContractSquadListItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
     * Creates a new instance of this squad list item layout
     * 
     * @param context The Context the view is running in, through which it can
     *        access the current theme, resources, etc.
     * @param attributeSet The attributes of the XML tag that is inflating the 
     * view.
     * @param defStyle The default style to apply to this view. If 0, no style will 
     * be applied (beyond what is included in the theme).
     * 
     * @see View#View(Context, AttributeSet, int) 
     */
	public ContractSquadListItemView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		// mutate() gives this view its own copy of the icon's state. The icon is re-bounded twice
		// on every draw, once for the wage column and once for the market value column.
		moneyIcon = context.getResources().getDrawable(R.drawable.action_bar_money_icon).mutate();
		marketRect = new Rect();
		wageRect = new Rect();
		yearsRect = new Rect();
		badgeRect = new Rect();
		// Starting as a header row means wage, marketValue and yearsLeft hold labels, not null,
		// before the first draw.
		setPlayer(null, 0);
	}
	
	/**
	 * Measures/gets the content length of the items.
	 */
	@Override
	protected final void measureContentLength() {
		if(lowDensity)
			contentLength = getContext().getResources().getDimensionPixelSize(R.dimen.squad_list_contract_content_length);
		else
			super.measureContentLength();
	}
	
	/**
	 * Calculates the needed length of the 3 columns containing the years left on contract, the wage and the market
	 * value of the players. Results are stored in variables for later use when calculating column bounds.
	 */
	@Override
	protected final void initDimensions() {
		// The widths below are measured with textPaint, so the base dimensions are set up first.
		super.initDimensions();
		
		// The width for years is the width of any string with two characters along with the dots on the sides
		yearsWidth = (int) textPaint.measureText(".88.");
		
		// The width for the market value and the contract wage is the width of a string such as '88.8M.'
		marketValueWidth = (int) textPaint.measureText("88.8M.");
		
	}
	
	/**
	 * Draws the columns with the values representing the player.
	 */
	@Override
	protected final void drawDetails(Canvas canvas) {
		// badge is null when the player has no status icon or has an unlimited contract.
		if(badge != null) {
			badge.setBounds(badgeRect);
			badge.draw(canvas);
		}
		
		// Draw years on contract (if we have valid data)
		drawYearsLeft(canvas);
		
		// Calculate initial X position for the wage icon
		int iconLeft = wageRect.right - iconSize;
		// Draw the icon
		if(!noContract) {// The money icon is drawn only for known values
			// The icon fills the last iconSize px of the column, less one pixel on the right edge.
			moneyIcon.setBounds(iconLeft, wageRect.top, wageRect.right - 1, wageRect.bottom);
			moneyIcon.draw(canvas);
		}
		// Draw the wage string
		int wageStart = iconLeft - (int) textPaint.measureText(wage + ".");
		canvas.drawText(wage, wageStart, wageRect.bottom - textPaint.descent(), textPaint);
		
		// Calculate initial X position for the market value icon
		iconLeft = marketRect.right - iconSize;
		// Draw the icon
		if(!noContract) {// The money icon is drawn only for known values
			moneyIcon.setBounds(iconLeft, marketRect.top, marketRect.right - 1, marketRect.bottom);
			moneyIcon.draw(canvas);
		}
		// Draw the market value string
		int  marketStart = iconLeft - (int) textPaint.measureText(marketValue + ".");
		canvas.drawText(marketValue, marketStart, marketRect.bottom - textPaint.descent(), textPaint);
	}
	
	/**
	 * Draws the labels and columns with contract/wage related values.
	 */
	@Override
	protected final void drawLabels(Canvas canvas) {
		// In the header row the labels are trimmed and centred in each column, unlike the
		// right-aligned values drawn next to icons.
		super.drawLabels(canvas);
		
		// Make sure the content fits in the column
		String text = ViewUtils.fitText(marketValue, marketRect.width(), textPaint);
		canvas.drawText(text, marketRect.left + (marketRect.width() - (int) textPaint.measureText(text))/2, 
						marketRect.bottom - textPaint.descent(), textPaint);
		
		// Make sure the content fits in the column
		text = ViewUtils.fitText(wage, wageRect.width(), textPaint);
		canvas.drawText(text, wageRect.left + (wageRect.width() - (int) textPaint.measureText(text))/2, 
				    wageRect.bottom - textPaint.descent(), textPaint);
		
		drawYearsLeft(canvas);
	}
	
	/**
	 * yearsLeft is null for unknown contracts, so that column stays blank. In the header row it
	 * holds the label.
	 */
	private void drawYearsLeft(Canvas canvas) {
		// Draw years on contract (if we have valid data)
		if(yearsLeft != null) {
			// Make sure the content fits in the column
			String text = ViewUtils.fitText(yearsLeft, yearsRect.width(), textPaint);
			canvas.drawText(text, yearsRect.left + (yearsRect.width() - (int) textPaint.measureText(text))/2, 
					yearsRect.bottom - textPaint.descent(), textPaint);
		}
	}

	/**
	 * Calculates and sets the layout for the columns with the contract/wage related values.
	 */
	@Override
	protected final void layoutColumns() {
		// Set initial vertical position
		marketRect.top = (getMeasuredHeight() - (int)(textPaint.descent() - textPaint.ascent())) / 2;
		// Every column shares one vertically centred text band, with the bottom mirroring the top.
		marketRect.bottom = getMeasuredHeight() - marketRect.top;
		yearsRect.top = marketRect.top;
		yearsRect.bottom = marketRect.bottom;

		// The icon should be the same size as the total columns height to keep it proportionate to the column
		iconSize =  marketRect.height();
		
		// Calculate right side of market value column
		marketRect.right = injuryBounds.left + spacing - 1;
		
		// Calculate left side of the market value column from the width of the value string and the money icon
		marketRect.left = marketRect.right - marketValueWidth - iconSize;
		
		// Set right side of contract wage column to be left side of market value column
		wageRect.right = marketRect.left + spacing - 1;
		// Calculate left side of contract wage column - same width as the market value
		wageRect.left = wageRect.right - marketValueWidth - iconSize;
		
		// Columns are laid out right to left, and each one's right edge is spacing px past the
		// left edge of the column to its right. For example, injuryBounds.left 300, spacing 4,
		// marketValueWidth 40 and iconSize 20 put market at 243..303, wage at 186..246, and the
		// right edge of years at 190.
		wageRect.top = marketRect.top;
		wageRect.bottom = marketRect.bottom;
		
		// Set right side of the years on contract column to be left side of wage column
		yearsRect.right = wageRect.left + spacing;
		// Calculate left side of years on contract column - it is 2 characters wide + a dot on both sides
		yearsRect.left = yearsRect.right - yearsWidth;
		
		// The badge is a square iconSize px wide, to the left of the years column and in the same
		// text band.
		badgeRect.right = yearsRect.left + spacing;
		badgeRect.left = badgeRect.right - iconSize;
		badgeRect.top = marketRect.top;
		badgeRect.bottom = marketRect.bottom;
	}
	
	/**
	 * Sets the player whose contract values this view will represent.
	 * 
	 * @param player The Player whose values this view will represent
	 * @param squadType The type of the squad the player is shown in
	 */
	@Override
	public void setPlayer(Player player, int squadType) {
		// The base row is set first, then the contract fields that this view draws.
		super.setPlayer(player, squadType);
		
		if (player != null) {
			int contractLength = player.getDetails().getContractYears();
			// Non-positive lengths count as unlimited. Together with lengths 15 and 16 they are
			// all shown as unknown: "?" values, no years, and no money icons.
			boolean unlimitedContract = (contractLength <= 0);
			noContract = (contractLength == 16 || contractLength == 15 || unlimitedContract);
			if(noContract) {	
				yearsLeft = null;
				wage = "?";
				marketValue = "?";
			} else {
				yearsLeft = Integer.toString(contractLength);
				wage = CashFormatter.format(player.getDetails().getWage());
				marketValue = CashFormatter.format(player.getDetails().getMarketValue());
			}
			
			int badgeId = RoleNames.getStatusIcon(player);
			// An unlimited contract hides the status icon even when one exists, while lengths 15
			// and 16 still show it.
			if(badgeId != 0 && !unlimitedContract)
				badge = getContext().getResources().getDrawable(badgeId);
			else
				badge = null;
		}
		else {
			// Header row: only the three texts are set, and noContract and badge keep whatever
			// they held before.
			Resources resources = getContext().getResources();
			yearsLeft = resources.getString(R.string.FrmLineUp_grdPlayers_YearsLeft);
			wage = resources.getString(R.string.FrmLineUp_grdPlayers_Wage);
			marketValue = resources.getString(R.string.FrmLineUp_grdPlayers_Market);
		}
	}
}
