package com.braterio.smash.testing

/*
 * The shared test harness: runs the app as its users start it, on Robolectric, against the
 * stand-in backend.
 *
 *   @RunWith(RobolectricTestRunner::class)
 *   class MyTest {
 *       @Test fun something() {
 *           Harness.launch(session = true)            // SplashActivity from the launcher, signed in
 *           Harness.waitFor { Harness.current is MainActivity && Harness.has("Lives") }
 *           Harness.click("My page")                   // by visible text
 *           assertTrue("Aki" in Harness.texts())      // what the current screen shows
 *           Harness.screenshot(File("target/shot.png")) // real pixels only under NATIVE graphics
 *       }
 *   }
 *
 * - Harness.baseUrl: the stand-in backend (stubs SmashBackend), started once per test JVM; the app
 *   is pointed at it through the system properties smash.api.url and smash.web.url.
 * - launch(session, uid, prepare): prepares the host as a device would at process start (key store, Play
 *   services and the Play Store at the version the app checks for, the
 *   manifest's start-up provider and Firebase, fresh preference stores, WorkManager and process
 *   lifecycle, the app's default process, Wi-Fi with the Internet, a clock some minutes past
 *   boot), signs in through the backend's login endpoint when session is true (uid: a seeded
 *   Google account) and stores the session where the app keeps it (UserPref.cookie), then creates
 *   the launcher activity. prepare runs once the host is ready, before the app starts: what the
 *   device holds already (a Remote Config value, a granted permission).
 * - waitFor(timeoutMs) { condition }: runs the paused main looper (advancing its clock with real
 *   time, so background threads and delays both move on) and follows the activities the app
 *   starts or finishes, until the condition holds; fails on timeout. idle(ms) just runs for ms.
 * - current: the activity on top. find/has/click/texts/root views: see below.
 * - An activity started for a result hands its result to the one below when it finishes. Screens
 *   of other apps (intents that no activity of this app takes: share targets, the store, the
 *   browser, Play services' account picker) are not started but kept in outside, for a test to
 *   check or to play that app (GoogleAccountPicker); WebViewHost plays a WebView's loading.
 */

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.startup.InitializationProvider
import app.cache.SharedPrefStore
import app.cache.pref.PreferenceProperty
import app.content.model.LoginMethod
import com.braterio.smash.pref.AppMessagingPref
import com.braterio.smash.pref.AppPref
import com.braterio.smash.pref.SettingsPref
import com.braterio.smash.pref.TutorialPref
import com.braterio.smash.pref.UserPref
import com.braterio.smash.stubs.SmashBackend
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowView
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import sun.misc.Unsafe
import java.io.File
import java.lang.reflect.Modifier
import java.time.Duration

object Harness {

    /** The stand-in backend's base URL, "http://127.0.0.1:PORT/". */
    val baseUrl: String by lazy { SmashBackend.start() }

    private val stack = ArrayList<ActivityController<out Activity>>()

