/*
 * Every touch event that reaches the RecyclerView is fed to a GestureDetector, which reports true
 * only for the up event of a single tap. That tap is mapped to the row under the finger and passed
 * to the callback. The listener never claims the event stream, so scrolling and the rows' own
 * views still receive every event.
 */
package app.listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps on a RecyclerView into item clicks for its callback: a tap on a row gives its adapter
 * position, a tap beside the rows gives onNoSelection, a long press on a row gives onLongClick.
 */
public final class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public final ItemClickCallback callback;
    public final GestureDetector gestureDetector;

    public interface ItemClickCallback {
        void onItemClick(int position);

        default void onLongClick() {
        }

        default void onNoSelection() {
        }
    }

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, final ItemClickCallback callback) {
        this.callback = callback;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent return true for the tap's up
                // event, and only that event leads to a click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A long press beside the rows is ignored, and onLongClick gets no position even
                // when it is on a row.
                if (recyclerView.findChildViewUnder(e.getX(), e.getY()) != null)
                    callback.onLongClick();
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector.onTouchEvent(e)) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // getChildAdapterPosition gives NO_POSITION for a row that is being removed or is not
            // yet bound, so a tap there counts as onNoSelection.
            int position = child != null ? rv.getChildAdapterPosition(child) : RecyclerView.NO_POSITION;
            if (position != RecyclerView.NO_POSITION)
                callback.onItemClick(position);
            else
                callback.onNoSelection();
        }
        // Returning false leaves the events with the RecyclerView and its children, so
        // onTouchEvent below is never called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
