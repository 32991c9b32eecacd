/*
 * Stand-in for the ArcSeekBar library (com.marcinmoskala.arcseekbar), which no registry reachable
 * here serves (see README). Written from this project's callers only: an arc-shaped seek bar
 * whose thumb follows a drag along the upper half circle, from 0 at the left end to maxProgress at
 * the right end, with start, change and stop listeners.
 */
package com.marcinmoskala.arcseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ArcSeekBar extends View {
  private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint done = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF arc = new RectF();
  private int maxProgress = 100;
  private int progress = 0;
  private ProgressListener onProgressChangedListener;
  private ProgressListener onStartTrackingTouch;
  private ProgressListener onStopTrackingTouch;

  public ArcSeekBar(Context context) {
    this(context, null);
  }

  public ArcSeekBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * This stub ignores attrs and always uses a fixed stroke width, fixed colours and a maximum of
   * 100, unlike the library, which reads such settings from the layout attributes.
   */
  public ArcSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    float width = 6 * getResources().getDisplayMetrics().density;
    track.setStyle(Paint.Style.STROKE);
    track.setStrokeWidth(width);
    track.setColor(Color.LTGRAY);
    done.set(track);
    done.setColor(Color.rgb(38, 166, 154));
    thumb.setColor(Color.rgb(30, 136, 229));
  }

  public int getProgress() {
    return progress;
  }

  public void setProgress(int value) {
    progress = Math.max(0, Math.min(value, maxProgress));
    invalidate();
  }

  public int getMaxProgress() {
    return maxProgress;
  }

  public void setMaxProgress(int value) {
    maxProgress = value;
    setProgress(progress);
  }

  public ProgressListener getOnProgressChangedListener() {
    return onProgressChangedListener;
  }

  public void setOnProgressChangedListener(ProgressListener listener) {
    onProgressChangedListener = listener;
  }

  public ProgressListener getOnStartTrackingTouch() {
    return onStartTrackingTouch;
  }

  public void setOnStartTrackingTouch(ProgressListener listener) {
    onStartTrackingTouch = listener;
  }

  public ProgressListener getOnStopTrackingTouch() {
    return onStopTrackingTouch;
  }

  public void setOnStopTrackingTouch(ProgressListener listener) {
    onStopTrackingTouch = listener;
  }

  private void layoutArc() {
    float pad = track.getStrokeWidth() * 2;
    float radius = Math.max(1f, Math.min(getWidth() / 2f, getHeight()) - pad);
    float cx = getWidth() / 2f;
    float cy = getHeight() - pad;
    arc.set(cx - radius, cy - radius, cx + radius, cy + radius);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    layoutArc();
    float sweep = maxProgress > 0 ? 180f * progress / maxProgress : 0f;
    canvas.drawArc(arc, 180f, 180f, false, track);
    canvas.drawArc(arc, 180f, sweep, false, done);
    double angle = Math.toRadians(180f + sweep);
    canvas.drawCircle(arc.centerX() + (float) Math.cos(angle) * arc.width() / 2,
        arc.centerY() + (float) Math.sin(angle) * arc.height() / 2, track.getStrokeWidth() * 1.5f, thumb);
  }

  /** The progress at a touch point: its angle around the arc's centre, from the left end. */
  private int progressAt(float x, float y) {
    layoutArc();
    double angle = Math.toDegrees(Math.atan2(arc.centerY() - y, x - arc.centerX()));
    if (angle < 0) angle = x < arc.centerX() ? 180 : 0;
    return (int) Math.round((180 - angle) / 180 * Math.max(maxProgress, 0));
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled() || maxProgress < 0) return false;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        if (onStartTrackingTouch != null) onStartTrackingTouch.invoke(progress);
        // fall through: the touch point already sets the progress
      case MotionEvent.ACTION_MOVE:
        int value = progressAt(event.getX(), event.getY());
        if (value != progress || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
          setProgress(value);
          if (onProgressChangedListener != null) onProgressChangedListener.invoke(progress);
        }
        return true;
      case MotionEvent.ACTION_UP:
        performClick();
        // fall through
      case MotionEvent.ACTION_CANCEL:
        if (onStopTrackingTouch != null) onStopTrackingTouch.invoke(progress);
        return true;
      default:
        return false;
    }
  }
}
