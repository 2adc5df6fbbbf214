/*
 * Shows one stored Person, picked by the "name" and "id" intent extras, in four fields, and lets
 * the user edit, save or delete it. Update enables the fields and swaps the Update and Delete
 * buttons for Save and Cancel; Cancel and a successful Save swap them back. Save and the delete
 * confirmation both build a Person from the "id" extra plus the current field text, pass it to
 * RecordDatabase, and then finish the activity. Delete first asks for confirmation in a bottom
 * sheet.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.workout8.RecordDatabase;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.Calendar;
import java.util.List;

import model.Person;

public class Activity_detailDos extends AppCompatActivity {
    RecordDatabase recordStore;
    Calendar calendar = Calendar.getInstance();
    /**
     * The list returned for the "name" extra; only the setupViews loop reads it.
     */
    List<Person> records;

    EditText nameEdit;
    EditText addressEdit;
    EditText birthDateEdit;
    EditText genderEdit;
    Button saveButton;
    Button updateButton;
    Button cancelButton;
    Button deleteButton;


    private void showDeleteConfirm() {
        final BottomSheetDialog dialog = new BottomSheetDialog(Activity_detailDos.this);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.bottom_sheet_modal, null));
        dialog.show();
        // The buttons are looked up on the dialog after setContentView, because they live in the
        // inflated sheet layout, not in the activity layout.
        Button cancelarButton = dialog.findViewById(R.id.btn_modal_cancel);
        Button okButton = dialog.findViewById(R.id.btn_modal_ok);

        cancelarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id extra falls back to -1 when absent; the field values are whatever is on
                // screen, including unsaved edits.
                recordStore.deleteRecord(new Person(getIntent()
                        .getIntExtra("id", -1), nameEdit.getText().toString(),
                        addressEdit.getText().toString(), birthDateEdit.getText().toString(),
                        genderEdit.getText().toString()));
                dialog.dismiss();
                // Closes the detail screen as well as the sheet once the record is deleted.
                finish();
            }
        });
    }

    private void setupViews() {
        recordStore = new RecordDatabase(this);
        cancelButton = findViewById(R.id.btn_detail_cancel);
        saveButton = findViewById(R.id.btn_detail_save);
        updateButton = findViewById(R.id.btn_detail_update);
        deleteButton = findViewById(R.id.btn_detail_delete);
        nameEdit = findViewById(R.id.edit_detail_name);
        birthDateEdit = findViewById(R.id.edit_detail_date_birth);
        genderEdit = findViewById(R.id.edit_detail_gender);
        addressEdit = findViewById(R.id.edit_detail_address);

        // Records are fetched by the "name" extra. If several match, the fields show the one whose
        // id is the "id" extra (else the last one). If none match, the fields are left as the
        // layout defines them.
        records = recordStore.getRecordsByName(getIntent().getStringExtra("name"));

        // Example: records with ids 3 and 7 share the name. With id extra 3, the fields take
        // record 3's values and the loop breaks; with id extra 9, the loop runs out and the fields
        // keep record 7's values.
        for (Person record : records) {
            nameEdit.setText(record.getName());
            birthDateEdit.setText(record.getBirthDate());
            genderEdit.setText(record.getGender());
            addressEdit.setText(record.getAddress());
            if (record.getId() == getIntent().getIntExtra("id", -1)) {
                break;
            }
        }

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // view is the Update button itself, which hides while editing.
                view.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                saveButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                nameEdit.setEnabled(true);
                birthDateEdit.setEnabled(true);
                genderEdit.setEnabled(true);
                addressEdit.setEnabled(true);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mensaje = "";
                // Name, birth date and gender must be non-empty; address may be left blank here.
                if (genderEdit.getText().length() <= 0 || nameEdit.getText().length() <= 0
                        || birthDateEdit.getText().length() <= 0) {
                    mensaje = getResources().getString(R.string.complete);

                } else {
                    // The record to change is chosen by the "id" extra, defaulting to -1, not by
                    // the name the fields were loaded from.
                    recordStore.updateRecord(new Person(getIntent()
                            .getIntExtra("id", -1), nameEdit.getText().toString(),
                            addressEdit.getText().toString(), birthDateEdit.getText().toString(),
                            genderEdit.getText().toString()));

                    // Restores read-only mode before finish, mirroring the Cancel handler.
                    view.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    updateButton.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.VISIBLE);

                    nameEdit.setEnabled(false);
                    birthDateEdit.setEnabled(false);
                    genderEdit.setEnabled(false);
                    addressEdit.setEnabled(false);

                    mensaje = getResources().getString(R.string.complete);
                    finish();
                }
                Snackbar.make(view, mensaje, Snackbar.LENGTH_SHORT).show();

            }

        });

        // Only re-disables the fields and swaps the buttons back; edited text stays in the fields
        // and is not reloaded.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setVisibility(View.GONE);
                saveButton.setVisibility(View.GONE);
                updateButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                nameEdit.setEnabled(false);
                birthDateEdit.setEnabled(false);
                genderEdit.setEnabled(false);
                addressEdit.setEnabled(false);
            }
        });

        // Nothing is removed here; deletion happens only from the bottom sheet's OK button.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showDeleteConfirm();
            }
        });
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_rm);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ImageView close = findViewById(R.id.buttonClose);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ImageView buttonShare = findViewById(R.id.buttonShare);

        buttonShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        getResources().getString(R.string.url_App));
                startActivity(Intent.createChooser(shareIntent, "Share with"));
            }
        });

        setupViews();
        // This log uses 0 as the id default, while the record lookups use -1.
        Log.d("debug", "onCreate: " + getIntent().getStringExtra("name")
                + "-" + getIntent().getIntExtra("id", 0));

    }
}
