/*
 * Shows one stored record in four text fields and lets the user edit or delete it. The record is
 * looked up with the intent's "name" extra and picked with its "id" extra. Update, save and cancel
 * switch the screen between a read-only mode (update and delete shown, fields disabled) and an
 * edit mode (save and cancel shown, fields enabled). Save and delete both send a new Person built
 * from the "id" extra and the current field text to RoutineStore, then close the screen. initViews
 * must run after setContentView, because it looks up every view.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia3;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.Calendar;
import java.util.List;

import model.Person;
import sp.RoutineStore;

public class Activity_detailTres extends AppCompatActivity {

    /**
     * Save, delete and the view-mode lookup all read and write these same four fields, so they
     * always hold what the next write will store.
     */
    EditText nameEdit, birthEdit, genderEdit, addressEdit;
    /**
     * Update and delete show in view mode, and save and cancel in edit mode; each handler hides
     * one pair and shows the other.
     */
    Button saveButton, deleteButton, cancelButton, updateButton;
    List<Person> personModelList;
    RoutineStore routineStore;
    Calendar myCalendar = Calendar.getInstance();

    /**
     * The confirmation sheet only dismisses itself on cancel; on OK it deletes and then closes
     * both the sheet and the activity.
     */
    private void showDeleteDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(Activity_detailTres.this);
        bottomSheetDialog.setContentView(getLayoutInflater().inflate(R.layout.bottom_sheet_modal, null));
        bottomSheetDialog.show();
        Button cancelButton = bottomSheetDialog.findViewById(R.id.btn_modal_cancel);
        Button okButton = bottomSheetDialog.findViewById(R.id.btn_modal_ok);

        cancelButton.setOnClickListener(v -> bottomSheetDialog.dismiss());

        okButton.setOnClickListener(v -> {
            // The record's identity comes from the "id" extra (-1 when absent), not from the list
            // read in initViews; the text arguments go in the order name, address, birth, gender.
            routineStore.delete(new Person(getIntent().getIntExtra("id", -1),
                    nameEdit.getText().toString(),
                    addressEdit.getText().toString(),
                    birthEdit.getText().toString(),
                    genderEdit.getText().toString()));
            bottomSheetDialog.dismiss();
            // Closing returns to the list screen, whose onResume reads the rows again, so the
            // deleted row no longer shows.
            finish();
        });
    }

    private void initViews() {
        routineStore = new RoutineStore(this);
        cancelButton = findViewById(R.id.btn_detail_cancel);
        saveButton = findViewById(R.id.btn_detail_save);
        updateButton = findViewById(R.id.btn_detail_update);
        deleteButton = findViewById(R.id.btn_detail_delete);
        nameEdit = findViewById(R.id.edit_detail_name);
        birthEdit = findViewById(R.id.edit_detail_date_birth);
        genderEdit = findViewById(R.id.edit_detail_gender);
        addressEdit = findViewById(R.id.edit_detail_address);

        // Matches are written into the same fields until the one whose id is the "id" extra (else
        // the last one wins). With none, the fields keep their layout text.
        personModelList = routineStore.getByName(getIntent().getStringExtra("name"));

        for (Person model : personModelList) {
            nameEdit.setText(model.getName());
            birthEdit.setText(model.getBirthDate());
            genderEdit.setText(model.getGender());
            addressEdit.setText(model.getAddress());
            // Example: if the matches have ids 4, 7 and 9 and the extra is 7, the fields are
            // filled from 4, then from 7, and the loop stops there.
            if (model.getId() == getIntent().getIntExtra("id", -1)) {
                break;
            }
        }

        // Enters edit mode; the button hides itself through the clicked view v.
        updateButton.setOnClickListener(v -> {
            v.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            nameEdit.setEnabled(true);
            birthEdit.setEnabled(true);
            genderEdit.setEnabled(true);
            addressEdit.setEnabled(true);
        });

        saveButton.setOnClickListener(view -> {
            String str;
            // Gender, name and birth date must be non-empty, but the address may be blank; if the
            // check fails, nothing is written and the fields stay editable.
            if (genderEdit.getText().length() > 0 &&
                    nameEdit.getText().length() > 0 &&
                    birthEdit.getText().length() > 0) {
                routineStore.update(new Person(getIntent().getIntExtra("id", -1),
                        nameEdit.getText().toString(),
                        addressEdit.getText().toString(),
                        birthEdit.getText().toString(),
                        genderEdit.getText().toString()));
                view.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                updateButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                nameEdit.setEnabled(false);
                birthEdit.setEnabled(false);
                genderEdit.setEnabled(false);
                addressEdit.setEnabled(false);
                str = getResources().getString(R.string.complete);
                // The screen closes right after the write, so the mode switch above shows only
                // until finish takes effect.
                finish();

            } else {
                str = getResources().getString(R.string.complete);
            }
            // Anchored to the save button, and shown on both branches.
            Snackbar.make(view, str, Snackbar.LENGTH_SHORT).show();
        });

        // Leaves edit mode without restoring the stored values, so any edited text stays in the
        // fields until the screen is reopened.
        cancelButton.setOnClickListener(view -> {
            view.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            updateButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            nameEdit.setEnabled(false);
            birthEdit.setEnabled(false);
            genderEdit.setEnabled(false);
            addressEdit.setEnabled(false);
        });

        deleteButton.setOnClickListener(v -> showDeleteDialog());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_detail_rm);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.buttonShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the app's url string resource, sent through the system
                // chooser.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        // Must follow setContentView, since initViews looks up views from activity_detail_rm.
        initViews();

        Log.d("debug", "onCreate: " + getIntent().getStringExtra("name") + "-" + getIntent().getIntExtra("id", 0));

    }


}
