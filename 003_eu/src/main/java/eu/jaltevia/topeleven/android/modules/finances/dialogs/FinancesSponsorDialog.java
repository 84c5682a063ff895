/*
 * Shows one sponsor deal, chosen by the sponsorType and dealType extras, and lets the player sign
 * or cancel it. onCreate fetches the deal from the FinancesManager singleton, starts loading its
 * picture and builds the terms as HTML. HtmlImageGetter turns the img tags in that HTML into money
 * or token icons. The action bar buttons depend on the deal's contract status. Sign answers
 * RESULT_OK, Cancel answers 1 or 2 depending on the player's tokens, and Back gives no result.
 */
package eu.jaltevia.topeleven.android.modules.finances.dialogs;

import app.proto.Profile2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.debug.trace.MethodTracer;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;
import eu.jaltevia.topeleven.android.modules.finances.ContractStatus;
import eu.jaltevia.topeleven.android.modules.finances.FinancesManager;
import eu.jaltevia.topeleven.android.modules.finances.MoneySponsorType;
import eu.jaltevia.topeleven.android.modules.finances.SponsorBonusType;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

public class FinancesSponsorDialog extends BaseDialog2 {
	
	private static final String logTag = FinancesSponsorDialog.class.getSimpleName();

	/**
	 * Appends one bullet line: a break, a bold bullet, then the bonus type's format string filled
	 * with the deal level followed by the icon tag. Example: level 50 with the token tag gives
	 * 50<img src="token"/> as the argument, which fromHtml later shows as 50 with a token icon.
	 */
	private void appendBullet(Profile2 deal, StringBuilder builder, SponsorBonusType bonusType, String resString) {
		MethodTracer.enter(new Object[] {this});
		try {
			builder.append("<br/><b>\u2022</b> ");
			builder.append(getResources().getString(bonusType.getFormatId(), deal.getLevel() + resString));
		} finally {
			MethodTracer.exit();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		MethodTracer.enter(new Object[] {this});
		try {
			super.onCreate(savedInstanceState);
			// A logged-out session closes the dialog before the intent or the manager is read.
			if (!AppSession.isLoggedIn()) {
				finish();
				return;
			}
			
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.finances_sign_contract, null);
	
			ImageView sponsorImage = (ImageView) layout.findViewById(R.id.sign_contract_image);
			TextView sponsorTitle = (TextView) layout.findViewById(R.id.sign_contract_title);
			TextView sponsorTerms = (TextView) layout.findViewById(R.id.sign_contract_terms_text);
			TextView sponsorTermsHeader = (TextView) layout.findViewById(R.id.sign_contract_terms_header);
			TextView sponsorTip = (TextView) layout.findViewById(R.id.sign_contract_tip_text);
			TextView sponsorTipHeader = (TextView) layout.findViewById(R.id.sign_contract_tip_header);
			RelativeLayout sponsorTipHeaderContainer = (RelativeLayout) layout.findViewById(R.id.sign_contract_tip_header_container);
			Resources resources = getResources();
			
			// A space follows each header text.
			sponsorTermsHeader.setText(resources.getString(R.string.FrmFinances_sponsor_terms) + " ");
			sponsorTipHeader.setText(resources.getString(R.string.FrmFinances_sponsor_tip) + " ");
			
			Intent intent = getIntent();
			// sponsorType defaults to 0, which matches neither case below, so the terms stay empty
			// and the title blank. dealType defaults to -1.
			int sponsorType = intent.getIntExtra("sponsorType", 0);
			int dealType = intent.getIntExtra("dealType", -1);
	
			FinancesManager financesManager = FinancesManager.getInstance();
			
			Profile2 deal = financesManager.getSponsorDeal(sponsorType, dealType);
			
			// The picture loads in the background while the terms are built, and the task sets it
			// into sponsorImage when ready.
			LoadSponsorDealTask task = new LoadSponsorDealTask(this, deal, sponsorImage);
			task.execute();
					
			StringBuilder termsBuilder = new StringBuilder();
			String title = "";
			String tip = "";
			// Every bullet after the first starts with <br/>, so the items break onto separate
			// lines inside this HTML string.
			termsBuilder.append("<html>");
			switch (sponsorType) {
			case 1:
				MoneySponsorType moneyType = MoneySponsorType.fromId((short)dealType);
				title = resources.getString(moneyType.getTitleId());
					
				termsBuilder.append("<b>\u2022</b> ");
				// MONEY_100 shows the season duration; any other money deal shows a duration
				// filled with deal.getSize().
				if (moneyType.equals(MoneySponsorType.MONEY_100)) {
					termsBuilder.append(resources.getString(R.string.FrmFinances_sponsor_duration_season));
				} else {
					termsBuilder.append(resources.getString(R.string.FrmFinances_sponsor_duration, deal.getSize()));
				}
				
				termsBuilder.append("<br/><b>\u2022</b> ");
				
				// opis ponude
				String mediaValue = AmountFormatter.format(deal.getWeight())  + "<img src=\"dollar\"/>";
				// The value bullet is the formatted weight followed by a dollar tag, which
				// HtmlImageGetter draws as the money icon.
				termsBuilder.append(StringFormatter.format(resources.getString(R.string.FrmFinances_sponsor_media0_1),
						mediaValue));
				break;
			case 2:
				// Only bonus sponsors get a tip, taken from the type's subtitle. Other sponsor
				// types keep an empty tip, which is hidden further down.
				SponsorBonusType bonusType = SponsorBonusType.fromId((short)dealType);
				title = resources.getString(bonusType.getTitleId());
				tip = resources.getString(bonusType.getSubtitleId());
					
				termsBuilder.append("<b>\u2022</b> ");
				// LEAGUE_WIN_BONUS shows the season duration; other bonus types show getSize() in
				// the duration string.
				if (bonusType.equals(SponsorBonusType.LEAGUE_WIN_BONUS)) {
					termsBuilder.append(resources.getString(R.string.FrmFinances_sponsor_duration_season));
				} else {
					termsBuilder.append(resources.getString(R.string.FrmFinances_sponsor_duration, deal.getSize()));
				}
				
				// The availability bullet is added when getPrecision() exceeds 1 or getBias() is
				// below 26; with exactly 1 and 26 it is left out. Both values fill the string's
				// two arguments.
				if (deal.getPrecision() > 1 || deal.getBias() < 26) {
					termsBuilder.append("<br/><b>\u2022</b> ");
					termsBuilder.append(resources.getString(R.string.FrmFinances_sponsor_available_between_days, deal.getPrecision(), deal.getBias()));
				}

				// The six listed token types start with appendBullet. LEAGUE_WIN_BONUS skips it,
				// and any unlisted type adds no bullet here.
				switch (bonusType) {
				case TUTORIAL_TOKENS:
					appendBullet(deal, termsBuilder, bonusType, "<img src=\"token\"/>");
					break;
				case INSTANT_TOKENS:
					appendBullet(deal, termsBuilder, bonusType, "<img src=\"token\"/>");
					break;
				case OLD_INSTANT_TOKENS:
					appendBullet(deal, termsBuilder, bonusType, "<img src=\"token\"/>");
					break;
				case DAILY_TOKENS:
					appendBullet(deal, termsBuilder, bonusType, "<img src=\"token\"/>");
					
					termsBuilder.append("<br/><b>\u2022</b> ");
					// The depth value followed by a token tag, so 5 shows as 5 and a token icon.
					String tokenCount = deal.getDepth() + "<img src=\"token\"/>";
					termsBuilder.append(resources.getString(R.string.FrmFinances_sponsor_media0_2, tokenCount));
					break;
				case CONSECUTIVE_BONUS:
					appendBullet(deal, termsBuilder, bonusType, "<img src=\"token\"/>");
						
					termsBuilder.append("<br/><b>\u2022</b> ");
					tokenCount = deal.getDepth() + "<img src=\"token\"/>";
					termsBuilder.append(resources.getString(R.string.FrmFinances_sponsor_media1_2, tokenCount));
					
					termsBuilder.append("<br/><b>\u2022</b> ");
					tokenCount = deal.getFlag() + "<img src=\"token\"/>";
					termsBuilder.append(resources.getString(R.string.FrmFinances_sponsor_media1_3, tokenCount));
					break;
				case OLD_LEAGUE_WIN_BONUS:
					appendBullet(deal, termsBuilder, bonusType, "<img src=\"token\"/>");
					
					termsBuilder.append("<br/><b>\u2022</b> ");
					tokenCount = deal.getFlag() + "<img src=\"token\"/>";
					termsBuilder.append(resources.getString(R.string.FrmFinances_sponsor_media2_3, tokenCount));
					break;
				case LEAGUE_WIN_BONUS:
					// This case shows the deal's flag value plus three values taken from the
					// manager rather than from the deal.
					FinancesManager manager = FinancesManager.getInstance();
										
					termsBuilder.append("<br/><b>\u2022</b> ");
					tokenCount = deal.getFlag() + "<img src=\"token\"/>";
					termsBuilder.append(resources.getString(R.string.FrmFinances_sponsor_media4_3, tokenCount));

					termsBuilder.append("<br/><b>\u2022</b> ");
					tokenCount = manager.getFirstMediaValue() + "<img src=\"token\"/>";
					termsBuilder.append(resources.getString(R.string.FrmFinances_sponsor_media4_4, tokenCount));

					termsBuilder.append("<br/><b>\u2022</b> ");
					tokenCount = manager.getSecondMediaValue() + "<img src=\"token\"/>";
					termsBuilder.append(resources.getString(R.string.FrmFinances_sponsor_media4_5, tokenCount));

					termsBuilder.append("<br/><b>\u2022</b> ");
					tokenCount = manager.getThirdMediaValue() + "<img src=\"token\"/>";
					termsBuilder.append(resources.getString(R.string.FrmFinances_sponsor_media4_6, tokenCount));
				default:
					break;
				}
				break;
			}
			termsBuilder.append("</html>");

			Html.ImageGetter imageGetter = new HtmlImageGetter(this);
			// fromHtml asks the getter for each img tag, and no tag handler is passed.
			Spanned termsText = Html.fromHtml(termsBuilder.toString(), imageGetter, null);
	
			sponsorTerms.setText(termsText);
			sponsorTitle.setText(title);
			sponsorTip.setText(tip);
			// With no tip, the tip text and its header become INVISIBLE, which keeps their space
			// in the layout.
			if (TextUtils.isEmpty(tip)) {
				sponsorTip.setVisibility(View.INVISIBLE);
				sponsorTipHeaderContainer.setVisibility(View.INVISIBLE);
			}
			
			setTitle(title);
			setBodyView(layout);
			int padding = resources.getDimensionPixelSize(R.dimen.finances_sponsor_dialog_padding);
			setBodyPadding(padding, 0, padding, padding);
			
			addButton(ActionBarButton.BACK, new SponsorBackListener(this));
			addButton(ActionBarButton.HELP, new SponsorHelpListener(this));
			
			// The balance item matches the sponsor: tokens for bonus deals, money for money deals
			// and none for other types.
			if (sponsorType == 2) {
				addButton(ActionBarItem.TOKENS,  null);
			} else if (sponsorType == 1) {
				addButton(ActionBarItem.MONEY,  null);
			}
			
			// Cancel is added here so that getButton can find it for the padding change below. Its
			// visibility is settled by the status check further down.
			addButton(ActionBarButton.CANCEL, new SponsorCancelListener(this, deal));
			//Move cancel Button to be less aligned to beginning of line
			int deltaPaddingHorizontal = resources.getDimensionPixelSize(R.dimen.finances_sponsor_dialog_button_padding_horizontal);
			Button cancelButton = getButton(ActionBarButton.CANCEL);
			// Widens the button by the same delta on each side: a left padding of 10 and a delta
			// of 4 become 14.
			cancelButton.setPadding(cancelButton.getPaddingLeft()+deltaPaddingHorizontal, cancelButton.getPaddingTop(), cancelButton.getPaddingRight()+ deltaPaddingHorizontal, cancelButton.getPaddingBottom());
			
			addButton(ActionBarButton.SIGN, new SponsorSignListener(this));
			Log.d(logTag, "cancel price is " + deal.getOrder());
			
			// A signed deal hides Sign. If isScale() holds, the five-argument addButton is called
			// with CANCEL, the tokens item and the cancel price from getOrder(); otherwise Cancel
			// stays visible but disabled. An unsigned deal hides Cancel, and Sign stays enabled
			// only when the status is AVAILABLE.
			if (deal.getMode() == ContractStatus.SIGNED.getCode()) {
				getButton(ActionBarButton.SIGN).setVisibility(View.GONE);
				
				if (deal.isScale()) {
					addButton(ActionBarButton.CANCEL, ActionBarItem.TOKENS, deal.getOrder(), null, 0);
				} else {
					cancelButton.setEnabled(false);
				}
			} else {
				cancelButton.setVisibility(View.GONE);
				if (deal.getMode() != ContractStatus.AVAILABLE.getCode()) {
					getButton(ActionBarButton.SIGN).setEnabled(false);
				}
			}
		} finally {
			MethodTracer.exit();
		}
	}

