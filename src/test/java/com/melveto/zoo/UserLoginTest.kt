/*
 * Drives ActivityUserLogin under Robolectric through each way of signing in and checks that the
 * screen hands the cart on to payment. screenWithTheCart first follows the app from the splash to
 * the onboarding, so an anonymous user exists. It then puts one package in the backend cart
 * through CartRepository, waits for the loaded Cart and starts the screen with that cart and a
 * total as extras. assertGoesOnToPayment is the shared check after a sign-in. shownDialog waits
 * for a dialog fragment of the wanted type before the test reads it.
 */
package com.melveto.zoo

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.firebase.auth.AuthAccounts
import com.google.firebase.auth.FirebaseAuth
import com.melveto.zoo.entities.Cart
import com.melveto.zoo.repositories.CartRepository
import com.melveto.zoo.ui.DialogGenericError
import com.melveto.zoo.ui.DialogSuccessfulPurchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The user login screen (ActivityUserLogin), started with the extras the shopping cart gives the payment screen
 * (total and cart), for the anonymous visitor the app signs in at its start, with tickets in the backend's cart.
 */
@RunWith(RobolectricTestRunner::class)
class UserLoginTest {

    @Before
    fun setUp() = AppTestSupport.resetStandIns()

    private fun screenWithTheCart(): ActivityUserLogin {
        AppTestSupport.followApp(Robolectric.buildActivity(ActivitySplash::class.java).setup().get()) { it is ActivityOnboarding }
        var cart: Cart? = null
        // getCart is nested in onPackageAdded, so the cart is read only after the add is reported;
        // onError does nothing and leaves cart null.
        CartRepository().addToCart(object : CartRepository.OnCartReadyCallback {
            override fun onPackageAdded(packages: Int) {
                CartRepository().getCart(object : CartRepository.OnCartLoadedCallback {
                    override fun onCartLoaded(loaded: Cart) { cart = loaded }
                })
            }
            override fun onError() {}
        }, "Entrada General", 2, 1)
        AppTestSupport.waitUntil { cart != null }
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityUserLogin::class.java)
            .putExtra("total", 650.0).putExtra("cart", cart)
        return Robolectric.buildActivity(ActivityUserLogin::class.java, intent).setup().get()
    }

    /** The payment screen the login screen goes on to, with the cart it was given, as the screen closes. */
    private fun assertGoesOnToPayment(screen: ActivityUserLogin, email: String) {
        val payment = AppTestSupport.followApp(screen) { it is ActivityPaymentCapture } as ActivityPaymentCapture
        // The login screen must be finishing by the time the payment screen has started.
        assertTrue(screen.isFinishing)
        assertEquals(650.0, payment.intent.getDoubleExtra("total", 0.0), 0.0)
        assertEquals(2, payment.intent.getParcelableExtra<Cart>("cart")!!.packages!![0].amount_adult)
        assertEquals(email, payment.binding.email.text.toString())
        assertFalse(prefs.is_anonymous)
    }

    private inline fun <reified T : DialogFragment> shownDialog(screen: ActivityUserLogin): T {
        // Reified T lets the is-check and filterIsInstance see the type at runtime. The wait is
        // needed because DialogFragment.show commits a fragment transaction rather than attaching
        // the fragment at once.
        AppTestSupport.waitUntil { screen.supportFragmentManager.fragments.any { it is T } }
        return screen.supportFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /**
     * The texts are read from the dialog window's decor view; either !! fails the test if the
     * dialog or its window is not there yet.
     */
    private fun texts(dialog: DialogFragment) = AppTestSupport.shownTexts(dialog.dialog!!.window!!.decorView)

    @Test
    fun emailSignInChecksTheFieldsThenGoesOnToPayment() {
        AuthAccounts.createUser("bruno.diaz@example.com", "secreto1")
        val screen = screenWithTheCart()
        with(screen.binding) {
            userEmailAddress.setText("bruno.diaz@")
            userLoginPassword.setText("12345")
            userLoginBttn.performClick()
            // A truncated address and a 5-character password each get their own field error, and
            // the click starts no activity.
            assertEquals(screen.getString(R.string.user_login_invalid_email), userEmailAddress.error)
            assertEquals(screen.getString(R.string.user_login_min_pwd_length), userLoginPassword.error)
            assertNull(shadowOf(screen).peekNextStartedActivity())

            userEmailAddress.setText("bruno.diaz@example.com")
            userLoginPassword.setText("secreto1")
            userLoginBttn.performClick()
        }
        assertGoesOnToPayment(screen, "bruno.diaz@example.com")
    }

    @Test
    fun creatingAnAccountSendsTheVerificationAndRetrySendsItAgain() {
        val screen = screenWithTheCart()
        with(screen.binding) {
            userLoginRegister.performClick()
            AppTestSupport.waitUntil { createNewUserForm.visibility == View.VISIBLE }
            // Empty fields, then a confirmation that differs, create no account, and
            // the form stays open with no spinner left.
            createUserLoginBttn.performClick()
            assertEquals(View.GONE, progressCircularLayout.visibility)
            createUserName.setText("Carla Núñez")
            createUserEmailAddress.setText("carla.nunez@example.com")
            createUserPassword.setText("secreto1")
            confirmUserPassword.setText("secreto2")
            createUserLoginBttn.performClick()
            AppTestSupport.waitUntil { true }
            // A confirmation that differs must neither sign in with the new address nor close the
            // form.
            assertNotEquals("carla.nunez@example.com", FirebaseAuth.getInstance().currentUser?.email)
            assertEquals(View.VISIBLE, createNewUserForm.visibility)
            confirmUserPassword.setText("secreto1")
            createUserLoginBttn.performClick()
        }
        val sent = shownDialog<DialogSuccessfulPurchase>(screen)
        assertEquals(listOf("Info", "Verificación de correos enviado!", "Aceptar"), texts(sent))
        assertEquals("carla.nunez@example.com", prefs.email)
        // prefs records the new address and the flag saying the verification mail went out.
        assertTrue(prefs.email_verification_send)
        sent.dialog!!.findViewById<View>(R.id.ok_button).performClick()
        assertTrue(screen.isFinishing)

        // Back from the cart, still unverified: the screen asks for the verification, and Retry sends it again.
        prefs.email_verification_send = false
        // The same intent, with its total and cart, restarts the screen. With
        // email_verification_send cleared, the screen is expected to open the verify-email dialog
        // first.
        val again = Robolectric.buildActivity(ActivityUserLogin::class.java, screen.intent).setup().get()
        val verify = shownDialog<DialogGenericError>(again)
        assertEquals(again.getString(R.string.verify_email_address_title), texts(verify)[0])
        // optional_button is the dialog's Retry; it is expected to send the mail again, set the
        // flag back and show the success dialog.
        verify.dialog!!.findViewById<View>(R.id.optional_button).performClick()
        shownDialog<DialogSuccessfulPurchase>(again)
        assertTrue(prefs.email_verification_send)
        // FirebaseUser.isEmailVerified reflects only the last loaded user state, so the user is
        // reloaded before the flag is read.
        FirebaseAuth.getInstance().currentUser!!.reload()
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isEmailVerified)
    }

    @Test
    fun facebookButtonSignsInAndGoesOnToPayment() {
        val screen = screenWithTheCart()
        screen.binding.userLoginFacebook.performClick()
        assertGoesOnToPayment(screen, "mateo.alvarez@example.com")
        assertEquals("facebook", prefs.auth_provider)
    }

    @Test
    fun googleButtonSignsInAndGoesOnToPayment() {
        val screen = screenWithTheCart()
        screen.binding.userLoginGoogle.performClick()
        // The test takes the sign-in intent the screen started for a result and returns it as its
        // own RESULT_OK data, so the app reads the account from the intent it built.
        val picker = shadowOf(screen).nextStartedActivityForResult.intent
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, picker)
        assertGoesOnToPayment(screen, "lucia.montenegro@example.com")
        assertEquals("google", prefs.auth_provider)
    }
}
