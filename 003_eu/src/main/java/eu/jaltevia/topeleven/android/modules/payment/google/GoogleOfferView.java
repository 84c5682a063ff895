package eu.jaltevia.topeleven.android.modules.payment.google;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;

/** A token pack in the offers grid: how many tokens, the price, and a hint such as "Best value". */
public class GoogleOfferView extends LinearLayout {

    private final TextView amount;
    private final TextView price;
    private final TextView hint;

    public GoogleOfferView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.manager_details_club_name);
        amount = addText(context);
        price = addText(context);
        hint = addText(context);
    }

    private TextView addText(Context context) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    public void setAmount(int tokens) {
        amount.setText(String.valueOf(tokens));
    }

    public void setPrice(String text) {
        price.setText(text);
    }

    public void setHint(String text) {
        hint.setText(text);
    }

    /** The store names a pack by its title, e.g. "100 tokens". */
    public void setOffer(GoogleOffer offer) {
        amount.setText(offer.getTitle());
        price.setText(offer.getPrice());
    }
}
