package app.files;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.a0_2;

import com.kidshandprint.lendantrack.LendanTrack;
import com.kidshandprint.lendantrack.R;

public final class ChartTouchListener implements View.OnTouchListener {
  public final LendanTrack activity;
  public final a0_2 chartHelper;

  public ChartTouchListener(LendanTrack activity, a0_2 helper) {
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
        chartHelper.i(activity.loans);
        return true;
    }
    return false;
  }
}
