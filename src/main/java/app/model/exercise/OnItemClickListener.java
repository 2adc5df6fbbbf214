/*
 * Package-private callback reporting a clicked item view and its position.
 */
package app.model.exercise;

import android.view.View;

interface OnItemClickListener {
    void onItemClick(View itemView, int position);
}
