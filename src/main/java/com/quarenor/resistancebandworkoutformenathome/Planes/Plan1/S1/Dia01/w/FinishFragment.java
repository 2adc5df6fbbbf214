/*
 * Last screen of the exercise sequence. It shows the routine title and description whose resource
 * ids ActFrags holds, then offers three ways out. Leaving finishes the host activity, and
 * stretching opens CoolDownAct and also finishes the host. Repeating replaces this screen in
 * content_main with exercise 1, reusing ActFrags' current values.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01.w;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;

/**
 * End of the plan day hosted by ActFrags: the day's routine title and description, then leave,
 * stretch (the cool-down screen) or do the day again from the first exercise.
 */
public class FinishFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_final, container, false);

        // 0 is never a valid resource id, so a zero field leaves the layout's own text in place.
        if (ActFrags.titleResId != 0) ((TextView) rootView.findViewById(R.id.tTittle)).setText(ActFrags.titleResId);
        if (ActFrags.descResId != 0) ((TextView) rootView.findViewById(R.id.tDesc)).setText(ActFrags.descResId);

        rootView.findViewById(R.id.buttonSalir).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        rootView.findViewById(R.id.buttonStretching).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), CoolDownAct.class));
                // The host is finished after CoolDownAct starts, so going back from the cool-down
                // does not return here.
                getActivity().finish();
            }
        });
        rootView.findViewById(R.id.DoItAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                // ActFrags' static values are not touched, so the same fifteen exercises run again
                // with the same seconds.
                transaction.replace(R.id.content_main, ExerciseFragment.forIndex(1));
                transaction.commit();
            }
        });
        return rootView;
    }
}
