/*
 * Abstract player activity for one day of a stretching plan: subclasses supply the plan screen to
 * return to and the picture for the header. onCreate locks portrait, inflates the exercise layout
 * and places a StretchStepFragment in content_main on a fresh start only. The close icon and the
 * back key share one bottom confirmation dialog, where only buttonSalir leaves, by finishing this
 * activity and starting the subclass's plan screen.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.quarenor.resistancebandworkoutformenathome.R;

import app.stretch.StretchStepFragment;

/**
 * The player screen of a stretching-plan day (the routines' hosts, .../w/ActivityFrags, for a plan):
 * it plays the day's stretches (app.stretch) and leaves to the plan screen, where the finished day counts.
 */
public abstract class EstPlanDayHost extends AppCompatActivity {

    /** The plan screen (PlanNEst). */
    protected abstract Class<?> planScreen();

    /** The plan's picture. */
    protected abstract int planImage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is requested before the content is set, so the layout is inflated for
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);
        ((ImageView) findViewById(R.id.image)).setImageResource(planImage());
        findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon goes through the same confirmation as the back key, so it never
                // exits directly.
                onBackPressed();
            }
        });
        // On recreation the fragment manager restores the existing fragment itself, and replacing
        // it again would discard it for a new instance.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_main, new StretchStepFragment());
            // commit is asynchronous, so the fragment is attached on a later pass, not before
            // onCreate returns.
            transaction.commit();
        }
    }

    /** Back asks first (dialog_cerrar_rutina, as the routines' hosts), then returns to the plan. */
    @Override
    public void onBackPressed() {
        // A new dialog is built on every back press and is not kept, so each press shows a fresh
        // panel.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_cerrar_rutina);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.findViewById(R.id.buttonCerrar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button and buttonContinuar only dismiss the dialog, leaving the day running
                // where it was.
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.buttonContinuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.buttonSalir).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // finish comes before the start, so this host does not stay under the plan screen
                // on the back stack.
                finish();
                startActivity(new Intent(getApplicationContext(), planScreen()));
            }
        });
        dialog.show();
    }
}
