/*
 * Builds a screen that shows a web page in Web_Viewer1, with a banner ad and an interstitial ad
 * shown on a timer. $define first binds the p$ procedures and records components, global-value
 * thunks, after-creation thunks and event names. It then creates the components, evaluates the
 * globals, runs the thunks, registers the events with EventDispatcher and binds each handler as a
 * ModuleMethod on frame under "component$event". dispatchEvent and dispatchGenericEvent look
 * handlers up by those names. The static lambdas act on the static Screen7 field, while the
 * component$event methods read globals through global() and run procedures through call().
 */
package io.zaldatec.ngr5142.upbhulekh101;

import android.app.AlertDialog;
import android.graphics.Color;
import android.util.Log;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.FacebookBanner;
import com.google.appinventor.components.runtime.FacebookInterstitial;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.WebViewer;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The Screen7 form: its environments, its components, the lambdas that Screen7$frame routes to and its event handlers.
public class Screen7 extends Form {
  /** The form that the static lambdas act on. */
  public static Screen7 Screen7;

  /** Event handlers: component, event, the frame's selector, argument count. */
  private static final Object[][] HANDLERS = {
    {"Screen7", "Initialize", 31, 0}, {"Screen7", "MenuInitialize", 27, 0},
    {"Screen7", "MenuItemSelected", 28, 1}, {"Screen7", "TitleBarIconSelected", 26, 2},
    {"Screen7", "TitlebarBackButtonClicked", 29, 0}, {"Screen7", "BackPressed", 30, 0},
    {"Web_Viewer1", "ProgressChanged", 36, 1}, {"Facebook_Banner1", "AdLoaded", 43, 0},
    {"Facebook_Banner1", "AdClosed", 41, 0}, {"Facebook_Banner1", "Error", 42, 1},
    {"Clock2", "Timer", 52, 0}, {"Facebook_Interstitial1", "AdClosed", 60, 0},
    {"Facebook_Interstitial1", "Error", 59, 1}};

  /**
   * Every ModuleMethod made in $define is bound to this frame with a selector number; the
   * constructor stores this form in frame.$main.
   */
  final Screen7$frame frame = new Screen7$frame();
  /**
   * Holds the form under "Screen7", each component under its name and each handler under
   * "component$event"; dispatchEvent checks both the handler and the component here.
   */
  private final Map<Symbol, Object> formEnvironment = new HashMap<>();
  /**
   * Holds the "g$" global values and the "p$" procedure ModuleMethods; global() reads it and gives
   * null for an unbound name.
   */
  private final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * These four lists are filled by the first part of $define and walked in insertion order by its
   * second part; nothing else reads them.
   */
  private final List<Object[]> events = new ArrayList<>();
  private final List<Object[]> components = new ArrayList<>();
  private final List<Object[]> globalVars = new ArrayList<>();
  private final List<Object> formDoAfterCreation = new ArrayList<>();

  /**
   * $define sets these by reflection through getField(component name), so each must stay public
   * and be named exactly as its component, or getField throws NoSuchFieldException.
   */
  public WebViewer Web_Viewer1;
  public FacebookBanner Facebook_Banner1;
  public Clock Clock2;
  public FacebookInterstitial Facebook_Interstitial1;

  public Screen7() {
    frame.$main = this;
    // Each new instance replaces the static field, so the static lambdas act on the most recently
    // constructed Screen7.
    Screen7 = this;
  }

