/*
 * A callback contract that lets a view holder report a tapped row's view and adapter position.
 */
package app.workout.list;

import android.view.View;

interface ItemClickListener {
    void onItemClick(View view, int index);

}
