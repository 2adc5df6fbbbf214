/*
 * Pins the day to 5, which RoutineDayListActivity turns into the "D5_" prefix for its lookup.
 */
package com.quarenor.resistancebandworkoutformenathome.MiRutina.favouriteList;

/** Day 5 of my routine: the exercises chosen on MiRutDay5. */
public class FavouriteListActivity5 extends RoutineDayListActivity {

    @Override
    protected int day() {
        return 5;
    }
}
