package app.files;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.k4;
import androidx.appcompat.widget.p2_2;

import com.kidshandprint.lendantrack.LoanTrkAbb;
import com.kidshandprint.lendantrack.R;

import java.util.ArrayList;

public final class TouchHandler implements View.OnTouchListener {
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
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((LoanTrkAbb) this.target).webButton.setBackgroundResource(R.drawable.webk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    LoanTrkAbb activity = (LoanTrkAbb) this.target;
                    activity.webButton.setBackgroundResource(R.drawable.web);
                    String value = activity.getString(R.string.strmweb);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
                }
                return true;
            }
            case 1: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((LoanTrkAbb) this.target).moreAppsButton.setBackgroundResource(R.drawable.adsk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    LoanTrkAbb activity = (LoanTrkAbb) this.target;
                    activity.moreAppsButton.setBackgroundResource(R.drawable.ads);
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(("market://details?id=" + ((LoanTrkAbb) this.target).storeAppId)));
                        ((LoanTrkAbb) this.target).startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        LoanTrkAbb owner = activity;
                        owner.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(("https://play.google.com/store/apps/details?id=" + owner.storeAppId))));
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
                    k4 shareCompat = new k4(activity, 1);
                    ((Intent) shareCompat.b).setType("text/plain");
                    shareCompat.c = "Chooser title";
                    ((Intent) shareCompat.b).putExtra("android.intent.extra.TEXT",
                            (CharSequence) ("http://play.google.com/store/apps/details?id="
                                    + activity.getPackageName()));
                    Context context = (Context) shareCompat.a;
                    ArrayList emailList = (ArrayList) shareCompat.d;
                    if (emailList != null) {
                        shareCompat.a("android.intent.extra.EMAIL", emailList);
                        shareCompat.d = null;
                    }
                    ArrayList ccList = (ArrayList) shareCompat.e;
                    if (ccList != null) {
                        shareCompat.a("android.intent.extra.CC", ccList);
                        shareCompat.e = null;
                    }
                    ArrayList bccList = (ArrayList) shareCompat.f;
                    if (bccList != null) {
                        shareCompat.a("android.intent.extra.BCC", bccList);
                        shareCompat.f = null;
                    }
                    int type = (ArrayList) shareCompat.g != null && ((ArrayList) shareCompat.g).size() > 1 ? 1 : 0;
                    if (type == 0) {
                        ((Intent) shareCompat.b).setAction("android.intent.action.SEND");
                        ArrayList streamList = (ArrayList) shareCompat.g;
                        if (streamList == null || streamList.isEmpty()) {
                            ((Intent) shareCompat.b).removeExtra("android.intent.extra.STREAM");
                            share.IntentStreams.clear(((Intent) shareCompat.b));
                        } else {
                            ((Intent) shareCompat.b).putExtra("android.intent.extra.STREAM",
                                    (Parcelable) ((ArrayList) shareCompat.g).get(0));
                            ArrayList streamList2 = (ArrayList) shareCompat.g;
                            share.IntentStreams.attach(((Intent) shareCompat.b), streamList2);
                        }
                    } else {
                        ((Intent) shareCompat.b).setAction("android.intent.action.SEND_MULTIPLE");
                        ArrayList streamList = (ArrayList) shareCompat.g;
                        ((Intent) shareCompat.b).putParcelableArrayListExtra("android.intent.extra.STREAM", streamList);
                        share.IntentStreams.attach(((Intent) shareCompat.b), streamList);
                    }
                    context.startActivity(Intent.createChooser(((Intent) shareCompat.b),
                            (CharSequence) shareCompat.c));
                }
                return true;
            }
            case 4: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((LoanTrkAbb) this.target).mailButton.setBackgroundResource(R.drawable.ctmailk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    LoanTrkAbb activity = (LoanTrkAbb) this.target;
                    activity.mailButton.setBackgroundResource(R.drawable.ctmail);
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
                    p2_2 holder = (p2_2)this.target;
                    PopupWindow window = holder.B;
                    if ((window != null) && window.isShowing() &&
                            (x >= 0) && (x < holder.B.getWidth()) &&
                            (y >= 0) && (y < holder.B.getHeight())) {
                        holder.x.postDelayed(
                                holder.t, 250L
                        );
                        return false;
                    }
                }
                if (action == MotionEvent.ACTION_UP) {
                    ((p2_2)this.target).x.removeCallbacks(
                            ((p2_2)this.target).t
                    );
                }
                return false;
        }
    }
}
