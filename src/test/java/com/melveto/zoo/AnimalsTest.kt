/*
 * Robolectric tests that open the animals tab of ActivityMain as a visitor would and check its two
 * lists and the animal and attraction detail screens. Each test starts the app through the
 * launcher with startMain, then clicks or swipes and waits with AppTestSupport.waitUntil for
 * answers that arrive on the backend's threads. A favourite is checked twice: by the heart
 * drawable a row shows, and by the user document that savedFavourites reads.
 */
package com.melveto.zoo

import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.melveto.zoo.ui.AdapterAnimal
import com.melveto.zoo.ui.AdapterFavorite
import com.melveto.zoo.ui.AdapterPackageItem
import com.melveto.zoo.util.Utils
import com.melveto.zoo.views.CustomTabLayoutView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The animals tab (animals and attractions lists) and the animal and attraction detail screens. */
@RunWith(RobolectricTestRunner::class)
class AnimalsTest {

    @Before
    fun setUp() = AppTestSupport.resetStandIns()

    /**
     * Settles first so a just-opened fragment is in place; this throws if no fragment of type T is
     * attached or if it has no view yet.
     */
    private inline fun <reified T : Fragment> shown(main: ActivityMain): View {
        AppTestSupport.settle(main)
        return main.supportFragmentManager.fragments.last { it is T }.view!!
    }

    /** Picks the Animals tab and waits for its lists. */
    private fun animalsTab(main: ActivityMain): View {
        main.findViewById<View>(R.id.animals_icon).performClick()
        val page = shown<FragmentAnimals>(main)
        // Both lists are filled only after the backend answers, so both adapters must be set
        // before any row can be read.
        AppTestSupport.waitUntil { list(page, R.id.animalsList).adapter is AdapterAnimal && list(page, R.id.attractionsList).adapter is AdapterPackageItem }
        AppTestSupport.settle(main)
        return page
    }

    private fun list(page: View, id: Int) = page.findViewById<RecyclerView>(id)

    /**
     * Only the rows the RecyclerView has laid out are its children, so this gives the rows on
     * screen in layout order, not every item.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * The heart counts as filled when its drawable was made from ic_favorite; Robolectric's shadow
     * keeps the resource id each drawable was created from.
     */
    private fun isFavourite(row: View) =
        shadowOf(row.findViewById<ImageView>(R.id.favButton).drawable).createdFromResId == R.drawable.ic_favorite

    /** The favourites the backend keeps for the visitor, e.g. "animals/León". */
    private fun savedFavourites(): List<String> {
        // The user document is keyed by the visitor's email, and the task's result is read
        // straight away.
        val user = FirebaseFirestore.getInstance().collection("users").document(prefs.email!!).get().result.data!!
        // Animal references come before attraction ones, so with Jirafa and Safari both saved the
        // result is animals/Jirafa, then attractions/Safari.
        return listOf("animals_fav", "attractions_fav").flatMap { field -> (user[field] as List<*>).map { (it as DocumentReference).path } }
    }

