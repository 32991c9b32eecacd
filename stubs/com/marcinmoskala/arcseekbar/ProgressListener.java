/*
 * Stand-in for the ArcSeekBar library's listener (the library is not served by any registry
 * reachable here; see README). Written from this project's callers only.
 */
package com.marcinmoskala.arcseekbar;

/** Receives the seek bar's progress. */
public interface ProgressListener {
  void invoke(int progress);
}
