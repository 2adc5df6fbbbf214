/*
 * Specializes EstPlanDayHost for plan 1 by answering its two hooks: planScreen returns the
 * Plan1Est activity class and planImage returns a drawable id.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.EstPlanDayHost;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;

/**
 * Player screen of a Plan 1 day (its days name it under .w, .workout, .fragments, .frags and .descanso; one class).
 */
public class ActFrags extends EstPlanDayHost {

    @Override
    protected Class<?> planScreen() {
        return Plan1Est.class;
    }

    @Override
    protected int planImage() {
        // Same drawable that Plan1Est assigns to imageRes for its header picture.
        return R.drawable.est_plans_01;
    }
}
