/*
 * Draws a horizontal divider under list rows, spanning the list's width inside its padding and as
 * tall as the drawable's intrinsic height. A positive view type limits the dividers to gaps
 * between two neighbouring items of that type.
 */
package com.zentevo.miku.screens.decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView

class DividerItemDecoration(
    private val dividerDrawable: Drawable,
    private val viewType: Int
) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // The bound comes from the adapter count, but i indexes attached child views; indexes past
        // the attached children give null and are skipped.
        val childCount = adapter.itemCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i) ?: continue

            val adapterPosition = parent.getChildAdapterPosition(child)
            // With a view type set, draw only between two neighbouring items of that type
            if (viewType > 0) {
                // This also skips children with no adapter position (-1). With types [1,1,1,1] and
                // viewType 1, dividers go only below positions 1 and 2.
                if (adapterPosition <= 0) continue
                if (adapterPosition >= adapter.itemCount - 1) continue
                if (adapter.getItemViewType(adapterPosition) != viewType) continue
                if (adapter.getItemViewType(adapterPosition + 1) != viewType) continue
            }

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts below the child's bottom margin.
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerDrawable.intrinsicHeight

            dividerDrawable.setBounds(left, top, right, bottom)
            dividerDrawable.draw(canvas)
        }
    }
}
