/*
 * Week 1 of the EstPlan2 plan, described by three answers to EstPlanWeekFragment: the plan key,
 * the week number and the day classes. The four week files of this plan differ only in the number
 * and the seven classes they return.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2;

import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias.Dia01;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias.Dia02;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias.Dia03;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias.Dia04;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias.Dia05;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias.Dia06;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias.Dia07;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.EstPlanWeekFragment;

/**
 * Week 1 tab of Plan2Est: days 1-7 (null: a rest day, which the first commit has no screen for).
 */
public class Week1Fragment extends EstPlanWeekFragment {

    @Override
    protected String plan() {
        // Every week of this plan returns this same key.
        return "EstPlan2";
    }

    @Override
    protected int week() {
        return 1;
    }

    @Override
    protected Class<?>[] days() {
        // Seven entries in day order: index 0 is day 1 and index 6 is day 7.
        return new Class<?>[]{Dia01.class, Dia02.class, Dia03.class, Dia04.class, Dia05.class, Dia06.class, Dia07.class};
    }
}
