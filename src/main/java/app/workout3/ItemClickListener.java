/*
 * Package-private callback through which a row holder reports a tap's view and adapter position.
 */
package app.workout3;

import android.view.View;

interface ItemClickListener {
    void onItemClick(View view, int position);
}
