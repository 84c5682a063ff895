/*
 * Shows the results held by MatchManager as a MatchEnded: money, fan and count changes from a
 * match. onCreate builds the dialog frame first, then fills each row from one getter. Each value
 * is printed as a sign followed by its absolute value, so a minus is never shown twice, and
 * negative money and fan values turn red. The result row also picks the won, draw or lost caption,
 * and the domination and token rows hide when they carry nothing. If no MatchEnded is stored, the
 * dialog logs an error and closes itself; the Back button also closes it.
 */
package eu.jaltevia.topeleven.android.modules.match;

import protocol.messages.MatchEnded;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.dialog.DialogActivity;
import eu.jaltevia.topeleven.android.utils.CashFormatter;

public class WinningsDialog extends DialogActivity {
    
    private static final String logTag = 
        DialogActivity.class.getSimpleName();
    
    /**
     * Returns the sign shown before an absolute value: empty for zero so 0 prints bare, "-" for
     * negatives and "+" for positives. For -1500 a row shows "-" followed by the formatted 1500,
     * and for 3 a count row shows "+3".
     */
    private static String getSignPrefix(int amount) {
        return amount == 0 ? "" : amount < 0 ? "-" : "+";
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setTitle(getResources().getString(R.string.Winnings));
        
        View contentView = View.inflate(this,  R.layout.winnings, null);
        addContentView(contentView);        
        setMiddlePadding(0, 0, 0, 0);
        setButtonListener(ActionBarItem.BACK, new WinningsBackListener(this));
        
        // Populate results.        
        MatchEnded results = MatchManager.getInstance().getMatchEnded();
        // The title, content and Back handler above are set up in both cases, so this null check
        // only decides whether the rows are filled or the dialog closes at once.
        if (results != null) {
            TextView cashTickets = (TextView) findViewById(R.id.winnings_cash_tickets);
            int cashTicketsValue = results.getCashTickets();
            // Only negative values are recolored; zero and positive values keep the color given by
            // the layout.
            if (cashTicketsValue < 0)
                cashTickets.setTextColor(0xFFFF0000);
            cashTickets.setText(getSignPrefix(cashTicketsValue) + CashFormatter.format(Math.abs(cashTicketsValue)));
            
            TextView cashCompetition = (TextView) findViewById(R.id.winnings_cash_competition);
            int cashCompetitionValue = results.getCashCompetition();
            if (cashCompetitionValue < 0)
                cashCompetition.setTextColor(0xFFFF0000);
            cashCompetition.setText(getSignPrefix(cashCompetitionValue) + CashFormatter.format(Math.abs(cashCompetitionValue)));
            
            TextView cashShops = (TextView) findViewById(R.id.winnings_cash_shops);
            int cashShopsValue = results.getCashShops();
            cashShops.setText(getSignPrefix(cashShopsValue) + CashFormatter.format(Math.abs(cashShopsValue)));
            
            TextView fansNew = (TextView) findViewById(R.id.winnings_fans_new);
            int fansNewValue = results.getFansNew();
            if (fansNewValue < 0)
                fansNew.setTextColor(0xFFFF0000);
            fansNew.setText(getSignPrefix(fansNewValue) + CashFormatter.format(Math.abs(fansNewValue)));
                          
            TextView caseGreenSubst = (TextView) findViewById(R.id.winnings_case_green_subst);
            int caseGreenSubstValue = results.getGreenSubst();
            // Count rows skip CashFormatter and print the bare integer after the sign, so -2
            // becomes "-2".
            caseGreenSubst.setText(getSignPrefix(caseGreenSubstValue) + Math.abs(caseGreenSubstValue));
            
            TextView caseBlueResult = (TextView) findViewById(R.id.winnings_case_blue_result);
            int caseBlueResultValue = results.getBlueResult();
            // Zero and positive results both get green text but different captions: 0 reads as a
            // draw and 2 as a win, while -1 turns red and reads as a loss.
            if (caseBlueResultValue == 0) {
                caseBlueResult.setTextColor(0xFF00FF00);                
                ((TextView) findViewById(R.id.winnings_result_text)).setText(getResources().getString(R.string.MatchReport_draw));
            } else if (caseBlueResultValue > 0) {
                caseBlueResult.setTextColor(0xFF00FF00);
                ((TextView) findViewById(R.id.winnings_result_text)).setText(getResources().getString(R.string.MatchReport_won));                
            } else {
                caseBlueResult.setTextColor(0xFFFF0000);
                ((TextView) findViewById(R.id.winnings_result_text)).setText(getResources().getString(R.string.MatchReport_lost));
            }
            caseBlueResult.setText(getSignPrefix(caseBlueResultValue) + Math.abs(caseBlueResultValue));
            
            TextView caseBlueWatched = (TextView) findViewById(R.id.winnings_case_blue_watched);
            int caseBlueWatchedValue = results.getBlueWatched();
            caseBlueWatched.setText(getSignPrefix(caseBlueWatchedValue) + Math.abs(caseBlueWatchedValue));
            
            TextView caseRed = (TextView) findViewById(R.id.winnings_case_red);
            int caseRedValue = results.getRed();
            caseRed.setText(getSignPrefix(caseRedValue) + Math.abs(caseRedValue));
            
            TextView dominationValue = (TextView) findViewById(R.id.winnings_domination_value);
            int dominationVal = results.getDomination();
            // Domination has three states: positive shows the success caption in green, negative
            // shows the failure caption in red, and zero hides the whole parent row.
            if (dominationVal > 0) {
                ((TextView) findViewById(R.id.winnings_domination_text)).setText(getResources().getString(R.string.MatchReport_domination));
                dominationValue.setTextColor(0xFF00FF00);
                ((View) dominationValue.getParent()).setVisibility(View.VISIBLE);
            } else if (dominationVal < 0) {
                ((TextView) findViewById(R.id.winnings_domination_text)).setText(getResources().getString(R.string.MatchReport_dominationFail));
                dominationValue.setTextColor(0xFFFF0000);
                ((View) dominationValue.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((View) dominationValue.getParent()).setVisibility(View.GONE);
            }
            // The number is set after the branch, so it is in place whenever the row is visible; a
            // hidden zero row still holds "0" with no sign.
            dominationValue.setText(getSignPrefix(dominationVal) + Math.abs(dominationVal));

            TextView tokens = (TextView) findViewById(R.id.winnings_tokens_value);
            int tokensVal = results.getTokens();
            // Tokens show only when above zero, printed without a sign prefix; zero or a negative
            // value hides the parent row.
            if (tokensVal > 0) {
                tokens.setText(Integer.toString(results.getTokens()));
                ((View) tokens.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((View) tokens.getParent()).setVisibility(View.GONE);
            }
        } else {
            // Closing here stops the dialog from showing rows that were never filled.
            Log.e(logTag, "No MatchEnded!");
            finish();
        }
    }

    /**
     * Back button handler; it holds the dialog so the click can close it.
     */
    static final class WinningsBackListener implements View.OnClickListener {
        private final WinningsDialog dialog;

        WinningsBackListener(WinningsDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.finish();
        }
    }
}
