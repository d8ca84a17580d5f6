package app.files;

import com.kidshandprint.lendantrack.LendanTrack;

// User consent continuation handler, run after the consent form is dismissed or fails to show
public final class ConsentContinuation {
  public final ConsentFormListener owner;

  public ConsentContinuation(ConsentFormListener owner) { 
    this.owner = owner; 
  }

  public void proceedAfterConsent() {
    ConsentFormListener owner = this.owner;
    LendanTrack activityRef = owner.activity;
    activityRef.settings.store.preferences.getInt("consent_status", 0);
    activityRef.loadWebForm();
  }
}
