/*
 * Drives the first-start onboarding under Robolectric, from a fresh splash launch to the moment it
 * hands over to ActivityMain. The local tap helper clicks a button, lets the onboarding settle,
 * checks that the expected page's title and content are visible, and checks where the page
 * indicator stands. It returns the visible texts so the caller can tell which of Next and Finish
 * is showing. Skip and Finish are each checked to start ActivityMain.
 */
package com.melveto.zoo

import android.view.View
import android.widget.Button
import com.rd.PageIndicatorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The onboarding that the first start shows: its pages, their buttons and the way on to ActivityMain. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * Calls AppTestSupport.resetStandIns before every test, so each test starts from the state
     * that call sets up rather than from what the previous test left.
     */
    @Before
    fun setUp() = AppTestSupport.resetStandIns()

    @Test
    fun pagesMoveWithNextAndPreviousAndSkipOrFinishOpenTheMainScreen() {
        // The onboarding is reached as a first start reaches it: from the splash, following
        // started activities until one is ActivityOnboarding. The cast fails the test if anything
        // else arrives.
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        val onboarding = AppTestSupport.followApp(splash) { it is ActivityOnboarding } as ActivityOnboarding
        val indicator = onboarding.findViewById<PageIndicatorView>(R.id.pageIndicator)
        // Pass the button to click, the title and content string resources expected afterwards,
        // and the page index the indicator should then select.
        fun tap(id: Int, title: Int, content: Int, page: Int): List<String> {
            onboarding.findViewById<View>(id).performClick()
            AppTestSupport.settle(onboarding)
            val texts = AppTestSupport.shownTexts(onboarding.window.decorView)
            assertTrue(texts.containsAll(listOf(onboarding.getString(title), onboarding.getString(content))))
            assertEquals(page, indicator.selection)
            return texts
        }
        // The flag is already true while the first page shows, so it is set on reaching the
        // onboarding, not on finishing it.
        assertTrue(prefs.onboardingPassed)
        assertEquals(3, indicator.count)
        // The labels are read from the buttons themselves, so the later contains checks compare
        // against exactly what the layout shows.
        val next = onboarding.findViewById<Button>(R.id.nextButton).text.toString()
        val finish = onboarding.findViewById<Button>(R.id.finishButton).text.toString()
        assertTrue(tap(R.id.nextButton, R.string.second_onboarding_title, R.string.second_onboarding_content, 1).contains(next))
        val last = tap(R.id.nextButton, R.string.third_onboarding_title, R.string.third_onboarding_content, 2)
        // On the last page, index 2 of 3, Finish replaces Next.
        assertTrue(last.contains(finish) && !last.contains(next))
        val back = tap(R.id.previousButton, R.string.second_onboarding_title, R.string.second_onboarding_content, 1)
        // Going back from the last page brings Next back and hides Finish.
        assertTrue(back.contains(next) && !back.contains(finish))

        onboarding.findViewById<View>(R.id.skipButton).performClick()
        // nextStartedActivity takes the intent out of the shadow's queue. The check after Finish
        // therefore sees only the start that Finish makes. The test never finishes the onboarding,
        // so it can keep using it.
        assertEquals(ActivityMain::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        tap(R.id.nextButton, R.string.third_onboarding_title, R.string.third_onboarding_content, 2)
        onboarding.findViewById<View>(R.id.finishButton).performClick()
        assertEquals(ActivityMain::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
    }
}
