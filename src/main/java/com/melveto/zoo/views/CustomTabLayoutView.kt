/*
 * Shows a two-tab bar built from an inflated layout and reports tab choices to optional listeners.
 * Construction inflates the layout, applies the styled attributes and sends clicks on both tabs to
 * onClickListener, which assigns selectedItem unless maintainItem is set. Every change goes
 * through the selectedItem setter: it notifies the listeners, then moves the selected flag and the
 * indicator colors. Clicks, defaultItem and state restoration all use that setter, so the
 * listeners fire for each non-null value they set.
 */
package com.melveto.zoo.views

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.melveto.zoo.R

class CustomTabLayoutView : FrameLayout {

    // region Variables

    private var contentColor = Color.WHITE

    private val transparentColor = Color.TRANSPARENT

    /**
     * When true, taps on the tabs change nothing, but selectedItem and defaultItem can still
     * change the selection from code.
     */
    var maintainItem = false

    /**
     * Interface de devolución de llamada invocada cuando se seleccionó un nuevo elemento.
     */
    private var mSelectedListener: OnNavigationItemSelectedListener? = null

    /**
     * Interface de devolución de llamada invocada cuando se vuelve a seleccionar un elemento.
     */
    private var mReselectedListener: OnNavigationItemReselectedListener? = null

    //endregion

    //region Properties

    var selectedItem: Menu? = null
        set(value) {
            // The listeners run before field is replaced, so comparing with field detects a
            // reselect. On a reselect both listeners fire, e.g. assigning FirstTab while FirstTab
            // is current calls onNavigationItemReselected(FirstTab) and then
            // onNavigationItemSelected(FirstTab). A null value notifies no one.
            if (value != null) {
                if (mReselectedListener != null && value == field) {
                    mReselectedListener!!.onNavigationItemReselected(field!!)
                }
                // The Boolean the listener returns is ignored, so the selection changes whatever
                // it answers.
                mSelectedListener?.onNavigationItemSelected(value)
            }
            field = value

            // Assigning null leaves the previous tab view and its indicator as they were; only a
            // non-null value repaints them.
            field?.let {
                when(it) {
                    // Each branch colors its own indicator and clears the other one, so one
                    // indicator at a time shows the content color.
                    Menu.FirstTab -> {
                        selectedItemView = findViewById(R.id.firstTab)
                        findViewById<View>(R.id.firstTabIndicator).setBackgroundColor(contentColor)
                        findViewById<View>(R.id.secondTabIndicator).setBackgroundColor(transparentColor)
                    }
                    Menu.SecondTab -> {
                        selectedItemView = findViewById(R.id.secondTab)
                        findViewById<View>(R.id.secondTabIndicator).setBackgroundColor(contentColor)
                        findViewById<View>(R.id.firstTabIndicator).setBackgroundColor(transparentColor)
                    }
                }
            }
        }

    private var selectedItemView: View? = null
        set(value) {
            // Here the getter still returns the old view, so the previous tab is deselected before
            // the new one is marked, and at most one tab keeps the selected flag.
            selectedItemView?.isSelected = false
            field = value
            value?.isSelected = true
        }

    //endregion

    //region Constructor