    /**
     * Drags right to left across the view's vertical middle, sent to the root so normal dispatch
     * picks the view that takes it: for a width of 1000 the finger goes down at x 600, moves
     * through 500, 400, 300 and 200 ten milliseconds apart, and lifts at 100 after 50 ms.
     */
    private fun swipeLeft(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        val root = view.rootView
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width * 0.6f, y, 0))
        for (i in 1..4) root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, MotionEvent.ACTION_MOVE, view.width * (0.6f - i * 0.1f), y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, view.width * 0.1f, y, 0))
    }

    @Test
    fun animalsListShowsActiveAnimalsSortedAndMarkedAndSwitchesToAttractions() {
        val main = AppTestSupport.startMain()
        Utils().setFavAnimalsDatabase(true, "Jirafa")
        AppTestSupport.waitUntil { savedFavourites() == listOf("animals/Jirafa") }
        val page = animalsTab(main)
        val animals = rows(list(page, R.id.animalsList))
        // Rows come sorted by common name; the Tortuga de río row has no scientific name because
        // shownTexts drops hidden and blank texts.
        assertEquals(listOf(listOf("Guacamaya roja", "Ara macao"), listOf("Jirafa", "Giraffa camelopardalis"), listOf("León", "Panthera leo"),
            listOf("Tortuga de río")), animals.map { AppTestSupport.shownTexts(it) })
        assertEquals(listOf(false, true, false, false), animals.map { isFavourite(it) })

        animals[2].findViewById<View>(R.id.favButton).performClick()
        // The heart changes as soon as it is tapped, before the backend confirms; the wait below
        // then checks that León was stored after Jirafa.
        assertEquals(true, isFavourite(animals[2]))
        AppTestSupport.waitUntil { savedFavourites() == listOf("animals/Jirafa", "animals/León") }

        val attractions = list(page, R.id.attractionsList)
        page.findViewById<View>(R.id.secondTab).performClick()
        AppTestSupport.settle(main)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(attractions.visibility, list(page, R.id.animalsList).visibility))
        assertEquals(listOf("Aviario", "Safari"), AppTestSupport.shownTexts(attractions))
        page.findViewById<View>(R.id.firstTab).performClick()
        AppTestSupport.settle(main)
        assertEquals(View.GONE, attractions.visibility)

        // A swipe over the header must select the second tab as well, with the main ViewPager's
        // current item reading 3 afterwards.
        swipeLeft(page.findViewById(R.id.header))
        AppTestSupport.settle(main)
        assertEquals(View.VISIBLE, attractions.visibility)
        assertEquals(CustomTabLayoutView.Menu.SecondTab, page.findViewById<CustomTabLayoutView>(R.id.tabs).selectedItem)
        assertEquals(3, main.findViewById<ViewPager>(R.id.viewPager).currentItem)
        rows(attractions)[1].performClick()
        assertEquals(listOf("Safari"), AppTestSupport.shownTexts(shown<FragmentDetailAttraction>(main).findViewById(R.id.name)))
    }

    @Test
    fun aRecycledRowShowsOnlyItsOwnAnimal() {
        val list = list(animalsTab(AppTestSupport.startMain()), R.id.animalsList)
        val adapter = list.adapter as AdapterAnimal
        val holder = adapter.createViewHolder(list, 0)
        // Position 3, Tortuga de río, has no scientific name and position 2, León, has one;
        // binding León into the same holder must show the field again.
        adapter.bindViewHolder(holder, 3)
        assertEquals(View.GONE, holder.binding.scientificName.visibility)
        adapter.bindViewHolder(holder, 2)
        assertEquals(View.VISIBLE, holder.binding.scientificName.visibility)

        // The profile's favourites list recycles its animal rows the same way.
        val favourites = AdapterFavorite(list.context, AdapterFavorite.Listener {})
        favourites.submitList(listOf(adapter.currentList[3], adapter.currentList[2]))
        val row = favourites.createViewHolder(list, favourites.getItemViewType(0))
        favourites.bindViewHolder(row, 0)
        assertEquals(View.GONE, row.itemView.findViewById<View>(R.id.scientificName).visibility)
        favourites.bindViewHolder(row, 1)
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.scientificName).visibility)
    }

    @Test
    fun animalDetailHidesEmptyRowsAndItsFavouriteIsMarkedInTheListThenAndLater() {
        var main = AppTestSupport.startMain()
        rows(list(animalsTab(main), R.id.animalsList))[3].performClick()
        val detail = shown<FragmentDetailAnimal>(main)
        val content = detail.findViewById<View>(R.id.content)
        assertEquals(listOf("Tortuga de río", "Reptiles", "30 años"), listOf(R.id.name, R.id.classField, R.id.longevity).map {
            detail.findViewById<TextView>(it).run { assertEquals(View.VISIBLE, visibility); text.toString() } })
        // The detail has a scientific name in its header and in its content, plus a label, litter
        // and gestation rows; for this animal all five are gone.
        assertEquals(List(5) { View.GONE }, listOf(detail.findViewById(R.id.scientificName), content.findViewById(R.id.scientificName),
            content.findViewById(R.id.scientificNameText), content.findViewById(R.id.litter), content.findViewById<View>(R.id.gestation)).map { it.visibility })
        AppTestSupport.waitUntil { detail.findViewById<ImageView>(R.id.imageHolder).drawable is BitmapDrawable }

        detail.findViewById<View>(R.id.favButton).performClick()
        assertEquals(R.drawable.ic_favorite, shadowOf(detail.findViewById<ImageView>(R.id.favButton).drawable).createdFromResId)
        AppTestSupport.waitUntil { savedFavourites() == listOf("animals/Tortuga de río") }
        detail.findViewById<View>(R.id.backButton).performClick()
        val page = shown<FragmentAnimals>(main)
        assertEquals(listOf(false, false, false, true), rows(list(page, R.id.animalsList)).map { isFavourite(it) })

        // A new ActivityMain, started through the launcher with the preferences from earlier in
        // this test, must load the mark from the backend again.
        main = AppTestSupport.startMain()
        assertEquals(listOf(false, false, false, true), rows(list(animalsTab(main), R.id.animalsList)).map { isFavourite(it) })
    }

    @Test
    fun attractionDetailFromTheDashboardTogglesTheFavouriteSeenInTheAttractionsList() {
        val main = AppTestSupport.startMain()
        animalsTab(main)
        main.findViewById<View>(R.id.dashboard_icon).performClick()
        val carousel = shown<FragmentDashboard>(main).findViewById<RecyclerView>(R.id.activity_main_attractions)
        AppTestSupport.waitUntil { carousel.childCount == 2 }
        carousel.getChildAt(1).performClick()
        val detail = shown<FragmentDetailAttraction>(main)
        assertEquals(listOf("Safari", "Horario", "10:00 a 17:00", "Ecosistema", "Sabana africana"), AppTestSupport.shownTexts(detail).take(5))
        AppTestSupport.waitUntil { detail.findViewById<ImageView>(R.id.imageHolder).drawable is BitmapDrawable }

        val fav = detail.findViewById<View>(R.id.favButton)
        // Each tap waits for the stored list to change before the next one, so the add, the
        // removal and the second add are each checked in storage.
        fav.performClick()
        AppTestSupport.waitUntil { savedFavourites() == listOf("attractions/Safari") }
        fav.performClick()
        AppTestSupport.waitUntil { savedFavourites().isEmpty() }
        fav.performClick()
        AppTestSupport.waitUntil { savedFavourites() == listOf("attractions/Safari") }

        val page = animalsTab(main)
        page.findViewById<View>(R.id.secondTab).performClick()
        // The marks are polled rather than asserted once, since the list may refresh after the
        // backend answers; Safari is row 1.
        AppTestSupport.waitUntil { rows(list(page, R.id.attractionsList)).map { isFavourite(it) } == listOf(false, true) }
    }
}
