/*
 * Exercises the card payment screen, ActivityPaymentCapture, for a signed-in visitor whose cart
 * lives in the backend. One test follows the whole path: ActivityMain's cart, the ticket validity
 * dialog, a declined payment, then an approved one, and the new ticket. The other tests cover the
 * card-brand icon, a tokenization failure, per-field validation and the expiry field's formatting.
 * visitorWithCart and backendCart call the repositories directly and wait on their callbacks.
 * fillCard leaves every field valid, and each test then changes one field from that state. Charges
 * are declined until ZooBackend.paymentsApproved is set.
 */
package com.melveto.zoo

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.auth.FirebaseAuth
import com.melveto.zoo.backend.ZooBackend
import com.melveto.zoo.entities.Cart
import com.melveto.zoo.repositories.CartRepository
import com.melveto.zoo.ui.DialogGenericError
import com.melveto.zoo.ui.DialogSuccessfulPurchase
import com.melveto.zoo.ui.DialogTicketsValidity
import com.melveto.zoo.ui.ViewPagerAdapter
import com.melveto.zoo.util.Constants
import com.melveto.zoo.viewmodel.LoginViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The payment screen (ActivityPaymentCapture) as the shopping cart opens it, for a signed-in visitor whose cart the
 * backend holds: 2 adult and 1 kid "Entrada General" tickets, $650.00.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {

    @Before
    fun setUp() = AppTestSupport.resetStandIns()

    /** Signs in with an account of the visitor's own (verification sent) and fills the cart through the backend. */
    private fun visitorWithCart(): String {
        // nanoTime makes the address unique on every call, so the account creation never collides
        // with an account left by an earlier test.
        val email = "ana.${System.nanoTime()}@example.com"
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secreto1")
        FirebaseAuth.getInstance().currentUser!!.sendEmailVerification()
        // The session that account creation opened is closed, so the sign-in below goes through
        // LoginViewModel the way the app's own login does.
        FirebaseAuth.getInstance().signOut()
        val login = LoginViewModel(RuntimeEnvironment.getApplication())
        login.setupUserLogin(email, "secreto1")
        // isRegistered turning true marks the end of the sign-in. The cart calls after it need the
        // signed-in user.
        AppTestSupport.waitUntil { login.isRegistered.value == true }
        var added = false
        // Adds 2 adult tickets and 1 kid ticket of the named package. onError is left empty, so a
        // failure shows up as the following waitUntil giving up.
        CartRepository().addToCart(object : CartRepository.OnCartReadyCallback {
            override fun onPackageAdded(packages: Int) { added = true }
            override fun onError() {}
        }, "Entrada General", 2, 1)
        AppTestSupport.waitUntil { added }
        return email
    }

    /**
     * Reads the cart back from the backend. It is passed to the payment screen, and it is used to
     * check that the purchase emptied the cart.
     */
    private fun backendCart(): Cart {
        var cart: Cart? = null
        CartRepository().getCart(object : CartRepository.OnCartLoadedCallback {
            override fun onCartLoaded(loaded: Cart) { cart = loaded }
        })
        AppTestSupport.waitUntil { cart != null }
        // waitUntil returns only after the callback has set cart, so the !! holds.
        return cart!!
    }

    /** The screen started with the extras FragmentShoppingCart.startPaymentProcess gives it. */
    private fun paymentScreen(): ActivityPaymentCapture {
        visitorWithCart()
        // The same two extras that the shopping cart passes: the total as a Double and the Cart
        // object.
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityPaymentCapture::class.java)
            .putExtra("total", 650.0).putExtra("cart", backendCart())
        return Robolectric.buildActivity(ActivityPaymentCapture::class.java, intent).setup().get()
    }

    /**
     * Formats the month that lies months ahead of now as MM/yy. Locale.US keeps the digits ASCII.
     * An offset of 0 gives the current month.
     */
    private fun monthFromNow(months: Int): String = SimpleDateFormat("MM/yy", Locale.US)
        .format(Calendar.getInstance().apply { add(Calendar.MONTH, months) }.time)

    /**
     * Every field is given a value the screen accepts. An expiry 36 months ahead stays valid
     * whenever the test runs, and the terms box is ticked, so Pay is enabled.
     */
    private fun fillCard(screen: ActivityPaymentCapture) = with(screen.binding) {
        cardNumber.setText("4242424242424242")
        cardholder.setText("Ana Ruiz")
        expirationDate.setText(monthFromNow(36))
        cvv.setText("123")
        acceptTc.isChecked = true
    }

    /**
     * Reified so that the is-check and filterIsInstance work on T. The test waits because the
     * dialogs appear only after the screen's request comes back.
     */
    private inline fun <reified T : DialogFragment> shownDialog(screen: androidx.fragment.app.FragmentActivity): T {
        AppTestSupport.waitUntil { screen.supportFragmentManager.fragments.any { it is T } }
        return screen.supportFragmentManager.fragments.filterIsInstance<T>().first()
    }

    private fun texts(dialog: DialogFragment) = AppTestSupport.shownTexts(dialog.dialog!!.window!!.decorView)

    /**
     * createdFromResId reports which drawable resource the card-kind ImageView currently holds.
     */
    private fun iconOf(screen: ActivityPaymentCapture) = shadowOf(screen.binding.cardKind.drawable).createdFromResId

    @Test
    fun payingFromTheCartIsDeclinedThenPaidAndTheTicketShows() {
        val email = visitorWithCart()
        // The visitor has answered the map tab's location request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // ActivityMain is built directly, with the visitor already signed in by visitorWithCart.
        val main = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        main.findViewById<View>(R.id.cartIcon).findViewById<View>(R.id.cartButton).performClick()
        // The total appears once the cart fragment has loaded the backend cart: 2 adults and 1 kid
        // come to $650.00.
        AppTestSupport.waitUntil { AppTestSupport.shownTexts(main.window.decorView).contains("$650.00") }
        main.findViewById<View>(R.id.payButton).performClick()
        val cart = main.supportFragmentManager.fragments.filterIsInstance<FragmentShoppingCart>().first()
        // Pay in the cart first opens DialogTicketsValidity in the cart fragment's child fragment
        // manager. Agreeing to it is what starts the payment screen.
        AppTestSupport.waitUntil { cart.childFragmentManager.fragments.any { it is DialogTicketsValidity } }
        (cart.childFragmentManager.fragments.first() as DialogFragment).dialog!!.findViewById<View>(R.id.agree_button).performClick()
        val payment = AppTestSupport.followApp(main) { it is ActivityPaymentCapture } as ActivityPaymentCapture

        assertTrue(AppTestSupport.shownTexts(payment.window.decorView).contains("$650.00"))
        // The email field comes pre-filled with the signed-in account's address.
        assertEquals(email, payment.binding.email.text.toString())
        fillCard(payment)
        payment.binding.payButton.performClick()
        // paymentsApproved is still unset, so this charge is declined.
        val declined = shownDialog<DialogGenericError>(payment)
        assertEquals(listOf("Error", "Tu tarjeta fue rechazada por el banco emisor. Revisa los datos o usa otra tarjeta.", "Aceptar"), texts(declined))
        declined.dialog!!.findViewById<View>(R.id.ok_button).performClick()
        // Accepting the decline leaves the screen open with Pay enabled, so the same card can be
        // tried again.
        assertFalse(payment.isFinishing)
        assertTrue(payment.binding.payButton.isEnabled)

        // The same filled card is retried, now with the backend approving.
        ZooBackend.paymentsApproved = true
        payment.binding.payButton.performClick()
        val paid = shownDialog<DialogSuccessfulPurchase>(payment)
        assertEquals("Exitoso", texts(paid)[0])
        paid.dialog!!.findViewById<View>(R.id.ok_button).performClick()
        assertTrue(payment.isFinishing)
        // Accepting the success dialog finishes the screen with PURCHASE_COMPLETED_ID as its
        // result.
        assertEquals(Constants.PURCHASE_COMPLETED_ID, shadowOf(payment).resultCode)

        // Robolectric does not pass results between activities by itself, so the payment screen's
        // result is handed to ActivityMain as if that screen had returned it.
        shadowOf(main).receiveResult(payment.intent, Constants.PURCHASE_COMPLETED_ID, null)
        // On this result, ActivityMain moves its pager to the Products page.
        assertEquals(ViewPagerAdapter.ViewPagerMenu.Products.ordinal, main.findViewById<ViewPager>(R.id.viewPager).currentItem)
        val tickets = main.supportFragmentManager.fragments.filterIsInstance<FragmentTickets>().first()
        val purchases = tickets.requireView().findViewById<RecyclerView>(R.id.purchases)
        AppTestSupport.waitUntil { purchases.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, purchases.visibility)
        // The completed purchase leaves the backend cart with no packages.
        assertTrue(backendCart().packages!!.isEmpty())
    }

    @Test
    fun cardKindIconFollowsTheNumberAndAmericanExpressIsRefused() {
        val screen = paymentScreen()
        fillCard(screen)
        // Each change to the card number updates the brand icon straight away.
        screen.binding.cardNumber.setText("5555555555554444")
        assertEquals(R.drawable.ic_ico_pago_mastercard, iconOf(screen))
        screen.binding.cardNumber.setText("378282246310005")
        assertEquals(R.drawable.ic_ico_pago_amex, iconOf(screen))
        // This number gets the no-amex error. Changing the CVV makes the screen check the form
        // again, and Pay still stays disabled.
        assertEquals(screen.getString(R.string.no_amex_allowed_txt), screen.binding.cardNumber.error)
        screen.binding.cvv.setText("321")
        assertFalse(screen.binding.payButton.isEnabled)

        // Going back to the first number clears the error, and the CVV is entered again after the
        // number change.
        screen.binding.cardNumber.setText("4242424242424242")
        screen.binding.cvv.setText("123")
        assertEquals(R.drawable.ic_ico_pago_visa, iconOf(screen))
        assertNull(screen.binding.cardNumber.error)
        // Index 2 is the right-hand compound drawable, where TextView.setError places its error
        // icon. It is gone once the error is cleared.
        assertNull(screen.binding.cardNumber.compoundDrawables[2])
        assertTrue(screen.binding.payButton.isEnabled)
    }

    /** A card that Conekta cannot tokenize shows why, and the overlay goes. */
    @Test
    fun aCardThatCannotBeTokenizedShowsWhyAndTheOverlayGoes() {
        val screen = paymentScreen()
        fillCard(screen)
        // Pay is still clickable with this number, so the refusal comes from tokenization after
        // the click, not from the field checks.
        screen.binding.cardNumber.setText("4242424242424241")
        screen.binding.payButton.performClick()
        val refused = shownDialog<DialogGenericError>(screen)
        // The dialog shows the tokenization failure's own message.
        assertEquals(listOf("Error", "El número de la tarjeta no es válido.", "Aceptar"), texts(refused))
        // The progress overlay shown during the request is hidden again once the error appears.
        assertEquals(View.GONE, screen.binding.progressCircularLayout.visibility)
    }

    @Test
    fun eachFieldShowsItsErrorAndTheTermsKeepPayOff() {
        val screen = paymentScreen()
        with(screen.binding) {
            // Typing in the cardholder field also checks the other fields. The empty number and
            // the missing expiry get their errors before the user has touched them.
            cardholder.setText("A")
            assertEquals(screen.getString(R.string.empty_number), cardNumber.error.toString())
            assertEquals(screen.getString(R.string.incorrect_date_format), expirationDate.error.toString())
            cardholder.setText("")
            assertEquals(screen.getString(R.string.empty_name), cardholder.error.toString())
            // The number's length error appears only once another field changes, which is why the
            // cardholder is set again here.
            cardNumber.setText("4242")
            cardholder.setText("Ana")
            assertEquals(screen.getString(R.string.length_number), cardNumber.error.toString())
            // 16 digits pass the length rule but still fail the number check.
            cardNumber.setText("1234567890123456")
            cardholder.setText("Ana Ruiz")
            assertEquals(screen.getString(R.string.invalid_number), cardNumber.error.toString())
            cvv.setText("12")
            assertEquals(screen.getString(R.string.cvv_format_invalid), cvv.error.toString())
            expirationDate.setText("13/30")
            // Month 13 is refused with this literal text, not with a string resource.
            assertEquals("Valor inválido", expirationDate.error.toString())
            expirationDate.setText("01/20")
            assertEquals(screen.getString(R.string.card_expired), expirationDate.error.toString())
            email.setText("ana@")
            assertEquals(screen.getString(R.string.invalid_email), email.error.toString())

            // From the filled, valid state with a valid email, Pay is enabled. Unticking the terms
            // is enough to disable it again.
            fillCard(screen)
            email.setText("ana.ruiz@example.com")
            assertTrue(payButton.isEnabled)
            acceptTc.isChecked = false
            assertFalse(payButton.isEnabled)
        }
    }

    @Test
    fun expiryTakesItsLastMonthAndItsSlashCanBeDeleted() {
        val screen = paymentScreen()
        fillCard(screen)
        with(screen.binding.expirationDate) {
            setText("")
            "13".forEach { text.append(it) }
            // After two month digits, the field appends the slash itself.
            assertEquals("13/", text.toString())
            // Deleting the slash leaves just the two digits, without the slash being added back.
            text.delete(2, 3)
            assertEquals("13", text.toString())
            text.clear()
            // Typing the current month's four digits gives MM/yy with the slash in place. The
            // current month itself still counts as valid.
            monthFromNow(0).replace("/", "").forEach { text.append(it) }
            assertEquals(monthFromNow(0), text.toString())
        }
        assertNull(screen.binding.expirationDate.error)
        assertTrue(screen.binding.payButton.isEnabled)
    }
}
