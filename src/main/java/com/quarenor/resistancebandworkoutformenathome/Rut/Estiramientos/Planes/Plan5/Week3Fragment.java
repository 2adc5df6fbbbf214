/*
 * Supplies the three values that EstPlanWeekFragment has its subclasses override for week 3 of
 * plan EstPlan5: the plan key, the week number and one slot per day.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5;

import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias.Dia15;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias.Dia19;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias.Dia20;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.EstPlanWeekFragment;

/**
 * Week 3 tab of Plan5Est: days 15-21 (null: a rest day, which the first commit has no screen for).
 */
public class Week3Fragment extends EstPlanWeekFragment {

    @Override
    protected String plan() {
        return "EstPlan5";
    }

    @Override
    protected int week() {
        return 3;
    }

    @Override
    protected Class<?>[] days() {
        // Position i is day 15 + i, as Dia19 at index 4 and Dia20 at index 5 show, so days 16, 17,
        // 18 and 21 have no class.
        return new Class<?>[]{Dia15.class, null, null, null, Dia19.class, Dia20.class, null};
    }
}
