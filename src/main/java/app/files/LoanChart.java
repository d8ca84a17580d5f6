/*
 * Draws a bar chart of the activity's loans inside the chartArea view of its graphLayout.
 * showLoans takes a snapshot of the list and adds one custom View, whose onDraw scales every bar
 * against the largest amount each time the view draws.
 */
package app.files;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.kidshandprint.lendantrack.LendanTrack;
import com.kidshandprint.lendantrack.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// The loans chart of LendanTrack's graphLayout.
public final class LoanChart {
  public final LendanTrack activity;

  public LoanChart(LendanTrack activity) {
    this.activity = activity;
  }

  // Draws one bar per loan, its height by amount, paid green and unpaid red; replaces an earlier chart.
  public final void showLoans(List<Loan> loans) {
    // A copy, so later changes to the caller's list do not alter what later redraws of this view
    // show.
    final ArrayList<Loan> shown = new ArrayList<>(loans);
    ViewGroup area = activity.graphLayout.findViewById(R.id.chartArea);
    area.removeAllViews();
    area.addView(new View(activity) {
      @Override
      protected void onDraw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(24);
        double max = 0;
        for (Loan loan : shown) {
          max = Math.max(max, loan.amount);
        }
        // Also reached for an empty list, which keeps the division by shown.size() below from
        // dividing by zero.
        if (max <= 0) {
          canvas.drawText("No loans", 20, 40, paint);
          return;
        }
        float width = getWidth() / (float) shown.size();
        float base = getHeight() - 40;
        for (int k = 0; k < shown.size(); k++) {
          Loan loan = shown.get(k);
          float left = k * width + width * 0.1f;
          // The largest loan's top lands at y = 40, leaving room for its label; e.g. height 500
          // gives base 460, and amount 50 of max 200 gives top 460 - 0.25 * 420 = 355.
          float top = base - (float) (loan.amount / max) * (base - 40);
          paint.setColor(loan.paid ? 0xFF43A047 : 0xFFE53935);
          canvas.drawRect(left, top, k * width + width * 0.9f, base, paint);
          paint.setColor(Color.BLACK);
          canvas.drawText(String.format(Locale.US, "%.2f", loan.amount), left, top - 8, paint);
          canvas.drawText(loan.borrowerName, left, base + 30, paint);
        }
      }
    }, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }
}
