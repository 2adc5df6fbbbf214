/*
 * Callback for a tapped row, handing over the view and its adapter position.
 */
package app.stretching;

import android.view.View;

/**
 * Receives taps together with the position that selects a stretch routine (same as
 * app.exercise16.ItemClickListener, which is package-private there).
 */
interface ItemClickListener {

    void onItemClick(View view, int position);

}
