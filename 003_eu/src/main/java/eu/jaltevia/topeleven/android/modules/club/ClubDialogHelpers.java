/*
 * Supplies the listeners and the input filter that the club's change dialogs attach. A save click
 * returns the trimmed name as an OK result and closes the activity. Edits and spinner selections
 * all funnel into one changed hook. Losing focus hides the soft keyboard, and the filter strips
 * disallowed characters from any inserted text.
 */
package eu.jaltevia.topeleven.android.modules.club;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;

/** The listeners and the filter the club's change dialogs share. */
final class ClubDialogHelpers {

    private ClubDialogHelpers() {
    }

    /** Returns the trimmed name under its key to the screen that sends the change. */
    static class NameSaveClickListener implements View.OnClickListener {
        private final Activity activity;
        private final String key;
        private final EditText nameEdit;

        NameSaveClickListener(Activity activity, String key, EditText nameEdit) {
            this.activity = activity;
            this.key = key;
            this.nameEdit = nameEdit;
        }

        @Override
        public void onClick(View v) {
            Intent result = new Intent();
            // Trimming here means a name entered with leading or trailing spaces comes back
            // without them; the receiving screen reads it under the same key.
            result.putExtra(key, nameEdit.getText().toString().trim());
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    }

    /** Each edit or selection updates the dialog's save button. */
    abstract static class SaveStateListener implements TextWatcher, AdapterView.OnItemSelectedListener {

        /**
         * Subclasses recompute the save button here. It runs after every text edit is applied, and
         * for both a new selection and a cleared one, so the button also reacts when a spinner
         * ends up with nothing selected.
         */
        abstract void changed();

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            changed();
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            changed();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            changed();
        }
    }

    /** Hides the keyboard once the field loses focus. */
    static class KeyboardFocusListener implements View.OnFocusChangeListener {
        private final Activity activity;

        KeyboardFocusListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only losing focus acts; gaining focus leaves the keyboard to the system.
            if (!hasFocus) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    /** A name keeps letters, digits, spaces, dots, dashes and apostrophes. */
    static class NameFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isLetterOrDigit(c) || " .-'".indexOf(c) >= 0) {
                    kept.append(c);
                }
            }
            // Returning null keeps the inserted text unchanged, so null comes back only when no
            // character was dropped; otherwise the kept characters replace the insertion. Example:
            // inserting "A_b" keeps "Ab", a length of 2 against 3, so "Ab" is returned.
            return kept.length() == end - start ? null : kept;
        }
    }
}
