/*
 * Runs Screen7 under Robolectric with the startValue system property as its start value (empty
 * when unset). It then runs the main looper for 60001 ms, just past the 60000 ms in g$AdInterval,
 * and prints the web view's last loaded URL, the screen title, each options-menu item and whether
 * the banner is visible.
 */
package io.zaldatec.ngr5142.upbhulekh101;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts Screen7 as the Android host does, with -DstartValue as its start value, and prints what the screen shows.
@RunWith(RobolectricTestRunner.class)
public class Screen7Start {
  @Test
  public void start() {
    Intent intent = new Intent().putExtra("APP_INVENTOR_START", System.getProperty("startValue", ""));
    Screen7 screen = Robolectric.buildActivity(Screen7.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60001));
    WebView web = (WebView) screen.Web_Viewer1.getView();
    System.out.println("Loaded URL: " + shadowOf(web).getLastLoadedUrl());
    System.out.println("Title: " + screen.getTitle());
    Menu menu = shadowOf(screen).getOptionsMenu();
    // The null check skips the menu lines when no options menu was created.
    for (int i = 0; menu != null && i < menu.size(); i++) {
      System.out.println("Menu: " + menu.getItem(i).getTitle());
    }
    System.out.println("Banner visible: " + (screen.Facebook_Banner1.getView().getVisibility() == View.VISIBLE));
  }
}
