/*
 * Fills the regular winnings layout with the figures of the match-end message held by
 * MatchController. setOutcome reads that message once and writes each figure as a sign prefix from
 * sign followed by its absolute value. Money and fan amounts pass through AmountFormatter, while
 * counts are written as plain integers. Several values turn red when negative, and the domination,
 * man-of-the-match and token rows are shown or hidden by their values. Without a match-end
 * message, it logs an error and calls finish. Each method is wrapped in TraceRegistry enter and
 * exit calls.
 */
package eu.jaltevia.topeleven.android.modules.match;

import app.proto.SettingsMessage2;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;

public class WinningsDialogRegular extends WinningsDialogBase
{
  private static final String TAG = WinningsDialogRegular.class.getSimpleName();


  /**
   * Returns "-" below zero, "+" above zero and an empty string for zero, so zero prints as a bare
   * 0. Callers append the absolute value, so -1500 becomes "-" followed by the formatted 1500.
   */
  private String sign(int value)
  {
    Object[] args = {this};
    TraceRegistry.enter(args);
    String result;
    if (value == 0)
      result = "";
    else
      result = value < 0 ? "-" : "+";

    TraceRegistry.exit();
    return result;
  }

  @Override
  protected int getLayoutId()
  {
    Object[] args = {this};
    TraceRegistry.enter(args);
    TraceRegistry.exit();
    return R.layout.winnings_regular;
  }

  /**
   * True when SquadManager finds a player with this ID. exit runs in finally because the result is
   * computed inside try.
   */
  private boolean hasPlayer(long playerID)
  {
    Object[] args = {this};
    TraceRegistry.enter(args);
    try
    {
      return SquadManager.getInstance().getPlayer(playerID) != null;
    }
    finally
    {
      TraceRegistry.exit();
    }
  }

