/*
 * Pins the day to 6, which RoutineDayListActivity turns into the "D6_" prefix for its lookup.
 */
package com.quarenor.resistancebandworkoutformenathome.MiRutina.favouriteList;

/** Day 6 of my routine: the exercises chosen on MiRutDay6. */
public class FavouriteListActivity6 extends RoutineDayListActivity {

    @Override
    protected int day() {
        return 6;
    }
}
