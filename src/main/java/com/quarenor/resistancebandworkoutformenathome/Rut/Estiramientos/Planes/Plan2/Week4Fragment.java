/*
 * Week 4 of the EstPlan2 plan, returning the shared plan key, week number 4 and its day classes
 * for EstPlanWeekFragment; unlike weeks 1 to 3, two of its days have no class.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2;

import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias.Dia23;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias.Dia24;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias.Dia26;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias.Dia27;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias.Dia28;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.EstPlanWeekFragment;

/**
 * Week 4 tab of Plan2Est: days 22-28 (null: a rest day, which the first commit has no screen for).
 */
public class Week4Fragment extends EstPlanWeekFragment {

    @Override
    protected String plan() {
        return "EstPlan2";
    }

    @Override
    protected int week() {
        return 4;
    }

    @Override
    protected Class<?>[] days() {
        // Still seven entries, with null for days 22 and 25 at indexes 0 and 3, so Dia26 keeps
        // index 4 and Dia28 index 6.
        return new Class<?>[]{null, Dia23.class, Dia24.class, null, Dia26.class, Dia27.class, Dia28.class};
    }
}
