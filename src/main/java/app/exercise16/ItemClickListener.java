/*
 * Callback that a list row uses to report a tap and its adapter position.
 */
package app.exercise16;

import android.view.View;

interface ItemClickListener {

    void onItemClick(View view, int position);

}