	/** The pictures of the terms: the money and token icons. */
	static final class HtmlImageGetter implements Html.ImageGetter {
		private final FinancesSponsorDialog dialog;

		HtmlImageGetter(FinancesSponsorDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public android.graphics.drawable.Drawable getDrawable(String source) {
			// Any source other than "dollar" gets the tokens icon, so the token tag needs no
			// separate check.
			int id = "dollar".equals(source) ? R.drawable.action_bar_money_icon : R.drawable.action_bar_tokens_icon;
			android.graphics.drawable.Drawable drawable = dialog.getResources().getDrawable(id);
			// Bounds are set to the drawable's own size, because a drawable without bounds takes
			// up no space in the text.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			return drawable;
		}
	}

	/** The sponsor's picture. */
	static final class LoadSponsorDealTask extends android.os.AsyncTask<Void, Void, android.graphics.Bitmap> {
		private final Profile2 deal;
		private final ImageView image;

		LoadSponsorDealTask(FinancesSponsorDialog dialog, Profile2 deal, ImageView image) {
			this.deal = deal;
			this.image = image;
		}

		final void execute() {
			super.execute();
		}

		@Override
		protected android.graphics.Bitmap doInBackground(Void... params) {
			// Runs off the main thread, and nothing loads without a deal. The key is limit times
			// 10 plus retry, so limit 3 and retry 2 give 32.
			return deal == null ? null : eu.jaltevia.topeleven.android.utils.BitmapLoader.loadBitmap("sponsor", deal.getLimit() * 10 + deal.getRetry());
		}

