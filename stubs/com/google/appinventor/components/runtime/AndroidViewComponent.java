// Stand-in for the App Inventor runtime's AndroidViewComponent: a component shown as one view on its form.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

public abstract class AndroidViewComponent implements Component {
  protected final Form form;
  private final View view;

  protected AndroidViewComponent(Form form, View view) {
    this.form = form;
    this.view = view;
    form.$add(view);
  }

  public View getView() {
    return view;
  }

  /** -2 fills the parent, -1 is automatic, any other value is pixels. */
  public void Width(int width) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.width = size(width);
    view.setLayoutParams(params);
  }

  public void Height(int height) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.height = size(height);
    view.setLayoutParams(params);
  }

  private static int size(int value) {
    return value == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : value == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : value;
  }

  public void Visible(boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
