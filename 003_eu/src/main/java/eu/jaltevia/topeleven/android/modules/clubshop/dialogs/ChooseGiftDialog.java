/*
 * Shows a grid of gifts from the club shop and returns the one the player taps. onCreate starts a
 * GiftLoader and shows a loading indicator, then sends a GET_SHOP_ITEMS request. Its response
 * handler dismisses the indicator and either fills the grid with the shop's gift items or opens an
 * action-not-possible dialog and closes. A tap stores the chosen item through
 * OpponentActivity.setSelectedGift and finishes with RESULT_OK. onDestroy shuts the loader down
 * inside nested destroy scopes.
 */
package eu.jaltevia.topeleven.android.modules.clubshop.dialogs;

import app.proto.Envelope3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.content.Intent;
import android.content.DialogInterface;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.clubshop.ClubShopManager;
import eu.jaltevia.topeleven.android.modules.clubshop.GiftLoader;
import eu.jaltevia.topeleven.android.modules.clubshop.adapters.GiftList;
import eu.jaltevia.topeleven.android.modules.clubshop.views.ShopItemView;
import eu.jaltevia.topeleven.android.modules.dialog.GridDialog;
import eu.jaltevia.topeleven.android.modules.opponent.OpponentActivity;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.clubshop.ShopCategory;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import java.util.ArrayList;
import java.util.List;

public class ChooseGiftDialog extends GridDialog implements View.OnClickListener {

    /**
     * Adapter built only on a successful response, with this dialog as its click listener.
     */
    GiftList giftList;

    GridView gridView;

    /**
     * Started in onCreate, handed to GiftList on success, and shut down in onDestroy.
     */
    GiftLoader loader;

    @Override
    public void onClick(View v) {
        // method entry/exit tracing
        Object[] traceArgs = {this};
        TraceRegistry.callTrace.push(traceArgs);
        try {
            // Assumes every clicked view is a ShopItemView.
            OpponentActivity.setSelectedGift(((ShopItemView) v).getItem());
            setResult(RESULT_OK);
            finish();
        } finally {
            TraceRegistry.callTrace.pop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Object[] traceArgs = {this};
        TraceRegistry.callTrace.push(traceArgs);
        try {
            super.onCreate(savedInstanceState);

            if (!AppSession.isInitialized()) {
                finish();
                return;
            }

            // Inflated without a parent and then handed to setGridContent to place.
            gridView = (GridView) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.club_shop_content_simple, null);

            setGridContent(gridView);

            setHeaderTitle(getResources().getString(R.string.Gifts));

            loader = new GiftLoader();
            // Started before the request, so it is already running when the success callback
            // passes it to GiftList.
            loader.start();

            showLoading();

            // An empty default envelope is sent; the result is read back from ClubShopManager's
            // stored items, not from the callback's answer.
            ClubShopManager.getInstance().sendRequest(RequestType.GET_SHOP_ITEMS, Envelope3.getDefaultInstance(),
                    new GiftItemsResponseHandler(this, getLoadingIndicator()));
        } finally {
            TraceRegistry.callTrace.pop();
        }
    }

    @Override
    protected void onDestroy() {
        Object[] traceArgs = {this};
        TraceRegistry.callTrace.push(traceArgs);
        try {
            // The activity registry is told before any destroy scope is entered.
            ActivityRegistry.getInstance().onActivityDestroyed(this);
            // Scopes are entered Trace then Session and exited in reverse order, and each exit
            // sits in finally so a throwing super.onDestroy cannot leave a scope open.
            TraceRegistry.destroyScope.enter();
            try {
                SessionManager.destroyScope.enter();
                try {
                    super.onDestroy();
                    // loader is null when onCreate closed early for an uninitialized session.
                    if (loader != null) {
                        loader.shutdown();
                    }
                } finally {
                    SessionManager.destroyScope.exit();
                }
            } finally {
                TraceRegistry.destroyScope.exit();
            }
            // only the outermost destroy call reports the activity
            if (!SessionManager.destroyScope.isActive()) {
                SessionManager.getInstance().onActivityDestroyed(this);
            }
            if (!TraceRegistry.destroyScope.isActive()) {
                TraceRegistry.getInstance().onActivityDestroyed(this);
            }
        } finally {
            TraceRegistry.callTrace.pop();
        }
    }

    /** The shop list: the gifts fill the grid, or the dialog tells that none can be had. */
    static final class GiftItemsResponseHandler extends ModuleListener {
        private final ChooseGiftDialog dialog;
        private final DialogInterface loadingIndicator;

        GiftItemsResponseHandler(ChooseGiftDialog dialog, DialogInterface loadingIndicator) {
            // Callbacks are delivered through the dialog's handler for the GET_SHOP_ITEMS request
            // type.
            super(RequestType.GET_SHOP_ITEMS, dialog.getHandler());
            this.dialog = dialog;
            this.loadingIndicator = loadingIndicator;
        }

        @Override
        public ModuleListener clone() {
            // A clone shares the same dialog and loading indicator, so any copy updates this
            // dialog.
            return new GiftItemsResponseHandler(dialog, loadingIndicator);
        }

        @Override
        public List<ModuleCallback> getModuleCallbacks() {
            List<ModuleCallback> callbacks = new ArrayList<ModuleCallback>();
            callbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
                @Override
                public void moduleCallback(SerializableReturnObject answer) {
                    // Both outcomes dismiss the indicator that onCreate showed.
                    loadingIndicator.dismiss();
                    // Only items in the GIFT category are listed, and the dialog itself receives
                    // item clicks.
                    dialog.giftList = new GiftList(ClubShopManager.getInstance().getItems(ShopCategory.GIFT), dialog.loader, dialog);
                    dialog.gridView.setAdapter(dialog.giftList);
                }
            }));
            callbacks.add(new ModuleCallback(ModuleCallbackType.ERROR, new IModuleCallback() {
                @Override
                public void moduleCallback(SerializableReturnObject answer) {
                    loadingIndicator.dismiss();
                    // The error path finishes without setting a result, so the caller gets the
                    // default RESULT_CANCELED.
                    dialog.startActivity(new Intent(dialog, ActionNotPossibleDialog.class));
                    dialog.finish();
                }
            }));
            return callbacks;
        }
    }
}
