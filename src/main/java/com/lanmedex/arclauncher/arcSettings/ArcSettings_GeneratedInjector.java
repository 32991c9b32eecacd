package com.lanmedex.arclauncher.arcSettings;

/**
 * Generated entry point to inject the dependencies of this Hilt cycle to an originating object. Do
 * not use directly.
 */
public interface ArcSettings_GeneratedInjector {
  /**
   * Receives the ArcSettings instance whose dependencies should be supplied.
   */
  void injectArcSettings(ArcSettings arcSettings);
}
