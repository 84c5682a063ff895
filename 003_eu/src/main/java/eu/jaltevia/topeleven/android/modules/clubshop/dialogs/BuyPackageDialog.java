/*
 * Shows a purchase dialog for a package shop item and its contents. The caller must call
 * setShopItem before starting the dialog, because onCreate reads that static document and finishes
 * at once if it is null. onCreate builds one empty PackageItemView per child document, sets the
 * header, buttons and token cost, then starts PackageImageLoadTask. When that task has decoded the
 * package picture, it draws the picture and binds each child document to its view. Buy and close
 * finish with RESULT_OK or RESULT_CANCELED, help opens the item's label as a URI, and onPause
 * clears the static item once the dialog is finishing.
 */
package eu.jaltevia.topeleven.android.modules.clubshop.dialogs;

import app.proto.Document;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.ViewTreeObserver;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.CustomImageView;
import eu.jaltevia.topeleven.android.localization.ExternalResources;
import eu.jaltevia.topeleven.android.modules.clubshop.views.ShopItemView;
import eu.jaltevia.topeleven.android.modules.clubshop.views.PackageItemView;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.utils.StringFormatter;
import eu.jaltevia.topeleven.android.modules.clubshop.ShopItemAction;

import java.util.ArrayList;

public class BuyPackageDialog extends BaseDialog2 {

    private static final String logTag = BuyPackageDialog.class.getSimpleName();

    /**
     * Stores the document in a static field shared by every instance, the help listener and the
     * load task, so it must be set before the dialog starts.
     */
    public static void setShopItem(Document shopItem) {
        BuyPackageDialog.shopItem = shopItem;
    }

    protected static Document shopItem;

    /**
     * Child documents in the order getChildren returns them, index-matched with itemViews.
     */
    Document[] shopItems;

    protected LinearLayout itemsLayout;

