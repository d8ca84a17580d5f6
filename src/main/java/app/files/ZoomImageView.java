/*
 * Image view that draws through its own matrix and connects a pinch detector, a double-tap
 * detector and a touch listener to public fields those handlers read and write. The constructor
 * sets the scale bounds to 1 and 4, starts unzoomed, and creates each handler with a reference
 * back to this view.
 */
package app.files;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.kidshandprint.lendantrack.LendanTrack;

public final class ZoomImageView extends AppCompatImageView{
    public ZoomImageView(final LendanTrack activity){
        super(activity);
        minScale = 1.0f;
        maxScale = 4.0f;
        currentScale = minScale;
        matrix = new Matrix();
        touchPoint = new PointF();
        dragging = false;
        // setImageMatrix only changes the drawn image when the scale type is MATRIX, and both the
        // double-tap handler and the zoom state depend on that.
        setScaleType(android.widget.ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(activity, new ScaleListener(this));
        gestureDetector = new GestureDetector(activity, new ZoomDoubleTapListener(this));
        // The touch listener is built with this view, so the detectors created above can reach the
        // same zoom state through it.
        setOnTouchListener(new ZoomTouchListener(1, this));
    }

    @Override
    public final void onDraw(final android.graphics.Canvas canvas){
        super.onDraw(canvas);
    }

    public final float minScale;
    public final Matrix matrix;
    public final float maxScale;
    public float currentScale;
    public final PointF touchPoint;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public boolean dragging;
}
