/*
 * Supplies week 2 of the EstPlan4 plan to the shared week-tab base class: a plan name, a week
 * number and seven day slots in order.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4;

import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.Dia08;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.Dia09;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.Dia10;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.Dia12;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.Dia13;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.Dia14;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.EstPlanWeekFragment;

/**
 * Week 2 tab of Plan4Est: days 8-14 (null: a rest day, which the first commit has no screen for).
 */
public class Week2Fragment extends EstPlanWeekFragment {

    @Override
    protected String plan() {
        // Equals the SharedPreferences name Plan4Est opens.
        return "EstPlan4";
    }

    @Override
    protected int week() {
        // Week 2 starts at day (2 − 1) × 7 + 1 = 8.
        return 2;
    }

    @Override
    protected Class<?>[] days() {
        // Index 3 holds null and no Dia11 is imported, because (2 − 1) × 7 + 3 + 1 = 11 is the day
        // of that slot. The array keeps seven entries, so Dia12 to Dia14 stay at indexes 4 to 6.
        return new Class<?>[]{Dia08.class, Dia09.class, Dia10.class, null, Dia12.class, Dia13.class, Dia14.class};
    }
}
