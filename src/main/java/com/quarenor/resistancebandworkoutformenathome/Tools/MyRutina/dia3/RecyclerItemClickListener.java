/*
 * Turns a single tap on a RecyclerView row into an onItemClick call with the row's view and
 * adapter position. Each intercepted touch is passed to a GestureDetector whose listener reports
 * only single-tap-up as handled. The listener then claims only those events, so scrolling and
 * other gestures still reach the RecyclerView.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia3;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final ItemClickListener listener;
    private final GestureDetector gestureDetector;

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
        // Only onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true just for
        // the up event of a tap.
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // childView is null when the touch lands outside every row; in that case, or when no tap
        // is detected, the event passes through.
        if (childView == null || this.listener == null || !this.gestureDetector.onTouchEvent(motionEvent)) {
            return false;
        }
        // Returning true intercepts the touch; the position is RecyclerView.NO_POSITION (-1) when
        // the view has no adapter position.
        this.listener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
        return true;
    }

    /**
     * Left empty because the click is already delivered during interception.
     */
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
