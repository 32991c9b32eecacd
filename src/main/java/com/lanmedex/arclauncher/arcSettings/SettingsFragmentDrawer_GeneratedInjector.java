package com.lanmedex.arclauncher.arcSettings;

/**
 * Generated entry point to inject the dependencies of this Hilt cycle to an originating object. Do
 * not use directly.
 */
public interface SettingsFragmentDrawer_GeneratedInjector {
  /**
   * Receives the SettingsFragmentDrawer instance whose dependencies should be supplied.
   */
  void injectSettingsFragmentDrawer(SettingsFragmentDrawer settingsFragmentDrawer);
}
