/*
 * Shows one stored person record in read-only fields and lets the user edit or delete it. The
 * record is looked up by the "name" extra and picked out by the "id" extra. The update button
 * hides update and delete, shows save and cancel, and enables the fields; cancel reverses this.
 * Save writes all four fields back to PersonDatabase under the "id" extra and closes the screen.
 * Delete first asks for confirmation in a bottom sheet, then removes the record and closes. Unlike
 * the add screen, these database calls run directly on the UI thread.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia4;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.data.PersonDatabase;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.Calendar;
import java.util.List;

import model.Person;

public class Activity_detailCuatro extends AppCompatActivity {
    Calendar calendar = Calendar.getInstance();
    Button updateButton;
    Button deleteButton;
    Button saveButton;
    Button cancelButton;

    EditText nameField;
    EditText dateField;
    EditText genderField;
    EditText addressField;
    PersonDatabase database;
    /**
     * Holds the findByName result; it is only read during initViews.
     */
    List<Person> records;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_rm);
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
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
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                sendIntent.setType("text/plain");

                Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                startActivity(shareIntent);
            }
        });
        initViews();
        // A missing id is logged as 0 here, while the lookups that act on the record use -1 as the
        // default.
        Log.d("debug", "onCreate: " + getIntent().getStringExtra("name") + "-" + getIntent().getIntExtra("id", 0));
    }

    /**
     * Builds a new bottom sheet on each call; the buttons are looked up only after setContentView,
     * because findViewById searches the sheet's content.
     */
    private void showDeleteDialog() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog( this );
         View sheetView = this.getLayoutInflater().inflate(R.layout.bottom_sheet_modal, null);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();

        Button cancel = mBottomSheetDialog.findViewById(R.id.btn_modal_cancel);
        Button ok = mBottomSheetDialog.findViewById(R.id.btn_modal_ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The record passed for deletion carries the id extra and the current field texts,
                // with -1 as its id when the extra is absent.
                database.deletePerson(new Person(getIntent().getIntExtra("id", -1), nameField.getText().toString(), addressField.getText().toString(),
                        dateField.getText().toString(), genderField.getText().toString()));
                mBottomSheetDialog.dismiss();
                finish();
            }
        });

    }

    private void initViews() {
        database = new PersonDatabase( this);
        cancelButton = findViewById(R.id.btn_detail_cancel);
        saveButton = findViewById(R.id.btn_detail_save);
        updateButton = findViewById(R.id.btn_detail_update);
        deleteButton= findViewById(R.id.btn_detail_delete);
        nameField = findViewById(R.id.edit_detail_name);
        dateField = findViewById(R.id.edit_detail_date_birth);
        genderField = findViewById(R.id.edit_detail_gender);
        addressField = findViewById(R.id.edit_detail_address);

        // Matches are written into the same fields until the one whose id is the "id" extra, so
        // when several records share the name the tapped one's values remain (else the last
        // one's); with no match the fields keep their layout defaults.
        records = database.findByName(getIntent().getStringExtra("name"));
        for (Person p : records) {
            nameField.setText(p.getName());
            dateField.setText(p.getBirthDate());
            genderField.setText(p.getGender());
            addressField.setText(p.getAddress());
            if (p.getId() == getIntent().getIntExtra("id", -1)) {
                break;
            }
        }

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here view is the update button itself, so it hides itself along with delete.
                view.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                saveButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                nameField.setEnabled(true);
                dateField.setEnabled(true);
                genderField.setEnabled(true);
                addressField.setEnabled(true);
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message="";
                // Address may be left empty here, unlike on the add screen, which requires all
                // four fields.
                if((genderField.getText().length() > 0) && (nameField.getText().length() > 0) && (dateField.getText().length() > 0)) {
                    // The id comes from the launch intent, not from the record that was displayed,
                    // so the edit targets whatever row that id names.
                    database.updatePerson(new Person(getIntent().getIntExtra("id", -1), nameField.getText().toString(), addressField.getText().toString(),
                                    dateField.getText().toString(), genderField.getText().toString()));
                            view.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);
                            updateButton.setVisibility(View.VISIBLE);
                            deleteButton.setVisibility(View.VISIBLE);
                            nameField.setEnabled(false);
                            dateField.setEnabled(false);
                            genderField.setEnabled(false);
                            addressField.setEnabled(false);
                            message = getResources().getString( R.string.complete);
                    finish();
                }else{
                    message = getResources().getString( R.string.complete);
                }
                Snackbar snackbar = Snackbar
                        .make(view, message, Snackbar.LENGTH_SHORT);
                snackbar.show();
            }
        });

        // Cancel only restores the buttons and read-only state; any edited text stays in the
        // fields because nothing is reloaded from the database.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setVisibility(View.GONE);
                saveButton.setVisibility(View.GONE);
                updateButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                nameField.setEnabled(false);
                dateField.setEnabled(false);
                genderField.setEnabled(false);
                addressField.setEnabled(false);
            }
        });

        // Deletion never happens directly from this button; it only opens the confirmation sheet.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog();
            }
        });
    }
}
