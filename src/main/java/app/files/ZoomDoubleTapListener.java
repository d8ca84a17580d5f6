/*
 * Double-tap handler that switches a ZoomImageView between its minimum scale and half its maximum,
 * centred on the tap point.
 */
package app.files;

import android.view.GestureDetector;

public final class ZoomDoubleTapListener extends GestureDetector.SimpleOnGestureListener{
    public ZoomDoubleTapListener(ZoomImageView view){
        super();
        this.view = view;
    }

    @Override
    public final boolean onDoubleTap(final android.view.MotionEvent event){
        final ZoomImageView view = this.view;
        final float midScale = view.maxScale / 2;
        // With min 1 and max 4, a double tap at scale 1 goes to 2. At 2, or at any larger scale
        // reached by pinching, it returns to 1.
        if (view.currentScale > view.minScale){
            view.currentScale = view.minScale;
        }else{
            view.currentScale = midScale;
        }
        // setScale replaces the whole matrix, so any earlier translation is discarded.
        view.matrix.setScale(view.currentScale, view.currentScale, event.getX(), event.getY());
        view.setImageMatrix(view.matrix);
        return true;
    }

    public final ZoomImageView view;
}
