/*
 * Declares one method through which a component injects dependencies into a MainActivity.
 */
package com.lanmedex.arclauncher.mainscreens;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
