/*
 * Lays the adapter's items out in one horizontally scrolled row. Every child is rebuilt on each
 * layout pass, and during a drag the children are shifted directly. scrollOffset and contentWidth
 * are shared state: onLayout writes contentWidth and places each child at its unscrolled x minus
 * scrollOffset, while the gesture listener clamps and updates scrollOffset. All touches go to the
 * GestureDetector through dispatchTouchEvent, so taps are matched to items by their x position
 * alone.
 */
package com.dorralio.ios13keyboard.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A one-row list: the adapter's views side by side from the left, dividerWidth pixels apart, each
 * as tall as the list. A sideways drag scrolls the row; a tap on an item calls performItemClick,
 * which reaches the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    /**
     * Changes in the adapter's data show up at the next layout pass, where every view is created
     * again.
     */
    public ListAdapter adapter;
    public int dividerWidth;
    // How far the row is scrolled to the left, and the width of all items with their gaps.
    public int scrollOffset;
    /**
     * Written only by onLayout and 0 before the first layout; with a width of 0 too, onScroll
     * clamps the offset to 0.
     */
    public int contentWidth;
    public final GestureDetector gestureDetector;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming ACTION_DOWN makes dispatchTouchEvent return true, so this view goes on
                // to receive the rest of the gesture and scrolls and taps can be reported.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left. For example, scrollOffset 50,
                // distanceX 30, contentWidth 500 and width 320 give min(80, 180) = 80. When the
                // content is narrower than the view, contentWidth - getWidth() is negative and the
                // max keeps the offset at 0.
                int offset = Math.max(0, Math.min(scrollOffset + (int) distanceX, contentWidth - getWidth()));
                for (int i = 0; i < getChildCount(); i++) {
                    // Children are moved by the change in offset instead of being laid out again;
                    // going from 50 to 80 shifts each child 30 pixels to the left.
                    getChildAt(i).offsetLeftAndRight(scrollOffset - offset);
                }
                scrollOffset = offset;
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        // Child index i is the adapter position, because onLayout adds exactly one
                        // child per item in order from position 0.
                        return performItemClick(child, i, adapter.getItemId(i));
                    }
                }
                // A tap in a divider gap or past the last item selects nothing.
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // The new row starts unscrolled; the old children are dropped now and rebuilt from the new
        // adapter by the requested layout.
        scrollOffset = 0;
        removeAllViewsInLayout();
        requestLayout();
    }

    public void setDividerWidth(int width) {
        dividerWidth = width;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // Selection is not supported: there is never a selected view, and setSelection below
        // ignores its argument.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Every pass discards all children and asks the adapter for new views with a null
        // convertView, so nothing is recycled and the work grows with the item count.
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        int height = bottom - top;
        int x = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                // A child without layout params gets wrap-content width and match-parent height,
                // although the measure below forces the height anyway.
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            // Passing true for preventRequestLayout adds the child without scheduling another
            // layout from inside this one.
            addViewInLayout(child, -1, params, true);
            // The width is left unconstrained so each item takes its natural width; the height is
            // exactly the list's height.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            // Subtracting scrollOffset keeps the current scroll position across a layout pass.
            child.layout(x - scrollOffset, 0, x - scrollOffset + child.getMeasuredWidth(), height);
            x += child.getMeasuredWidth() + dividerWidth;
        }
        // The trailing divider is not counted. Items 100 and 80 wide with a divider of 10 end with
        // x = 200, which gives contentWidth 190; with no items x stays 0 and the max keeps the
        // result at 0.
        contentWidth = Math.max(0, x - dividerWidth);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // super.dispatchTouchEvent is never called, so neither the children nor this view's
        // onTouchEvent see any event; the detector's answer decides whether the gesture is
        // consumed.
        return gestureDetector.onTouchEvent(event);
    }
}
