/*
 * Pins the day to 2, which RoutineDayListActivity turns into the "D2_" prefix for its lookup.
 */
package com.quarenor.resistancebandworkoutformenathome.MiRutina.favouriteList;

/** Day 2 of my routine: the exercises chosen on MiRutDay2. */
public class FavouriteListActivity2 extends RoutineDayListActivity {

    @Override
    protected int day() {
        return 2;
    }
}
