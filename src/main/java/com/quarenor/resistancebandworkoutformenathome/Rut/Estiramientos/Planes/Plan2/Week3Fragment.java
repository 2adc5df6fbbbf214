/*
 * Week 3 of the EstPlan2 plan, handed to EstPlanWeekFragment as the shared plan key, the week
 * number 3 and one class for each of its seven days. It differs from its sibling weeks only in
 * those last two values.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2;

import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias.Dia15;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias.Dia16;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias.Dia17;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias.Dia18;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias.Dia19;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias.Dia20;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias.Dia21;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.EstPlanWeekFragment;

/**
 * Week 3 tab of Plan2Est: days 15-21 (null: a rest day, which the first commit has no screen for).
 */
public class Week3Fragment extends EstPlanWeekFragment {

    @Override
    protected String plan() {
        // The same key as the other weeks of this plan.
        return "EstPlan2";
    }

    @Override
    protected int week() {
        return 3;
    }

    @Override
    protected Class<?>[] days() {
        // Index 0 is day 15 and index 6 is day 21; all seven days have a class.
        return new Class<?>[]{Dia15.class, Dia16.class, Dia17.class, Dia18.class, Dia19.class, Dia20.class, Dia21.class};
    }
}
