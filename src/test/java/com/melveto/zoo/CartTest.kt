/*
 * Robolectric tests that run ActivityMain from the launcher and buy tickets as a visitor would:
 * the product detail's quantity buttons and restriction dialog, the cart's rows, totals and
 * maximum, the pay flow through the validity dialog and sign-in picker to the payment screen, and
 * the Tickets tab's purchases. shown walks the activity's fragments with their child fragments and
 * keeps the last resumed one of the asked type, so dialogs count too. Lists are laid out by hand
 * before rows are read; most taps use performClick, while tap sends real touch events.
 */
package com.melveto.zoo

import android.os.Looper
import android.os.SystemClock
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.firebase.ui.auth.AuthMethodPickerActivity
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.melveto.zoo.backend.ZooBackend
import com.melveto.zoo.entities.Attraction
import com.melveto.zoo.entities.Cart
import com.melveto.zoo.entities.Customer
import com.melveto.zoo.entities.Package
import com.melveto.zoo.entities.PurchaseObject
import com.melveto.zoo.interfaces.OnNetworkResponse
import com.melveto.zoo.ui.DialogGenericError
import com.melveto.zoo.ui.DialogPackageRestriction
import com.melveto.zoo.ui.DialogTicketsValidity
import com.melveto.zoo.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Product detail, shopping cart and Tickets tab, run from the running app.
 */
@RunWith(RobolectricTestRunner::class)
class CartTest {

    @Before
    fun setUp() = AppTestSupport.resetStandIns()

    /** The resumed fragment of type T, looked for among the activity's fragments and their children. */
    private inline fun <reified T : Fragment> ActivityMain.shown(): T? =
        all(supportFragmentManager.fragments).filterIsInstance<T>().lastOrNull { it.isResumed }

