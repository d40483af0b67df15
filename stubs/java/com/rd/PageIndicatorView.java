// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, not served here): a row of
// dots, one per page of the ViewPager's adapter, the current page's dot filled white. It follows
// page changes, an adapter set later and changes in the adapter's page count.
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = 6 * getResources().getDisplayMetrics().density;
    private final float spacing = 8 * getResources().getDisplayMetrics().density;
    private final DataSetObserver pagesObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            update();
        }
    };
    private ViewPager viewPager;
    private PagerAdapter adapter;
    private int count;
    private int selection;

    public PageIndicatorView(Context context) {
        super(context);
    }

    /**
     * Attributes from the layout are passed to View but not read here, so the dot size, spacing
     * and colors stay fixed; the library reads its own XML attributes, such as radius and colors.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // This stub redraws only when a page is selected and snaps the dot there; the library also
        // follows scrolling to animate the selected dot.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                update();
            }
        });
        pager.addOnAdapterChangeListener((p, oldAdapter, newAdapter) -> watch(newAdapter));
        watch(pager.getAdapter());
    }

    /** How many dots (pages) there are. */
    public int getCount() {
        return count;
    }

    /** The index of the current page's dot. */
    public int getSelection() {
        return selection;
    }

    private void watch(PagerAdapter newAdapter) {
        if (adapter != null) adapter.unregisterDataSetObserver(pagesObserver);
        adapter = newAdapter;
        if (adapter != null) adapter.registerDataSetObserver(pagesObserver);
        update();
    }

    private void update() {
        int newCount = adapter != null ? adapter.getCount() : 0;
        selection = newCount > 0 ? Math.min(viewPager.getCurrentItem(), newCount - 1) : 0;
        if (newCount != count) {
            count = newCount;
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.WHITE : 0x33ffffff);
            canvas.drawCircle(getPaddingLeft() + radius + i * (2 * radius + spacing), cy, radius, paint);
        }
    }
}
