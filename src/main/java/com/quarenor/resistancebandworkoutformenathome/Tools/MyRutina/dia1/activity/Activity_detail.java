/*
 * Shows one Person record chosen by the "name" and "id" intent extras, and lets the user edit or
 * delete it. setupViews fills the four fields from repository.findByName. It also toggles between
 * two button sets: Update enables the fields and shows Save and Cancel, while Cancel and a
 * successful Save restore read-only mode. Save writes through repository.update and closes the
 * screen. Delete opens a bottom sheet whose OK button calls repository.delete and closes. Update
 * and delete both key the record by the "id" extra, which defaults to -1 when absent.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia1.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.Calendar;
import java.util.List;

import database.PersonRepository;
import model.Person;

public class Activity_detail extends AppCompatActivity {

    Button saveButton;
    Button updateButton;
    Button cancelButton;
    Button deleteButton;
    EditText nameField;
    EditText addressField;
    EditText dateField;
    EditText genderField;

    Calendar calendar = Calendar.getInstance();
    PersonRepository repository;
    /**
     * Holds every record whose name matches the "name" extra, as returned by the repository.
     */
    List<Person> entries;

    /**
     * The modal's Cancel button only dismisses the sheet. OK deletes the record and closes both
     * the sheet and the activity.
     */
    private void showDeleteDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(Activity_detail.this);
        View modalDialog = getLayoutInflater().inflate(R.layout.bottom_sheet_modal, null);
        dialog.setContentView(modalDialog);
        dialog.show();

        Button ok = dialog.findViewById(R.id.btn_modal_ok);
        Button cancel = dialog.findViewById(R.id.btn_modal_cancel);

        cancel.setOnClickListener(v -> dialog.dismiss());

        ok.setOnClickListener(v -> {
            // The Person passed to delete uses the "id" extra and the current field texts,
            // including any unsaved edits. If the extra is missing, the id is -1.
            repository.delete(new Person(getIntent().getIntExtra("id", -1),
                    nameField.getText().toString(),
                    addressField.getText().toString(),
                    dateField.getText().toString(),
                    genderField.getText().toString()));

            dialog.dismiss();
            finish();
        });

    }
    private void setupViews() {
        repository = new PersonRepository(this);

        cancelButton = findViewById(R.id.btn_detail_cancel);
        saveButton = findViewById(R.id.btn_detail_save);
        updateButton = findViewById(R.id.btn_detail_update);
        deleteButton = findViewById(R.id.btn_detail_delete);

        nameField = findViewById(R.id.edit_detail_name);
        dateField = findViewById(R.id.edit_detail_date_birth);
        genderField = findViewById(R.id.edit_detail_gender);
        addressField = findViewById(R.id.edit_detail_address);



        // The lookup is by name. With several matches the one whose id is the "id" extra stays in
        // the fields (else the last one); with none, the fields keep their layout contents.
        entries = repository.findByName(getIntent().getStringExtra("name"));

        for (Person p : entries) {
            nameField.setText(p.getName());
            dateField.setText(p.getBirthDate());
            genderField.setText(p.getGender());
            addressField.setText(p.getAddress());
            if (p.getId() == getIntent().getIntExtra("id", -1)) {
                break;
            }
        }

        // Switches to edit mode: hides Update and Delete, shows Save and Cancel, and enables all
        // four fields.
        updateButton.setOnClickListener(view -> {
            view.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            nameField.setEnabled(true);
            dateField.setEnabled(true);
            genderField.setEnabled(true);
            addressField.setEnabled(true);
        });

        saveButton.setOnClickListener(view -> {
            String msg = "";
            // Gender, name and date must be non-empty. Address may be left empty.
            if (genderField.getText().length() > 0 && nameField.getText().length() > 0
                    && dateField.getText().length() > 0) {

                repository.update(new Person(getIntent().getIntExtra("id", -1),
                        nameField.getText().toString(),
                        addressField.getText().toString(),
                        dateField.getText().toString(),
                        genderField.getText().toString()));

                // Restores read-only mode before finish(), so the screen is consistent if it is
                // still visible while closing.
                view.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                updateButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                nameField.setEnabled(false);
                dateField.setEnabled(false);
                genderField.setEnabled(false);
                addressField.setEnabled(false);

                msg = getResources().getString(R.string.complete);

                finish();
            } else {
                msg = getResources().getString(R.string.complete);
            }

            Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
        });

        // Leaves edit mode without reloading the record, so any edited text stays in the fields.
        cancelButton.setOnClickListener(view -> {
            view.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            updateButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            nameField.setEnabled(false);
            dateField.setEnabled(false);
            genderField.setEnabled(false);
            addressField.setEnabled(false);
        });

        deleteButton.setOnClickListener(view -> showDeleteDialog());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_rm);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); // Отпускаем
            }
        });

        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //Sharing Intent Code
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        // setupViews must follow setContentView, because it binds views from that layout.
        setupViews();
        // This log reads the "id" extra with a default of 0, while the update and delete paths use
        // -1.
        Log.d("debug", "onCreate: " + getIntent().getStringExtra("name") + "-" + getIntent().getIntExtra("id", 0));
    }


}
