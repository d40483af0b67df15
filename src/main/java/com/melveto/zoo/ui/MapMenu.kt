/*
 * A map search menu made of a root button and a list of every MapMenuEnum entry, driven by the
 * SEARCH, HIDE and QUIT states. Clicking the root in SEARCH hides the root and slides the list
 * down. Picking an item sets QUIT, or SEARCH for BACK, updates the root icon, slides the list up
 * and tells the listener. Clicking the root in QUIT resets the state to SEARCH and reports null to
 * the listener.
 */
package com.melveto.zoo.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melveto.zoo.R
import com.melveto.zoo.entities.MapMenuEnum

class MapMenu : LinearLayout, AdapterMapMenu.OnFabMenuItemClick {
    interface OnMenuItemClick {
        fun onMenuItem(menuItem: MapMenuEnum?)
    }

    internal enum class RootFabState {
        SEARCH, HIDE, QUIT
    }

    /**
     * SEARCH and HIDE draw the same search icon, but HIDE marks that the list is open, and root
     * clicks are ignored while it holds.
     */
    internal var status: RootFabState? = null
    internal var currentItem: MapMenuEnum? = null
    internal var listener: OnMenuItemClick? = null
    private var adapter: AdapterMapMenu? = null
    private var rootFabMenuItem: MapMenuItem? = null
    private var containerMenu: LinearLayout? = null
    private var recycler: RecyclerView? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    private fun init(context: Context) {
        isSaveEnabled = true
        LayoutInflater.from(context).inflate(R.layout.map_menu, this, true)
        containerMenu = findViewById(R.id.container_menu)
        rootFabMenuItem = findViewById(R.id.fab_item_root)
        recycler = findViewById(R.id.recycler)
        // The adapter receives every enum value, so the list follows the enum's declaration order.
        adapter = AdapterMapMenu(context, MapMenuEnum.values())
        rootFabMenuItem?.setOnClickListener(rootItemListener)
        adapter?.setOnFabMenuItemClick(this)
        // The status is set before initRootFab, because its when draws nothing for null.
        status = RootFabState.SEARCH
        initRootFab()
        initRecycler()
    }

    private fun initRecycler() {
        recycler?.layoutManager = LinearLayoutManager(context, VERTICAL, false)
        recycler?.adapter = adapter
    }

    internal fun initRootFab() {
        when (status) {
            RootFabState.SEARCH -> {
                rootFabMenuItem?.setIcon(R.drawable.ic_search)
                rootFabMenuItem?.setFabBackground(R.drawable.shape_map_menu_item)
            }
            RootFabState.QUIT -> {
                rootFabMenuItem?.setIcon(R.drawable.ic_close)
                rootFabMenuItem?.setFabBackground(R.drawable.shape_map_menu_item)
            }
            RootFabState.HIDE -> {
                rootFabMenuItem?.setIcon(R.drawable.ic_search)
                rootFabMenuItem?.setFabBackground(R.drawable.shape_map_menu_item)
            }
            else -> {}
        }
    }

    private val rootItemListener: OnClickListener = OnClickListener {
        when (status) {
            RootFabState.SEARCH -> {
                status = RootFabState.HIDE
                expandMenu()
            }
            RootFabState.QUIT -> {
                status = RootFabState.SEARCH
                initRootFab()
                listener?.onMenuItem(null)
            }
            else -> {}
        }
    }

    internal fun expandMenu() {
        // This returns early when the list is missing or already visible, so a repeated call does
        // not restart the slide-down animation.
        if (recycler == null || recycler!!.visibility != GONE) {
            return
        }
        rootFabMenuItem?.visibility = GONE
        recycler?.visibility = VISIBLE
        val animation =
            AnimationUtils.loadAnimation(context, R.anim.slide_down_map_menu)
        recycler?.startAnimation(animation)
    }

    private fun collapseMenu() {
        val animation =
            AnimationUtils.loadAnimation(context, R.anim.slide_up_map_menu)
        animation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {}

            // The list stays on screen while it slides out and only disappears once the animation
            // ends, and then the root button returns.
            override fun onAnimationEnd(animation: Animation) {
                // Set recycler to GONE
                recycler?.visibility = GONE
                rootFabMenuItem?.visibility = VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        recycler?.startAnimation(animation)
    }

    override fun onFabItemClick(mapMenuEnum: MapMenuEnum) {
        // BACK clears currentItem and goes back to SEARCH. Any other item is kept and switches the
        // root to the close icon, so a later root click can leave it.
        if (mapMenuEnum != MapMenuEnum.BACK) {
            status = RootFabState.QUIT
            currentItem = mapMenuEnum
        } else {
            status = RootFabState.SEARCH
            currentItem = null
        }
        initRootFab()
        collapseMenu()
        // The listener runs after the state and icon are updated, and it receives BACK as well as
        // the other items.
        listener?.onMenuItem(mapMenuEnum)
    }

    fun setOnMenuItemClickListener(l: OnMenuItemClick) {
        listener = l
    }
}
