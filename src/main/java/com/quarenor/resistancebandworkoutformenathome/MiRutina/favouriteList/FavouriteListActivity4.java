/*
 * Pins the day to 4, which RoutineDayListActivity turns into the "D4_" prefix for its lookup.
 */
package com.quarenor.resistancebandworkoutformenathome.MiRutina.favouriteList;

/** Day 4 of my routine: the exercises chosen on MiRutDay4. */
public class FavouriteListActivity4 extends RoutineDayListActivity {

    @Override
    protected int day() {
        return 4;
    }
}
