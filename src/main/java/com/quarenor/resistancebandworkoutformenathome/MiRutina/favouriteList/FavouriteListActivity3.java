/*
 * Pins the day to 3, which RoutineDayListActivity turns into the "D3_" prefix for its lookup.
 */
package com.quarenor.resistancebandworkoutformenathome.MiRutina.favouriteList;

/** Day 3 of my routine: the exercises chosen on MiRutDay3. */
public class FavouriteListActivity3 extends RoutineDayListActivity {

    @Override
    protected int day() {
        return 3;
    }
}
