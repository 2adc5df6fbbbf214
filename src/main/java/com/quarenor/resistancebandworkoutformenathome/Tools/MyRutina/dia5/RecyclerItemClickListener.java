/*
 * Turns single taps on RecyclerView rows into callbacks carrying the tapped row view and its
 * adapter position. The GestureDetector's onSingleTapUp returns true, so its onTouchEvent is true
 * only on the event that completes a single tap. onInterceptTouchEvent feeds events to the
 * detector and fires the callback at that point.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia5;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector gestureDetector;
    private final OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public  RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        itemClickListener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                return true;
            }
        });
    }
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent
                .getX(), motionEvent.getY());
        // Because of the && order, the detector only sees events that land over a row, and only
        // when a listener is set.
        if (child != null && itemClickListener != null && gestureDetector.onTouchEvent(motionEvent)) {
            // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) when the row has no
            // current adapter position.
            itemClickListener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
            return true;
        }
        return false;
    }
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {

    }
}
