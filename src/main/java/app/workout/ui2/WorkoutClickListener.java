/*
 * Callback that a workout row uses to report a tap with its adapter position.
 */
package app.workout.ui2;

import android.view.View;

interface WorkoutClickListener {

    void onItemClick(View view, int position);

}
