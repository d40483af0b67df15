/*
 * Supplies the main pager's five pages, one for each ViewPagerMenu entry, with each position
 * matched to the entry whose ordinal equals it. The behavior flag means that only the current page
 * is resumed.
 */
package com.melveto.zoo.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.melveto.zoo.FragmentAnimals
import com.melveto.zoo.FragmentDashboard
import com.melveto.zoo.FragmentExtras
import com.melveto.zoo.FragmentMapContainer
import com.melveto.zoo.FragmentTickets

class ViewPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    enum class ViewPagerMenu { Dashboard, Map, Products, Animals, About }

    /**
     * Each call builds a new fragment, and any position outside 0 to 4 falls back to the
     * dashboard. Products maps to the tickets fragment and About maps to the extras fragment.
     */
    override fun getItem(position: Int): Fragment {
        if (position == ViewPagerMenu.Dashboard.ordinal) {
            return FragmentDashboard()
        }
        if (position == ViewPagerMenu.Map.ordinal) {
            return FragmentMapContainer()
        }
        if (position == ViewPagerMenu.Products.ordinal) {
            return FragmentTickets()
        }
        if (position == ViewPagerMenu.Animals.ordinal) {
            return FragmentAnimals()
        }
        if (position == ViewPagerMenu.About.ordinal) {
            return FragmentExtras()
        }
        return FragmentDashboard()
    }

    override fun getCount(): Int {
        return ViewPagerMenu.values().size
    }
}
