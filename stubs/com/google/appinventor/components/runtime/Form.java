// Stand-in for the App Inventor runtime's Form: the activity of one screen, which raises the screen's events.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

public abstract class Form extends Activity implements Component {
  private static final int TITLE_BAR_ICONS = 1;
  private LinearLayout layout;
  private Menu menu;
  boolean paused;

  public abstract void $define() throws Throwable;

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    try {
      $define();
    } catch (Throwable e) {
      throw new RuntimeException(e);
    }
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  void $add(View view) {
    layout.addView(view);
  }

  @Override
  public void onBackPressed() {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
      super.onBackPressed();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    this.menu = menu;
    EventDispatcher.dispatchEvent(this, "MenuInitialize");
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    String title = String.valueOf(item.getTitle());
    if (item.getItemId() == android.R.id.home) {
      EventDispatcher.dispatchEvent(this, "TitlebarBackButtonClicked");
    } else if (item.getGroupId() == TITLE_BAR_ICONS) {
      EventDispatcher.dispatchEvent(this, "TitleBarIconSelected", item.getItemId(), title);
    } else {
      EventDispatcher.dispatchEvent(this, "MenuItemSelected", title);
    }
    return true;
  }

  public void AddMenuItem(String title) {
    menu.add(title);
  }

  public void AddTitleBarIcon(String title) {
    menu.add(TITLE_BAR_ICONS, menu.size() + 1, Menu.NONE, title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
  }

  public void Title(String title) {
    setTitle(title);
  }

  public void TitleBarBackButton(boolean enabled) {
    getActionBar().setDisplayHomeAsUpEnabled(enabled);
  }

  public void ScreenOrientation(String orientation) {
    // Only "portrait" is mapped here and every other value gives unspecified; App Inventor's Form
    // also maps values such as "landscape" and "sensor".
    setRequestedOrientation("portrait".equals(orientation)
        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  public void BackgroundColor(int argb) {
    layout.setBackgroundColor(argb);
  }

  public String GetStartValue() {
    String value = getIntent().getStringExtra("APP_INVENTOR_START");
    return value == null ? "" : value;
  }

  @Override
  protected void onPause() {
    super.onPause();
    paused = true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    paused = false;
  }
}
