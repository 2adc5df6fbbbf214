/*
 * Callback contract for reporting a tapped View and its position.
 */
package app.classes;

import android.view.View;

interface ClickListener {
    void onItemClick(View view, int position);
}