    /**
     * Views created empty in onCreate and filled only in PackageImageLoadTask.onPostExecute.
     */
    PackageItemView[] itemViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // method entry/exit tracing
        Object[] traceArgs = {this};
        // The push is paired with the pop in finally, so the trace stack stays balanced on the
        // early returns too.
        TraceRegistry.callTrace.push(traceArgs);
        try {
            super.onCreate(savedInstanceState);

            // Without an initialized session the dialog closes before any layout is set, and
            // loadTask stays null.
            if (!AppSession.isInitialized()) {
                finish();
                return;
            }

            if (shopItem != null) {

                setContentLayout(R.layout.club_shop_buy_package_dialog);

                itemsLayout = (LinearLayout) findViewById(R.id.club_shop_package_items);

                // Both arrays are sized by getChildCount, so the loop relies on getChildren
                // holding exactly that many entries.
                ArrayList<Document> contains = new ArrayList<Document>(shopItem.getChildren());
                int countPerPage = shopItem.getChildCount();

                shopItems = new Document[countPerPage];
                itemViews = new PackageItemView[countPerPage];

                int i = 0;
                for (Document item : contains) {
                    // Views are added empty and in index order; their content arrives after the
                    // picture has loaded.
                    PackageItemView view = new PackageItemView(this);

                    shopItems[i] = item;
                    itemViews[i] = view;

                    itemsLayout.addView(view);
                    i++;
                }

                final View horizontalView = findViewById(R.id.club_shop_package_horizontal_view);
                final View leftArrow = findViewById(R.id.club_shop_package_arrow_left);
                final View rightArrow = findViewById(R.id.club_shop_package_arrow_right);

                // The listener is never removed, so it runs on every layout pass and the arrows
                // follow later width changes.
                horizontalView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new PackageArrowsLayoutListener(this, horizontalView, leftArrow, rightArrow)
                );

                setHeaderText(StringFormatter.formatItemName(shopItem, this));

                setButtonListener(ActionBarButton.X, new PackageCloseClickListener(this));

                setButtonListener(ActionBarButton.OK, new PackageBuyClickListener(this));

                setButtonListener(ActionBarButton.HELP, new PackageHelpClickListener(this));

                // The OK button shows the item's score as its token price.
                setButtonCost(ActionBarButton.OK, ActionBarItem.TOKENS, shopItem.getScore(), null, 0);
                setCurrencyDisplay(ActionBarItem.TOKENS, null);
                // loadTask is only created on this path, which is why onPause checks it for null.
                loadTask = new PackageImageLoadTask(this);
                loadTask.execute();

            } else {
                // A missing item is logged and the dialog closes without a layout or a load task.
                Log.e(logTag, "NULL shop item");
                finish();
                return;
            }
        } finally {
            TraceRegistry.callTrace.pop();
        }

    }

    /**
     * Draws the loaded picture into a bitmap sized by the dialog's image dimensions; returns
     * without drawing if decoding gave no bitmap or no document was passed.
     */
    private void showPackageImage(Document document) {
        Object[] traceArgs = {this};
        TraceRegistry.callTrace.push(traceArgs);
        try {
            if (packageImage == null || document == null) {
                return;
            }
            CustomImageView view = (CustomImageView) findViewById(R.id.club_shop_package_image);

            int width = getResources().getDimensionPixelSize(R.dimen.club_shop_package_dialog_image_width);
            int height = getResources().getDimensionPixelSize(R.dimen.club_shop_package_dialog_image_height);

            Bitmap bitmap = ExternalResources.createBitmapSafely(width, height);
            Canvas canvas = new Canvas(bitmap);
            Drawable drawable = new BitmapDrawable(getResources(), packageImage);
            // The drawable's bounds are fitted inside width by height, and the right and bottom
            // edges of those bounds are then passed to drawItem as the drawn size.
            StringFormatter.fitDrawableBounds(drawable, 0, 0, width, height);
            ShopItemView.drawItem(this, canvas, drawable, false, null, 0, drawable.getBounds().right, drawable.getBounds().bottom, 0);
            view.setImageBitmap(bitmap);
        } finally {
            TraceRegistry.callTrace.pop();
        }
    }

    /**
     * Set on the UI thread by PackageImageLoadTask just before showPackageImage reads it.
     */
    Bitmap packageImage;

    private PackageImageLoadTask loadTask;

    @Override
    protected void onPause() {
        Object[] traceArgs = {this};
        TraceRegistry.callTrace.push(traceArgs);
        try {
            try {
                super.onPause();

                // The shared item is cleared only when the dialog is leaving for good, so the next
                // dialog cannot pick up a stale one; a plain pause keeps it.
                if (isFinishing()) {
                    shopItem = null;
                    // not started when onCreate finished early
                    if (loadTask != null) {
                        // Cancelling with interruption stops the decode, and a cancelled AsyncTask
                        // does not run onPostExecute.
                        loadTask.cancel(true);
                    }
                }
            } finally {
                // In finally, so the registry hears of the pause even if super.onPause throws.
                ActivityRegistry.getInstance().onActivityPaused(this);
            }
        } finally {
            TraceRegistry.callTrace.pop();
        }
    }

    /** The arrows show only while the package's items don't fit the visible width. */
    static final class PackageArrowsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final BuyPackageDialog dialog;
        private final View horizontalView, leftArrow, rightArrow;

        PackageArrowsLayoutListener(BuyPackageDialog dialog, View horizontalView, View leftArrow, View rightArrow) {
            this.dialog = dialog;
            this.horizontalView = horizontalView;
            this.leftArrow = leftArrow;
            this.rightArrow = rightArrow;
        }

        @Override
        public void onGlobalLayout() {
            // For example, an item row 900 px wide in a 600 px view shows both arrows, while a 500
            // px row hides them; INVISIBLE keeps their layout space.
            int arrows = dialog.itemsLayout.getWidth() > horizontalView.getWidth() ? View.VISIBLE : View.INVISIBLE;
            leftArrow.setVisibility(arrows);
            rightArrow.setVisibility(arrows);
        }
    }

    /** Confirms the purchase; the screen that opened the dialog sends it. */
    static final class PackageBuyClickListener implements View.OnClickListener {
        private final BuyPackageDialog dialog;

        PackageBuyClickListener(BuyPackageDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.setResult(RESULT_OK);
            dialog.finish();
        }
    }

    static final class PackageCloseClickListener implements View.OnClickListener {
        private final BuyPackageDialog dialog;

        PackageCloseClickListener(BuyPackageDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Closing reports RESULT_CANCELED, so the caller can tell it from a purchase.
            dialog.setResult(RESULT_CANCELED);
            dialog.finish();
        }
    }

    static final class PackageHelpClickListener implements View.OnClickListener {
        private final BuyPackageDialog dialog;

        PackageHelpClickListener(BuyPackageDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Reads the static shopItem at click time and opens its label, parsed as a URI, with
            // ACTION_VIEW.
            dialog.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shopItem.getLabel())));
        }
    }

    /** The package's picture off the UI thread; then the package and its items are shown. */
    static final class PackageImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
        private final BuyPackageDialog dialog;
        /**
         * Captured when the task is built, so the task keeps its document even after onPause sets
         * the static field to null.
         */
        private final Document item = shopItem;

        PackageImageLoadTask(BuyPackageDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            // The resource id comes from the item's mode and depth; decodeResource returns null if
            // it cannot decode, which showPackageImage tolerates.
            return BitmapFactory.decodeResource(dialog.getResources(), ShopItemAction.iconOf(item.getMode(), item.getDepth()));
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            dialog.packageImage = bitmap;
            dialog.showPackageImage(item);
            // Binding stops at the end of the views or at the first empty slot in shopItems.
            for (int i = 0; i < dialog.itemViews.length && dialog.shopItems[i] != null; i++) {
                dialog.itemViews[i].setItem(dialog.shopItems[i]);
            }
        }
    }
}
