/*
 * Callback through which a row holder reports a tapped row's adapter position.
 */
package app.adapter;

import android.view.View;

interface ItemClickListener {
    void onItemClick(View v, int position);
}
