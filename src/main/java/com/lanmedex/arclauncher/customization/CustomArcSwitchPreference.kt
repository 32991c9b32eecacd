/*
 * Provides a boolean preference whose widget is an ArcSwitch. Colors, summaries and a title are
 * read from XML once at construction. On each bind they are pushed onto the ArcSwitch, and a click
 * listener passes the switch's new state through callChangeListener. If it is accepted, setChecked
 * stores it and notifyChanged triggers a rebind that refreshes the summary. The initial value
 * comes from stored preferences, falling back to the XML default.
 */
package com.lanmedex.arclauncher.customization

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView

import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import com.lanmedex.arclauncher.R

class CustomArcSwitchPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr) {

    private lateinit var arcSwitch: ArcSwitch
    private var isChecked = false
    private var pathColor: Int
    private var thumbColor: Int
    private var checkedPathColor: Int
    private var summaryOn: String?
    private var summaryOff: String?

    private var arcSwitchTitle: String?


    init {
        // The widget layout must hold an ArcSwitch with id arc_switch; the cast in
        // onBindViewHolder throws if it is missing or of another type.
        widgetLayoutResource = R.layout.custom_arc_switch_preference // Use custom layout

        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CustomArcSwitchPreference, defStyleAttr, 0
        )

        try {
            // These colors are applied on every bind, so they override whatever the ArcSwitch read
            // from its own attributes.
            pathColor = typedArray.getColor(R.styleable.CustomArcSwitchPreference_pathColor, Color.GRAY)
            thumbColor = typedArray.getColor(R.styleable.CustomArcSwitchPreference_thumbColor, Color.WHITE)
            checkedPathColor =
                typedArray.getColor(R.styleable.CustomArcSwitchPreference_checkedPathColor, Color.BLUE)

            summaryOn = typedArray.getString(R.styleable.CustomArcSwitchPreference_summaryOn)
            summaryOff = typedArray.getString(R.styleable.CustomArcSwitchPreference_summaryOff)

            arcSwitchTitle = typedArray.getString(R.styleable.CustomArcSwitchPreference_arc_title)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        val titleView = holder.findViewById(R.id.arc_title) as? TextView
        // The custom arc_title attribute wins; without it the preference's standard title is
        // shown.
        titleView?.text = arcSwitchTitle ?: title

            arcSwitch = holder.findViewById(R.id.arc_switch) as ArcSwitch
        arcSwitch.apply {
            setPathColor(pathColor)
            setThumbColor(thumbColor)
            setCheckedPathColor(checkedPathColor)
            // Assigning a different value here starts the switch's animation, so a rebind after a
            // state change animates the thumb to the stored position.
            this.isChecked = this@CustomArcSwitchPreference.isChecked
            setOnClickListener {
                // The switch has already toggled itself on release, so its state is the new value,
                // and it is stored only if callChangeListener accepts it.
                val newValue = this.isChecked
                if (callChangeListener(newValue)) {
                    this@CustomArcSwitchPreference.setChecked(newValue)
                }
            }
        }

        val summaryView = holder.findViewById(android.R.id.summary) as? TextView

        summaryView?.text = if (isChecked) summaryOn else summaryOff
    }

    /**
     * Reads android:defaultValue as a boolean, using false when it cannot be read.
     */
    override fun onGetDefaultValue(a: TypedArray, index: Int): Any {
        return a.getBoolean(index, false)
    }

    override fun onSetInitialValue(defaultValue: Any?) {
        // A stored value takes priority; the default is used only when nothing is stored, and a
        // default that is not a Boolean becomes false.
        setChecked(getPersistedBoolean(defaultValue as? Boolean ?: false))
    }

    /**
     * Only a real change is persisted and triggers a rebind, so loading false into the initial
     * false state writes nothing.
     */
    fun setChecked(checked: Boolean) {
        if (isChecked != checked) {
            isChecked = checked
            persistBoolean(isChecked)
            notifyChanged()
        }
    }

    fun isChecked(): Boolean = isChecked
}
