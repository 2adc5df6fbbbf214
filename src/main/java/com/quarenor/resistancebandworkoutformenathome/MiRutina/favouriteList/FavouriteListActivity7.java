/*
 * Pins the day to 7, which RoutineDayListActivity turns into the "D7_" prefix for its lookup.
 */
package com.quarenor.resistancebandworkoutformenathome.MiRutina.favouriteList;

/** Day 7 of my routine: the exercises chosen on MiRutDay7. */
public class FavouriteListActivity7 extends RoutineDayListActivity {

    @Override
    protected int day() {
        return 7;
    }
}
