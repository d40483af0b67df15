/*
 * Shows a swipeable onboarding pager whose scroll position drives a MotionLayout transition and
 * whose page changes swap and start an animated icon. Construction inflates the layout, sets the
 * starting icon and wires the buttons and the pager listener; the adapter must be supplied
 * afterwards through setAdapter. Page selection compares the new position with
 * previousViewPagerPosition to pick an icon animation by swipe direction. The skip and finish
 * buttons both launch ActivityMain.
 */
package com.melveto.zoo.views

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.rd.PageIndicatorView
import com.melveto.zoo.ActivityMain
import com.melveto.zoo.R

const val FIRST_PAGE = 0
const val SECOND_PAGE = 1
const val THIRD_PAGE = 2
/**
 * Differences between the new and previous page positions, used to tell which way the user moved.
 */
const val DIRECTION_TO_LEFT = -1
const val DIRECTION_TO_RIGHT = 1

/**
 * In charge of handling the onboarding the user first sees when opening the app
 */
class OnboardingView : FrameLayout, ViewPager.OnPageChangeListener {

	/**
	 * Computed on first use from the number of OnboardingPage values, not from the adapter's
	 * count.
	 */
	private val numberOfPages by lazy { OnboardingPage.values().size }
	private lateinit var fadeInAnimation: Animation
	private lateinit var mainIconAnimation: AnimationDrawable

	/**
	 * Updated at the end of each onPageSelected call, so it holds the page shown before the
	 * current selection.
	 */
	var previousViewPagerPosition = 0

	/**
	 * A null context throws at the !! before any layout is inflated.
	 */
	constructor(context: Context?) : super(context!!) { initializeUi(context) }
	constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) { initializeUi(context) }
	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) { initializeUi(context) }

	private fun initializeUi(context: Context) {
		LayoutInflater.from(context).inflate(R.layout.onboarding_view, this, true)
		// The fade-in is attached, but no icon animation starts until a page is selected.
		findViewById<ImageView>(R.id.main_icon).setBackgroundResource(R.drawable.next_animation_1)
		fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
		findViewById<ImageView>(R.id.main_icon).animation = fadeInAnimation
		setupListeners()
	}

	private fun setupListeners() {
		findViewById<ViewPager>(R.id.pagesList).addOnPageChangeListener(this@OnboardingView)
		findViewById<PageIndicatorView>(R.id.pageIndicator).setViewPager(findViewById(R.id.pagesList))
		findViewById<Button>(R.id.skipButton).setOnClickListener { finishOnboarding() }
		findViewById<Button>(R.id.previousButton).setOnClickListener { findViewById<ViewPager>(R.id.pagesList).setCurrentItem(findViewById<ViewPager>(R.id.pagesList).currentItem-1, true) }
		findViewById<Button>(R.id.nextButton).setOnClickListener { findViewById<ViewPager>(R.id.pagesList).setCurrentItem(findViewById<ViewPager>(R.id.pagesList).currentItem+1, true) }
		findViewById<Button>(R.id.finishButton).setOnClickListener { finishOnboarding() }
	}

	private fun finishOnboarding() {
		ContextCompat.startActivity(context, Intent(context, ActivityMain::class.java), null)
	}

	/**
	 * Sets the adapter for the ViewPager
	 */
	fun setAdapter(adapter: PagerAdapter) {
		findViewById<ViewPager>(R.id.pagesList).adapter = adapter
	}

	/**
	 * Maps the ViewPager scroll position onto the MotionLayout progress.
	 */
	override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
		if(numberOfPages > 1) {
			// Maps the whole swipe range onto 0..1; with three pages, position 1 and offset 0.5
			// give 1.5 / 2 = 0.75.
			val progress = (position + positionOffset) / (numberOfPages - 1)
			findViewById<MotionLayout>(R.id.onboardingRoot).setProgress(progress)
		}
	}

	override fun onPageSelected(position: Int) {
		when (position) {
			FIRST_PAGE -> {
				findViewById<ImageView>(R.id.main_icon).setBackgroundResource(R.drawable.previous_animation_1)
				mainIconAnimation = findViewById<ImageView>(R.id.main_icon).background as AnimationDrawable
				runAnimation()
			}
			SECOND_PAGE -> {
				// Reaching page 1 from page 0 gives +1 and from page 2 gives -1; any other
				// difference leaves the icon unchanged.
				val pageChange = position - previousViewPagerPosition
				when(pageChange){
					DIRECTION_TO_LEFT -> {
						findViewById<ImageView>(R.id.main_icon).setBackgroundResource(R.drawable.previous_animation_2)
						mainIconAnimation = findViewById<ImageView>(R.id.main_icon).background as AnimationDrawable
						runAnimation()
					}
					DIRECTION_TO_RIGHT -> {
						findViewById<ImageView>(R.id.main_icon).setBackgroundResource(R.drawable.next_animation_1)
						mainIconAnimation = findViewById<ImageView>(R.id.main_icon).background as AnimationDrawable
						runAnimation()
					}
				}
			}
			THIRD_PAGE -> {
				findViewById<ImageView>(R.id.main_icon).setBackgroundResource(R.drawable.next_animation_2)
				mainIconAnimation = findViewById<ImageView>(R.id.main_icon).background as AnimationDrawable
				runAnimation()
			}
		}
		// Must run after the branch above so the direction check compares against the page left,
		// not the page entered.
		previousViewPagerPosition = position
	}

	override fun onPageScrollStateChanged(state: Int) {}

	private fun runAnimation() {
		// Adds 100 ms cross-fades between frames before starting the frame animation.
		mainIconAnimation.setEnterFadeDuration(100)
		mainIconAnimation.setExitFadeDuration(100)
		mainIconAnimation.start()
	}
}
