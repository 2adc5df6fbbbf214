/*
 * Supplies EstPlanWeekFragment with the data for plan 1, week 2: plan() gives the "EstPlan1" name
 * that Plan1Est also opens as its preferences file, week() gives 2, and days() gives the day
 * classes Dia08 to Dia14.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1;

import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias.Dia08;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias.Dia09;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias.Dia10;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias.Dia11;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias.Dia12;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias.Dia13;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias.Dia14;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.EstPlanWeekFragment;

/**
 * Week 2 tab of Plan1Est: days 8-14 (null: a rest day, which the first commit has no screen for).
 */
public class Week2Fragment extends EstPlanWeekFragment {

    @Override
    protected String plan() {
        return "EstPlan1";
    }

    @Override
    protected int week() {
        // Counted from 1, so the second week returns 2; Week1Fragment returns 1 for the same plan.
        return 2;
    }

    @Override
    protected Class<?>[] days() {
        // A new seven-entry array on each call, in day order: index 0 is Dia08 and index 6 is
        // Dia14.
        return new Class<?>[]{Dia08.class, Dia09.class, Dia10.class, Dia11.class, Dia12.class, Dia13.class, Dia14.class};
    }
}
