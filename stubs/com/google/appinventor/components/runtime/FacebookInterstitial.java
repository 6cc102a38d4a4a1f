// Plain stand-in for an ad service's interstitial (not rebuilt): an ad that the user closes as soon as it is shown.
package com.google.appinventor.components.runtime;

public class FacebookInterstitial implements Component {
  private final Form form;
  private boolean loaded;

  public FacebookInterstitial(Form form) {
    this.form = form;
  }

  public void LoadAd() {
    loaded = FacebookBanner.online(form);
    if (!loaded) {
      EventDispatcher.dispatchEvent(this, "Error", "No network");
    }
  }

  public void ShowAd() {
    if (loaded) {
      loaded = false;
      EventDispatcher.dispatchEvent(this, "AdClosed");
    } else {
      EventDispatcher.dispatchEvent(this, "Error", "Ad not loaded");
    }
  }
}
