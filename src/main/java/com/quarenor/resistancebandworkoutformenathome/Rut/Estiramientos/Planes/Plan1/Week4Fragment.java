/*
 * Supplies EstPlanWeekFragment with the data for plan 1, week 4: plan() gives the "EstPlan1" name
 * that Plan1Est also opens as its preferences file, week() gives 4, and days() gives seven entries
 * for the last week.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1;

import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias.Dia22;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias.Dia24;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias.Dia25;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias.Dia26;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias.Dia27;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias.Dia28;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.EstPlanWeekFragment;

/**
 * Week 4 tab of Plan1Est: days 22-28 (null: a rest day, which the first commit has no screen for).
 */
public class Week4Fragment extends EstPlanWeekFragment {

    @Override
    protected String plan() {
        return "EstPlan1";
    }

    @Override
    protected int week() {
        // The last of the four weeks that Plan1Est offers as tabs.
        return 4;
    }

    @Override
    protected Class<?>[] days() {
        // Index 1, the week's second day, holds null instead of a class; the other six indexes
        // hold Dia22 and Dia24 to Dia28 in order.
        return new Class<?>[]{Dia22.class, null, Dia24.class, Dia25.class, Dia26.class, Dia27.class, Dia28.class};
    }
}
