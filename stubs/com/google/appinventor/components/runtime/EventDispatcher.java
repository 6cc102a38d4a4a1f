// Stand-in for the App Inventor runtime's EventDispatcher: hands a component's events to the forms that registered them.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EventDispatcher {
  private static final List<Object[]> registrations = new ArrayList<>();

  public static void registerEventForDelegation(Form form, String componentName, String eventName) {
    registrations.add(new Object[] {form, componentName, eventName});
  }

  /** Returns whether a handler ran. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    boolean handled = false;
    Set<Form> forms = new LinkedHashSet<>();
    for (Object[] registration : registrations) {
      if (registration[2].equals(eventName)) {
        Form form = (Form) registration[0];
        handled |= form.dispatchEvent(component, (String) registration[1], eventName, args);
        forms.add(form);
      }
    }
    for (Form form : forms) {
      form.dispatchGenericEvent(component, eventName, !handled, args);
    }
    return handled;
  }
}
