/*
 * Shows an inflated layout as a footer under the last item of a RecyclerView. The constructor
 * inflates and measures the view once, getItemOffsets reserves that measured height below the last
 * adapter position, and onDrawOver lays the view out at the parent's width and paints it into that
 * gap after the children are drawn.
 */
package com.zentevo.miku.screens.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

public final class FooterDecoration extends RecyclerView.ItemDecoration {

    private final View footerView;

    public FooterDecoration(Context context, RecyclerView parent, int layoutResid) {
        // Passing the parent with attachToRoot false gives the view the parent's layout params
        // without adding it as a child, so it is only drawn by hand.
        this.footerView = LayoutInflater.from(context).inflate(layoutResid, parent, false);
        // UNSPECIFIED in both directions yields the layout's natural size; this height is fixed
        // here and reused by every offset and draw call.
        this.footerView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == adapter.getItemCount() - 1) {
            // Reserves space below the last item equal to the footer's measured height.
            outRect.set(0, 0, 0, footerView.getMeasuredHeight());
        } else {
            outRect.setEmpty();
        }
    }

    // draws the footer below the last child
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        footerView.layout(parent.getLeft(), 0, parent.getRight(), footerView.getMeasuredHeight());
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View view = parent.getChildAt(i);
            // Only a visible child at the last adapter position triggers drawing, so no footer is
            // drawn while the last item is scrolled out of view.
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                // Save and restore keep the translation from reaching later drawing on the same
                // canvas.
                c.save();
                c.translate(0.0f, (float) view.getBottom());
                footerView.draw(c);
                c.restore();
                break;
            }
        }
    }
}
