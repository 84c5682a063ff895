package eu.jaltevia.topeleven.android.modules.match;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.proto.Settings5;

import eu.jaltevia.topeleven.android.R;

/**
 * The statistics of a match in a vertical layout: goals, then each side's corner kicks, free
 * kicks, yellow and red cards and substitutions (the first five values of its statistics), home
 * left and away right, each row's leader in its side's colour, the other numbers in the labels'.
 */
public class MatchStatsView {

	static final int[] LABELS = { R.string.FrmPlayer_Goals, R.string.Gen_corner_kicks, R.string.Gen_free_kicks,
			R.string.FrmPlayer_YellowCards, R.string.FrmPlayer_RedCards_short, R.string.Gen_substitutions };

	private final TextView[][] rows = new TextView[LABELS.length][];
	private int homeColor = Color.WHITE;
	private int awayColor = Color.WHITE;

	public MatchStatsView(LinearLayout root) {
		root.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < LABELS.length; i++) {
			LinearLayout row = new LinearLayout(root.getContext());
			rows[i] = new TextView[] { cell(row, 1), cell(row, 2), cell(row, 1) };
			rows[i][1].setText(root.getResources().getString(LABELS[i]));
			root.addView(row);
		}
	}

	public MatchStatsView(LinearLayout root, int homeColor, int awayColor) {
		this(root);
		setColors(homeColor, awayColor);
	}

	private static TextView cell(LinearLayout row, int weight) {
		TextView cell = new TextView(row.getContext());
		cell.setGravity(Gravity.CENTER);
		row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight));
		return cell;
	}

	public void setColors(int homeColor, int awayColor) {
		this.homeColor = homeColor;
		this.awayColor = awayColor;
	}

	static int[] values(Settings5 stats, int goals) {
		return new int[] { goals, stats.getValue1(), stats.getValue2(), stats.getValue3(), stats.getValue4(), stats.getValue5() };
	}

	/** Shows the statistics and the score. */
	public void update(Settings5 home, Settings5 away, int homeGoals, int awayGoals) {
		int[] h = values(home, homeGoals);
		int[] a = values(away, awayGoals);
		for (int i = 0; i < rows.length; i++) {
			rows[i][0].setText(Integer.toString(h[i]));
			rows[i][2].setText(Integer.toString(a[i]));
			rows[i][0].setTextColor(h[i] > a[i] ? homeColor : rows[i][1].getCurrentTextColor());
			rows[i][2].setTextColor(a[i] > h[i] ? awayColor : rows[i][1].getCurrentTextColor());
		}
	}

	public void bind(Settings5 home, Settings5 away, int homeGoals, int awayGoals) {
		update(home, away, homeGoals, awayGoals);
	}

	/** The value of a row for one side, as shown. */
	public CharSequence getText(int row, boolean home) {
		return rows[row][home ? 0 : 2].getText();
	}
}
