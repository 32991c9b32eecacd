/*
 * Draws a small on/off switch as a 100° arc with a circular thumb and turns touch into a checked
 * state. Drawing reads a 0..100 progress value that sets how far the colored fill and the thumb
 * travel along the arc. Dragging moves progress to follow the finger's angle. Releasing flips
 * isChecked, and its setter animates progress to 100 or 0 and calls the listener. Colors come from
 * XML attributes and can be replaced later through the setters, which redraw the view.
 */
package com.lanmedex.arclauncher.customization

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.lanmedex.arclauncher.R

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.ranges.coerceIn

class ArcSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val arcPaint = Paint()
    private val thumbPaint = Paint()
    /**
     * The setter acts only on a real change, then animates progress toward 100 or 0 and calls the
     * listener; this happens whether the change comes from a touch or from code.
     */
    var isChecked = false
        set(checked) {
            if (field != checked) {
                field = checked
                animateProgress(if (checked) 100 else 0)
                onCheckedChangeListener?.invoke(checked)
            }
        }
    private var progress = 0
    private var isDragging = false
    private var pathColor: Int
    private var thumbColor: Int
    private var checkedPathColor: Int
    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    init {
        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ArcSwitch, 0, 0)

        try {
            pathColor = typedArray.getColor(R.styleable.ArcSwitch_arcpathColor, Color.GRAY)
            thumbColor = typedArray.getColor(R.styleable.ArcSwitch_archumbColor, Color.WHITE)
            checkedPathColor = typedArray.getColor(R.styleable.ArcSwitch_arccheckedPathColor,
                ContextCompat.getColor(context, R.color.mySecondary)
            )
        } finally {
            typedArray.recycle()
        }

        arcPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = 10f
            color = pathColor
        }

        thumbPaint.apply {
            style = Paint.Style.FILL
            color = thumbColor
        }
    }

    /**
     * The incoming measure specs are ignored, so the view always asks for 50 by 40 dp, for example
     * 100 by 80 pixels at density 2.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = (50 * resources.displayMetrics.density).toInt() // 50dp
        val desiredHeight = (40 * resources.displayMetrics.density).toInt() // 40dp
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawArcSwitch(canvas)
    }

    /**
     * The arc is centered horizontally at 0.85 of the height with a radius of 0.8 of half the
     * width; at 100 pixels wide that is center x 50 and radius 40. Stroke and thumb sizes are in
     * raw pixels, not dp.
     */
    private fun drawArcSwitch(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()

        val centerX = width / 2
        val radius = 0.8f * centerX
        val startAngle = 220f
        val sweepAngle = 100f

        val verticalOffset = height * 0.85f
        val rectF = RectF(centerX - radius,
            verticalOffset - radius,
            centerX + radius,
            verticalOffset + radius)

        // Draw background arc
        arcPaint.color = pathColor
        canvas.drawArc(rectF, startAngle, sweepAngle, false, arcPaint)

        // Colored progress arc based on isChecked
        val fillSweepAngle = (progress / 100f) * sweepAngle
        // The fill color follows isChecked rather than progress, so while animating toward
        // unchecked the shrinking fill is already drawn in pathColor.
        arcPaint.color = if (isChecked) checkedPathColor else pathColor
        canvas.drawArc(rectF, startAngle, fillSweepAngle, false, arcPaint)

        // Draw thumb
        thumbPaint.color = thumbColor
        // The thumb sits at the end of the fill: progress 50 gives 50° of fill and an angle of
        // 270°, where sine is -1, so the thumb is drawn radius pixels straight above the center.
        val angleRad = Math.toRadians((startAngle + fillSweepAngle).toDouble())
        val thumbX = centerX + radius * cos(angleRad).toFloat()
        val thumbY = verticalOffset + radius * sin(angleRad).toFloat()
        canvas.drawCircle(thumbX, thumbY, 15f, thumbPaint)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = true
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    updateProgress(event.x, event.y)
                }
                return true
            }
            // Release always flips the checked state, whatever progress dragging left; the
            // animation then runs from the dragged progress to 0 or 100. performClick is what lets
            // click listeners, such as the preference's, see the new state.
            MotionEvent.ACTION_UP -> {
                isDragging = false
                toggle()
                performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun updateProgress(x: Float, y: Float) {
        // These centers must match the geometry in drawArcSwitch; changing one without the other
        // makes the finger and thumb disagree.
        val centerX = width / 2f
        val centerY = height * 0.85f
        val angle = Math.toDegrees(atan2((y - centerY).toDouble(), (x - centerX).toDouble())).toFloat()
        // The arc runs from 220° to 320° on the canvas, which atan2 gives as -140° to -40°, so
        // the 100° sweep maps one to one onto 0..100. The result is clamped before redrawing.
        progress = (angle + 140).toInt().coerceIn(0, 100)
        invalidate()
    }

    private fun toggle() {
        val newChecked = !isChecked
        if (newChecked != isChecked) {
            isChecked = newChecked
        }
    }

    /**
     * The animation starts from the current progress, so after a drag it continues from where the
     * finger let go, over 300 ms.
     */
    private fun animateProgress(targetProgress: Int) {
        val animator = ValueAnimator.ofInt(progress, targetProgress).apply {
            duration = 300
            addUpdateListener {
                progress = it.animatedValue as Int
                invalidate()
            }
        }
        animator.start()
    }


    /**
     * Colors are assigned to the paints on every draw, so updating the field and invalidating is
     * enough for the new color to show.
     */
    fun setPathColor(color: Int) {
        pathColor = color
        invalidate()
    }

    fun setThumbColor(color: Int) {
        thumbColor = color
        invalidate()
    }

    fun setCheckedPathColor(color: Int) {
        checkedPathColor = color
        invalidate()
    }



    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        onCheckedChangeListener = listener
    }
}
