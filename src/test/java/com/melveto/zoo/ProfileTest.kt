/*
 * Runs the profile, the Extras tab and the push notifications end to end under Robolectric, on a
 * fixed screen size. startMain replays a returning visitor's launch from the splash.
 * signInWithEmail turns the anonymous visitor into an email account through LoginViewModel. The
 * shown, openProfile and tabShows helpers find resumed fragments and judge what is actually
 * visible. Purchases and favourites are written through Utils and confirmed in Firestore before
 * any screen opens. The notification tests call NotificationFirebaseMessagingService directly and
 * read the results from shadows of NotificationManager and the application.
 */
package com.melveto.zoo

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.RemoteMessage
import com.melveto.zoo.backend.ZooBackend
import com.melveto.zoo.entities.Customer
import com.melveto.zoo.entities.Package
import com.melveto.zoo.entities.PurchaseObject
import com.melveto.zoo.interfaces.OnNetworkResponse
import com.melveto.zoo.services.NotificationFirebaseMessagingService
import com.melveto.zoo.ui.DialogContact
import com.melveto.zoo.ui.DialogRecommend
import com.melveto.zoo.util.Constants
import com.melveto.zoo.util.Utils
import com.melveto.zoo.viewmodel.LoginViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The profile, the Extras tab and the notifications, run from the running app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileTest {

    @Before
    fun setUp() = AppTestSupport.resetStandIns()

    /** A returning visitor: the splash signs in (anonymously or from the saved account) and opens ActivityMain. */
    private fun startMain(): ActivityMain {
        // With the onboarding marked as passed, the splash goes straight to ActivityMain, as it
        // does for a returning visitor.
        prefs.onboardingPassed = true
        // What the last screen still asked for (the Map tab's location permission) is not followed.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
        // The queue was drained above, so followApp starts only from what this splash launches.
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        return AppTestSupport.followApp(splash) { it is ActivityMain } as ActivityMain
    }

    /**
     * The anonymous visitor creates an email account, follows its verification email when [verified], and signs in
     * with it as ActivityUserLogin's email sign-in does.
     */
    private fun signInWithEmail(verified: Boolean): String {
        startMain()
        // Eight random characters keep each account address distinct across tests.
        val email = "carmen.${UUID.randomUUID().toString().take(8)}@example.com"
        // The task's result is read straight away, without waiting. This relies on the account
        // creation having completed by the time the call returns.
        val user = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "jaguar2024").result.user
        // Only the verified case sends the verification and then reloads the user, so that the
        // verified state is picked up before signing in.
        if (verified) user.sendEmailVerification().continueWithTask { user.reload() }
        val login = LoginViewModel(RuntimeEnvironment.getApplication())
        login.setupUserLogin(email, "jaguar2024")
        AppTestSupport.waitUntil { login.isRegistered.value == true }
        return email
    }

    /**
     * A fragment counts as shown only while it is resumed. lastOrNull takes the most recently
     * added match, since the manager can hold several fragments of the same type.
     */
    private inline fun <reified T : Fragment> ActivityMain.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.isResumed }

    private fun openProfile(main: ActivityMain): View {
        // The dashboard's profile button becomes visible only once a verified email account is
        // signed in.
        val button = main.shown<FragmentDashboard>()!!.view!!.findViewById<View>(R.id.profileButton)
        AppTestSupport.waitUntil { button.visibility == View.VISIBLE }
        button.performClick()
        AppTestSupport.waitUntil { main.shown<FragmentProfile>() != null }
        return main.shown<FragmentProfile>()!!.view!!
    }

    /** Nothing raised over the pager but the bottom bar draws anything, so the tab beneath is what shows. */
    private fun tabShows(main: ActivityMain): Boolean {
        val pager = main.findViewById<View>(R.id.viewPager)
        val root = pager.parent as ViewGroup
        return (root.indexOfChild(pager) + 1 until root.childCount).map { root.getChildAt(it) }
            .all { it.id == R.id.bottom_navigation_view || (it.background == null && (it as ViewGroup).childCount == 0) }
    }

    /**
     * Takes the next started intent out of the application's queue, so consecutive calls see
     * consecutive starts.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun profileShowsHistoryAndFavouritesAndSignsOut() {
        val email = signInWithEmail(verified = true)
        ZooBackend.paymentsApproved = true
        var paid = false
        // The $650.00 purchase of 2 adults and 1 kid is paid through Utils, bypassing the payment
        // screen.
        Utils().makePurchase(PurchaseObject(Customer("Carmen", email), "tok_1", "4242", arrayListOf(Package(2, 1, "Entrada General")),
            65000, System.currentTimeMillis()), object : OnNetworkResponse {
            override fun onSuccess(response: String?) { paid = true }
            override fun onError(e: Exception) {}
        })
        // Both favourites are written to the users document keyed by the email. The wait below
        // holds until the purchase succeeded and each list has exactly one entry.
        Utils().setFavAnimalsDatabase(true, "León")
        Utils().setFavAttractionsDatabase(true, "Safari")
        val userDoc = FirebaseFirestore.getInstance().collection("users").document(email)
        AppTestSupport.waitUntil { paid && (userDoc.get().result.get("attractions_fav") as List<*>).size == 1 &&
            (userDoc.get().result.get("animals_fav") as List<*>).size == 1 }

        // ActivityMain starts again so the splash signs in with the saved email account.
        val main = startMain()
        val profile = openProfile(main)
        // The profile hides the bottom bar and lives in fragment_container, which comes after the
        // pager and so draws over it.
        assertEquals(View.GONE, main.findViewById<View>(R.id.bottom_navigation_view).visibility)
        val container = main.findViewById<View>(R.id.fragment_container)
        val pager = main.findViewById<View>(R.id.viewPager)
        assertTrue((container.parent as ViewGroup).let { it.indexOfChild(container) > it.indexOfChild(pager) })
        val history = profile.findViewById<RecyclerView>(R.id.purchaseHistory)
        AppTestSupport.waitUntil { AppTestSupport.shownTexts(profile).contains("2 x $250.00") }
        val shown = AppTestSupport.shownTexts(profile)
        // Each history line is quantity times unit price: 2 x $250.00 plus 1 x $150.00 gives
        // $650.00. The purchase date is shown as dd/MM/yy of today.
        assertTrue(shown.containsAll(listOf(email, "2 x $250.00", "1 x $150.00", "$650.00",
            LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yy")))))
        // The first history row's background image has finished loading once it holds a bitmap.
        AppTestSupport.waitUntil { history.getChildAt(0).findViewById<ImageView>(R.id.backgroundImg).drawable is BitmapDrawable }
        val avatar = profile.findViewById<ImageView>(R.id.userProfileImg)
        // The avatar is the generic avatar drawable for this account.
        AppTestSupport.waitUntil { shadowOf(avatar.drawable).createdFromResId == R.drawable.ic_generic_avatar }

        profile.findViewById<View>(R.id.secondTab).performClick()
        AppTestSupport.waitUntil { AppTestSupport.shownTexts(profile).containsAll(listOf("León", "Safari")) }
        val favourites = profile.findViewById<RecyclerView>(R.id.favorites)
        (0 until favourites.childCount).map { favourites.getChildAt(it) }.first { AppTestSupport.shownTexts(it).contains("León") }.performClick()
        AppTestSupport.waitUntil { main.shown<FragmentDetailAnimal>() != null }
        // The detail's background is fully opaque (alpha 255), so nothing beneath it shows
        // through.
        assertEquals(255, (main.shown<FragmentDetailAnimal>()!!.view!!.background as ColorDrawable).alpha)
        main.findViewById<View>(R.id.backButton).performClick()
        AppTestSupport.waitUntil { main.shown<FragmentProfile>() != null }
        // The detail's back button returns to the profile. The system back then closes the
        // profile.
        main.onBackPressed()
        AppTestSupport.waitUntil { main.shown<FragmentProfile>() == null }
        // After the profile closes, nothing is left drawn over the pager. The same holds after
        // switching to the Extras tab.
        assertTrue(tabShows(main))
        main.findViewById<View>(R.id.about_icon).performClick()
        AppTestSupport.waitUntil { main.shown<FragmentExtras>() != null }
        assertTrue(tabShows(main))
        main.findViewById<View>(R.id.dashboard_icon).performClick()
        openProfile(main)

        // The anonymous email from before the sign-in is kept, to show that signing out creates a
        // new anonymous account.
        val anonymousBefore = prefs.anonymous_email
        main.shown<FragmentProfile>()!!.view!!.findViewById<View>(R.id.signOutButton).performClick()
        AppTestSupport.waitUntil { main.shown<FragmentProfile>() == null }
        // Signing out makes the visitor anonymous again, with a new anon_email_ address that
        // Firebase's current user also has. The bottom bar returns.
        assertTrue(prefs.is_anonymous)
        assertTrue(prefs.email!!.startsWith("anon_email_"))
        assertNotEquals(anonymousBefore, prefs.email)
        assertEquals(prefs.email, FirebaseAuth.getInstance().currentUser!!.email)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.bottom_navigation_view).visibility)
        assertTrue(tabShows(main))
        // An anonymous visitor has no profile button, so it disappears again.
        AppTestSupport.waitUntil { main.shown<FragmentDashboard>()!!.view!!.findViewById<View>(R.id.profileButton).visibility == View.GONE }
    }

    @Test
    fun profileButtonWaitsForTheVerifiedEmailAndAnEmptyProfileShowsItsPlaceholders() {
        signInWithEmail(verified = false)
        val unverified = startMain()
        // The condition is already true, so this only has waitUntil do once whatever it does
        // before checking. The button is then checked as GONE without a verified email.
        AppTestSupport.waitUntil { true }
        assertEquals(View.GONE, unverified.shown<FragmentDashboard>()!!.view!!.findViewById<View>(R.id.profileButton).visibility)

        // The verification is done and the user reloaded, so the next start sees a verified
        // account.
        FirebaseAuth.getInstance().currentUser!!.sendEmailVerification()
        FirebaseAuth.getInstance().currentUser!!.reload()
        val profile = openProfile(startMain())
        // With no purchases and no favourites, each tab shows its own placeholder title.
        AppTestSupport.waitUntil { AppTestSupport.shownTexts(profile).contains(profile.context.getString(R.string.fragment_products_placeholder_title)) }
        profile.findViewById<View>(R.id.secondTab).performClick()
        AppTestSupport.waitUntil { AppTestSupport.shownTexts(profile).contains(profile.context.getString(R.string.favorites_placeholder_title)) }
    }

    /** The favourites tab picked before the favourites arrive shows them when they come. */
    @Test
    fun favouritesPickedBeforeTheyArriveShowWhenTheyCome() {
        val email = signInWithEmail(verified = true)
        Utils().setFavAnimalsDatabase(true, "León")
        val userDoc = FirebaseFirestore.getInstance().collection("users").document(email)
        AppTestSupport.waitUntil { (userDoc.get().result.get("animals_fav") as List<*>?)?.size == 1 }
        val main = startMain()
        val button = main.shown<FragmentDashboard>()!!.view!!.findViewById<View>(R.id.profileButton)
        AppTestSupport.waitUntil { button.visibility == View.VISIBLE }
        button.performClick()
        // Main-looper tasks run one at a time until the profile resumes, instead of using
        // waitUntil. This keeps the work done before the favourites tab is picked to a minimum.
        while (main.shown<FragmentProfile>() == null) shadowOf(Looper.getMainLooper()).runOneTask()
        val profile = main.shown<FragmentProfile>()!!.view!!
        profile.findViewById<View>(R.id.secondTab).performClick()
        // The favourite appears on the tab picked early, once it arrives.
        AppTestSupport.waitUntil { AppTestSupport.shownTexts(profile).contains("León") }
    }

    @Test
    fun extrasTabRecommendsShowsThePrivacyPageAndContacts() {
        val main = startMain()
        main.findViewById<View>(R.id.about_icon).performClick()
        AppTestSupport.waitUntil { main.shown<FragmentExtras>() != null }
        val extras = main.shown<FragmentExtras>()!!.view!!

        extras.findViewById<View>(R.id.recommend).performClick()
        AppTestSupport.waitUntil { main.supportFragmentManager.fragments.any { it is DialogRecommend } }
        // Recommend opens exactly one DialogRecommend in the activity's fragment manager.
        val recommend = main.supportFragmentManager.fragments.filterIsInstance<DialogRecommend>().single().view!!
        recommend.findViewById<View>(R.id.general_share).performClick()
        // The general share is started wrapped in a chooser. EXTRA_INTENT holds the inner
        // ACTION_SEND, whose text ends with the app's package name.
        val share = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("com.melveto.zoo"))
        recommend.findViewById<View>(R.id.email_share).performClick()
        // The email share uses the message/rfc822 type, which limits the choices to email apps.
        assertEquals("message/rfc822", nextStarted().type)
        recommend.findViewById<View>(R.id.close_button).performClick()

        extras.findViewById<View>(R.id.privacy).performClick()
        // Privacy opens the privacy page through its URL as intent data.
        assertEquals("https://www.city-park.example/privacidad", nextStarted().dataString)

        extras.findViewById<View>(R.id.contact).performClick()
        AppTestSupport.waitUntil { main.supportFragmentManager.fragments.any { it is DialogContact } }
        val contact = (main.supportFragmentManager.fragments.single { it is DialogContact } as DialogFragment).view!!
        // The contact dialog shows the phone number, the email address and the opening hours in
        // the default language.
        assertTrue(AppTestSupport.shownTexts(contact).containsAll(listOf("33 1234 5678", "contacto@zoo-stand-in.example",
            "Open every day from 9:00 to 17:00.")))
        contact.findViewById<View>(R.id.phone_button).performClick()
        // The phone number's spaces come back percent-encoded in the tel: URI, so they are decoded
        // before the comparison.
        assertEquals("tel:33 1234 5678", nextStarted().data.toString().replace("%20", " "))
        contact.findViewById<View>(R.id.email_button).performClick()
        assertEquals("mailto:contacto@zoo-stand-in.example", nextStarted().dataString)
        // Robolectric's package manager has no activity for google.navigation intents. One is
        // registered under the Maps package so that the directions button resolves to it.
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        shadowOf(main.packageManager).addActivityIfNotPresent(maps)
        shadowOf(main.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("google.navigation") })
        contact.findViewById<View>(R.id.direction_button).performClick()
        // The directions intent is sent to the Maps package.
        assertEquals("com.google.android.apps.maps", nextStarted().`package`)
    }

    @Test
    @Config(qualifiers = "+es-rMX")
    fun contactHoursAreInTheDevicesLanguage() {
        val main = startMain()
        main.findViewById<View>(R.id.about_icon).performClick()
        AppTestSupport.waitUntil { main.shown<FragmentExtras>() != null }
        main.shown<FragmentExtras>()!!.view!!.findViewById<View>(R.id.contact).performClick()
        AppTestSupport.waitUntil { main.supportFragmentManager.fragments.any { it is DialogContact } }
        val contact = main.supportFragmentManager.fragments.single { it is DialogContact }.view!!
        assertTrue(AppTestSupport.shownTexts(contact).contains("Abierto todos los días de 9:00 a 17:00 horas."))

        // After the system ends the process, the screen comes back from its saved
        // state (the headers' cart buttons and the Animals tabs among it) with the dialog and its configuration.
        val restored = AppTestSupport.restored(main)
        AppTestSupport.waitUntil { restored.supportFragmentManager.fragments.any { it is DialogContact } }
        val again = restored.supportFragmentManager.fragments.single { it is DialogContact }.view!!
        // The dialog restored with the activity keeps both the phone number and the Spanish hours.
        assertTrue(AppTestSupport.shownTexts(again).containsAll(listOf("33 1234 5678", "Abierto todos los días de 9:00 a 17:00 horas.")))
    }

    @Test
    fun newTokenIsSentOnceAndADataMessageBecomesANotificationThatOpensActivityMain() {
        startMain()
        val devices = FirebaseFirestore.getInstance().collection("devices")
        // The device document is keyed by prefs.getDeviceID() and read again on each call to this
        // lambda.
        val device = { devices.document(prefs.getDeviceID()).get().result }
        AppTestSupport.waitUntil { device().exists() }
        // The first start uploads the stored FCM token into the device document.
        assertEquals(prefs.fcm_token, device().get("fcm_token"))
        // model is overwritten with a marker. If the token were sent again, the marker would be
        // replaced.
        devices.document(prefs.getDeviceID()).update("model", "enviado")
        startMain()
        // waitUntil throws when its 2000 ms run out. Its failure shows that the marker survived a
        // second start, so an unchanged token is not sent twice.
        assertTrue(runCatching { AppTestSupport.waitUntil(2000) { device().get("model") != "enviado" } }.isFailure)

        val service = Robolectric.buildService(NotificationFirebaseMessagingService::class.java).create().get()
        service.onNewToken("token-nuevo")
        assertEquals("token-nuevo", prefs.fcm_token)
        // A new token is stored and marked as not yet sent. The next start sends it, which
        // replaces the marker.
        assertFalse(prefs.fcm_updated)
        startMain()
        AppTestSupport.waitUntil { device().get("model") != "enviado" }

        val app = RuntimeEnvironment.getApplication()
        // The data message keys are the app's own string resources for the title and the body.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString(app.getString(R.string.fcm_notification_msg_title), "Hoy: alimentación de leones")
            putString(app.getString(R.string.fcm_notification_msg_body), "A las 12:00 en la sabana")
        }))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(Constants.NOTIFICATION_ID)
        // The notification is posted under NOTIFICATION_ID, on the channel named by
        // fcm_notification_channel_name, with the message's title and body.
        assertEquals(app.getString(R.string.fcm_notification_channel_name), notification.channelId)
        assertEquals("Hoy: alimentación de leones", shadowOf(notification).contentTitle)
        assertEquals("A las 12:00 en la sabana", shadowOf(notification).contentText)
        // Firing its content intent starts ActivityMain.
        notification.contentIntent.send()
        assertEquals(ActivityMain::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aMessageBeforeTheAppOpensHasItsChannelAndOneWithoutDataShowsNothing() {
        // No activity has run here, so any channel found afterwards was created by the service
        // itself.
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(NotificationManager::class.java)
        val service = Robolectric.buildService(NotificationFirebaseMessagingService::class.java).create().get()
        // A message with no data posts nothing. A title alone is enough for one notification.
        service.onMessageReceived(RemoteMessage(Bundle()))
        assertEquals(0, shadowOf(manager).size())
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString(app.getString(R.string.fcm_notification_msg_title), "Aviso") }))
        assertEquals(1, shadowOf(manager).size())
        // The channel exists after the first notification, even though the app never opened.
        assertTrue(manager.getNotificationChannel(app.getString(R.string.fcm_notification_channel_name)) != null)
    }
}
