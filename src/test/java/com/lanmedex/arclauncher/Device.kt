package com.lanmedex.arclauncher

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import java.io.File
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTelephony

/** The device the tests and the start command run the launcher on: Robolectric, with a few apps. */
object Device {
    const val DIALER = "com.example.dialer"
    const val SMS = "com.example.sms"
    const val MAPS = "com.example.maps"
    const val NOTES = "com.example.notes"

    val app: MyApp get() = RuntimeEnvironment.getApplication() as MyApp

    /** Installs a launcher app with a label and a solid icon; the dialer also answers ACTION_DIAL. */
    fun install(pkg: String, label: String, color: Int, dialer: Boolean = false, system: Boolean = false) {
        val pm = shadowOf(app.packageManager)
        val appInfo = ApplicationInfo().apply {
            packageName = pkg
            nonLocalizedLabel = label
            flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
        }
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = appInfo })
        val component = ComponentName(pkg, "$pkg.Main")
        pm.addOrUpdateActivity(ActivityInfo().apply {
            name = component.className
            packageName = pkg
            nonLocalizedLabel = label
            applicationInfo = appInfo
            exported = true
        })
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        })
        if (dialer) {
            pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_DIAL).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
            })
        }
        pm.setApplicationIcon(pkg, icon(color))
    }

    fun icon(color: Int) = BitmapDrawable(app.resources, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) })

    fun installApps() {
        install(DIALER, "Phone", Color.rgb(67, 160, 71), dialer = true, system = true)
        install(SMS, "Messages", Color.rgb(30, 136, 229), system = true)
        install(MAPS, "Maps", Color.rgb(229, 57, 53))
        install(NOTES, "Notes", Color.rgb(251, 140, 0))
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(SMS)
        shadowOf(app.getSystemService(android.telecom.TelecomManager::class.java)).setDefaultDialerPackage(DIALER)
        // Robolectric cannot load the launcher's own icon resource through the package manager
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, icon(Color.rgb(57, 73, 171)))
    }

    private val open = mutableListOf<ActivityController<*>>()

    /** Starts an activity as Android does; [closeAll] closes it when the test ends. */
    fun <T : android.app.Activity> start(activity: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(activity, intent).setup().also { open += it }

    /**
     * Closes what the test started and runs the Compose work that closing cancels. Compose's UI
     * dispatcher outlives a test within the JVM: a dispatch still queued when Robolectric clears
     * the main looper for the next test would keep it waiting, and nothing would recompose again.
     */
    fun closeAll() {
        open.asReversed().forEach { it.close() }
        open.clear()
        settle()
    }

    /** Runs the main looper and the app's background work until the screen settles. */
    fun settle(rounds: Int = 20) {
        repeat(rounds) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    fun screenshot(activity: android.app.Activity, name: String): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/$name.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Settles until check holds, or fails naming what never happened. */
    fun until(what: String, check: () -> Boolean) {
        repeat(300) { if (check()) return; settle(2) }
        throw AssertionError("never happened: $what")
    }

    /**
     * Robolectric cannot follow AppCompat's recreation on a night-mode switch, so the device lets
     * these activities take uiMode changes in place (AppCompat reads configChanges from the manifest).
     */
    fun handleNightModeInPlace(vararg activities: Class<*>) = activities.forEach {
        val info = app.packageManager.getActivityInfo(ComponentName(app, it), 0)
        info.configChanges = info.configChanges or ActivityInfo.CONFIG_UI_MODE
        shadowOf(app.packageManager).addOrUpdateActivity(info)
    }

    /** Every view below root, root included. */
    fun views(root: android.view.View): List<android.view.View> =
        listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** A release on the view's centre, as a finger tap delivers it. */
    fun tap(view: android.view.View) {
        val t = android.os.SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        settle(2)
    }

    /** Runs the click of the first Compose node below root showing text (or its clickable parent). */
    fun clickText(root: android.view.View, text: String) {
        val node = nodes(root).firstOrNull { n ->
            n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }
                ?.any { it.text == text } == true ||
                n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription) { null }
                    ?.contains(text) == true
        } ?: throw AssertionError("no node shows \"$text\"")
        var clickable: androidx.compose.ui.semantics.SemanticsNode? = node
        while (clickable != null && androidx.compose.ui.semantics.SemanticsActions.OnClick !in clickable.config) clickable = clickable.parent
        click(clickable!!)
    }

    fun click(node: androidx.compose.ui.semantics.SemanticsNode) {
        node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        settle(4)
    }

    fun texts(root: android.view.View): List<String> = nodes(root).flatMap { texts(it) }

    /** Moves the index-th slider below root to value, as a drag does. */
    fun slide(root: android.view.View, index: Int, value: Float) {
        nodes(root).filter { androidx.compose.ui.semantics.SemanticsActions.SetProgress in it.config }[index]
            .config[androidx.compose.ui.semantics.SemanticsActions.SetProgress].action!!.invoke(value)
        settle(4)
    }

    /** A finger's press, moves and release on a view, at points given in its own coordinates. */
    fun drag(view: android.view.View, vararg points: Pair<Float, Float>) {
        val t = android.os.SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> android.view.MotionEvent.ACTION_DOWN; points.lastIndex -> android.view.MotionEvent.ACTION_UP; else -> android.view.MotionEvent.ACTION_MOVE }
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20L * i, action, x, y, 0))
        }
        settle(2)
    }

    private fun texts(n: androidx.compose.ui.semantics.SemanticsNode): List<String> =
        n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }?.map { it.text } ?: emptyList()

    /** The pressable Compose nodes below root that show no text, such as colour swatches, in order. */
    fun wordlessClickables(root: android.view.View) = nodes(root).filter { n ->
        androidx.compose.ui.semantics.SemanticsActions.OnClick in n.config && all(n).all { texts(it).isEmpty() }
    }

    private fun nodes(root: android.view.View) = views(root).filterIsInstance<androidx.compose.ui.platform.ViewRootForTest>()
        .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(node: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> =
        listOf(node) + node.children.flatMap { all(it) }
}