    /**
     * Depth-first with each parent before its children: for an activity holding A, whose child is
     * C, and then B, the list is A, C, B, so a dialog shown from a child manager is still found.
     */
    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** The list's rows, laid out on a screen tall enough for all of them (nothing lays out between frames here). */
    private fun rows(list: RecyclerView): List<View> {
        // measure(0, 0) passes unspecified specs, then the fixed 1080 by 1920 layout makes the
        // RecyclerView create and attach rows for that area; rows that would fall below it are not
        // children.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Waits for the list to show a row with [text] and taps it. */
    private fun tapRow(list: RecyclerView, text: String) {
        AppTestSupport.waitUntil { rows(list).any { AppTestSupport.shownTexts(it).contains(text) } }
        rows(list).first { AppTestSupport.shownTexts(it).contains(text) }.performClick()
        // With a condition that is already true, waitUntil only idles the main looper, letting the
        // work the tap posted run.
        AppTestSupport.waitUntil { true }
    }

    /** Taps the view and lets the screen settle (dialogs, the cart badge's animation). */
    private fun click(view: View, id: Int) {
        view.findViewById<View>(id).performClick()
        // Moves the main looper's clock on by a second so delayed work, such as dialog and badge
        // animations, finishes before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Taps the window at the middle of the button as it shows on screen, as a finger
     * would, and checks that the pager stayed on its page.
     */
    private fun tap(main: ActivityMain, view: View, id: Int) {
        AppTestSupport.settle(main)
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        val page = pager.currentItem
        // For a button shown at left 100, top 1500, right 300, bottom 1600 the tap goes to 200,
        // 1550; a view drawn over that point gets the touch instead.
        val shown = Rect().also { view.findViewById<View>(id).getGlobalVisibleRect(it) }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Down and up share one time and point and go to the decor view, so normal dispatch
            // decides which view receives them.
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, shown.exactCenterX(), shown.exactCenterY(), 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(page, pager.currentItem)
    }

    private fun pickTab(main: ActivityMain, icon: Int) {
        click(main.window.decorView, icon)
        AppTestSupport.settle(main)
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Opens [product] from the tab's carousel, picks the quantities and adds them (accepting a restriction). */
    private fun addToCart(main: ActivityMain, tab: Fragment, product: String, adults: Int, kids: Int) {
        tapRow(tab.requireView().findViewById(R.id.activity_main_products), product)
        val view = main.shown<FragmentDetailProduct>()!!.requireView()
        // With a count of 0 the button is not tapped at all, so addToCart(main, tab, product, 0,
        // 1) adds one kid ticket only.
        repeat(adults) { click(view, R.id.addButton1) }
        repeat(kids) { click(view, R.id.addButton2) }
        click(view, R.id.addToCarButton)
        // Only some products show a restriction dialog; when one is shown it is accepted so the
        // tickets are added.
        main.shown<DialogPackageRestriction>()?.let { click(it.requireView(), R.id.accept_button) }
        AppTestSupport.waitUntil { main.shown<FragmentDetailProduct>() == null }
    }

    private fun openCart(main: ActivityMain, tab: Fragment): FragmentShoppingCart {
        click(tab.requireView().findViewById(R.id.cartIcon), R.id.cartButton)
        return main.shown<FragmentShoppingCart>()!!
    }

    /** Pay, then agree to the validity dialog; returns its message. */
    private fun payAndAgree(main: ActivityMain): String {
        tap(main, main.shown<FragmentShoppingCart>()!!.requireView(), R.id.payButton)
        AppTestSupport.waitUntil { main.shown<DialogTicketsValidity>() != null }
        val dialog = main.shown<DialogTicketsValidity>()!!.requireView()
        val message = text(dialog, R.id.message)
        click(dialog, R.id.agree_button)
        return message
    }

    /** Takes the sign-in picker the app started, presses its Google button and hands the result back. */
    private fun signInWithGoogle(main: ActivityMain) {
        // This removes the sign-in start from Robolectric's for-result queue; the same start is
        // also recorded among plain started activities, which the next line drains.
        val started = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).nextStartedActivity
        assertEquals(AuthMethodPickerActivity::class.java.name, started.intent.component!!.className)
        val picker = Robolectric.buildActivity(AuthMethodPickerActivity::class.java, started.intent).setup().get()
        click(picker.window.decorView, R.id.google_login)
        AppTestSupport.waitUntil { picker.isFinishing }
        // Hands the picker's result code and intent back to main as the answer to the request it
        // started, after which the payment screen is started.
        shadowOf(main).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /**
     * Returns a condition for waitUntil rather than a Boolean; peeking leaves the payment start
     * queued, so the caller can read its intent afterwards.
     */
    private fun paymentStarted(main: ActivityMain) = {
        shadowOf(main).peekNextStartedActivityForResult()?.intent?.component?.className == ActivityPaymentCapture::class.java.name
    }

    @Test
    fun productDetailAddsTheTicketsToTheCart() {
        val main = AppTestSupport.startMain()
        tapRow(main.shown<FragmentDashboard>()!!.requireView().findViewById(R.id.activity_main_products), "Pase Safari")
        var view = main.shown<FragmentDetailProduct>()!!.requireView()
        assertEquals("Pase Safari", text(view, R.id.packageTitle))
        assertEquals("$450.00", text(view, R.id.adultPrice))
        assertEquals("$300.00", text(view, R.id.kidPrice))
        AppTestSupport.waitUntil { view.findViewById<ImageView>(R.id.backgroundtop1).drawable is BitmapDrawable }
        AppTestSupport.waitUntil { rows(view.findViewById(R.id.attractions)).size == 2 }
        tapRow(view.findViewById(R.id.attractions), "Aviario")
        // The attraction reaches its detail screen through the fragment's arguments, under the key
        // attraction.
        assertEquals("Aviario", main.shown<FragmentDetailAttraction>()!!.requireArguments().getParcelable<Attraction>("attraction")!!.nombre)
        main.onBackPressed()
        AppTestSupport.waitUntil { main.shown<FragmentDetailProduct>() != null }
        view = main.shown<FragmentDetailProduct>()!!.requireView()
        // Three adds and one minus on the adult counter give 3 − 1 = 2 adults; one add on the kid
        // counter gives 1 kid.
        listOf(R.id.addButton1, R.id.addButton1, R.id.addButton1, R.id.minusButton1, R.id.addButton2).forEach { click(view, it) }
        assertEquals("2", text(view, R.id.adultQty))
        assertEquals("1", text(view, R.id.kidQty))
        // Tapped by touch rather than performClick, so a view covering the button, or a tap that
        // moves the pager, fails the test.
        tap(main, view, R.id.addToCarButton)
        val dialog = main.shown<DialogPackageRestriction>()!!
        assertTrue(AppTestSupport.shownTexts(dialog.requireView()).any { it.startsWith("El recorrido en safari") })
        click(dialog.requireView(), R.id.accept_button)
        AppTestSupport.waitUntil { main.shown<FragmentDetailProduct>() == null }
        val indicator = main.shown<FragmentDashboard>()!!.requireView().findViewById<View>(R.id.indicator)
        AppTestSupport.waitUntil { indicator.visibility == View.VISIBLE }
    }

    @Test
    fun shoppingCartListsRemovesAndPays() {
        val main = AppTestSupport.startMain()
        val dashboard = main.shown<FragmentDashboard>()!!
        addToCart(main, dashboard, "Pase Safari", 2, 1)
        val cart = openCart(main, dashboard).requireView()
        val list = cart.findViewById<RecyclerView>(R.id.packages)
        // One row per ticket: 2 adults and 1 kid give 3 rows, adults first, and a total of 2 ×
        // $450 + $300 = $1,200.
        AppTestSupport.waitUntil { rows(list).size == 3 }
        assertEquals(listOf("Pase Safari - Adulto", "$450.00"), AppTestSupport.shownTexts(rows(list)[0]))
        assertEquals(listOf("Pase Safari - Niño", "$300.00"), AppTestSupport.shownTexts(rows(list)[2]))
        assertEquals("$1,200.00", text(cart, R.id.total))
        AppTestSupport.waitUntil { rows(list)[0].findViewById<ImageView>(R.id.img).drawable is BitmapDrawable }
        // Deleting the kid row, the last one, leaves 2 × $450 = $900 and 2 products.
        click(rows(list)[2], R.id.deleteButton)
        AppTestSupport.waitUntil { rows(list).size == 2 }
        assertEquals("$900.00", text(cart, R.id.total))
        assertEquals("2", text(cart, R.id.productsQty))

        // The validity message must mention 30; paying while signed in anonymously then starts the
        // sign-in picker.
        assertTrue(payAndAgree(main).contains("30"))
        signInWithGoogle(main)
        AppTestSupport.waitUntil(done = paymentStarted(main))
        val payment = shadowOf(main).nextStartedActivityForResult.intent
        // After sign-in the payment screen gets the cart total and the packages as a Cart; the 2
        // adults are now one package with no kids.
        assertEquals(900.0, payment.getDoubleExtra("total", 0.0), 0.0)
        assertEquals(listOf(Package(2, 0, "Pase Safari")), payment.getParcelableExtra<Cart>("cart")!!.packages)
        assertEquals("lucia.montenegro@example.com", prefs.email)

        // Signed in with Google now: straight to the payment screen.
        shadowOf(main).nextStartedActivity
        payAndAgree(main)
        AppTestSupport.waitUntil(done = paymentStarted(main))
        assertEquals(listOf(Package(2, 0, "Pase Safari")), shadowOf(main).nextStartedActivityForResult.intent.getParcelableExtra<Cart>("cart")!!.packages)
    }

    @Test
    fun ticketsTabShowsProductsAndPurchases() {
        val main = AppTestSupport.startMain()
        pickTab(main, R.id.tickets_icon)
        val tab = main.shown<FragmentTickets>()!!
        var tickets = tab.requireView()
        val products = tickets.findViewById<RecyclerView>(R.id.activity_main_products)
        AppTestSupport.waitUntil { rows(products).size == 2 }
        assertEquals(View.VISIBLE, tickets.findViewById<View>(R.id.placeholder).visibility)

        addToCart(main, tab, "Entrada General", 2, 1)
        openCart(main, tab)
        payAndAgree(main)
        signInWithGoogle(main)
        AppTestSupport.waitUntil(done = paymentStarted(main))
        // Leaving the payment screen with back records no purchase, so after switching tabs the
        // placeholder is still shown.
        main.onBackPressed()
        pickTab(main, R.id.dashboard_icon)
        pickTab(main, R.id.tickets_icon)
        AppTestSupport.waitUntil { rows(products).size == 2 }
        assertEquals(View.VISIBLE, main.shown<FragmentTickets>()!!.requireView().findViewById<View>(R.id.placeholder).visibility)

        // From here the backend approves charges, so the purchase made directly through Utils
        // below is accepted.
        ZooBackend.paymentsApproved = true
        var answer: String? = null
        // The total 65000 is 2 × 25000 + 1 × 15000, in the units of the price_adult and price_kid
        // fields written below.
        Utils().makePurchase(PurchaseObject(Customer("Lucía Montenegro Ibarra", prefs.email!!), "tok_prueba", "4242",
            arrayListOf(Package(2, 1, "Entrada General")), 65000, System.currentTimeMillis()), object : OnNetworkResponse {
            override fun onSuccess(response: String?) { answer = response }
            override fun onError(e: Exception) { answer = e.toString() }
        })
        AppTestSupport.waitUntil { answer != null }
        // The answer is the backend's JSON, where http_code 200 marks an approved charge; on
        // failure the assertion message is the whole answer.
        assertTrue(answer!!, answer!!.contains("\"http_code\":200"))
        // A ticket whose valid date has passed is not shown with the current ones.
        FirebaseFirestore.getInstance().collection("purchases").document("ZOO-VENCIDO").set(mapOf("ref" to "ZOO-VENCIDO",
            "barcode" to "tickets/qr.png", "email" to prefs.email, "sell_time" to 0L, "purchase_date" to "2024-01-05", "valid_date" to "2024-07-03",
            "total" to 25000L, "packages" to listOf(mapOf("background_img" to "entrada.png", "name" to "Entrada General", "price_adult" to 25000L,
                "qty_adult" to 1L, "price_kid" to 15000L, "qty_kid" to 0L))))

        pickTab(main, R.id.dashboard_icon)
        pickTab(main, R.id.tickets_icon)
        tickets = main.shown<FragmentTickets>()!!.requireView()
        val purchases = tickets.findViewById<RecyclerView>(R.id.purchases)
        AppTestSupport.waitUntil { rows(purchases).size == 1 }
        assertEquals(View.GONE, tickets.findViewById<View>(R.id.placeholder).visibility)
        // The row names the package and the 2 adults and 1 kid of the purchase made above.
        assertEquals(listOf("Paquete Entrada General", "Adultos: 2", "Niños: 1"), AppTestSupport.shownTexts(rows(purchases)[0]))
        val code = rows(purchases)[0].findViewById<ImageView>(R.id.barcode)
        AppTestSupport.waitUntil { code.drawable is BitmapDrawable }
    }

    @Test
    fun aDeclinedRestrictionAddsNothingAndTheEmptyCartIsNoError() {
        val main = AppTestSupport.startMain()
        val dashboard = main.shown<FragmentDashboard>()!!
        tapRow(dashboard.requireView().findViewById(R.id.activity_main_products), "Pase Safari")
        val view = main.shown<FragmentDetailProduct>()!!.requireView()
        click(view, R.id.addButton1)
        click(view, R.id.addToCarButton)
        click(main.shown<DialogPackageRestriction>()!!.requireView(), R.id.cancel_button)
        assertTrue(main.shown<FragmentDetailProduct>() != null)
        main.onBackPressed()
        val cart = openCart(main, dashboard).requireView()
        // The quantity is waited for because the cart loads from the backend; an empty cart must
        // not raise the error dialog.
        AppTestSupport.waitUntil { text(cart, R.id.productsQty) == "0" }
        assertEquals("$0.00", text(cart, R.id.total))
        assertEquals(null, main.shown<DialogGenericError>())
    }

    @Test
    fun cartOfTwoProductsOverTheMaximumShowsTheMessage() {
        val main = AppTestSupport.startMain()
        val dashboard = main.shown<FragmentDashboard>()!!
        // 1 kid ticket of Entrada General at $150 and 7 adult tickets of Pase Safari at $450 give
        // $150 + $3,150 = $3,300, over the $3,000 maximum.
        addToCart(main, dashboard, "Entrada General", 0, 1)
        addToCart(main, dashboard, "Pase Safari", 7, 0)
        val cart = openCart(main, dashboard)
        val list = cart.requireView().findViewById<RecyclerView>(R.id.packages)
        AppTestSupport.waitUntil { rows(list).size == 8 }
        AppTestSupport.waitUntil { main.shown<DialogGenericError>() != null }
        assertEquals(listOf("Algo salió mal", "El total de tu carrito supera el monto máximo permitido por compra: $3000"),
            AppTestSupport.shownTexts(main.shown<DialogGenericError>()!!.requireView()).take(2))
        // The label shows the total over the maximum too.
        assertEquals("$3,300.00", text(cart.requireView(), R.id.total))
        // Row 7 is a Pase Safari adult ticket; deleting it gives $3,300 − $450 = $2,850.
        click(rows(list)[7], R.id.deleteButton)
        AppTestSupport.waitUntil { text(cart.requireView(), R.id.total) == "$2,850.00" }
    }

    /** A ticket whose product is gone from the database gives no row, and the others still show. */
    @Test
    fun aTicketWhoseProductIsGoneGivesNoRow() {
        val main = AppTestSupport.startMain()
        val tickets = listOf(mapOf("name" to "Entrada General", "amount_adult" to 1L, "amount_kid" to 0L),
            mapOf("name" to "Pase Retirado", "amount_adult" to 1L, "amount_kid" to 0L))
        // Merging writes only the cart field of the user document and keeps the rest; one of the
        // two packages names a product that is not in the database.
        FirebaseFirestore.getInstance().collection("users").document(prefs.email!!)
            .set(mapOf("cart" to mapOf("packages" to tickets)), SetOptions.merge())
        val cart = openCart(main, main.shown<FragmentDashboard>()!!).requireView()
        // Only Entrada General with 1 adult counts, giving $250.00, and only its row is shown.
        AppTestSupport.waitUntil { text(cart, R.id.total) == "$250.00" }
        assertEquals(1, rows(cart.findViewById(R.id.packages)).size)
    }
}
