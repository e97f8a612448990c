// Stand-in for PageIndicatorView (com.rd; not served): a row of dots, one per page, the selected one
// drawn in the selected colour. Only the members the app calls.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import gv.a_2;
import gv.b_2;

public class PageIndicatorView extends View {
    private final a_2 indicator = new a_2();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        indicator.a = Math.round(3 * density);
        indicator.b = Math.round(8 * density);
        indicator.o = 3;
    }

    public a_2 getIndicator() {
        return indicator;
    }

    public int getCount() {
        return indicator.o;
    }

    public void setCount(int count) {
        indicator.o = Math.max(count, 0);
        if (indicator.selectedPosition >= indicator.o) indicator.selectedPosition = 0;
        requestLayout();
        invalidate();
    }

    public int getSelection() {
        return indicator.selectedPosition;
    }

    public void setSelection(int position) {
        if (position < 0 || position >= indicator.o) return;
        indicator.selectedPosition = position;
        invalidate();
    }

    public int getSelectedColor() {
        return indicator.selectedColor;
    }

    public void setSelectedColor(int color) {
        indicator.selectedColor = color;
        invalidate();
    }

    public int getUnselectedColor() {
        return indicator.unselectedColor;
    }

    public void setUnselectedColor(int color) {
        indicator.unselectedColor = color;
        invalidate();
    }

    /** Follows the pager: one dot per page, the current page's dot selected as pages change. */
    public void setViewPager(androidx.viewpager.widget.ViewPager pager) {
        // The count is read from the adapter only once here, so later changes to its item count
        // leave the dots as they are, unlike the library's view, which can follow adapter changes.
        if (pager.getAdapter() != null) setCount(pager.getAdapter().getCount());
        setSelection(pager.getCurrentItem());
        pager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelection(position);
            }
        });
    }

    private int lineLength() {
        int count = indicator.o;
        return count <= 0 ? 0 : count * 2 * indicator.a + (count - 1) * indicator.b;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int line = lineLength() + indicator.g;
        int thickness = 2 * indicator.a + indicator.g;
        boolean horizontal = indicator.b() == b_2.HORIZONTAL;
        int width = (horizontal ? line : thickness) + getPaddingLeft() + getPaddingRight();
        int height = (horizontal ? thickness : line) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean horizontal = indicator.b() == b_2.HORIZONTAL;
        int radius = indicator.a;
        for (int i = 0; i < indicator.o; i++) {
            int along = radius + i * (2 * radius + indicator.b) + indicator.g / 2;
            int across = radius + indicator.g / 2;
            float x = getPaddingLeft() + (horizontal ? along : across);
            float y = getPaddingTop() + (horizontal ? across : along);
            paint.setColor(i == indicator.selectedPosition ? indicator.selectedColor : indicator.unselectedColor);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
