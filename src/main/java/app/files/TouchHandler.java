/*
 * Routes touch events for several views through one listener, where kind picks the behavior and
 * target is the object acted on. Kinds 0 to 4 cast target to LoanTrkAbb and act as press buttons:
 * ACTION_DOWN sets a pressed background, and ACTION_UP restores the normal one and launches an
 * intent for a web page, a store listing, a video link, a share chooser or an email. Any other
 * kind casts target to ListPopupWindow and manages its delayed resizeRunnable. Button kinds
 * consume events by returning true; the popup branch returns false so the view still handles the
 * touch.
 */
package app.files;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

import com.kidshandprint.lendantrack.LoanTrkAbb;
import com.kidshandprint.lendantrack.R;

import java.util.ArrayList;

import share.ShareIntentBuilder;

public final class TouchHandler implements View.OnTouchListener {
    /**
     * Must agree with target's runtime type, since each branch casts target without checking and a
     * mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public TouchHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0: {
                // Only DOWN and UP change anything; MOVE and other actions are consumed with no
                // effect.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((LoanTrkAbb) this.target).webButton.setBackgroundResource(R.drawable.webk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    LoanTrkAbb activity = (LoanTrkAbb) this.target;
                    activity.webButton.setBackgroundResource(R.drawable.web);
                    String value = activity.getString(R.string.strmweb);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
                }
                // Returning true for ACTION_DOWN is what makes the view keep delivering this
                // gesture, so the later ACTION_UP reaches this handler.
                return true;
            }
            case 1: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((LoanTrkAbb) this.target).moreAppsButton.setBackgroundResource(R.drawable.adsk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    LoanTrkAbb activity = (LoanTrkAbb) this.target;
                    activity.moreAppsButton.setBackgroundResource(R.drawable.ads);
                    // Tries the store app's market: scheme first. If no activity can handle it,
                    // the same storeAppId is opened as a web URL instead.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.storeAppId));
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.storeAppId)));
                    }
                }
                return true;
            }
            case 2: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((LoanTrkAbb) this.target).tubeButton.setBackgroundResource(R.drawable.cttubek);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    LoanTrkAbb activity = (LoanTrkAbb) this.target;
                    activity.tubeButton.setBackgroundResource(R.drawable.cttube);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.tubeUrl)));
                }
                return true;
            }
            case 3: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((LoanTrkAbb) this.target).shareButton.setBackgroundResource(R.drawable.ctsharek);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    LoanTrkAbb activity = (LoanTrkAbb) this.target;
                    activity.shareButton.setBackgroundResource(R.drawable.ctshare);
                    // The steps below fill the builder and copy its fields into its intent before
                    // the chooser is shown.
                    ShareIntentBuilder shareCompat = new ShareIntentBuilder(activity, 1);
                    shareCompat.intent.setType("text/plain");
                    shareCompat.chooserTitle = "Chooser title";
                    shareCompat.intent.putExtra("android.intent.extra.TEXT",
                            "http://play.google.com/store/apps/details?id="
                                    + activity.getPackageName());
                    Context context = shareCompat.context;
                    ArrayList<String> emailList = shareCompat.toAddresses;
                    // Each non-null recipient list is merged into the matching array extra, then
                    // cleared on the builder once it has been copied.
                    if (emailList != null) {
                        shareCompat.combineArrayExtra("android.intent.extra.EMAIL", emailList);
                        shareCompat.toAddresses = null;
                    }
                    ArrayList<String> ccList = shareCompat.ccAddresses;
                    if (ccList != null) {
                        shareCompat.combineArrayExtra("android.intent.extra.CC", ccList);
                        shareCompat.ccAddresses = null;
                    }
                    ArrayList<String> bccList = shareCompat.bccAddresses;
                    if (bccList != null) {
                        shareCompat.combineArrayExtra("android.intent.extra.BCC", bccList);
                        shareCompat.bccAddresses = null;
                    }
                    // Zero or one stream selects type 0 and SEND, and two or more select type 1
                    // and SEND_MULTIPLE. A list of 1 gives 0, a list of 3 gives 1, and a null list
                    // gives 0.
                    int type = shareCompat.streams != null && shareCompat.streams.size() > 1 ? 1 : 0;
                    if (type == 0) {
                        shareCompat.intent.setAction("android.intent.action.SEND");
                        ArrayList<Uri> streamList = shareCompat.streams;
                        // With no streams, any leftover STREAM extra is removed and
                        // IntentStreams.clear is applied. With exactly one, it goes in as a single
                        // Uri extra.
                        if (streamList == null || streamList.isEmpty()) {
                            shareCompat.intent.removeExtra("android.intent.extra.STREAM");
                            share.IntentStreams.clear(shareCompat.intent);
                        } else {
                            shareCompat.intent.putExtra("android.intent.extra.STREAM", streamList.get(0));
                            share.IntentStreams.attach(shareCompat.intent, streamList);
                        }
                    } else {
                        shareCompat.intent.setAction("android.intent.action.SEND_MULTIPLE");
                        ArrayList<Uri> streamList = shareCompat.streams;
                        // SEND_MULTIPLE takes the whole list as a parcelable ArrayList under the
                        // same STREAM key.
                        shareCompat.intent.putParcelableArrayListExtra("android.intent.extra.STREAM", streamList);
                        share.IntentStreams.attach(shareCompat.intent, streamList);
                    }
                    // Launched from the builder's context, which shows a chooser titled with
                    // chooserTitle so the user picks the receiving app.
                    context.startActivity(Intent.createChooser(shareCompat.intent, shareCompat.chooserTitle));
                }
                return true;
            }
            case 4: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((LoanTrkAbb) this.target).mailButton.setBackgroundResource(R.drawable.ctmailk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    LoanTrkAbb activity = (LoanTrkAbb) this.target;
                    activity.mailButton.setBackgroundResource(R.drawable.ctmail);
                    // ACTION_SENDTO with a mailto Uri leaves only email handlers. The subject is
                    // fixed and the body is empty.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                            Uri.fromParts("mailto", "postmaster@mail.example", null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "lendantrack");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    activity.startActivity(Intent.createChooser(emailIntent, "Send email..."));
                }
                return true;
            }
            default:
                int action = event.getAction();
                int x = (int)event.getX();
                int y = (int)event.getY();
                // A press inside the showing popup schedules the delayed callback; releasing cancels it.
                if (action == MotionEvent.ACTION_DOWN) {
                    ListPopupWindow holder = (ListPopupWindow)this.target;
                    PopupWindow window = holder.popup;
                    // x and y are relative to the touched view and are checked against the popup's
                    // width and height with exclusive upper bounds, so a press at x equal to the
                    // width counts as outside.
                    if ((window != null) && window.isShowing() &&
                            (x >= 0) && (x < window.getWidth()) &&
                            (y >= 0) && (y < window.getHeight())) {
                        // Posting on listView runs resizeRunnable on that view's thread after 250
                        // ms, unless the ACTION_UP branch removes it first.
                        holder.listView.postDelayed(
                                holder.resizeRunnable, 250L
                        );
                        return false;
                    }
                }
                // Runs on every release, even when nothing was posted; removeCallbacks then has no
                // effect.
                if (action == MotionEvent.ACTION_UP) {
                    ((ListPopupWindow)this.target).listView.removeCallbacks(
                            ((ListPopupWindow)this.target).resizeRunnable
                    );
                }
                return false;
        }
    }
}
