/*
 * Routes touches on a ZoomImageView to its scale and gesture detectors, then pans its matrix by
 * one-finger drags, tracking the last point in touchPoint and the dragging flag.
 */
package app.files;

import android.view.MotionEvent;
import android.view.View;

public final class ZoomTouchListener implements View.OnTouchListener {
  public final int kind; // 1 - ZoomImageView: zoom gestures and panning
  public final Object target;

  public ZoomTouchListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Other kinds leave the event unhandled.
    if (kind != 1) {
      return false;
    }
    ZoomImageView view = (ZoomImageView) target;
    view.scaleDetector.onTouchEvent(event);
    view.gestureDetector.onTouchEvent(event);
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        view.touchPoint.set(event.getX(), event.getY());
        view.dragging = true;
        break;
      case MotionEvent.ACTION_MOVE:
        if (view.dragging) {
          view.matrix.postTranslate(event.getX() - view.touchPoint.x, event.getY() - view.touchPoint.y);
          view.setImageMatrix(view.matrix);
          // The point moves with each step, so every move translates only by the distance since
          // the last one.
          view.touchPoint.set(event.getX(), event.getY());
        }
        break;
      // A second finger starts a pinch: no panning until all fingers are lifted.
      case MotionEvent.ACTION_POINTER_DOWN:
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        view.dragging = false;
        break;
    }
    // Consuming every event, ACTION_DOWN included, keeps the moves and lifts of the gesture coming
    // here.
    return true;
  }
}
