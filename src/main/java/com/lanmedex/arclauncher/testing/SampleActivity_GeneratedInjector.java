/*
 * Declares one method through which a component injects dependencies into a SampleActivity.
 */
package com.lanmedex.arclauncher.testing;

public interface SampleActivity_GeneratedInjector {
  void injectSampleActivity(SampleActivity sampleActivity);
}
