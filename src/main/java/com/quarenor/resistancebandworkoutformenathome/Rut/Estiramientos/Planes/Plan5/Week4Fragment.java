/*
 * Supplies the three values that EstPlanWeekFragment has its subclasses override for week 4 of
 * plan EstPlan5. Every method returns a constant, and each call to days builds a new array.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5;

import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias.Dia22;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias.Dia23;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias.Dia25;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias.Dia26;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias.Dia27;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias.Dia28;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.EstPlanWeekFragment;

/**
 * Week 4 tab of Plan5Est: days 22-28 (null: a rest day, which the first commit has no screen for).
 */
public class Week4Fragment extends EstPlanWeekFragment {

    @Override
    protected String plan() {
        // This is the same key string that Week3Fragment returns, so both weeks report one plan
        // key to the base class.
        return "EstPlan5";
    }

    @Override
    protected int week() {
        return 4;
    }

    @Override
    protected Class<?>[] days() {
        // Position i is day 22 + i, as Dia25 at index 3 and Dia28 at index 6 show, so day 24 is
        // the only null slot. Seven entries are given, which matches the seven days from 22 to 28.
        return new Class<?>[]{Dia22.class, Dia23.class, null, Dia25.class, Dia26.class, Dia27.class, Dia28.class};
    }
}
