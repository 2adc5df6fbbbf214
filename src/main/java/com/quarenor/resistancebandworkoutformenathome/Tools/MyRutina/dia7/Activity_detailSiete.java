/*
 * Shows one stored person's details and lets the user edit, save or delete that record through
 * PersonDatabaseHelper. The person is looked up by the "name" extra and then matched against the
 * "id" extra. onCreate sets the layout and header buttons, then initViews fills the fields and
 * wires the buttons; showDeleteDialog is reached only from the delete button. The update, save and
 * cancel handlers switch between two modes: update and delete visible with the fields disabled, or
 * save and cancel visible with the fields enabled. Save and delete both build a Person from the
 * current field text and the "id" extra (-1 if absent), then finish the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia7;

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

import model.Person;
import app.people.PersonDatabaseHelper;

public class Activity_detailSiete extends AppCompatActivity {

    EditText nameEdit;
    EditText birthDateEdit;
    EditText genderEdit;
    EditText addressField;
    Button deleteButton;
    Button cancelButton;
    Button saveButton;
    Button updateButton;
    PersonDatabaseHelper database;
    /**
     * Holds only the records whose name matches the "name" extra; it is filled in initViews.
     */
    List<Person> persons;

    Calendar calendar = Calendar.getInstance();

    /**
     * Bottom-sheet confirmation for deleting. Cancel only closes the sheet. OK deletes, closes the
     * sheet and finishes this activity, so the list screen reloads when it resumes.
     */
    private void showDeleteDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(getLayoutInflater().inflate(R.layout.bottom_sheet_modal, null));
        bottomSheetDialog.show();

        Button cancel = bottomSheetDialog.findViewById(R.id.btn_modal_cancel);
        Button ok = bottomSheetDialog.findViewById(R.id.btn_modal_ok);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Person is built from whatever the fields hold now, including unsaved edits,
                // while the id comes from the "id" extra, or -1 when that extra is missing.
                database.deletePerson(new Person(getIntent().getIntExtra("id", -1),
                        nameEdit.getText().toString(), addressField.getText().toString(),
                        birthDateEdit.getText().toString(),genderEdit.getText().toString()));
                bottomSheetDialog.dismiss();
                finish();
            }
        });
    }
    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout.
     */
    private void initViews()
    {
        // The helper has to exist before getPeopleByName below and before the save and delete
        // handlers use it.
        database=new PersonDatabaseHelper(this);
        cancelButton=findViewById(R.id.btn_detail_cancel);
        saveButton=findViewById(R.id.btn_detail_save);
        updateButton=findViewById(R.id.btn_detail_update);
        deleteButton=findViewById(R.id.btn_detail_delete);
        nameEdit=findViewById(R.id.edit_detail_name);
        birthDateEdit=findViewById(R.id.edit_detail_date_birth);
        genderEdit=findViewById(R.id.edit_detail_gender);
        addressField=findViewById(R.id.edit_detail_address);

        String name=getIntent().getStringExtra("name");
        persons=database.getPeopleByName(name);
        // If several people share the name, each pass overwrites the fields until the one whose id
        // is the "id" extra (else the last match is shown). With no match the fields keep their
        // layout text.
        for(Person person:persons)
        {
            nameEdit.setText(person.getName());
            birthDateEdit.setText(person.getBirthDate());
            genderEdit.setText(person.getGender());
            addressField.setText(person.getAddress());
            if (person.getId() == getIntent().getIntExtra("id", -1)) {
                break;
            }
        }

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters edit mode. v is updateButton itself, so it hides together with delete,
                // while save and cancel appear and all four fields become editable.
                v.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                saveButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                nameEdit.setEnabled(true);
                birthDateEdit.setEnabled(true);
                genderEdit.setEnabled(true);
                addressField.setEnabled(true);

            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = "";
                // Address may be blank, but gender, name and birth date must each hold at least
                // one character. With name "Ana" and an empty birth date, nothing is written and
                // only the snackbar appears.
                if( (genderEdit.getText().length()>0)&&(nameEdit.getText().length()>0)&&(birthDateEdit.getText().length()>0)) {
                    // The Person constructor takes id, name, address, birth date, gender in that
                    // order, which is not the order the fields are declared in; keep this order
                    // when editing.
                    database.updatePerson(new Person(getIntent().getIntExtra("id", -1),
                            nameEdit.getText().toString(), addressField.getText().toString(),
                            birthDateEdit.getText().toString(), genderEdit.getText().toString()));
                    v.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    updateButton.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.VISIBLE);
                    nameEdit.setEnabled(false);
                    birthDateEdit.setEnabled(false);
                    genderEdit.setEnabled(false);
                    addressField.setEnabled(false);
                    msg= getResources().getString(R.string.complete);
                    // The activity closes right after the update, but the snackbar is still posted
                    // on v.
                    finish();
                } else msg= getResources().getString(R.string.complete);
                Snackbar.make(v, msg, Snackbar.LENGTH_SHORT)
                        .show();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves edit mode without writing or reloading anything, so edited text stays
                // visible in the now-disabled fields.
                v.setVisibility(View.GONE);
                saveButton.setVisibility(View.GONE);
                updateButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                nameEdit.setEnabled(false);
                birthDateEdit.setEnabled(false);
                genderEdit.setEnabled(false);
                addressField.setEnabled(false);


            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_rm);

        // Locks this screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                finish();
            }
        });

        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                // Sends the url_App string as plain text through the system chooser.
                startActivity(Intent.createChooser(shareIntent, "Share with"));


            }
        });

        // Runs after the header buttons are wired; it fills the fields from the database and
        // attaches the edit handlers.
        initViews();
        Log.d("debug", "onCreate: "+getIntent().getStringExtra("name")+"-"+getIntent().getIntExtra("id", 0));
    }
}