		@Override
		protected void onPostExecute(android.graphics.Bitmap picture) {
			// Runs on the main thread. A null picture leaves the layout's own image.
			if (picture != null) {
				image.setImageBitmap(picture);
			}
		}
	}

	static final class SponsorBackListener implements View.OnClickListener {
		private final FinancesSponsorDialog dialog;

		SponsorBackListener(FinancesSponsorDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			// Back sets no result, so the caller gets RESULT_CANCELED.
			dialog.finish();
		}
	}

	static final class SponsorHelpListener implements View.OnClickListener {
		private final FinancesSponsorDialog dialog;

		SponsorHelpListener(FinancesSponsorDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			eu.jaltevia.topeleven.android.modules.help.HelpActivity.show(dialog, "finances");
		}
	}

	/** Signing: request 2 answered with OK. */
	static final class SponsorSignListener implements View.OnClickListener {
		private final FinancesSponsorDialog dialog;

		SponsorSignListener(FinancesSponsorDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.setResult(RESULT_OK);
			dialog.finish();
		}
	}

	/** Cancelling costs the deal's tokens: request 2 is answered 2, or 1 when they are lacking. */
	static final class SponsorCancelListener implements View.OnClickListener {
		private final FinancesSponsorDialog dialog;
		private final Profile2 deal;

		SponsorCancelListener(FinancesSponsorDialog dialog, Profile2 deal) {
			this.dialog = dialog;
			this.deal = deal;
		}

		@Override
		public void onClick(View v) {
			// Reads the player's tokens from the EventBus prices. Example: 5 tokens against a
			// cancel price of 10 gives result 1, while 10 or more tokens give 2.
			int tokens = eu.jaltevia.topeleven.android.modules.skillpoints.EventBus.getInstance().getPrices().getTokens();
			dialog.setResult(tokens < deal.getOrder() ? 1 : 2);
			dialog.finish();
		}
	}
}
