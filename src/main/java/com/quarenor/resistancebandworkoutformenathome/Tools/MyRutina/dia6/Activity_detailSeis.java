/*
 * Shows one stored Person looked up by the "name" intent extra and lets the user edit it or delete
 * it. initViews fills the four fields from the lookup, and the "id" extra (-1 when absent) becomes
 * the key passed to both update and remove. The update and cancel handlers switch between an edit
 * mode, with save and cancel shown and the fields enabled, and a read mode, with update and delete
 * shown and the fields disabled. Save writes the record and closes the screen. Delete goes through
 * a bottom-sheet confirmation before removing the record and closing.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia6;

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

import app.records.RecordDatabase;
import model.Person;

import java.util.Calendar;
import java.util.List;

public class Activity_detailSeis extends AppCompatActivity {

    EditText nameField, addressField, birthDateField, genderField;
    RecordDatabase database;
    Button cancelButton;
    Button saveButton;
    Button updateButton;
    Button deleteButton;
    Calendar calendar = Calendar.getInstance();
    /**
     * Filled once in initViews from findByName and only read there, to fill the form.
     */
    List<Person> entries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_rm);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // clic en compartir app
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String shareBody = v.getResources().getString(R.string.url_App);
                sendIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
                startActivity(Intent.createChooser(sendIntent,"Share with"));
            }
        });
        initViews();
        // Logs the two extras that drive the lookup; the id default here is 0, while the database
        // calls default to -1.
        Log.d("debug", "onCreate: "+getIntent().getStringExtra("name")+"-"+ getIntent().getIntExtra("id",0));
    }
    private void showDeleteDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(getLayoutInflater().inflate(R.layout.bottom_sheet_modal,null));
        bottomSheetDialog.show();
        // The modal buttons are found through the sheet itself after setContentView, because they
        // belong to the inflated sheet layout, not to the activity layout.
        Button cancelButton = bottomSheetDialog.findViewById(R.id.btn_modal_cancel);
        Button okButton = bottomSheetDialog.findViewById(R.id.btn_modal_ok);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Person is built from the "id" extra and the fields' current texts, whether
                // or not they were edited.
                database.remove(new Person(
                        getIntent().getIntExtra("id",-1),
                        nameField.getText().toString(),
                        addressField.getText().toString(),
                        birthDateField.getText().toString(),
                        genderField.getText().toString()));
                // The sheet is dismissed before finish, so the dialog is closed before its
                // activity closes.
                bottomSheetDialog.dismiss();
                finish();
            }
        });
    }

    private void initViews(){
        database = new RecordDatabase(Activity_detailSeis.this);
        cancelButton = findViewById(R.id.btn_detail_cancel);
        saveButton = findViewById(R.id.btn_detail_save);
        updateButton = findViewById(R.id.btn_detail_update);
        deleteButton = findViewById(R.id.btn_detail_delete);
        nameField =findViewById(R.id.edit_detail_name);
        birthDateField =findViewById(R.id.edit_detail_date_birth);
        genderField =findViewById(R.id.edit_detail_gender);
        addressField = findViewById(R.id.edit_detail_address);
        // The lookup runs synchronously on the main thread while the screen is created.
        entries = database.findByName(getIntent().getStringExtra("name"));
        // With several matches, the entry whose id equals the "id" extra is shown; if none matches,
        // the last entry wins. An empty list leaves the fields untouched.
        int selectedId = getIntent().getIntExtra("id",-1);
        for (Person person: entries) {
            nameField.setText(person.getName());
            birthDateField.setText(person.getBirthDate());
            genderField.setText(person.getGender());
            addressField.setText(person.getAddress());
            if (person.getId() == selectedId) {
                break;
            }
        }
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters edit mode: update and delete are hidden so only save or cancel can end
                // the edit.
                v.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                saveButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                nameField.setEnabled(true);
                birthDateField.setEnabled(true);
                genderField.setEnabled(true);
                addressField.setEnabled(true);
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String toastMessage = "";
                // Gender, name and birth date must be non-empty; unlike the add screen, address
                // may be left empty here.
                if(genderField.getText().length()> 0&&
                        nameField.getText().length()> 0&&
                        birthDateField.getText().length()>0){
                    // The write is keyed by the "id" extra; the four values are the fields'
                    // current texts.
                    database.update(new Person(
                                    getIntent().getIntExtra("id",-1),
                                    nameField.getText().toString(),
                                    addressField.getText().toString(),
                                    birthDateField.getText().toString(),
                                    genderField.getText().toString()));
                            // Read mode is restored and the fields are disabled before finish
                            // closes the screen.
                            v.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);
                            updateButton.setVisibility(View.VISIBLE);
                            deleteButton.setVisibility(View.VISIBLE);
                            nameField.setEnabled(false);
                            birthDateField.setEnabled(false);
                            genderField.setEnabled(false);
                            addressField.setEnabled(false);
                            toastMessage = getResources().getString(R.string.complete);
                            finish();
                }
                else{
                    // Both branches use the same "complete" string resource for the snackbar.
                    toastMessage = getResources().getString(R.string.complete);
                }
                Snackbar.make(v, toastMessage, Snackbar.LENGTH_SHORT).show();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to read mode without restoring the loaded values, so unsaved edits stay
                // visible but are not written.
                v.setVisibility(View.GONE);
                saveButton.setVisibility(View.GONE);
                updateButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                nameField.setEnabled(false);
                birthDateField.setEnabled(false);
                genderField.setEnabled(false);
                addressField.setEnabled(false);
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is removed here; the removal only happens from the confirmation sheet's
                // OK button.
                showDeleteDialog();
            }
        });
    }
}
