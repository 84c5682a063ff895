/*
 * Draws one row of a friend list straight onto a canvas, either as a friend (a number on a ball,
 * avatar, title and subtitle, an info line, two values with icons, a badge) or as a pending
 * request (a pending mark and accept and reject buttons with labels). setData binds a FriendItem,
 * loads the request-only resources, starts a one-time avatar load through ImageDownloader and
 * requests a layout. onMeasure then scales every position from the width, sets drawable bounds and
 * fits the texts, and onDraw uses those results. FriendItem.view links the item back to the view
 * showing it, so the downloader's main-thread callback can redraw that row, and setImageDownloader
 * must come before setData for any item whose image is not yet requested.
 */
package eu.jaltevia.topeleven.android.modules.friend;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.AbstractCustomView;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

public class FriendView extends AbstractCustomView {
	/**
	 * Field initializers run after the super constructor returns, so getContext() is already
	 * available here.
	 */
	private final int padding = ViewUtils.dpToPx(getContext(), 6);

	private float defaultTextSize;
	private float numberTextSize;

	private Drawable ballDrawable;
	private Drawable backgroundDrawable;

	private Drawable icon1Drawable;
	private Drawable icon2Drawable;

	private TextPaint numberPaint;
    private TextPaint boldPaint;
	private TextPaint highlightPaint;
	private TextPaint textPaint;
	private TextPaint valuePaint;
	private TextPaint centerPaint;

	private FriendItem data;
	private ImageDownloader imageDownloader;
	private OnClickListener clickListener;

	private String acceptText;
	private String rejectText;
	private String pendingText;

	private Drawable acceptDrawable;
	private Drawable rejectDrawable;
	private Drawable pendingDrawable;
	private Drawable acceptButtonDrawable;
	private Drawable rejectButtonDrawable;

	private OnClickListener acceptListener;
	private OnClickListener rejectListener;

	/**
	 * Set in onMeasure as width / 791. Each layout field below is a reference coordinate times
	 * scale, truncated to int.
	 */
	private float scale;
	private int rowHeight;
	private int ballY;
	private int ballX;
    private int avatarLeft;
	private int badgeLeft;
	private int avatarSize;
	private int nameX;
	private int baselineY;
	private int iconTop;
	private int iconSize;
	private int valueX;
	private int icon1X;
	private int icon2X;
	private int textX;
	private int subTextY;
	private int lineY;
	private int nameWidth;
	private int lineWidth;
	private int statX;
	/**
	 * These start empty and are only replaced in onMeasure, so a draw before the first measure
	 * shows no text.
	 */
	private String fittedTitle = "";
	private String fittedSubtitle = "";
	private String fittedInfo = "";
	
    public FriendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources res = context.getResources();
        // Both sizes are in pixels, but they are only applied to the paints in onMeasure, not
        // here.
        this.defaultTextSize = res.getDimension(R.dimen.friend_list_view_default_text_size);
        this.numberTextSize = res.getDimension(R.dimen.friend_list_view_number_text_size);
        
        Resources resources = getResources();
        this.ballDrawable = resources.getDrawable(R.drawable.friend_view_ball);
        this.backgroundDrawable = resources.getDrawable(R.drawable.manager_details_club_name);

		this.icon1Drawable = resources.getDrawable(R.drawable.icon_01);
		this.icon2Drawable = resources.getDrawable(R.drawable.icon_02);

        this.numberPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        this.numberPaint.setTextSkewX(-0.25F);
        this.numberPaint.setColor(Color.WHITE);
        
        this.boldPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        this.boldPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.boldPaint.setTextSkewX(-0.25F);
        this.boldPaint.setColor(Color.WHITE);
        // The copy takes boldPaint's flag, bold typeface and skew as set above; only the colour
        // differs.
        this.highlightPaint = new TextPaint(boldPaint);
        this.highlightPaint.setColor(Color.YELLOW);

		this.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(Color.WHITE);

