/*
 * Supplies week 4 of the EstPlan4 plan to the shared week-tab base class: a plan name, a week
 * number and seven day classes in order, each built afresh on every call.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4;

import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.Dia22;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.Dia23;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.Dia24;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.Dia25;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.Dia26;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.Dia27;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.Dia28;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.EstPlanWeekFragment;

/**
 * Week 4 tab of Plan4Est: days 22-28 (null: a rest day, which the first commit has no screen for).
 */
public class Week4Fragment extends EstPlanWeekFragment {

    @Override
    protected String plan() {
        // Equals the SharedPreferences name Plan4Est opens, and all four week tabs of this plan
        // return it.
        return "EstPlan4";
    }

    @Override
    protected int week() {
        // Week 4 starts at day (4 − 1) × 7 + 1 = 22.
        return 4;
    }

    @Override
    protected Class<?>[] days() {
        // Seven entries, where index i is day 22 + i, so index 6 is Dia28.
        return new Class<?>[]{Dia22.class, Dia23.class, Dia24.class, Dia25.class, Dia26.class, Dia27.class, Dia28.class};
    }
}
