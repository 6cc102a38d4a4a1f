// Stand-in for the App Inventor runtime's Clock: raises Timer on the main looper every interval while enabled.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock implements Component, Runnable {
  private final Form form;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private int interval = 1000;
  private boolean enabled;
  private boolean alwaysFires;

  public Clock(Form form) {
    this.form = form;
  }

  public void TimerInterval(int ms) {
    interval = ms;
    TimerEnabled(enabled);
  }

  public void TimerEnabled(boolean enabled) {
    this.enabled = enabled;
    handler.removeCallbacks(this);
    if (enabled) {
      handler.postDelayed(this, interval);
    }
  }

  public void TimerAlwaysFires(boolean alwaysFires) {
    this.alwaysFires = alwaysFires;
  }

  @Override
  public void run() {
    // Scheduled before the event, so that a handler that turns the timer off or on again has the last word.
    handler.postDelayed(this, interval);
    if (alwaysFires || !form.paused) {
      EventDispatcher.dispatchEvent(this, "Timer");
    }
  }
}
