// Stand-in for the App Inventor runtime's Component: the marker of everything that raises events.
package com.google.appinventor.components.runtime;

public interface Component {
}
