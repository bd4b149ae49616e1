package com.calvitor.rummy.host

import android.app.Activity
import com.calvitor.rummy.TestKeyStore
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Base64
import java.util.Random

/**
 * The host's part of a run under Robolectric, what Android itself does around the app: it starts
 * the manifest's launcher activity, starts each activity the app asks for and finishes the ones it
 * finishes, hands results back, lets the main thread's time pass as time passes outside, and reads
 * the screen. Taps and typing go to views by id name or by their text.
 */
class Host {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<Entry>()
    private var toasts = 0

    init {
        standin.Servers.start()
        TestKeyStore.install()   // the device's key store, which Robolectric lacks
        com.calvitor.rummy.utils.Common.INSTANCE = com.calvitor.rummy.utils.Common()   // a new process: no earlier run's progress dialog
        // nor an earlier run's receivers and subscribers
        for ((cls, field) in listOf(androidx.localbroadcastmanager.content.LocalBroadcastManager::class.java to "mInstance",
                org.greenrobot.eventbus.EventBus::class.java to "defaultInstance")) {
            cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        // Android binds only to services the manifest declares; Firebase sessions' service is not declared
        shadowOf(app).declareComponentUnbindable(android.content.ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"))
        // the manifest's content providers, which Android starts with the app's process (Firebase's among them)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // the device's id, which Android sets at the first boot
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "%016x".format(Random().nextLong()))
        // the device's ping program, run on the JDK
        System.setProperty("rummy.ping", System.getProperty("java.home") + "/bin/java -cp " +
            java.io.File(Ping::class.java.getResource("Ping.class")!!.toURI()).parentFile.parentFile.parentFile.parentFile.parentFile + " " + Ping::class.java.name)
        // the battery's charge (this machine's battery, or full on mains power), told as Android does: a sticky broadcast
        val level = java.io.File("/sys/class/power_supply").listFiles().orEmpty().firstNotNullOfOrNull { java.io.File(it, "capacity").takeIf(java.io.File::exists)?.readText()?.trim()?.toIntOrNull() } ?: 100
        shadowOf(app.getSystemService(android.os.BatteryManager::class.java)).setIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY, level)
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(android.os.BatteryManager.EXTRA_LEVEL, level).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100))
    }

    private class Entry(val controller: ActivityController<out Activity>, val caller: Activity?, val request: Intent)

    val activity: Activity get() = stack.last().controller.get()

    /** Starts the launcher activity, as the home screen would. */
    fun start(): Host {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).first().activityInfo
        launch(main.setClassName(app, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null)
        return settle()
    }

    /** Closes every activity and starts the launcher again, as reopening the app after swiping it away. */
    fun restart(): Host {
        signIn = null
        system = null
        closeAll()
        return start()
    }

    /** Closes every activity: the top one is paused and stopped first, the others already are. */
    private fun closeAll() {
        stack.removeLastOrNull()?.controller?.pause()?.stop()?.destroy()
        while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).controller.destroy()
    }

    private fun launch(intent: Intent, caller: Activity?) {
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: run { system = intent to caller; return }   // the system's share sheet or picker
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            closeAll()
        }
        val running = stack.lastOrNull { it.controller.get().javaClass.name == name && !it.controller.get().isFinishing }
        if (running != null && intent.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0) {   // the running one comes to the front
            if (running !== stack.last()) stack.last().controller.pause().stop()
            stack.remove(running)
            stack += running
            running.controller.newIntent(intent).restart().start().resume()
            return
        }
        if (running != null && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {   // it and the ones above it close
            while (stack.contains(running)) stack.removeAt(stack.size - 1).controller.pause().stop().destroy()
        }
        stack.lastOrNull()?.controller?.pause()?.stop()
        val info = app.packageManager.getActivityInfo(intent.component ?: android.content.ComponentName(app, name), PackageManager.GET_META_DATA)
        val land = info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
            info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        RuntimeEnvironment.setQualifiers(if (land) "+land" else "+port")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<out Activity>
        stack += Entry(Robolectric.buildActivity(cls, intent).setup(), caller, intent)
    }

    /** Follows what the app asked for: new activities, finished ones, their results. */
    private fun follow(): Boolean {
        var changed = false
        // in the order the app started them (Robolectric hands back the latest first)
        for (started in generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()) {
            if (started.component?.className == SignInHubActivity::class.java.name) {
                signIn = started to activity   // Play services' account picker: answered by google(email)
                changed = true
                continue
            }
            launch(started, stack.lastOrNull()?.controller?.get())
            changed = true
        }
        val done = stack.filter { it.controller.get().isFinishing || it.controller.get().isDestroyed }
        val topDone = stack.lastOrNull() in done   // the one under it comes back; others were never stopped
        for (e in done) {
            val a = e.controller.get()
            stack.remove(e)
            if (!a.isDestroyed) e.controller.pause().stop().destroy()
            val caller = e.caller
            if (caller != null && !caller.isDestroyed) {
                shadowOf(caller).receiveResult(e.request, shadowOf(a).resultCode, shadowOf(a).resultIntent)
            }
            changed = true
        }
        if (topDone && stack.isNotEmpty()) {
            val top = stack.last().controller
            RuntimeEnvironment.setQualifiers(if (top.get().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) "+land" else "+port")
            top.restart().start().resume()
        }
        return changed
    }

    /**
     * Runs the main thread until nothing is due for a while (or [maxMillis] has passed), moving its
     * clock with the real one, so that network replies and timers arrive as they would. A request
     * that a stand-in is still answering keeps it going, and so does, once, a main-thread task due
     * within [quietMillis] (a timer that ticks on holds it no longer).
     */
    fun settle(maxMillis: Long = 8000, quietMillis: Long = 400): Host {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + maxMillis
        var last = System.currentTimeMillis()
        var quietSince = last
        var held = 0L   // the main thread's time of the task waited for
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20)
            val now = System.currentTimeMillis()
            val busy = !looper.isIdle
            looper.idleFor(Duration.ofMillis(now - last))
            last = now
            if (follow() || busy || standin.Servers.answering.get() > 0) quietSince = now
            if (now - quietSince < quietMillis) continue
            val next = looper.nextScheduledTaskTime.toMillis()   // 0: nothing scheduled
            if (held == 0L && next > 0 && next - SystemClock.uptimeMillis() < quietMillis) held = next
            else if (SystemClock.uptimeMillis() >= held) break
        }
        return this
    }

    /** Lets [millis] of the app's time pass at once (its timers and polls fire), then settles. */
    fun wait(millis: Long): Host {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        return settle()
    }

    private var signIn: Pair<Intent, Activity>? = null

    /** The last request that the system, not the app, answers (a share sheet, a document picker). */
    var system: Pair<Intent, Activity?>? = null

    /** Answers the pending picker as the system's does when the user picks [file]: a content URI to it. */
    fun pick(file: java.io.File): Host {
        val (request, caller) = system ?: throw IllegalStateException("no picker is asking for a file")
        system = null
        val uri = android.net.Uri.parse("content://com.android.providers.media.documents/document/" + android.net.Uri.encode(file.name))
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
        return settle()
    }

    /** Turns the device's network on or off, and tells the app as Android does (a sticky broadcast). */
    fun network(on: Boolean): Host {
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
        return settle()
    }

    /**
     * Answers the pending Google sign-in as Play services does when the account [email] is chosen: the
     * account, with an id token (a JWT whose claims name the email), and a success status.
     */
    fun google(email: String): Host {
        val (request, caller) = signIn ?: throw IllegalStateException("no Google sign-in is asking for an account")
        signIn = null
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val id = email.hashCode().toUInt().toString()
        val idToken = b64.encodeToString("{\"alg\":\"none\"}".toByteArray()) + "." +
            b64.encodeToString("{\"iss\":\"https://accounts.google.com\",\"sub\":\"$id\",\"email\":\"$email\"}".toByteArray()) + "."
        // Play services' own factory of an account (its name is obfuscated)
        val account = GoogleSignInAccount.zaa(id, idToken, email, null, null, null, null, Long.MAX_VALUE / 1000, id, HashSet<Scope>())
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        return settle()
    }

    // a destroyed activity's windows go with it
    private fun shownDialogs() = ShadowDialog.getShownDialogs().filter { d ->
        d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.none { it is Activity && it.isDestroyed }
    }

    private fun roots(): List<View> {
        val dialogs = shownDialogs().distinct().map { it.window!!.decorView }   // a dialog shown twice is one window
        val popup = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView
        return listOfNotNull(popup) + dialogs.reversed() + listOf(activity.window.decorView)
    }

    /** The topmost shown view with this id name, or else with this text (its first line) or description. */
    fun find(target: String): View {
        val id = app.resources.getIdentifier(target, "id", app.packageName)
        for (root in roots()) {
            if (id != 0) all(root).firstOrNull { it.isShown && it.id == id }?.let { return it }   // layouts repeat ids
            all(root).firstOrNull { it.isShown && (it is TextView && it.text.split('\n')[0].equals(target, true) ||
                it.contentDescription?.toString().equals(target, true)) }?.let { return it }
        }
        throw NoSuchElementException("nothing shown is called \"$target\"\n" + screen())
    }

    fun tap(target: String): Host {
        val v = find(target)
        var c: View? = v
        while (c != null && !c.isClickable) c = c.parent as? View
        (c ?: v).takeIf { it.isEnabled }?.performClick()   // a disabled control takes no taps
        return settle()
    }

    fun type(target: String, text: String): Host {
        (find(target) as EditText).setText(text)
        return settle()
    }

    fun back(): Host {
        if (system != null) { system = null; return settle() }   // closes the system's sheet
        // back goes to the top activity's window: a dialog of an activity underneath is not in front
        val dialog = ShadowDialog.getShownDialogs().lastOrNull { d ->
            d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity }.let { it == null || it == activity }
        }
        if (dialog != null) dialog.onBackPressed() else activity.onBackPressed()
        return settle()
    }

    private fun all(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)

    /** A view's id name; the ids that the app numbers itself (the hand's cards) name no resource. */
    private fun name(v: View): String =
        if (v.id > 0xFFFFFF) try { "[" + app.resources.getResourceEntryName(v.id) + "] " } catch (e: Exception) { "" } else ""

    /** What the screen shows: the activity, its texts, fields and buttons, shown dialogs, toasts. */
    fun screen(): String {
        val sb = StringBuilder("== ").append(activity.javaClass.simpleName)
        activity.title?.takeIf { it.isNotEmpty() }?.let { sb.append(" \"").append(it).append('"') }
        sb.append('\n')
        for ((i, root) in roots().reversed().withIndex()) {
            if (i > 0) sb.append("  -- dialog --\n")
            for (v in all(root)) {
                if (!v.isShown) continue
                val line = when (v) {
                    is EditText -> "field \"${v.text}\"" + (v.hint?.let { " hint \"$it\"" } ?: "")
                    is CompoundButton -> (if (v.isChecked) "[x] " else "[ ] ") + "\"${v.text}\""
                    is TextView -> if (v.text.isNullOrBlank()) null else (if (v.isClickable) "button " else "") + "\"${v.text}\""
                    is WebView -> "web page ${v.url}"
                    is ImageView -> v.contentDescription?.let { (if (v.isClickable) "image button \"" else "image \"") + it + '"' }
                        ?: if (v.isClickable && v.id > 0) "image button" else null
                    else -> if (v.isClickable && v.id > 0 && v !is ViewGroup) "button" else null
                } ?: continue
                sb.append("  ").append(name(v)).append(line).append(if (v.isEnabled) "" else " (disabled)").append('\n')
            }
        }
        if (signIn != null) sb.append("  Google sign-in: choose an account (google <email>)\n")
        system?.first?.let { sb.append("  system: ").append(it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: it)
            .append(it.extras?.getCharSequence(Intent.EXTRA_TITLE)?.let { t -> " \"$t\"" } ?: "").append('\n') }
        val shown = ShadowToast.shownToastCount()
        if (shown > toasts) sb.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n')
        toasts = shown
        return sb.toString()
    }
}
