// Stand-in for androidx.appcompat.widget.ListPopupWindow: its popup, list view and resize runnable.
package androidx.appcompat.widget;

import android.view.View;
import android.widget.PopupWindow;

public class p2_2 {
    public PopupWindow B;
    public View x;
    public Runnable t;
}
