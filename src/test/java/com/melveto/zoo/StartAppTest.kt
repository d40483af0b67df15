/*
 * Launches the app from ActivitySplash under Robolectric and lets AppTestSupport.followApp carry
 * it on until a predicate accepts the current activity. Each test then checks that screen and the
 * sign-in state left in prefs and FirebaseAuth. Each start() builds a fresh splash, so two calls
 * in one test play a first start and then a later start against what the first left behind. The
 * backend test stops ZooBackend before the splash and starts it again only before pressing the
 * error dialog's button.
 */
package com.melveto.zoo

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.melveto.zoo.backend.ZooBackend
import com.melveto.zoo.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
        // Stopping at either screen lets one helper serve both first starts, which reach the
        // onboarding, and later starts, which reach ActivityMain.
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

    @Test
    fun laterStartSignsInAgainFromThePrefsAndShowsTheMainScreen() {
        start()
        val email = prefs.email
        val token = prefs.token
        assertTrue(start() is ActivityMain)
        assertEquals(email, FirebaseAuth.getInstance().currentUser!!.email)
        assertEquals(email, prefs.email)
        // A later start is expected to sign in again from prefs, keeping the same email but
        // getting a newly issued token.
        assertNotEquals(token, prefs.token)
    }

    @Test
    fun laterStartSignsInAgainThroughGoogleOrFacebook() {
        val first = start()
        val model = LoginViewModel(first.application)
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(first.getString(R.string.default_web_client_id)).requestEmail().build()
        // The Task's result is read directly, which needs the Task to be complete already; the
        // account then goes to firebaseAuthWithGoogle.
        model.firebaseAuthWithGoogle(GoogleSignIn.getSignedInAccountFromIntent(GoogleSignIn.getClient(first, options).signInIntent).result!!)
        // The Firebase sign-in finishes later, so the restart waits until isRegistered turns true.
        AppTestSupport.waitUntil { model.isRegistered.value == true }
        assertTrue(start() is ActivityMain)
        assertEquals("google", prefs.auth_provider)
        assertEquals("lucia.montenegro@example.com", FirebaseAuth.getInstance().currentUser!!.email)

        model.loginFacebook(true, CallbackManager.Factory.create())
        LoginManager.getInstance().logInWithReadPermissions(first, listOf("email", "public_profile"))
        // The login's effect shows only through prefs, so the test waits until facebook is the
        // recorded provider.
        AppTestSupport.waitUntil { prefs.auth_provider == "facebook" }
        val token = prefs.token
        assertTrue(start() is ActivityMain)
        assertTrue(prefs.token!!.startsWith("fb_"))
        assertNotEquals(token, prefs.token)
        assertEquals("mateo.alvarez@example.com", FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun unreachableBackendShowsTheLoginErrorAndItsButtonSignsInOnceItAnswers() {
        ZooBackend.stop()
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        val tag = splash.getString(R.string.dialog_error_tag)
        val login = AppTestSupport.followApp(splash) {
            // The walk stops only once the error dialog is attached under that tag, so the lookup
            // and cast below never get null.
            it is ActivityLogin && it.supportFragmentManager.findFragmentByTag(tag) != null
        } as ActivityLogin
        val dialog = login.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        assertTrue(AppTestSupport.shownTexts(dialog.requireView()).contains(login.getString(R.string.generic_error_title)))

        ZooBackend.ensureStarted()
        // The backend is running again when OK is pressed, so this retry is expected to end on the
        // onboarding with an anonymous user.
        dialog.requireView().findViewById<View>(R.id.ok_button).performClick()
        assertTrue(AppTestSupport.followApp(login) { it is ActivityOnboarding } is ActivityOnboarding)
        assertTrue(prefs.is_anonymous)
    }
}