    constructor(context: Context?) : super(context!!) {
        // Each constructor asserts that context is non-null in its super call, so a null context
        // throws before initializeUi runs.
        initializeUi(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initializeUi(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        initializeUi(context, attrs)
    }

    //endregion

    //region Enum

    /**
     * Representa los diferentes items que puede tener la barra de navegación.
     *
     * Los valores que aqui se manejen, se vuelven parte de manera activa de la interfaz de
     * [OnNavigationItemSelectedListener]
     *
     */
    enum class Menu: Parcelable {
        /**
         * The order sets the ordinals that SavedState stores: FirstTab is 0 and SecondTab is 1.
         */
        FirstTab, SecondTab;

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The value is written by name and rebuilt with valueOf; a missing string or an
            // unknown name throws when it is read back.
            parcel.writeString(name)
        }

        companion object CREATOR: Parcelable.Creator<Menu> {

            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Menu>(size)

        }
    }

    //endregion

    //region Listeners

    /**
     * Interface usada para recibir un callback cuando se ha seleccionado un elemento del tab
     * layout.
     */
    interface OnNavigationItemSelectedListener {

        fun onNavigationItemSelected(item: Menu): Boolean

    }

    /**
     * Interface usada para ser notificado cuando se ha re-seleccionado un elemento.
     */
    interface OnNavigationItemReselectedListener {

        fun onNavigationItemReselected(item: Menu)

    }

    /**
     * Passing null removes the listener, so later selections skip it.
     */
    fun setOnNavigationItemSelectedListener(listener: OnNavigationItemSelectedListener?) {
        mSelectedListener = listener
    }

    fun setOnNavigationItemReselectedListener(listener: OnNavigationItemReselectedListener?) {
        mReselectedListener = listener
    }

    //endregion

    //region Methods

    private fun initializeUi(context: Context?, attributeSet: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        // The inflated children are attached directly to this view, so the findViewById calls
        // below find them.
        inflater.inflate(R.layout.custom_tab_layout_view, this, true)

        // Without attributes, the tab texts, sizes and indicator colors stay as the layout
        // inflated them.
        if (attributeSet != null) {
            val attributes = context!!.theme
                    .obtainStyledAttributes(attributeSet, R.styleable.CustomTabLayoutView, 0, 0)

            // Fallback text size in pixels, used when tabsTextSize is absent.
            val defaultSize = context.resources.getDimensionPixelSize(R.dimen.size20)

            contentColor = attributes.getColor(R.styleable.CustomTabLayoutView_tabsContentColor, Color.WHITE)
            // Sizes are applied as raw pixels.
            val textSize = attributes.getDimensionPixelSize(R.styleable.CustomTabLayoutView_tabsTextSize, defaultSize).toFloat()

            findViewById<TextView>(R.id.firstTab).text =
                    attributes.getString(R.styleable.CustomTabLayoutView_tabsFirstText)
            findViewById<TextView>(R.id.firstTab).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

            findViewById<TextView>(R.id.secondTab).text =
                    attributes.getString(R.styleable.CustomTabLayoutView_tabsSecondText)
            findViewById<TextView>(R.id.secondTab).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

            findViewById<TextView>(R.id.firstTab).setTextColor(contentColor)
            findViewById<TextView>(R.id.secondTab).setTextColor(contentColor)
            // Only the first indicator is colored here; the second keeps its inflated color until
            // a selection is made.
            findViewById<View>(R.id.firstTabIndicator).setBackgroundColor(contentColor)

            // The TypedArray is returned for reuse and must not be read after this.
            attributes.recycle()
        }

        findViewById<TextView>(R.id.firstTab).setOnClickListener { view -> onClickListener(view)}
        findViewById<TextView>(R.id.secondTab).setOnClickListener { view -> onClickListener(view)}

        // ViewGroups skip onDraw by default; clearing that flag lets this view draw itself.
        setWillNotDraw(false)
    }

    private fun onClickListener(view: View) {
        if(!maintainItem) {
            // Any other view id gives null, which clears selectedItem without notifying listeners
            // or repainting.
            selectedItem = when(view.id) {
                R.id.firstTab -> Menu.FirstTab
                R.id.secondTab -> Menu.SecondTab
                else -> null
            }
        }
    }

    /**
     * Establece el indicador que muestra cuando la pantalla se carga inicialmente.
     */
    var defaultItem: Menu? = null
        set(value) {
            // The value is stored first and then passed to the selectedItem setter, so setting a
            // default fires the listeners just like a tap.
            field = value
            selectedItem = field
        }

    override fun onSaveInstanceState(): Parcelable {
        val savedState = SavedState(super.onSaveInstanceState())
        // When nothing is selected, the int keeps its default of 0, which restore maps to
        // FirstTab.
        selectedItem?.let { savedState.selectedItem = it.ordinal }
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // The saved ordinal indexes values(), e.g. 1 becomes SecondTab; going through the
            // setter fires the listeners again on restore.
            selectedItem = Menu.values()[state.selectedItem]
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    companion object {

        class SavedState : View.BaseSavedState {

            override fun writeToParcel(out: Parcel?, flags: Int) {
                super.writeToParcel(out, flags)
                // The order must match the Parcel constructor: the superclass data first, then the
                // ordinal.
                out?.writeInt(selectedItem)
            }

            var selectedItem = 0

            constructor(savedState: Parcelable?) : super(savedState)

            // Reads back what writeToParcel wrote, in the same order.
            constructor(source: Parcel) : super(source) {
                selectedItem = source.readInt()
            }

            /**
             * Android looks up this CREATOR to rebuild a SavedState from a Parcel.
             */
            companion object CREATOR : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    //endregion

}
