/*
 * Robolectric tests that drive Screen7 through its activity callbacks and its components' views.
 * start() builds a fresh screen with the example URL as its start value, optionally with no active
 * network so that both ads fail to load. idle() advances the main looper and returns the time of
 * the next scheduled task, which is Duration.ZERO when nothing is pending. logged() counts exact
 * messages logged under the "Screen7" tag.
 */
package io.zaldatec.ngr5142.upbhulekh101;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Screen7Test {
  private static final String URL = "https://example.org/";
  private Screen7 screen;
  private WebView view;

  private void start(boolean online) {
    if (!online) {
      Context context = RuntimeEnvironment.getApplication();
      // The network must be removed before the activity is built, because the ads are already
      // loaded during setup.
      shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
    screen = Robolectric.buildActivity(Screen7.class, new Intent().putExtra("APP_INVENTOR_START", URL)).setup().get();
    view = (WebView) screen.Web_Viewer1.getView();
  }

  private static Duration idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
  }

  private static long logged(String message) {
    // Messages are compared whole, so each call counts only one exact message.
    return ShadowLog.getLogsForTag("Screen7").stream().filter(log -> log.msg.equals(message)).count();
  }

  @Test
  public void defineSetsComponentsGlobalsAndProperties() {
    start(true);
    assertEquals(URL, shadowOf(view).getLastLoadedUrl());
    assertSame(screen.Clock2, screen.lookupInFormEnvironment(Symbol.valueOf("Clock2")));
    assertEquals(60000, screen.global("g$AdInterval"));
    assertTrue(view.getSettings().getUseWideViewPort());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
  }

  @Test
  public void formProceduresFollowTheirRules() {
    start(true);
    // Clock2 is not the object bound as Web_Viewer1, so the event is refused; the "x" argument on
    // the next line runs the handler, which fails and opens the error dialog yet still reports
    // true.
    assertFalse(screen.dispatchEvent(screen.Clock2, "Web_Viewer1", "ProgressChanged", new Object[] {50}));
    assertTrue(screen.dispatchEvent(screen.Web_Viewer1, "Web_Viewer1", "ProgressChanged", new Object[] {"x"}));
    assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    Object[] seen = new Object[2];
    // The probe records the two arguments it receives; with no event arguments,
    // dispatchGenericEvent passes exactly the component and the flag.
    ModuleBody probe = new ModuleBody() {
      public Object apply2(ModuleMethod method, Object component, Object notAlreadyHandled) {
        seen[0] = component;
        return seen[1] = notAlreadyHandled;
      }
    };
    screen.addToFormEnvironment(Symbol.valueOf("any$Clock$Timer"), new ModuleMethod(probe, 1, null, 2));
    screen.dispatchGenericEvent(screen.Clock2, "Timer", true, new Object[0]);
    assertArrayEquals(new Object[] {screen.Clock2, true}, seen);
    assertEquals("none", screen.lookupInFormEnvironment(Symbol.valueOf("unbound"), "none"));
    ModuleMethod lookup = new ModuleMethod(screen.frame, 4, "lookup-in-form-environment", 1);
    assertEquals(false, lookup.apply1(Symbol.valueOf("unbound")));
    assertThrows(WrongType.class, () -> lookup.apply1("Clock2"));
    CallContext context = new CallContext();
    Object[] none = new Object[0];
    // A match result of 0 means the frame accepts that selector with that many arguments.
    assertEquals(0, screen.frame.match4(new ModuleMethod(screen.frame, 14, null, 4), screen.Clock2, "Clock2", "Timer",
        none, context));
    assertEquals(0, screen.frame.match4(new ModuleMethod(screen.frame, 15, null, 4), screen.Clock2, "Timer", true, none,
        context));
    assertEquals(0, screen.frame.match1(new ModuleMethod(screen.frame, 13, null, 1), new RuntimeException(), context));
  }

  @Test
  public void onlineStartShowsBannerAndRunsTheAdTimer() {
    start(true);
    View banner = screen.Facebook_Banner1.getView();
    assertEquals(View.VISIBLE, banner.getVisibility());
    banner.setVisibility(View.GONE);
    // The click raises AdClosed, which loads a new banner ad whose AdLoaded makes the view visible
    // again.
    banner.performClick();
    assertEquals(View.VISIBLE, banner.getVisibility());
    // After the first minute the interstitial has been shown and closed and the clock restarted,
    // so a task is still pending.
    assertNotEquals(Duration.ZERO, idle(60000));
    idle(60000);
    assertEquals(0, logged("Facebook_Interstitial1: Ad not loaded"));
  }

  @Test
  public void offlineStartReportsAdErrorsAndStopsTheTimer() {
    start(false);
    assertEquals(View.GONE, screen.Facebook_Banner1.getView().getVisibility());
    assertEquals(1, logged("Facebook_Banner1: No network"));
    assertEquals(1, logged("Facebook_Interstitial1: No network"));
    idle(59000);
    assertEquals(0, logged("Facebook_Interstitial1: Ad not loaded"));
    // Offline, the first Timer stops the clock and ShowAd logs "Ad not loaded" once; the Error
    // handler only logs, so nothing stays scheduled.
    assertEquals(Duration.ZERO, idle(120000));
    assertEquals(1, logged("Facebook_Interstitial1: Ad not loaded"));
  }

  @Test
  public void menuAndTitleBarIconDoWhatTheySay() {
    start(true);
    Menu menu = shadowOf(screen).getOptionsMenu();
    // buildMenu adds the Home and Exit menu items before the Refresh title-bar icon, which gives
    // this order.
    assertEquals("Home Exit Refresh", menu.getItem(0).getTitle() + " " + menu.getItem(1).getTitle() + " "
        + menu.getItem(2).getTitle());
    view.loadUrl(URL + "other");
    screen.onOptionsItemSelected(menu.getItem(0));
    // Home reloads the start URL after the view has moved on to another page.
    assertEquals(URL, shadowOf(view).getLastLoadedUrl());
    screen.onOptionsItemSelected(menu.getItem(2));
    assertEquals(1, shadowOf(view).getReloadInvocations());
    screen.onOptionsItemSelected(menu.getItem(1));
    assertTrue(screen.isFinishing());
  }

  @Test
  public void backGoesBackInHistoryThenCloses() {
    start(true);
    shadowOf(view).pushEntryToHistory(URL);
    shadowOf(view).pushEntryToHistory(URL + "other");
    screen.onBackPressed();
    assertFalse(screen.isFinishing());
    // One back step uses up the two-entry history, so the home button then finds nothing to go
    // back to and finishes the screen.
    assertFalse(view.canGoBack());
    shadowOf(screen).clickMenuItem(android.R.id.home);
    assertTrue(screen.isFinishing());
  }

  @Test
  public void progressShowsLoadingThenPageTitle() {
    start(true);
    shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
    assertEquals("Loading 40%", screen.getTitle());
    shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
    assertEquals(view.getTitle(), screen.getTitle());
  }
}
