/*
 * Decorates a RecyclerView with solid divider bars in the divider colour. getItemOffsets reserves
 * size pixels past each child along the list's direction, and onDraw paints a bar of that size
 * into exactly the gap it reserved, so the two methods must agree on orientation and size.
 */
package islamic.ringtone.despo.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selnotix.islamicringtones.islam.bestislamicringtones.R;

/**
 * Draws a divider of the given size (pixels) after each row: below it for a vertical list
 * (RecyclerView.VERTICAL), to its right for a horizontal one.
 */
public class RVDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public RVDividerItemDecoration(Context context, int orientation, int size) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(context.getResources().getColor(R.color.divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            // The space goes on the bottom, for example 2 pixels per row in a vertical list, and
            // is where onDraw paints.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only rows attached on screen are visited, so off-screen items cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                // A horizontal list gets a vertical bar spanning the child's height just right of
                // it.
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
