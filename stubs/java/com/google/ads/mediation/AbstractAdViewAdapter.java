// Stand-in for the ads SDK's base of ad view mediation adapters.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