  public Object getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message) {
    Log.i("Screen7", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object) {
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // containsKey is used rather than a null check, so a name bound to null yields null and not
    // the default.
    return formEnvironment.containsKey(name) ? formEnvironment.get(name) : defaultValue;
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    globalVarEnvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName) {
    events.add(new Object[] {componentName, eventName});
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    components.add(new Object[] {containerName, componentType, componentName, initThunk});
  }

  public void addToGlobalVars(Object name, Object thunk) {
    globalVars.add(new Object[] {name, thunk});
  }

  public void addToFormDoAfterCreation(Object thunk) {
    formDoAfterCreation.add(thunk);
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    Object handler = lookupHandler(componentName, eventName);
    // Returns false without running anything when no ModuleMethod is bound for the event, or when
    // the object bound under componentName is not the very component that raised it; Clock2
    // raising Web_Viewer1's ProgressChanged is refused.
    if (!(handler instanceof ModuleMethod) || lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) {
      return false;
    }
    try {
      ((ModuleMethod) handler).applyN(args);
    } catch (Throwable e) {
      // A handler that throws is reported, but the event still counts as handled and true is
      // returned.
      processException(e);
    }
    return true;
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // The name comes from the component's runtime class, so a Clock raising Timer looks for
    // "any$Clock$Timer"; with no such ModuleMethod, nothing runs.
    Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
    if (handler instanceof ModuleMethod) {
      // The component and the not-handled flag go ahead of the event's own arguments, so an event
      // with n arguments is applied with n + 2.
      Object[] handlerArgs = new Object[args.length + 2];
      handlerArgs[0] = component;
      handlerArgs[1] = notAlreadyHandled;
      System.arraycopy(args, 0, handlerArgs, 2, args.length);
      try {
        ((ModuleMethod) handler).applyN(handlerArgs);
      } catch (Throwable e) {
        processException(e);
      }
    }
  }

  public void sendError(Object error) {
    Log.e("Screen7", String.valueOf(error));
  }

  public void processException(Object exception) {
    sendError(exception);
    new AlertDialog.Builder(this).setTitle("Runtime Error").setMessage(((Throwable) exception).getMessage()).show();
  }

  @Override
  public void $define() throws Throwable {
    // Events registered under "Screen7", such as Initialize and BackPressed, pass dispatchEvent's
    // identity check only when this form is the component that raised them.
    addToFormEnvironment(Symbol.valueOf("Screen7"), this);
    Object[][] componentTypes = {{WebViewer.class, "Web_Viewer1"}, {FacebookBanner.class, "Facebook_Banner1"},
      {Clock.class, "Clock2"}, {FacebookInterstitial.class, "Facebook_Interstitial1"}};
    for (Object[] type : componentTypes) {
      // Boolean.FALSE as the init thunk means the creation loop runs no extra code for these
      // components.
      addToComponents(Symbol.valueOf("Screen7"), type[0], Symbol.valueOf((String) type[1]), Boolean.FALSE);
    }
    String[] globals = {"Home", "Refresh", "Exit", "Loading", "AdInterval", "StartPage"};
    int[] globalSelectors = {17, 19, 20, 21, 22, 24};
    for (int i = 0; i < globals.length; i++) {
      // globals and globalSelectors pair up by index, so g$Home gets selector 17 and g$StartPage
      // gets selector 24; the two arrays must keep the same length and order.
      addToGlobalVars(Symbol.valueOf("g$" + globals[i]), new ModuleMethod(frame, globalSelectors[i], null, 0));
    }
    String[] procedures = {"loadAds", "goBackOrClose", "buildMenu", "restartAdTimer", "showInterstitial", "showPageTitle"};
    for (int i = 0; i < procedures.length; i++) {
      // Procedures take selectors from 53 upward by position, loadAds 53 through showPageTitle 58,
      // and are bound at once, before any global or thunk runs.
      addToGlobalVarEnvironment(Symbol.valueOf("p$" + procedures[i]), new ModuleMethod(frame, 53 + i, "p$" + procedures[i], 0));
    }
    for (int selector : new int[] {23, 25, 32, 33, 34, 35, 37, 38, 39, 40, 44, 45, 46, 47, 48, 49, 50, 51}) {
      // These thunks run after every global has been evaluated, in this order, so any of them may
      // read a g$ value.
      addToFormDoAfterCreation(new ModuleMethod(frame, selector, null, 0));
    }
    for (Object[] handler : HANDLERS) {
      addToEvents(handler[0], handler[1]);
    }

    for (Object[] component : components) {
      Object instance = ((Class<?>) component[1]).getConstructor(Form.class).newInstance(this);
      addToFormEnvironment((Symbol) component[2], instance);
      getClass().getField(component[2].toString()).set(this, instance);
      if (component[3] != Boolean.FALSE) {
        ((ModuleMethod) component[3]).apply0();
      }
    }
    for (Object[] global : globalVars) {
      // Each global thunk runs once, in order, and its result rather than the thunk is stored
      // under its g$ name.
      addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).apply0());
    }
    for (Object thunk : formDoAfterCreation) {
      ((ModuleMethod) thunk).apply0();
    }
    for (Object[] event : events) {
      // Events are registered and handlers bound only after all thunks have run; until the next
      // loop ends, lookupHandler finds nothing and dispatchEvent returns false.
      EventDispatcher.registerEventForDelegation(this, (String) event[0], (String) event[1]);
    }
    for (Object[] handler : HANDLERS) {
      String name = handler[0] + "$" + handler[1];
      addToFormEnvironment(Symbol.valueOf(name), new ModuleMethod(frame, (Integer) handler[2], name, (Integer) handler[3]));
    }
  }

  Object global(String name) {
    return globalVarEnvironment.get(Symbol.valueOf(name));
  }

  private Object call(String procedure) throws Throwable {
    // An unbound name gives null and so a NullPointerException; a value that is not a ModuleMethod
    // fails the cast.
    return ((ModuleMethod) global(procedure)).apply0();
  }

  static Object lambda2() {
    return "Home";
  }

  static Object lambda3() {
    return "Refresh";
  }

  static Object lambda4() {
    return "Exit";
  }

  static Object lambda5() {
    // The trailing space separates the word from the number in the loading title, as in "Loading
    // 40%".
    return "Loading ";
  }

  static Object lambda6() {
    return 60000;
  }

  static Object lambda7() {
    return Screen7.GetStartValue();
  }

  static Object lambda8() {
    Screen7.TitleBarBackButton(true);
    return Values.empty;
  }

  static Object lambda9() {
    Screen7.ScreenOrientation("portrait");
    return Values.empty;
  }

  static Object lambda10() {
    Screen7.BackgroundColor(Color.WHITE);
    return Values.empty;
  }

  static Object lambda11() {
    // In App Inventor's size convention, -2 fills the parent; the -1 used for the banner height is
    // automatic.
    Screen7.Web_Viewer1.Width(-2);
    return Values.empty;
  }

  static Object lambda12() {
    Screen7.Web_Viewer1.Height(-2);
    return Values.empty;
  }

  static Object lambda13() {
    Screen7.Web_Viewer1.JavaScriptEnabled(true);
    return Values.empty;
  }

  static Object lambda14() {
    Screen7.Web_Viewer1.ZoomEnabled(true);
    return Values.empty;
  }

  static Object lambda15() {
    Screen7.Web_Viewer1.DisplayZoom(false);
    return Values.empty;
  }

  static Object lambda16() {
    Screen7.Web_Viewer1.UseWideViewPort(true);
    return Values.empty;
  }

  static Object lambda17() {
    Screen7.Web_Viewer1.LoadWithOverviewMode(true);
    return Values.empty;
  }

  static Object lambda18() {
    Screen7.Web_Viewer1.FollowLinks(true);
    return Values.empty;
  }

  static Object lambda19() {
    Screen7.Web_Viewer1.HomeUrl((String) Screen7.global("g$StartPage"));
    return Values.empty;
  }

  static Object lambda20() {
    Screen7.Facebook_Banner1.Width(-2);
    return Values.empty;
  }

  static Object lambda21() {
    Screen7.Facebook_Banner1.Height(-1);
    return Values.empty;
  }

  static Object lambda22() {
    Screen7.Facebook_Banner1.Visible(false);
    return Values.empty;
  }

  static Object lambda23() {
    // g$AdInterval must hold an Integer; at 60000 ms the clock fires once a minute while it is
    // enabled.
    Screen7.Clock2.TimerInterval((Integer) Screen7.global("g$AdInterval"));
    return Values.empty;
  }

  static Object lambda24() {
    Screen7.Clock2.TimerEnabled(false);
    return Values.empty;
  }

  static Object lambda25() {
    Screen7.Clock2.TimerAlwaysFires(false);
    return Values.empty;
  }

  /** p$loadAds */
  static Object lambda26() {
    Screen7.Facebook_Banner1.LoadAd();
    Screen7.Facebook_Interstitial1.LoadAd();
    return Values.empty;
  }

  /** p$goBackOrClose */
  static Object lambda27() {
    // Back steps through the web view's history first and closes the screen only when there is
    // nothing left to go back to.
    if (Screen7.Web_Viewer1.CanGoBack()) {
      Screen7.Web_Viewer1.GoBack();
    } else {
      Screen7.finish();
    }
    return Values.empty;
  }

  /** p$buildMenu */
  static Object lambda28() {
    Screen7.AddMenuItem((String) Screen7.global("g$Home"));
    Screen7.AddMenuItem((String) Screen7.global("g$Exit"));
    Screen7.AddTitleBarIcon((String) Screen7.global("g$Refresh"));
    return Values.empty;
  }

  /** p$restartAdTimer */
  static Object lambda29() {
    Screen7.Clock2.TimerEnabled(true);
    return Values.empty;
  }

  /** p$showInterstitial */
  static Object lambda30() {
    // The clock is stopped before the ad is shown and is restarted only when the interstitial
    // closes, so an interstitial Error leaves it stopped.
    Screen7.Clock2.TimerEnabled(false);
    Screen7.Facebook_Interstitial1.ShowAd();
    return Values.empty;
  }

  /** p$showPageTitle */
  static Object lambda31() {
    Screen7.Title(Screen7.Web_Viewer1.CurrentPageTitle());
    return Values.empty;
  }

  public Object Screen7$Initialize() throws Throwable {
    call("p$loadAds");
    return call("p$restartAdTimer");
  }

  public Object Screen7$MenuInitialize() throws Throwable {
    return call("p$buildMenu");
  }

  public Object Screen7$MenuItemSelected(Object item) {
    // Items are matched by title against the g$Home, g$Refresh and g$Exit strings; a title that
    // matches none of them does nothing.
    if (item.equals(global("g$Home"))) {
      Web_Viewer1.GoHome();
    } else if (item.equals(global("g$Refresh"))) {
      Web_Viewer1.Reload();
    } else if (item.equals(global("g$Exit"))) {
      finish();
    }
    return Values.empty;
  }

  public Object Screen7$TitleBarIconSelected(Object id, Object item) {
    // The icon id is ignored and only the title decides, so the Refresh icon reloads just as a
    // menu item would.
    return Screen7$MenuItemSelected(item);
  }

  public Object Screen7$TitlebarBackButtonClicked() throws Throwable {
    return call("p$goBackOrClose");
  }

  public Object Screen7$BackPressed() throws Throwable {
    return call("p$goBackOrClose");
  }

  public Object Web_Viewer1$ProgressChanged(Object progress) throws Throwable {
    // Progress must be an Integer; below 100 the title reads, for example, "Loading 40%", and at
    // 100 or more it shows the page's own title.
    if (((Integer) progress) < 100) {
      Title(global("g$Loading") + "" + progress + "%");
      return Values.empty;
    }
    return call("p$showPageTitle");
  }

  public Object Facebook_Banner1$AdLoaded() {
    // The banner is shown only once an ad has loaded, and it is hidden again on Error, with the
    // message logged.
    Facebook_Banner1.Visible(true);
    return Values.empty;
  }

  public Object Facebook_Banner1$AdClosed() {
    Facebook_Banner1.LoadAd();
    return Values.empty;
  }

  public Object Facebook_Banner1$Error(Object message) {
    Facebook_Banner1.Visible(false);
    androidLogForm("Facebook_Banner1: " + message);
    return Values.empty;
  }

  public Object Clock2$Timer() throws Throwable {
    return call("p$showInterstitial");
  }

  public Object Facebook_Interstitial1$AdClosed() throws Throwable {
    Facebook_Interstitial1.LoadAd();
    return call("p$restartAdTimer");
  }

  public Object Facebook_Interstitial1$Error(Object message) {
    androidLogForm("Facebook_Interstitial1: " + message);
    return Values.empty;
  }
}