    /**
     * Intents for other apps' screens, oldest first (cleared at each launch), kept here instead of
     * started: a test plays that app's part and answers with ShadowActivity.receiveResult.
     */
    val outside = ArrayList<Intent>()

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** LINE is installed on this device: its share screen takes plain-text ACTION_SEND. */
    fun installLine() {
        val line = ComponentName("jp.naver.line.android", "jp.naver.line.android.ShareActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(line)
        shadowOf(app.packageManager).addIntentFilterForActivity(line, IntentFilter(Intent.ACTION_SEND).apply {
            addDataType("text/plain")
            addCategory(Intent.CATEGORY_DEFAULT)
        })
    }

    /** The activity on top (the last one started and not finished). */
    val current: Activity get() = stack.last().get()

    /**
     * Starts the app from its launcher (or with intent, as the system sends it). With session, signs in first as the seeded Google
     * account uid and keeps the session cookie where the app reads it.
     */
    fun launch(session: Boolean = false, uid: String = "google-aki", intent: Intent? = null, prepare: () -> Unit = {}): Activity {
        prepareHost()
        prepare()
        if (session) UserPref.cookie = login(uid)
        start(intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return current
    }

    /** Prepares the Android host as a device does at a process start. */
    fun prepareHost() {
        // A device has been up a while when the app starts: time since boot is well past the
        // one-second throttle of the app's click listeners, which the first tap must pass.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10))
        System.setProperty("smash.api.url", baseUrl)
        System.setProperty("smash.web.url", baseUrl)
        FakeAndroidKeyStore.install()
        Keyboard.install()
        installPlayServices()
        PlayStore.install()
        Player.install()
        // The app runs in its own default process (WorkManager schedules work only there), on a
        // device that is online.
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
        goOnline()
        // Frames come only as the clock moves on, so that endless animations don't hold idle().
        ShadowChoreographer.setPaused(true)
        // Views' animations (View.startAnimation) run as the frames draw them, as on a device:
        // Robolectric's own runner steps them without the view's start and end callbacks, so a
        // pull's spinner could settle without ever asking for the refresh.
        ShadowView.setUseRealViewAnimations(true)
        stack.clear()
        outside.clear()
        freshProcessState()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    /**
     * Plays a device with Play services: the Play services package at the version the library
     * checks for and the Play Store, both signed with the certificate the library knows them by.
     */
    private fun installPlayServices() {
        val known = ReflectionHelpers.getStaticField<Array<Any>>(Class.forName("com.google.android.gms.common.zzm"), "zza")[0]
        val certificate = ReflectionHelpers.callInstanceMethod<ByteArray>(known, "zzf")
        for (name in listOf(GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE, "com.android.vending")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                @Suppress("DEPRECATION")
                versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                @Suppress("DEPRECATION")
                signatures = arrayOf(Signature(certificate))
                applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
            })
        }
    }

    /**
     * The device is on Wi-Fi with the Internet reachable (validated), as WorkManager's network
     * constraint reads it.
     */
    private fun goOnline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    /** Signs in at the backend's login endpoint as uid; returns the session cookie's value. */
    fun login(uid: String): String {
        val response = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "v1/firebase/login")
                .header("Authorization", "Bearer $uid")
                .post(ByteArray(0).toRequestBody()).build()
        ).execute()
        response.use {
            check(it.isSuccessful) { "login of $uid: ${it.code}" }
            UserPref.loginMethod = LoginMethod.GOOGLE_WITH_FIREBASE
            return it.header("set-cookie")!!.removePrefix("smash_session=")
        }
    }

    /**
     * Runs the main looper and background work until condition holds (checked between steps),
     * following the activities the app starts and finishes; fails once timeoutMs have passed both
     * here and on the device's clock (which a loaded host moves on more slowly, a step at a time).
     */
    fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        val deviceEnd = SystemClock.uptimeMillis() + timeoutMs
        while (true) {
            step()
            if (condition()) return
            if (System.currentTimeMillis() > end && SystemClock.uptimeMillis() > deviceEnd) {
                fail("Timed out on ${current.javaClass.simpleName} showing ${texts()}")
            }
            Thread.sleep(STEP_MS)
        }
    }

    /** The user leaves the app (the home button): its screen pauses and stops, the process goes to the background. */
    fun background() {
        stack.last().pause().stop()
        // A second away (on the looper's clock): the process lifecycle tells its pause and stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idle(0)
    }

    /** The user comes back to the app: its screen starts and resumes, the process returns to the foreground. */
    fun foreground() {
        stack.last().restart().resume()
        idle(0)
    }

    /** The system ends the screen on top and creates it again from its saved state, as when the user comes back to an app it ended. */
    fun recreate() {
        val old = stack.removeAt(stack.size - 1)
        val state = Bundle()
        old.pause().stop().saveInstanceState(state).destroy()
        stack.add(Robolectric.buildActivity(old.get().javaClass, old.get().intent).setup(state))
        idle(0)
    }

    /** Runs the main looper and background work for ms. */
    fun idle(ms: Long = 200) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            step()
            Thread.sleep(STEP_MS)
        }
        step()
    }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
        display()
        while (true) {
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                start(next)
                continue
            }
            val top = stack.lastOrNull() ?: return
            if (!top.get().isFinishing || stack.size == 1) return
            stack.removeAt(stack.size - 1)
            top.pause().stop().destroy()
            deliverResult(top.get(), stack.last().get())
            stack.last().restart().resume()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun start(intent: Intent) {
        if (ownActivity(intent) == null) {
            outside.add(intent)
            return
        }
        if (newIntent(intent)) return
        val below = stack.lastOrNull()
        below?.pause()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(ownActivity(intent)!!) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack.add(controller)
        if (below != null) {
            below.stop()
            if (below.get().isFinishing) {
                below.destroy()
                stack.remove(below)
            }
        }
    }

    /**
     * An intent for a single-task activity already running (or a single-top one on top) goes to
     * its onNewIntent, and the activities above it finish, as the system does; whether it did.
     */
    private fun newIntent(intent: Intent): Boolean {
        val name = ownActivity(intent)!!
        val index = stack.indexOfLast { it.get().javaClass.name == name }
        if (index < 0) return false
        val mode = app.packageManager.getActivityInfo(ComponentName(app.packageName, name), 0).launchMode
        if (mode != ActivityInfo.LAUNCH_SINGLE_TASK && !(mode == ActivityInfo.LAUNCH_SINGLE_TOP && index == stack.lastIndex)) return false
        val covered = index < stack.lastIndex
        while (stack.size - 1 > index) {
            val top = stack.removeAt(stack.size - 1)
            top.get().finish()
            top.pause().stop().destroy()
            deliverResult(top.get(), stack[index].get())
        }
        stack[index].newIntent(intent)
        if (covered) stack[index].restart().resume()
        return true
    }

    /** The app's own activity that intent starts, or null when it goes to another app. */
    private fun ownActivity(intent: Intent): String? =
        if (intent.component != null) intent.component!!.className.takeIf { intent.component!!.packageName == app.packageName }
        else app.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == app.packageName }?.name

    /** Hands a finished activity's result to the one that started it for a result. */
    private fun deliverResult(finished: Activity, caller: Activity) {
        val instrumentation: Any = Shadow.extract(ReflectionHelpers.callInstanceMethod<Any>(RuntimeEnvironment.getActivityThread(), "getInstrumentation"))
        val request = try {
            ReflectionHelpers.callInstanceMethod<Any>(instrumentation, "getTargetAndRequestCodeForIntent",
                ReflectionHelpers.ClassParameter.from(Intent::class.java, finished.intent))
        } catch (e: RuntimeException) {
            return
        }
        if (ReflectionHelpers.getField<Int>(request, "requestCode") >= 0) {
            shadowOf(caller).receiveResult(finished.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        }
    }

    private var frame: Bitmap? = null

    /** Draws the screen as a display does, so that animated drawables move on. */
    private fun display() {
        val root = stack.lastOrNull()?.get()?.window?.decorView ?: return
        if (root.width == 0 || root.height == 0) return
        val bitmap = frame?.takeIf { it.width == root.width && it.height == root.height }
            ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { frame = it }
        // A frame's time, which views' animations (View.startAnimation) read as their drawing time.
        ReflectionHelpers.getField<Any?>(root, "mAttachInfo")?.let { ReflectionHelpers.setField(it, "mDrawingTime", SystemClock.uptimeMillis()) }
        root.draw(Canvas(bitmap))
        Player.giveSurfaces(root)
    }

    /** The root views on screen now: the current activity's window and any dialog or sheet. */
    fun roots(): List<View> {
        val views: List<View> = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews")
        val top = stack.lastOrNull()?.get()?.window?.decorView
        return views.filter {
            it.isShown && (it === top ||
                (it.layoutParams as? WindowManager.LayoutParams)?.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        }
    }

    /** The visible texts of the current screen, in view order. */
    fun texts(): List<String> = roots().flatMap { all(it) }
        .filter { it is TextView && it.isShown && it.text.isNotBlank() }
        .map { (it as TextView).text.toString() }

    fun has(text: String): Boolean = text in texts()

    /** The shown view whose text (or content description) is text. */
    fun find(text: String): View = roots().flatMap { all(it) }.firstOrNull {
        it.isShown && ((it as? TextView)?.text?.toString() == text || it.contentDescription?.toString() == text)
    } ?: throw AssertionError("No view shows \"$text\" on ${current.javaClass.simpleName}: ${texts()}")

    /** Clicks the view that shows text (or its nearest clickable parent), then runs the looper. */
    fun click(text: String) = tap(find(text))

    /**
     * Taps view (or its nearest clickable parent) as a finger does: scrolls it into view first, as
     * a user does, and waits (2 s at most) until its centre is on screen and a touch there reaches
     * it (no other window, and no other clickable view in touch order, over it); then clicks it.
     * The 2 s pass both here and on the device's clock, as in waitFor.
     */
    fun tap(view: View) {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        val target = v ?: view
        val end = System.currentTimeMillis() + 2000
        val deviceEnd = SystemClock.uptimeMillis() + 2000
        while (true) {
            // The whole control where it fits on screen, else its centre.
            val centre = Rect(target.width / 2, target.height / 2, target.width / 2 + 1, target.height / 2 + 1)
            if (target.requestRectangleOnScreen(Rect(0, 0, target.width, target.height), true) or
                target.requestRectangleOnScreen(centre, true)) idle(0)
            val unreachable = unreachable(target) ?: break
            if (System.currentTimeMillis() > end && SystemClock.uptimeMillis() > deviceEnd) fail(unreachable)
            expandSheet(target)
            idle(50)
        }
        check(target.performClick()) { "Nothing handled the click on $view" }
        idle(0)
    }

    /** Drags up the collapsed bottom sheet that holds view, as a user does to reach the rest of it. */
    private fun expandSheet(view: View) {
        var v: View? = view
        while (v != null) {
            val sheet = (v.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*>
            if (sheet != null && sheet.state == BottomSheetBehavior.STATE_COLLAPSED) sheet.state = BottomSheetBehavior.STATE_EXPANDED
            v = v.parent as? View
        }
    }

    /** Why a finger can't tap target now, or null when it can. */
    private fun unreachable(target: View): String? {
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val x = at[0] + target.width / 2f
        val y = at[1] + target.height / 2f
        val root = target.rootView
        val screen = root.resources.displayMetrics
        val shown = Rect()
        if (!target.getGlobalVisibleRect(shown) || !shown.contains(x.toInt(), y.toInt()) ||
            x >= minOf(root.width, screen.widthPixels) || y >= minOf(root.height, screen.heightPixels)) {
            return "The centre of $target (${x.toInt()}, ${y.toInt()}) is off screen (${screen.widthPixels} x ${screen.heightPixels}, its window ${root.width} x ${root.height})"
        }
        // The touch goes to the topmost window (dialogs and popups, the last shown first, then
        // the activity's) that is modal (focusable, as a dialog or sheet) or holds the point.
        val onScreen = IntArray(2).also { target.getLocationOnScreen(it) }
        val px = onScreen[0] + target.width / 2
        val py = onScreen[1] + target.height / 2
        val top = roots().sortedBy { (it.layoutParams as? WindowManager.LayoutParams)?.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION }
            .asReversed().firstOrNull {
                val flags = (it.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0
                val frame = IntArray(2).also { at -> it.getLocationOnScreen(at) }
                flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 &&
                    (flags and (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0 ||
                        px - frame[0] in 0 until it.width && py - frame[1] in 0 until it.height)
            }
        if (top !== root) return "A finger on $target reaches the window $top over it"
        val reached = touched(root, x, y)
        return if (reached === target) null else "A finger on $target reaches $reached over it"
    }

    /**
     * The view that a touch at (x, y) in view's coordinates reaches, as ViewGroup dispatches it:
     * children in touch order (higher z, then later drawn, first), the first clickable one wins.
     */
    private fun touched(view: View, x: Float, y: Float): View? {
        if (view is ViewGroup) {
            val ordered = ReflectionHelpers.callInstanceMethod<ArrayList<View>?>(view, "buildTouchDispatchChildList")
            val children = ordered?.toList() ?: (0 until view.childCount).map { view.getChildAt(drawingIndex(view, it)) }
            ordered?.clear()
            for (child in children.asReversed()) {
                if (child.visibility != View.VISIBLE && child.animation == null) continue
                val local = PointF()
                if (!ReflectionHelpers.callInstanceMethod<Boolean>(view, "isTransformedTouchPointInView",
                        ReflectionHelpers.ClassParameter.from(Float::class.javaPrimitiveType, x),
                        ReflectionHelpers.ClassParameter.from(Float::class.javaPrimitiveType, y),
                        ReflectionHelpers.ClassParameter.from(View::class.java, child),
                        ReflectionHelpers.ClassParameter.from(PointF::class.java, local))) continue
                touched(child, local.x, local.y)?.let { return it }
            }
        }
        return view.takeIf { it.isClickable || it.isLongClickable }
    }

    /** The index of the child that group draws i-th (its own drawing order, where it sets one). */
    private fun drawingIndex(group: ViewGroup, i: Int): Int =
        if (!ReflectionHelpers.callInstanceMethod<Boolean>(group, "isChildrenDrawingOrderEnabled")) i
        else ReflectionHelpers.callInstanceMethod(group, "getChildDrawingOrder",
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, group.childCount),
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, i))

    private fun all(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) }
        else listOf(view)

    /**
     * Draws the current screen (the activity and any dialog over it) into a PNG. The pixels are
     * real only under Robolectric's native graphics (@GraphicsMode(NATIVE)).
     */
    fun screenshot(file: File) {
        val windows = roots()
        val main = current.window.decorView
        val bitmap = Bitmap.createBitmap(main.width.coerceAtLeast(1), main.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (w in windows) {
            canvas.save()
            canvas.translate((main.width - w.width) / 2f, (main.height - w.height).toFloat().let { if (w === main) 0f else it / 2f })
            w.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Robolectric keeps static state from test to test in one JVM, while a device starts each
     * process anew: the preference stores (Kotlin objects) would keep the first test's files,
     * and WorkManager, the start-up initializer, the process lifecycle and FirebaseApp their
     * first application. This points them all at this test's application.
     */
    private fun freshProcessState() {
        val context: Context = app
        for (store in listOf<SharedPrefStore>(UserPref, AppPref, SettingsPref, TutorialPref, AppMessagingPref)) {
            val fresh = HashMap<SharedPreferences, SharedPreferences>()
            fun renew(old: SharedPreferences): SharedPreferences = fresh.getOrPut(old) {
                if (old is EncryptedSharedPreferences) UserPref.preferences
                else context.getSharedPreferences(
                    ReflectionHelpers.getField<File>(old, "mFile").nameWithoutExtension, Context.MODE_PRIVATE
                )
            }
            var type: Class<*>? = store.javaClass
            while (type != null && type != Any::class.java) {
                for (field in type.declaredFields) {
                    field.isAccessible = true
                    when (val value = field.get(store)) {
                        is SharedPreferences ->
                            if (!Modifier.isStatic(field.modifiers)) field.set(store, renew(value))
                            else unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), renew(value))
                        is PreferenceProperty<*> -> ReflectionHelpers.setField(value, "preferences",
                            renew(ReflectionHelpers.getField(value, "preferences")))
                    }
                }
                type = type.superclass
            }
        }
        ReflectionHelpers.setStaticField(androidx.startup.AppInitializer::class.java, "sInstance", null)
        ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl::class.java, "sDelegatedInstance", null)
        ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl::class.java, "sDefaultInstance", null)
        ReflectionHelpers.getStaticField<java.util.concurrent.atomic.AtomicBoolean>(
            Class.forName("androidx.lifecycle.LifecycleDispatcher"), "initialized"
        ).set(false)
        val owner = ProcessLifecycleOwner.get()
        ReflectionHelpers.setField(owner, "registry", LifecycleRegistry(owner))
        ReflectionHelpers.setField(owner, "startedCounter", 0)
        ReflectionHelpers.setField(owner, "resumedCounter", 0)
        ReflectionHelpers.setField(owner, "pauseSent", true)
        ReflectionHelpers.setField(owner, "stopSent", true)
        FirebaseApp.clearInstancesForTest()
        // Remote Config keeps its values (and defaults) in memory per process.
        com.google.firebase.remoteconfig.internal.ConfigCacheClient.clearInstancesForTest()
        com.google.firebase.remoteconfig.internal.ConfigStorageClient.clearInstancesForTest()
    }

    private val unsafe: Unsafe = ReflectionHelpers.getStaticField(Unsafe::class.java, "theUnsafe")

    private const val STEP_MS = 10L
}
