package eu.jaltevia.topeleven.android.modules.registration;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.club.ManagerDetailsActivity;

/**
 * The older, in-screen way to change one detail of the club: a text field and OK, which sends the
 * change to the server; the details screen hears the answer as it does for its change screens.
 */
abstract class FieldDialog extends Dialog implements View.OnClickListener {
    final EditText field;

    FieldDialog(ManagerDetailsActivity activity, int titleRes) {
        super(activity);
        setTitle(activity.getResources().getString(titleRes));
        field = new EditText(activity);
        field.setSingleLine(true);
        Button ok = new Button(activity);
        ok.setText(activity.getResources().getString(R.string.Button_ok));
        ok.setOnClickListener(this);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(field);
        content.addView(ok);
        setContentView(content);
    }

    abstract void save(String text);

    @Override
    public void onClick(View v) {
        String text = field.getText().toString().trim();
        if (text.length() > 0) {
            save(text);
            dismiss();
        }
    }
}
