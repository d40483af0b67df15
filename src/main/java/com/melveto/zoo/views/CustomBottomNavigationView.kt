/*
 * A bottom navigation bar that inflates five icon buttons, tracks which one is selected and paints
 * a layered background shape behind them. A click maps the button id to a BottomMenu value, calls
 * the optional reselected and selected listeners, and then stores the new selection. The selection
 * setters move the view's selected flag from the old button to the new one. onSizeChanged rebuilds
 * three paths and the leaf bounds from the current width and height, and onDraw reuses them on
 * every frame.
 */
package com.melveto.zoo.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import com.melveto.zoo.R

class CustomBottomNavigationView : FrameLayout {
    enum class BottomMenu {
        Dashboard,
        Map,
        Products,
        Animals,
        About
    }

    private lateinit var leafDrawable: Drawable

    /**
     * Assigning a default also assigns selectedItem, so that button is marked selected at once.
     */
    var defaultItem: BottomMenu? = null
        set(value) {
            field = value
            selectedItem = value
        }
    var selectedItem: BottomMenu? = null
        set(value) {
            field = value
            // Maps the enum value to its button in the inflated layout; null clears the selection
            // without selecting another view.
            selectedItemView = when (value) {
                BottomMenu.Dashboard -> findViewById(R.id.dashboard_icon)
                BottomMenu.Map -> findViewById(R.id.map_icon)
                BottomMenu.Products -> findViewById(R.id.tickets_icon)
                BottomMenu.Animals -> findViewById(R.id.animals_icon)
                BottomMenu.About -> findViewById(R.id.about_icon)
                null -> null
            }
        }
    /**
     * The first line reads the old backing field, so the previous button is deselected before the
     * new one is stored; assigning the same view again leaves it selected.
     */
    private var selectedItemView: View? = null
        set(value) {
            selectedItemView?.isSelected = false
            field = value
            field?.isSelected = true
        }

