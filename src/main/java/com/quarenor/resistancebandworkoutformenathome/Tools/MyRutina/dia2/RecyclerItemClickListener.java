/*
 * Turns a single tap on a RecyclerView row into an OnItemClickListener callback with the row's
 * view and adapter position, by watching touch events before the rows receive them.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia2;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector gestureDetector;
    private final OnItemClickListener listener;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        // Only onSingleTapUp reports true, so the detector returns true on the finger-up of a tap
        // and false on down and scroll events.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Because && short-circuits, the detector sees an event only when a row lies under it and
        // a listener is set. Returning true intercepts the tap from the row; the position can be
        // RecyclerView.NO_POSITION and is passed on as is.
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, rv.getChildAdapterPosition(child));
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        // Do nothing
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Do nothing
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
