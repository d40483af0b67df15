package com.melveto.zoo

import android.app.Activity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as a visitor does, from the launcher, and follows it to the first screen that waits
 * for the visitor. With -Dzoo.run=true (the README's run command) it prints that screen's texts.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    @Before
    fun setUp() = AppTestSupport.resetStandIns()

    private fun start(): Activity {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        return AppTestSupport.followApp(splash) { it is ActivityOnboarding || it is ActivityMain }
    }

    @Test
    fun firstStartSignsInAnonymouslyAndShowsTheOnboarding() {
        val screen = start()
        val texts = AppTestSupport.shownTexts(screen.window.decorView)
        if (System.getProperty("zoo.run") == "true") {
            println("== ${screen.javaClass.simpleName}")
            texts.forEach { println(it) }
        }
        assertTrue(screen is ActivityOnboarding)
        assertTrue(texts.contains(screen.getString(R.string.first_onboarding_title)))
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals(user.email, prefs.email)
        assertTrue(prefs.email!!.startsWith("anon_email_"))
        assertTrue(prefs.is_anonymous)
        assertFalse(prefs.token.isNullOrEmpty())
    }
}
