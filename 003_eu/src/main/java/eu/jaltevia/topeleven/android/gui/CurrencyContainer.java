package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.proto.Preferences;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.clubshop.QuickShopActivity;
import eu.jaltevia.topeleven.android.modules.payment.PaymentActivity;
import eu.jaltevia.topeleven.android.modules.payment.PaymentManager;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;

import java.util.Collections;
import java.util.List;

/**
 * The row of currencies inside an ActionBarView. Each currency the manager can buy opens where it
 * is bought when tapped, and the header's amounts show, kept current by the header pushes while
 * the bar is on screen.
 */
public class CurrencyContainer extends LinearLayout {

	private final ModuleListener headerListener = new HeaderListener(this, new Handler(Looper.getMainLooper()));

	public CurrencyContainer(ActionBarView actionBar, Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
	}

	/** The bar adds a currency: it gets its default listener and its amount. */
	public void addView(CurrencyView view, LinearLayout.LayoutParams params) {
		super.addView(view, params);
		if (PaymentManager.getInstance().isCurrencyAvailable(view.getCurrency())) {
			view.setOnClickListener(new CurrencyClickListener(view.getCurrency()));
		}
		showAmount(view, EventBus.getInstance().getHeader());
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		EventBus.getInstance().addListener(EventBus.HEADER_PUSHES, headerListener);
	}

	@Override
	protected void onDetachedFromWindow() {
		EventBus.getInstance().removeListener(EventBus.HEADER_PUSHES, headerListener);
		super.onDetachedFromWindow();
	}

	/** Shows the header's amount of the view's currency; the currencies the header doesn't hold keep their text. */
	private static void showAmount(CurrencyView view, Preferences header) {
		switch (view.getCurrency()) {
			case TOKENS:
				view.setText(AmountFormatter.format(header.getTokens().getValue()));
				break;
			case MONEY:
				view.setText(AmountFormatter.format(header.getRange().getValue()));
				break;
			case RESTS:
				view.setText(AmountFormatter.format(header.getFormat().getLimit()));
				break;
			case TREATMENTS:
				view.setText(AmountFormatter.format(header.getExtent().getValue()));
				break;
			case MORALE_BOOSTERS:
				view.setText(AmountFormatter.format(header.getSpacing().getCount()));
				break;
			default:
				break;
		}
	}

	/** Tokens are bought on the payment screen, the other currencies in the quick shop. */
	static final class CurrencyClickListener implements View.OnClickListener {
		private final ActionBarItem currency;

		CurrencyClickListener(ActionBarItem currency) {
			this.currency = currency;
		}

		@Override
		public void onClick(View v) {
			if (currency == ActionBarItem.TOKENS) {
				PaymentActivity.launchDefault(v.getContext(), true);
			} else {
				QuickShopActivity.start(v.getContext(), currency.getName());
			}
		}
	}

	/** A header push: every currency shows its new amount. */
	static final class HeaderListener extends ModuleListener {
		private final CurrencyContainer container;

		HeaderListener(CurrencyContainer container, Handler handler) {
			super(null, handler);
			this.container = container;
		}

		@Override
		public ModuleListener clone() {
			return new HeaderListener(container, moduleUser.getHandler());
		}

		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			return Collections.singletonList(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					Preferences header = EventBus.getInstance().getHeader();
					for (int i = 0; i < container.getChildCount(); i++) {
						if (container.getChildAt(i) instanceof CurrencyView) {
							showAmount((CurrencyView) container.getChildAt(i), header);
						}
					}
				}
			}));
		}
	}
}
