package eu.jaltevia.topeleven.android.modules.registration;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.utils.StringFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * The nationalities a spinner offers: every country that has a name, by its id. A screen says
 * which nationality it starts from; the spinner's choice is read back as a country id.
 */
public abstract class NationalityChoices extends BaseAdapter {
    /** Country ids run from 0 to this number less one. */
    static final int COUNTRY_COUNT = 213;

    protected final Context context;
    protected final Spinner spinner;
    private final List<Integer> ids = new ArrayList<Integer>();
    private final List<String> names = new ArrayList<String>();

    protected NationalityChoices(Context context, Spinner spinner) {
        this.context = context;
        this.spinner = spinner;
        for (int id = 0; id < COUNTRY_COUNT; id++) {
            String name = StringFormatter.getNationalityName(context, id);
            if (name != null && name.length() > 0) {
                ids.add(id);
                names.add(name);
            }
        }
    }

    /** The nationality the screen starts with. */
    protected abstract int getCurrentNationalityId();

    /** The position of the starting nationality, 0 if it isn't offered. */
    public int getSelectedPosition() {
        return Math.max(0, ids.indexOf(getCurrentNationalityId()));
    }

    public int getSelectedIndex() {
        return getSelectedPosition();
    }

    public boolean isValidSelection() {
        int position = spinner.getSelectedItemPosition();
        return position >= 0 && position < ids.size();
    }

    /** The country id of the spinner's choice, or the starting one while nothing is chosen. */
    public int getSelectedNationalityId() {
        return isValidSelection() ? ids.get(spinner.getSelectedItemPosition()) : getCurrentNationalityId();
    }

    public int getSelectedNationality() {
        return getSelectedNationalityId();
    }

    @Override
    public int getCount() {
        return ids.size();
    }

    @Override
    public String getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ids.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(context);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
        }
        view.setText(getItem(position));
        return view;
    }
}
