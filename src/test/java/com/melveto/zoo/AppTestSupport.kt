package com.melveto.zoo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.melveto.zoo.backend.ZooBackend
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * What the tests share: the stand-ins back at their start, and the app followed as a visitor sees it.
 */
object AppTestSupport {

    /** Starts the backend, puts the database back to its seed data and signs the visitor out. */
    fun resetStandIns() {
        ZooBackend.ensureStarted()
        ZooBackend.paymentsApproved = false
        FirebaseFirestore.resetToSeed()
        FirebaseAuth.getInstance().signOut()
        prefs.prefs.edit().clear().commit()
        // ViewModelProviders keeps one factory holding the first test's Application; each test has its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until [done] holds, while the backend answers on its own threads. */
    fun waitUntil(timeoutMillis: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "The app did not get there in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts each activity that the app asks for, as the system would, until [done] holds. */
    fun followApp(first: Activity, timeoutMillis: Long = 15000, done: (Activity) -> Boolean): Activity {
        var current = first
        waitUntil(timeoutMillis) {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            // An intent without a component (the location permission request) is not an app screen.
            if (next?.component != null) {
                val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                current = Robolectric.buildActivity(type, next).setup().get()
            }
            done(current)
        }
        return current
    }

    /** Signs the visitor in anonymously from the launcher, as StartAppTest does, then starts ActivityMain. */
    fun startMain(): ActivityMain {
        followApp(Robolectric.buildActivity(ActivitySplash::class.java).setup().get()) { it is ActivityOnboarding || it is ActivityMain }
        return Robolectric.buildActivity(ActivityMain::class.java).setup().get()
    }

    /** [activity] started again from its saved state read back from a Parcel, as after the system ended the process. */
    fun <T : Activity> restored(activity: T): T {
        val saved = Bundle()
        ReflectionHelpers.callInstanceMethod<Any>(activity, "performSaveInstanceState",
            ReflectionHelpers.ClassParameter.from(Bundle::class.java, saved))
        val parcel = Parcel.obtain()
        saved.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = activity.classLoader }
        parcel.recycle()
        return Robolectric.buildActivity(activity.javaClass, activity.intent).setup(read).get()
    }

    /**
     * Twice moves the clock on by a second and draws [activity]'s window, so that animations and
     * smooth scrolls (the pager's, which move only when drawn) reach their end.
     */
    fun settle(activity: Activity) {
        val decor = activity.window.decorView
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of the views under [view] that are on the screen, in layout order. */
    fun shownTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE || view.alpha == 0f || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