		this.valuePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
		this.valuePaint.setColor(Color.WHITE);
		this.valuePaint.setTextAlign(Paint.Align.RIGHT);
	}

	public FriendView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public FriendView(Context context) {
		this(context, null, 0);
	}
	
	/**
	 * Both getters read the bound item, so setData must have been called first.
	 */
	public final long getFriendId() {
		return data.id;
	}

	public final long getLastSeen() {
		return data.lastSeen;
	}
    
    @Override
    protected void onDraw(Canvas canvas) {
        // The background is drawn even with no item; its bounds come from onMeasure.
        backgroundDrawable.draw(canvas);
        
        if(data != null) {
        	// The subtitle goes on the lower baseline (scale * 68) and the title above it at
        	// subTextY (scale * 40).
        	canvas.drawText(fittedSubtitle, textX, baselineY, textPaint);
			if (data.highlighted) {
				canvas.drawText(fittedTitle, textX, subTextY, highlightPaint);
			} else {
				canvas.drawText(fittedTitle, textX, subTextY, boldPaint);
			}
			if(!data.pending) {
                canvas.drawText(fittedInfo, nameX, lineY, boldPaint);

                // valuePaint is right-aligned, so the two values end at statX and valueX rather
                // than start there.
                canvas.drawText(data.firstValue, statX, baselineY, valuePaint);
                canvas.drawText(data.secondValue, valueX, baselineY, valuePaint);

				icon1Drawable.draw(canvas);
                icon2Drawable.draw(canvas);
            } else {
				acceptDrawable.draw(canvas);
				rejectDrawable.draw(canvas);

				// Both buttons share top and bottom in onMeasure, so one baseline serves both
				// labels. With bounds top 100, bottom 184 and a 30 px text size, y = 184 - (84 -
				// 30) / 2 = 157, which centres the text vertically.
				Rect bounds = acceptDrawable.getBounds();
				int y = (int)(bounds.bottom - (bounds.height() - centerPaint.getTextSize()) / 2);
				// The icon sits padding px in from the button's left edge, and the label is
				// centred in the space to the right of the icon's width.
				drawCentered(acceptButtonDrawable, canvas, bounds.left + padding + acceptButtonDrawable.getIntrinsicWidth() / 2, (bounds.bottom + bounds.top) / 2);
				canvas.drawText(acceptText, (bounds.left + acceptButtonDrawable.getIntrinsicWidth() + bounds.right) / 2,
                        y, centerPaint);
				bounds = rejectDrawable.getBounds();
				drawCentered(rejectButtonDrawable, canvas, bounds.left + padding + rejectButtonDrawable.getIntrinsicWidth() / 2, (bounds.bottom + bounds.top) / 2);
				canvas.drawText(rejectText, (bounds.left + rejectButtonDrawable.getIntrinsicWidth() + bounds.right) / 2,
                        y, centerPaint);

                // centerPaint is centre-aligned and reject's right edge is the split point between
                // the two buttons, so the pending text is centred over that split, near the top.
                canvas.drawText(pendingText, bounds.right,
                        (int) (getPaddingTop() + boldPaint.getTextSize() + boldPaint.descent() + ViewUtils.dpToPx(getContext(), 1)),
                        centerPaint);
			}

			if (!data.pending) {
				drawCentered(ballDrawable, canvas, ballX, ballY);
				drawFittedText(data.number, ballDrawable, numberPaint, canvas, false);
			} else {
				drawCentered(pendingDrawable, canvas, ballX, ballY);
			}

			// Bounds are set again on every draw because the downloader can set data.avatar after
			// the last measure and only invalidates the view.
			final int avatarTop = (rowHeight - avatarSize) / 2;
			final int avatarBottom = avatarTop + avatarSize;

			if(data.avatar != null) {
				data.avatar.setBounds(avatarLeft, avatarTop, avatarLeft + avatarSize, avatarBottom);
			}
			// Pending rows never show the badge, so its bounds and drawing are skipped.
			if(data.badge != null && !data.pending) {
				data.badge.setBounds(badgeLeft, avatarTop, badgeLeft + avatarSize, avatarBottom);
			}

			if(data.avatar != null) {
				data.avatar.draw(canvas);
			}
			if(data.badge != null && !data.pending) {
				data.badge.draw(canvas);
			}
        }
    }   

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size set here is replaced by setMeasuredDimension below; the height spec is never
		// used, and the height always comes from the width.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		final float width = MeasureSpec.getSize(widthMeasureSpec);

		// With a width of 1582 px, scale is 2, so rowHeight = 184, ballX = 106, avatarSize = 150
		// and the avatar top is (184 - 150) / 2 = 17.
		scale = width / 791f;

		rowHeight = (int)(scale * 92);
		ballY = (int)(rowHeight / 2f);
		ballX = (int)(scale * 53);
		avatarLeft = (int)(scale * 104);
		badgeLeft = (int)(scale * 459);
		avatarSize = (int)(scale * 75);

		nameX = (int)(scale * 546);
		baselineY = (int)(scale * 68);
		iconTop = (int)(scale * 53);
		iconSize = (int)(scale * 25);
		valueX = (int)(scale * 696);
		icon1X = (int)(scale * 596);
		icon2X = (int)(scale * 701);
		textX = (int)(scale * 215);

		subTextY = (int)(scale * 40);
		lineY = (int)(scale * 35);

		nameWidth = (int)(scale * 245);
		lineWidth = (int)(scale * 215);
		statX = (int)(scale * 590);

		// The background spans the whole row, and onTouchEvent also uses its bounds as the hit
		// area for the plain click.
		backgroundDrawable.setBounds(0, 0, (int)width, rowHeight);

		final int avatarTop = (rowHeight - avatarSize) / 2;
		final int avatarBottom = avatarTop + avatarSize;

		if(data != null && data.avatar != null) {
			data.avatar.setBounds(avatarLeft, avatarTop, avatarLeft + avatarSize, avatarBottom);
		}
		if(data != null && data.badge != null) {
			data.badge.setBounds(badgeLeft, avatarTop, badgeLeft + avatarSize, avatarBottom);
		}

		if (data != null && data.pending) {
			// The buttons run from the end of the name column to padding px short of the right
			// edge. Reject takes the left half and accept the right. Both use reject's minimum
			// height, aligned to the bottom. The width and rowHeight are the sizes from this
			// measure pass.
			int left = textX + nameWidth;
			int w = (int)width;
			// At scale 2 the buttons start at 430 + 490 = 920, so with padding p the middle is
			// (920 + 1582 - p) / 2.
			int middle = (left + w - padding) / 2;
			rejectDrawable.setBounds(left, rowHeight - rejectDrawable.getMinimumHeight(), middle, rowHeight);
			acceptDrawable.setBounds(middle, rowHeight - rejectDrawable.getMinimumHeight(), w - padding, rowHeight);
		}
		
		// Both icons are iconSize squares on the same top line.
		icon1Drawable.setBounds(icon1X, iconTop, icon1X + iconSize, iconTop + iconSize);
        icon2Drawable.setBounds(icon2X, iconTop, icon2X + iconSize, iconTop + iconSize);

		// Sizes are reset on every measure, so they must be in place before fitText measures with
		// these paints below.
		this.textPaint.setTextSize(this.defaultTextSize);
        this.boldPaint.setTextSize(this.defaultTextSize);
		this.highlightPaint.setTextSize(this.defaultTextSize);
        this.numberPaint.setTextSize(this.numberTextSize);
		this.valuePaint.setTextSize(this.defaultTextSize);
		
		// Fitted title, subtitle and info are kept in this view, so each measure fits the item's
		// full text. nameWidth drops below 1 when the width is under about 4 px.
		if(data != null && !(nameWidth < 1)) {
			fittedSubtitle = ViewUtils.fitText(data.subtitle, nameWidth, textPaint);
			fittedTitle = ViewUtils.fitText(data.title, nameWidth, boldPaint);
			fittedInfo = ViewUtils.fitText(data.info, lineWidth, boldPaint);

			if (data.pending) {
				// The pending text gets the width from badgeLeft to the edge. At scale 2 that is
				// 1582 - 918 = 664, and each label gets half of it less the button icon, the
				// padding and accept's right padding.
				int w = (int)width - badgeLeft;
				pendingText = ViewUtils.fitText(pendingText, w , centerPaint);
				Rect rect = new Rect();
				acceptDrawable.getPadding(rect);
				w = w / 2 - acceptButtonDrawable.getIntrinsicWidth() - padding - rect.right;
				acceptText = ViewUtils.fitText(acceptText, w, centerPaint);
				rejectText = ViewUtils.fitText(rejectText, w, centerPaint);
			}
		}

		setMeasuredDimension((int)width,rowHeight);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Accept is tried first, reject only if accept did not consume the event, and the row
		// click only if neither button did. Nothing is handled while the view is not clickable.
		boolean result = false;
        if(isClickable()) {
            if(data.pending && acceptListener != null) {
                result |= handleTouch(acceptDrawable, event, ENABLED_STATE_SET, acceptListener);
            }
            if(data.pending && !result && rejectListener != null) {
                result |= handleTouch(rejectDrawable, event, ENABLED_STATE_SET, rejectListener);
            }
            if(!result && clickListener != null) {
                result |= handleTouch(backgroundDrawable, event, clickListener);
            }
        }
        return result;
	}

	public synchronized void setData(FriendItem data) {
        // The old item's link is cleared only if it still points here, so a finished download for
        // that item no longer redraws this recycled view, while a link another view has since
        // taken stays intact.
        if (this.data != null && this.data.view == this) {
            this.data.view = null;
        }
        // This runs on every bind, so a highlighted item turns clicks off even after
        // setOnClickListener turned them on.
        setClickable(!data.highlighted);
        data.setView(this);
		this.data = data;
		if (data.pending) {
			final Resources res = getContext().getResources();
			this.rejectText = res.getString(R.string.Friends_Reject);
			this.acceptText = res.getString(R.string.Friends_Accept);
			this.pendingText = res.getString(R.string.Friends_Pending);

	        // The drawables are loaded anew for each pending item, so this view keeps its own
	        // instances whose bounds onMeasure sets.
	        this.acceptDrawable = res.getDrawable(R.drawable.friendlist_btn_accept);
	        this.rejectDrawable = res.getDrawable(R.drawable.friendlist_btn_reject);
            this.pendingDrawable = res.getDrawable(R.drawable.friend_request_pending_menu);
	        this.acceptButtonDrawable = res.getDrawable(R.drawable.friend_accept_friend_btn);
	        this.rejectButtonDrawable = res.getDrawable(R.drawable.friend_reject_friend_btn);

            // centerPaint copies boldPaint as it is now and is given the default text size.
            // onMeasure never resizes it.
            this.centerPaint = new TextPaint(boldPaint);
            this.centerPaint.setTextSize(this.defaultTextSize);
	        this.centerPaint.setTextAlign(Paint.Align.CENTER);
        }
        
        
		// The flag lives on the item, so each item's image is requested at most once however often
		// it is rebound, and the avatar stays on the item.
		if (data != null && !data.imageRequested) {
			data.imageRequested = true;
			imageDownloader.download(data);
		}
		// A layout, not just a redraw, is needed because the fitted texts and button bounds depend
		// on the new item.
		requestLayout();
	}

	public void setImageDownloader(ImageDownloader imageDownloader) {
		this.imageDownloader = imageDownloader;
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		// The listener is kept in this view rather than given to View. onTouchEvent passes it to
		// handleTouch with the background, which is why clicks must be turned on here.
		setClickable(true);
		clickListener = l;
	}

	public void setPendingClickListener(OnClickListener acceptClickListener,
			OnClickListener rejectClickListener) {
		// Either listener may be null, and onTouchEvent then skips that button.
		acceptListener = acceptClickListener;
		rejectListener = rejectClickListener;
	}

	/** What a row shows of a friend club or a request: its texts, values and pictures. */
	static final class FriendItem {
		final long id;
		long lastSeen;
		String title = "";
		String subtitle = "";
		String info = "";
		String firstValue = "";
		String secondValue = "";
		String number = "";
		boolean highlighted;
		boolean pending;
		/**
		 * Set by setData just before the download is queued, so a second bind does not queue it
		 * again.
		 */
		boolean imageRequested;
		Drawable avatar;
		Drawable badge;
		/**
		 * The view currently showing this item, or null. The downloader reads it on the main
		 * thread to know what to redraw.
		 */
		FriendView view;

		FriendItem(long id) {
			this.id = id;
		}

		synchronized void setView(FriendView view) {
			this.view = view;
		}
	}

	/** Draws the rows' emblems, by club id, on a thread of its own, and redraws the row after. */
	static final class ImageDownloader {
		/**
		 * One worker thread, so loads run one at a time in the order they were queued.
		 */
		private final java.util.concurrent.ExecutorService worker = java.util.concurrent.Executors.newSingleThreadExecutor();
		private final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
		private final Resources resources;

		ImageDownloader(Resources resources) {
			this.resources = resources;
		}

		/**
		 * The bitmap is built on the worker thread, and the result is handed to the main looper,
		 * where the item and view are touched. Any view bound to the item at that moment is
		 * invalidated, and onDraw then sets the avatar's bounds itself.
		 */
		void download(final FriendItem item) {
			worker.execute(new Runnable() {
				@Override
				public void run() {
					final Drawable avatar = new android.graphics.drawable.BitmapDrawable(resources,
							eu.jaltevia.topeleven.android.utils.BitmapLoader.loadBitmap("club", (int) item.id));
					main.post(new Runnable() {
						@Override
						public void run() {
							item.avatar = avatar;
							FriendView view = item.view;
							if (view != null) {
								view.invalidate();
							}
						}
					});
				}
			});
		}

		void shutdown() {
			// Interrupts the running load and drops queued ones; callbacks already posted to the
			// main thread still run.
			worker.shutdownNow();
		}
	}
}
