/*
 * Turns touches on a RecyclerView into item tap and long-press callbacks, each given the child
 * view under the finger and its adapter position. Intercepted events are passed to a
 * GestureDetector: a tap-up makes it return true, which triggers onItemClick, while its
 * onLongPress callback finds the child and calls onItemLongClick. The listener never takes over
 * the touch stream, so scrolling and child views keep working.
 */
package app.babyname.support;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private OnItemClickListener listener;
    private GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent return true on tap-up, which
                // onInterceptTouchEvent reads as a click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());

                if (child != null && RecyclerItemClickListener.this.listener != null) {
                    // The position can be RecyclerView.NO_POSITION (-1) if the child has no
                    // adapter position.
                    RecyclerItemClickListener.this.listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());

        // The conditions short-circuit, so touches over empty space or with no listener are never
        // given to the detector.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)){
            listener.onItemClick(child, rv.getChildAdapterPosition(child));
        }

        // Always false, so the RecyclerView and its children go on handling every touch
        // themselves.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) { }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}
