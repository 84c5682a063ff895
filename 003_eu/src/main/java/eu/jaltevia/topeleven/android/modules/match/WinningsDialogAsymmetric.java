/*
 * Supplies the asymmetric winnings layout to the shared winnings dialog and fills only its outcome
 * text from MatchTicker.getOutcomeText.
 */
package eu.jaltevia.topeleven.android.modules.match;

import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;

public class WinningsDialogAsymmetric extends WinningsDialogBase
{
  @Override
  protected int getLayoutId()
  {
    Object[] args = {this};
    TraceRegistry.enter(args);
    TraceRegistry.exit();
    return R.layout.winnings_asymmetric;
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
      TextView outcome = (TextView) findViewById(R.id.outcome);
      outcome.setText(MatchTicker.getOutcomeText(this, matchOutcome));
    }
    finally
    {
      // exit sits in finally, so the trace is closed even when the view lookup or setText throws.
      TraceRegistry.exit();
    }
  }
   
}
