/*
 * Pins the day to 1, which RoutineDayListActivity turns into the "D1_" prefix for its lookup.
 */
package com.quarenor.resistancebandworkoutformenathome.MiRutina.favouriteList;

/** Day 1 of my routine: the exercises chosen on MiRutDay1. */
public class FavouriteListActivity1 extends RoutineDayListActivity {

    @Override
    protected int day() {
        return 1;
    }
}
