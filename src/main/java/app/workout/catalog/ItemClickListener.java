/*
 * Package-private callback that reports a tapped row's view and adapter position.
 */
package app.workout.catalog;

import android.view.View;

interface ItemClickListener {
    void onItemClick(View view, int position);
}
