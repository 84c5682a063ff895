/*
 * Shows a dialog with a title, a message and a contact-support button, all passed as intent extras
 * by startPopup. onCreate inflates the popup layout and fills in only the extras that are present.
 * A click on the button mails the text extra to the help address under the help subject, then
 * finishes the current activity through ActivityRegistry. With no text extra, a click does
 * nothing.
 */
package eu.jaltevia.topeleven.android.modules.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.gui.CustomButton;
import eu.jaltevia.topeleven.android.gui.CustomTextView;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

/**
 * Play store support popup dialog
 *
 */
public class SupportPopupDialog extends BaseDialog implements View.OnClickListener {

    public static void startPopup(Activity context,String title, String message, String text)
    {
        Intent popup = new Intent(context, SupportPopupDialog.class);
        popup.putExtra("title", title);
        popup.putExtra("message", message);
        popup.putExtra("text", text);
        context.startActivity(popup);
    }

    @Override
    public void onClick(View view) {
        CallTracer.enter(new Object[]{this});
        try {
            String text = getIntent().getStringExtra("text");
            if(text != null)
            {
                String subject = getResources().getString(R.string.help_message_title);
                try {
                    StringFormatter.sendEmail(this, "help@mail.example", subject, text);
                } finally {
                    // In finally, so the popup closes even if sending the mail throws.
                    ActivityRegistry.getInstance().finishCurrentActivity();
                }
            }
        } finally {
            CallTracer.exit();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CallTracer.enter(new Object[]{this});
        try {
            super.onCreate(savedInstanceState);

            LayoutInflater inflater = LayoutInflater.from(this);
            View contentView = inflater.inflate(R.layout.support_popup, null);
            setDialogContent(contentView);

            String title =  getIntent().getStringExtra("title");
            // A missing extra leaves the dialog title untouched; the same holds for the message
            // below.
            if(title != null)
                setDialogTitle(title);

            String message =  getIntent().getStringExtra("message");
            if(message != null)
            {
                CustomTextView idInfo = (CustomTextView)findViewById(R.id.support_popup_id);
                idInfo.setText(message);
            }

            CustomButton contactSupport = (CustomButton) findViewById(R.id.play_store_support_button);
            // The dialog itself is the listener, so onClick above handles only this button.
            contactSupport.setOnClickListener(this);

        } finally {
            CallTracer.exit();
        }
    }
}