    constructor(context: Context) : super(context) {
        initializeUi(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initializeUi(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeUi(context)
    }

    private fun initializeUi(context: Context) {
        // attachToRoot is true, so the buttons become children of this view and the findViewById
        // calls below can resolve them.
        LayoutInflater.from(context).inflate(R.layout.custon_bottom_navigation_view, this, true)

        findViewById<ImageButton>(R.id.dashboard_icon).setOnClickListener { view -> onClickListener(view) }
        findViewById<ImageButton>(R.id.map_icon).setOnClickListener { view -> onClickListener(view) }
        findViewById<ImageButton>(R.id.tickets_icon).setOnClickListener { view -> onClickListener(view) }
        findViewById<ImageButton>(R.id.animals_icon).setOnClickListener { view -> onClickListener(view) }
        findViewById<ImageButton>(R.id.about_icon).setOnClickListener { view -> onClickListener(view) }

        // The !! makes construction throw if this drawable resource cannot be loaded.
        leafDrawable = ContextCompat.getDrawable(context, R.drawable.ico_footer_92)!!

        mPath = Path()
        mPaint = Paint()
        mPaint.style = Paint.Style.FILL_AND_STROKE
        mPaint.color = ContextCompat.getColor(context, R.color.brown1)
        mPaint.isAntiAlias = true

        mSecondPath = Path()
        mSecondPaint = Paint()
        mSecondPaint.style = Paint.Style.FILL_AND_STROKE
        mSecondPaint.color = ContextCompat.getColor(context, R.color.orange1)
        mSecondPaint.isAntiAlias = true

        mThirdPath = Path()
        mThirdPaint = Paint()
        mThirdPaint.style = Paint.Style.FILL_AND_STROKE
        mThirdPaint.color = ContextCompat.getColor(context, R.color.yellow1)
        mThirdPaint.isAntiAlias = true

        // FrameLayout skips onDraw by default as a ViewGroup; clearing this flag is what makes the
        // background paths appear.
        setWillNotDraw(false)
    }

    private lateinit var mPath: Path
    private lateinit var mPaint: Paint

    private lateinit var mSecondPath: Path
    private lateinit var mSecondPaint: Paint

    private lateinit var mThirdPath: Path
    private lateinit var mThirdPaint: Paint

    private var stateToSave = 0

    /**
     * While true, onClickListener ignores clicks entirely: no listener is called and the selection
     * stays unchanged.
     */
    var maintainItem = false

    private val secondTailHeightPercentage = 0.25
    private val secondTailWidthPercentage = 0.10

    private var secondTailHeight = 0
    private var secondTailWidth = 0

    /**
     * Runs before the first draw and on every resize, so the paths always match the current size.
     * endPoint uses tailHeight for both x and y, so the first curve's end depends only on height.
     * For example, with height 200 and a menu item size of 150px, tailHeight is 50 and endPoint is
     * (50,50).
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)


        // First Path
        // Defining first curve punctuals
        val tailHeight =
            (height.toFloat() - this.context.resources.getDimension(R.dimen.bottom_navigation_menu_item_size)).toInt()
        val firstPoint = Point(
            (0.01 * width).toInt(),
            (0.25 * height).toInt()
        )
        val secondPoint = Point(
            (0.025 * width).toInt(),
            tailHeight
        )
        val endPoint = Point(
            tailHeight,
            tailHeight
        )
        // Defining second curve punctuals
        secondTailWidth = (secondTailWidthPercentage * width).toInt()
        secondTailHeight = (secondTailHeightPercentage * height).toInt()
        val thirdPoint = Point(
            width - secondTailWidth,
            tailHeight
        )
        val fourthPoint = Point(
            (0.95 * width).toInt(),
            tailHeight
        )
        val fifthPoint = Point(
            width,
            (0.625 * height).toInt()
        )
        // First Path
        // Defining bottom punctuals
        val rectXEndPoint = Point(
            width,
            height - secondTailHeight
        )
        // Drawing Path
        mPath.reset()
        // The main shape starts at the top left and curves down to endPoint. It runs flat to width
        // minus 10% of width, then curves to the right edge at height minus 25% of height, and
        // closes along the bottom. For width 1000 and height 200, these points are (900,50) and
        // (1000,150).
        mPath.moveTo(0f, 0f)
        mPath.cubicTo(
            firstPoint.x.toFloat(),
            firstPoint.y.toFloat(), // control point 1
            secondPoint.x.toFloat(),
            secondPoint.y.toFloat(), // control point 2
            endPoint.x.toFloat(),
            endPoint.y.toFloat() // end point
        )
        mPath.lineTo(
            thirdPoint.x.toFloat(),
            thirdPoint.y.toFloat()
        )
        mPath.cubicTo(
            fourthPoint.x.toFloat(),
            fourthPoint.y.toFloat(), // control point 1
            fifthPoint.x.toFloat(),
            fifthPoint.y.toFloat(), // control point 2
            rectXEndPoint.x.toFloat(),
            rectXEndPoint.y.toFloat() // end point
        )
        mPath.lineTo(
            width.toFloat(),
            height.toFloat()
        )
        mPath.lineTo(
            0f,
            height.toFloat()
        )
        mPath.close()


        // Second Path
        // Defining first curve punctual
        mSecondPath.reset()
        // Starts at the horizontal centre at tailHeight and runs to (0.85w, 0.325h). It then
        // curves to (0.985w, 0.7h), and close() joins that back to the centre start.
        mSecondPath.moveTo(
            width / 2f, // source point
            tailHeight.toFloat()
        )
        mSecondPath.lineTo(
            (width * 0.85).toFloat(),
            (height * 0.325).toFloat()
        )
        mSecondPath.cubicTo(
            (width * 0.94).toFloat(),
            (height * 0.275).toFloat(), // control point 1
            (width * 0.985).toFloat(),
            (height * 0.39).toFloat(), // control point 2
            (width * 0.985).toFloat(),
            (height * 0.7).toFloat() // end point
        )
        mSecondPath.close()

        // Third Path
        mThirdPath.reset()
        // A triangle with corners at the left edge at three quarters of endPoint.y, 50px right of
        // endPoint.x at that same height, and endPoint.x at the bottom. With endPoint (50,50), the
        // corners are (0,37.5), (100,37.5) and (50,200).
        mThirdPath.moveTo(
            0f,
            (endPoint.y.toFloat() - endPoint.y / 4f)
        )
        mThirdPath.lineTo(
            endPoint.x + 50f,
            endPoint.y - endPoint.y / 4f
        )
        mThirdPath.lineTo(
            (endPoint.x).toFloat(),
            height.toFloat()
        )
        mThirdPath.close()


        // The leaf starts at half of endPoint.x, reaches 1.5 times its minimum height above
        // endPoint.y, and ends 5px below it. With endPoint 50 and a 40x40 minimum, the bounds are
        // left 25, top -10, right 85, bottom 55.
        val paddingLeaf = endPoint.x / 2
        leafDrawable.setBounds(
            paddingLeaf,
            (endPoint.y - 1.5 * leafDrawable.minimumHeight).toInt(),
            (endPoint.x / 2 + 1.5 * leafDrawable.minimumWidth).toInt(),
            endPoint.y + 5
        )
    }

    /**
     * Order sets layering: each later draw covers the earlier ones where they overlap, so the main
     * path sits on top.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(
            mThirdPath,
            mThirdPaint
        )
        leafDrawable.draw(canvas)
        canvas.drawPath(
            mSecondPath,
            mSecondPaint
        )
        canvas.drawPath(
            mPath,
            mPaint
        )
    }

    private var mSelectedListener: OnNavigationItemSelectedListener? = null
    private var mReselectedListener: OnNavigationItemReselectedListener? = null

    interface OnNavigationItemSelectedListener {
        /**
         * The returned Boolean is not read by onClickListener, so it does not affect whether the
         * selection changes.
         */
        fun onNavigationItemSelected(item: BottomMenu): Boolean
    }

    interface OnNavigationItemReselectedListener {
        fun onNavigationItemReselected(item: BottomMenu)
    }

    fun setOnNavigationItemSelectedListener(listener: OnNavigationItemSelectedListener?) {
        mSelectedListener = listener
    }

    fun setOnNavigationItemReselectedListener(listener: OnNavigationItemReselectedListener?) {
        mReselectedListener = listener
    }

    private fun onClickListener(v: View) {
        if (!maintainItem) {
            val newSelectedItem = when (v.id) {
                R.id.dashboard_icon -> BottomMenu.Dashboard
                R.id.map_icon -> BottomMenu.Map
                R.id.tickets_icon -> BottomMenu.Products
                R.id.animals_icon -> BottomMenu.Animals
                R.id.about_icon -> BottomMenu.About
                else -> null
            }

            // The reselect callback fires only when the clicked item equals the current selection.
            // The selected listener below still runs afterwards, so a repeated click produces both
            // callbacks.
            if (mReselectedListener != null && newSelectedItem == selectedItem) {
                mReselectedListener!!.onNavigationItemReselected(selectedItem!!)
            }
            if (mSelectedListener != null) mSelectedListener!!.onNavigationItemSelected(newSelectedItem!!)
            // The selection is stored after both callbacks, so a listener that reads selectedItem
            // still sees the previous value.
            selectedItem = newSelectedItem
        }
    }
}
