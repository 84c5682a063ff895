package eu.jaltevia.topeleven.android.modules.payment;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import eu.jaltevia.topeleven.android.R;

/**
 * A row of the payment providers list: the provider's logo with the icons of the ways to pay
 * that it takes. The setters return this so calls can be chained.
 */
public class GoogleWalletButton extends RelativeLayout {

    private final LinearLayout icons;

    public GoogleWalletButton(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.payment_view, this);
        icons = (LinearLayout) findViewById(R.id.payment_methods_layout);
        setBackgroundResource(R.drawable.manager_details_club_name);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
    }

    public final GoogleWalletButton setLogo(int drawableId) {
        ((ImageView) findViewById(R.id.payment_logo)).setImageResource(drawableId);
        return this;
    }

    public final GoogleWalletButton addIcon(int drawableId) {
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(drawableId);
        icons.addView(icon);
        return this;
    }

    public final GoogleWalletButton addCardLogo(int drawableId) {
        return addIcon(drawableId);
    }
}
