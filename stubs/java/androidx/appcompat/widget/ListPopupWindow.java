// Stand-in for androidx.appcompat.widget.ListPopupWindow: its popup, list view and resize runnable.
package androidx.appcompat.widget;

import android.view.View;
import android.widget.PopupWindow;

public class ListPopupWindow {
    public PopupWindow popup;
    public View listView;
    public Runnable resizeRunnable;
}
