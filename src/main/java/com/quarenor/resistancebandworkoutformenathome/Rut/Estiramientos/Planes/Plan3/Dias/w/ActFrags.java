/*
 * A Plan 3 day player is set up through two overrides of EstPlanDayHost: the plan screen class,
 * Plan3Est, and the plan's drawable, which is the same image Plan3Est shows in its header.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.EstPlanDayHost;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;

/**
 * Player screen of a Plan 3 day (its days name it under .w, .workout, .fragments, .frags and .descanso; one class).
 */
public class ActFrags extends EstPlanDayHost {

    @Override
    protected Class<?> planScreen() {
        return Plan3Est.class;
    }

    @Override
    protected int planImage() {
        return R.drawable.est_plans_03;
    }
}
