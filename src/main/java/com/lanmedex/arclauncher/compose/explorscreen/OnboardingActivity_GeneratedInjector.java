package com.lanmedex.arclauncher.compose.explorscreen;

/**
 * Generated entry point to inject the dependencies of this Hilt cycle to an originating object. Do
 * not use directly.
 */
public interface OnboardingActivity_GeneratedInjector {
  /**
   * Receives the OnboardingActivity instance whose dependencies should be supplied.
   */
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
