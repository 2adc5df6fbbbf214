/*
 * Callback carrying a tapped card's view and its adapter position.
 */
package app.muscle;

import android.view.View;

interface MuscleClickListener {

	void onItemClick(View view, int position);

}
