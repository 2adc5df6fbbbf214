/*
 * Lets a row's view holder report a tap with its position.
 */
package app.exercises2;

import android.view.View;

interface ItemClickListener {
    void onItemClick(View v, int pos);
}
