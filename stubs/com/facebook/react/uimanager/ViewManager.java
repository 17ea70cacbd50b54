// Stand-in for React Native's ViewManager (see README). The app provides none.
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
