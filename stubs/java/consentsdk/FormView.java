// Stand-in for the consent SDK's form web view: a message and two buttons, usable once the message is presented.
package consentsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The real consent form is a WebView showing a message loaded over the network; this one builds
 * its text and two native buttons locally.
 */
public final class FormView extends LinearLayout {
    public final Button consentButton;
    public final Button refuseButton;

    public FormView(Context context, ConsentFormImpl form) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        setPadding(48, 48, 48, 48);
        TextView message = new TextView(context);
        message.setText("This app and its partners would like to use your data for personalised ads and analytics.");
        message.setTextColor(Color.BLACK);
        addView(message);
        consentButton = button(context, "Consent");
        refuseButton = button(context, "Do not consent");
        consentButton.setOnClickListener(v -> form.onChoice(true));
        refuseButton.setOnClickListener(v -> form.onChoice(false));
    }

    private Button button(Context context, String text) {
        Button button = new Button(context);
        button.setText(text);
        button.setEnabled(false);
        addView(button);
        return button;
    }

    public void sendEvent(String name, String args) {
        if ("UMP_messagePresented".equals(name)) {
            consentButton.setEnabled(true);
            refuseButton.setEnabled(true);
        }
    }
}
