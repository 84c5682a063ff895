/*
 * Shows a share dialog with a picture, an editable message and a description, and posts them
 * through the Facebook service from ServiceLocator when the positive button is pressed. show packs
 * the title, caption, display image, shared picture and campaign into Intent extras. setupContent,
 * run from onCreate, inflates the layout, binds the three views, reads those extras back into the
 * fields and makes this dialog the positive button's listener. onClick then reads the typed text
 * and passes it, with the stored fields, to the share call. The protected final helpers let a
 * subclass supply its own layout, body text and header image.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;

public class FacebookShareDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Filled from the Intent extras in setupContent and passed unchanged to the share call in
     * onClick; each stays null when its extra is absent.
     */
    protected String caption;
    protected String name;
    protected String campaign;
    protected String pictureUrl;

    private EditText shareText;
    private ImageView shareImage;
    private TextView descriptionView;

    /**
     * Only the image extra is shown in the dialog, through setPicture, while picture becomes
     * pictureUrl and is what gets shared; these extra keys must match the ones setupContent reads.
     */
    public static void show(BaseActivity activity, String title, String caption, String image, String picture,
            String campaignName) {
        Intent intent = new Intent(activity, FacebookShareDialog.class);
        intent.putExtra("name", title);
        intent.putExtra("caption", caption);
        intent.putExtra("image", image);
        intent.putExtra("picture", picture);
        intent.putExtra("campaign", campaignName);
        activity.startActivity(intent);
    }

    /**
     * Must run after setContent, because the views are looked up in the inflated layout; a view
     * missing from a custom layout stays null and the other methods skip it.
     */
    private void initViews() {
        TraceRegistry.CallTracer.enter(this);
        try {
            shareText = (EditText)findViewById(R.id.fb_share_text);
            shareImage = (ImageView)findViewById(R.id.fb_share_image);
            descriptionView = (TextView)findViewById(R.id.fb_share_description);
            
            if (descriptionView != null) {
            	// The scrolling movement method lets the text view scroll through a caption longer
            	// than its height.
            	descriptionView.setMovementMethod(new ScrollingMovementMethod());
            }
        } finally {
            TraceRegistry.CallTracer.exit();
        }
    }

    /**
     * Returns an empty string instead of null when the layout has no text field.
     */
    protected final String getShareText() {
        TraceRegistry.CallTracer.enter(this);
        try {
            return (shareText != null) ? shareText.getText().toString() : "";
        } finally {
            TraceRegistry.CallTracer.exit();
        }
    }

    @Override
    public void onClick(View view) {
        TraceRegistry.CallTracer.enter(this);
        try {
            // The message is read at click time, so edits made after the dialog opened are
            // included.
            ServiceLocator.getInstance().getFacebook().share(this, pictureUrl, name, caption, getShareText(), campaign);
        } finally {
            TraceRegistry.CallTracer.exit();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        TraceRegistry.CallTracer.enter(this);
        try {
            // Zero selects the default layout in setupContent.
            setupContent(bundle, 0);
        } finally {
            TraceRegistry.CallTracer.exit();
        }
    }

    /**
     * Calls super.onCreate itself, so it takes the place of the usual super call in onCreate and
     * must be the first step of creation; customContent is a layout id, or 0 for
     * R.layout.facebook_share_dialog.
     */
    protected void setupContent(Bundle bundle, int customContent) {
        TraceRegistry.CallTracer.enter(this);
        try {
            super.onCreate(bundle);

            // Without a ready session the activity closes before any layout is built, so every
            // view and field stays null.
            if (!AppSession.isReady()) {
                finish();
                return;
            }

            LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (customContent != 0) {
                setContent(inflater.inflate(customContent, null), 5);
            } else {
                setContent(inflater.inflate(R.layout.facebook_share_dialog, null), 5);
            }

            // The views can only be found once setContent has attached the inflated layout.
            initViews();

            Intent intent = getIntent();
            // Without extras the fields stay null, the title and description keep their layout
            // defaults, and onClick passes nulls to the share call.
            if (intent != null && intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                caption = extras.getString("caption");
                name = extras.getString("name");
                campaign = extras.getString("campaign");
                String image = extras.getString("image");
                pictureUrl = extras.getString("picture");

                // image may be null; setPicture then leaves the image view as the layout set it.
                setPicture(image);

                if (descriptionView != null && caption != null) {
                    descriptionView.setText(caption);
                }

                if (name != null) {
                    setTitleText(name);
                }
            }

            // Pressing the positive button calls onClick of this dialog, which performs the share.
            setPositiveListener(this);
            setPositiveText(getResources().getString(R.string.Post) + " ");
        } finally {
            TraceRegistry.CallTracer.exit();
        }
    }

    /**
     * A string that parses as an integer, such as "42", is taken as a drawable resource id, and a
     * missing resource leaves the image unchanged. Any other string makes parseInt throw; it is
     * then passed to BitmapLoader.load, and the result is shown only if a bitmap comes back.
     */
    protected final void setPicture(String picture) {
        TraceRegistry.CallTracer.enter(this);
        try {
            if (shareImage != null && picture != null) {
                try {
                    int pictureId = Integer.parseInt(picture);
                    try {
                        Drawable drawable = getResources().getDrawable(pictureId);
                        shareImage.setImageDrawable(drawable);
                    } catch (Resources.NotFoundException resourceNotFoundException) {
                        // ignore exception 
                    }
                } catch (NumberFormatException numberFormatException) {
                    Bitmap bitmap = BitmapLoader.load(picture);
                    if (bitmap != null) {
                        shareImage.setImageBitmap(bitmap);
                    }
                }
            }
        } finally {
            TraceRegistry.CallTracer.exit();
        }
    }

    @Override
    protected boolean onKeyDown(int code) {
        TraceRegistry.CallTracer.enter(this);
        try {
            if (code != KeyEvent.KEYCODE_ENTER) {
                return super.onKeyDown(code);
            }
            return false;
        } finally {
            TraceRegistry.CallTracer.exit();
        }
    }

    /** setupContent under the name the registration share uses. */
    protected final void setUpLayout(Bundle bundle, int customContent) {
        setupContent(bundle, customContent);
    }

    /** The text shown below the picture, in place of the caption. */
    protected final void setBody(CharSequence body) {
        // Does nothing when the layout has no description view.
        if (descriptionView != null) {
            descriptionView.setText(body);
        }
    }

    /**
     * Follows the same numeric-id-or-bitmap rules as setPicture.
     */
    protected final void setHeaderImage(String picture) {
        setPicture(picture);
    }
}
