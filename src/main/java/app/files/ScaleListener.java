/*
 * Applies each pinch step to the view's shared matrix and currentScale, which ZoomTouchListener
 * also changes when panning.
 */
package app.files;

import android.view.ScaleGestureDetector;

// Pinch zoom of a ZoomImageView, kept between its minScale and maxScale
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
  public final ZoomImageView view;

  public ScaleListener(ZoomImageView view) {
    this.view = view;
  }

  @Override
  public boolean onScale(ScaleGestureDetector detector) {
    ZoomImageView view = this.view;
    float scale = Math.max(view.minScale, Math.min(view.currentScale * detector.getScaleFactor(), view.maxScale));
    // A relative step: at scale 2 with max 3, a gesture factor of 2 clamps to 3, so the matrix
    // grows by 1.5.
    float factor = scale / view.currentScale;
    view.currentScale = scale;
    view.matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
    view.setImageMatrix(view.matrix);
    return true;
  }
}