  /* (non-Javadoc)
   * @see eu.jaltevia.topeleven.android.modules.match.WinningsDialogBase#setOutcome(int)
   */
  @Override
  protected void setOutcome(int matchOutcome)
  {
    Object[] args = {this};
    TraceRegistry.enter(args);
    try
    {
      // The match type and end message both come from the MatchController singleton, and a null
      // message leads to the else branch below.
      MatchController matchController = MatchController.getInstance();
      SettingsMessage2 matchEnded = matchController.getMatchEnded();
      int type = matchController.getMatchType();

      if (matchEnded != null)
      {
        TextView outcome = (TextView) findViewById(R.id.outcome);
        outcome.setText(MatchTicker.getOutcomeText(this, matchOutcome));

        TextView cashTicketValue = (TextView) findViewById(R.id.winnings_cash_tickets);
        // Only negative values change this text color, to red, and other values keep the color
        // from the layout.
        int cashTickets = matchEnded.getMode();
        if (cashTickets < 0)
          cashTicketValue.setTextColor(0xFFFF0000);
        cashTicketValue.setText(sign(cashTickets) + AmountFormatter.format(Math.abs(cashTickets)));

        TextView cashCompetition = (TextView) findViewById(R.id.winnings_cash_competition);
        int competition = matchEnded.getLimit();
        if (competition < 0)
          cashCompetition.setTextColor(0xFFFF0000);
        cashCompetition.setText(sign(competition) + AmountFormatter.format(Math.abs(competition)));

        // This amount gets a sign and formatting but no color change.
        TextView cashShop = (TextView) findViewById(R.id.winnings_cash_shops);
        int shops = matchEnded.getRetryCount();
        cashShop.setText(sign(shops) + AmountFormatter.format(Math.abs(shops)));

        TextView fanValue = (TextView) findViewById(R.id.winnings_fans_new);
        int fans = matchEnded.getPriority();
        if (fans < 0)
          fanValue.setTextColor(0xFFFF0000);
        fanValue.setText(sign(fans) + AmountFormatter.format(Math.abs(fans)));

        TextView caseGreen = (TextView) findViewById(R.id.winnings_case_green_subst);
        int substitutions = matchEnded.getBatchSize();
        // Counts such as this one skip AmountFormatter and print as plain integers after the sign.
        caseGreen.setText(sign(substitutions) + Math.abs(substitutions));

        TextView caseBlue3 = (TextView) findViewById(R.id.winnings_case_blue_result);
        // Outcome codes 0, 1 and -1 pick the draw, win and loss strings for the result row. Draw
        // and win color the streak value green and loss colors it red. Any other code leaves both
        // the text and the color as they are in the layout.
        if (matchOutcome == 0)
        {
          caseBlue3.setTextColor(0xFF00FF00);
          TextView resultText = (TextView) findViewById(R.id.winnings_result_text);
          resultText.setText(getResources().getString(R.string.MatchReport_draw));
        }
        else if (matchOutcome == 1)
        {
          caseBlue3.setTextColor(0xFF00FF00);
          TextView resultText = (TextView) findViewById(R.id.winnings_result_text);
          resultText.setText(getResources().getString(R.string.MatchReport_won));
        }
        else if (matchOutcome == -1)
        {
          caseBlue3.setTextColor(0xFFFF0000);
          TextView resultText = (TextView) findViewById(R.id.winnings_result_text);
          resultText.setText(getResources().getString(R.string.MatchReport_lost));
        }

        // The streak value text is set whatever the outcome code was.
        int bisMatchesStreak = matchEnded.getOffset();
        caseBlue3.setText(sign(bisMatchesStreak) + Math.abs(bisMatchesStreak));

        TextView caseBlue6 = (TextView) findViewById(R.id.winnings_case_blue_watched);
        int watchedVideos = matchEnded.getWidth();
        caseBlue6.setText(sign(watchedVideos) + Math.abs(watchedVideos));

        TextView caseRed = (TextView) findViewById(R.id.winnings_case_red);
        int red = matchEnded.getHeight();
        caseRed.setText(sign(red) + Math.abs(red));

        int dominationValue = matchEnded.getQuality();
        TextView domination = (TextView) findViewById(R.id.winnings_domination_value);

        // A positive value shows the row with the domination string in green, and a negative one
        // shows it with the failure string in red. Zero hides the whole parent row.
        if (dominationValue > 0)
        {
          TextView bigChance = (TextView) findViewById(R.id.winnings_domination_text);
          bigChance.setText(getResources().getString(R.string.MatchReport_domination));
          domination.setTextColor(0xFF00FF00);
          View v = (View) domination.getParent(); 
          v.setVisibility(View.VISIBLE);
        }
        else if (dominationValue < 0)
        {  
          TextView bigChance = (TextView) findViewById(R.id.winnings_domination_text);
          bigChance.setText(getResources().getString(R.string.MatchReport_dominationFail));
          domination.setTextColor(0xFFFF0000);
          View v = (View) domination.getParent(); 
          v.setVisibility(View.VISIBLE);
        }
        else
        {
          View v = (View) domination.getParent(); 
          v.setVisibility(View.GONE);
        }

        // The value is written in all three cases, even when its row is hidden.
        domination.setText(sign(dominationValue) + Math.abs(dominationValue));

        // The man-of-the-match row shows only when the match type is not 11 and the ID from
        // getTimestamp matches a squad player. With type 11, the squad lookup is skipped.
        if (type != 11 && hasPlayer(matchEnded.getTimestamp()))
        {
          View row = findViewById(R.id.winnings_man_of_the_match_table_row);
          row.setVisibility(View.VISIBLE);
        }
        else
        {
          View row = findViewById(R.id.winnings_man_of_the_match_table_row);
          row.setVisibility(View.GONE);
        }
        TextView winningsTokens = (TextView) findViewById(R.id.winnings_tokens_value);
        
        
        // Tokens show only when the value is positive. Zero or negative hides the parent row, and
        // the value view keeps its layout text.
        if(matchEnded.getVersion() > 0)
        {
          winningsTokens.setText(Integer.toString(matchEnded.getVersion()));
          View v = (View) winningsTokens.getParent();
          v.setVisibility(View.VISIBLE);
        }
        else
        {
          View v = (View) winningsTokens.getParent();
          v.setVisibility(View.GONE);
        }
      }
      else
      {
        // With no message there are no figures to fill, so after logging the dialog calls finish.
        Log.e(TAG, "No MatchEnded!");
        finish();
      }
    }
    finally
    {
      // exit runs in finally, so the trace closes both after finish and on any exception from the
      // view lookups.
      TraceRegistry.exit();
    }
  }
}
