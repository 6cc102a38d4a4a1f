// Plain stand-in for an ad service's banner (not rebuilt): a blank view that "loads" an ad whenever a network is up.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

public class FacebookBanner extends AndroidViewComponent {
  public FacebookBanner(Form form) {
    super(form, new View(form));
    // A click opens the ad; the user comes back at once.
    getView().setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "AdClosed"));
  }

  public void LoadAd() {
    if (online(form)) {
      EventDispatcher.dispatchEvent(this, "AdLoaded");
    } else {
      EventDispatcher.dispatchEvent(this, "Error", "No network");
    }
  }

  static boolean online(Context context) {
    NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    return network != null && network.isConnected();
  }
}
