/*
 * Handles the graph button. While it is pressed, the button shows its pressed drawable. On
 * release, it shows the graph panel and hands the activity's loan list to the LoanChart helper.
 * ButtonTouchListener in mode 0 hides the same panel again.
 */
package app.files;

import android.view.MotionEvent;
import android.view.View;

import com.kidshandprint.lendantrack.LendanTrack;
import com.kidshandprint.lendantrack.R;

public final class ChartTouchListener implements View.OnTouchListener {
  public final LendanTrack activity;
  public final LoanChart chartHelper;

  public ChartTouchListener(LendanTrack activity, LoanChart helper) {
    this.activity = activity;
    this.chartHelper = helper;
  }

  @Override
  public boolean onTouch(android.view.View view, android.view.MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        activity.graphButton.setBackgroundResource(R.drawable.graphk);
        return true;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        activity.graphButton.setBackgroundResource(R.drawable.graph);
        if (event.getAction() == MotionEvent.ACTION_CANCEL) return true;
        activity.graphLayout.setVisibility(View.VISIBLE);
        // Passes activity.loans as it stands at the moment of release.
        chartHelper.showLoans(activity.loans);
        return true;
    }
    return false;
  }
}
