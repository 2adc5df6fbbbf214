/*
 * Shows one stored Person row chosen by the "name" and "id" intent extras, and lets the user edit
 * or delete it through RoutineRepository. onCreate sets the layout and the close and share
 * buttons, then initViews creates the repository, fills the four fields and wires the mode
 * buttons. Update switches to edit mode, showing save and cancel and enabling the fields; cancel
 * or a valid save switches back. Save and the confirmed delete both build a Person from the "id"
 * extra and the current field text. Both then end the activity, so the list screen's onResume
 * reads the rows again.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia5;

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
import up.RoutineRepository;

public class Activity_detailCinco extends AppCompatActivity {
    EditText nameField;
    EditText dateBirthField;
    EditText genderField;
    EditText addressField;
    Button cancelButton;
    Button saveButton;
    Button updateButton;
    Button deleteButton;
    /**
     * Created at the start of initViews; the save handler and the delete dialog both use it.
     */
    RoutineRepository routineRepository;

    List<Person> routineEntries;

    Calendar calendar = Calendar.getInstance();
    /**
     * Asks for confirmation in a bottom sheet: cancel only closes the sheet, while OK deletes the
     * row and leaves the screen.
     */
    private void showDeleteDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.bottom_sheet_modal, null));
        dialog.show();

        Button cancelBtn = dialog.findViewById(R.id.btn_modal_cancel);
        Button okBtn = dialog.findViewById(R.id.btn_modal_ok);

        cancelBtn.setOnClickListener(view -> dialog.dismiss());
        okBtn.setOnClickListener(view -> {
            // The Person holds the "id" extra (-1 when absent) and the text now in the fields, in
            // the order id, name, address, birth date, gender, which is the same order save uses.
            routineRepository.delete(new Person(getIntent().getIntExtra("id", -1),
                    nameField.getText().toString(), addressField.getText().toString(), dateBirthField.getText().toString()
                    ,  genderField.getText().toString()));
            dialog.dismiss();
            // Closing returns to the list, whose onResume starts a reload so the removed row
            // disappears.
            finish();
        });
    }
    private void initViews() {
        // Must exist before findByName below and before any button handler runs.
        routineRepository = new RoutineRepository(this);
        cancelButton = findViewById(R.id.btn_detail_cancel);
        saveButton = findViewById(R.id.btn_detail_save);
        updateButton = findViewById(R.id.btn_detail_update);
        deleteButton = findViewById(R.id.btn_detail_delete);
        nameField = findViewById(R.id.edit_detail_name);
        dateBirthField = findViewById(R.id.edit_detail_date_birth);
        genderField = findViewById(R.id.edit_detail_gender);
        addressField = findViewById(R.id.edit_detail_address);

        // Rows are looked up by the "name" extra. If several rows share the name, the fields show
        // the one whose id is the "id" extra (else the last one). If none match, the fields keep
        // their layout defaults.
        routineEntries = routineRepository.findByName(getIntent().getStringExtra("name"));

        // Example: matches with ids 3, 7 and 9 and an "id" extra of 7 fill the fields from 3,
        // overwrite them with 7, then stop.
        for (Person person : routineEntries) {
            nameField.setText(person.getName());
            dateBirthField.setText(person.getBirthDate());
            genderField.setText(person.getGender());
            addressField.setText(person.getAddress());
            if (person.getId() == getIntent().getIntExtra("id", -1)) {
                break;
            }
        }

        // updateButton
        updateButton.setOnClickListener(view -> {
            // Enters edit mode; view is the update button itself, which is hidden together with
            // delete.
            view.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            nameField.setEnabled(true);
            dateBirthField.setEnabled(true);
            genderField.setEnabled(true);
            addressField.setEnabled(true);
        });
        // saveButton
        saveButton.setOnClickListener(view -> {
            String saveStatus;
            // Gender, name and birth date must be non-empty; address may be left blank.
            if (genderField.getText().length() > 0
                    && nameField.getText().length() > 0
                    && dateBirthField.getText().length() > 0)
            {
                routineRepository.update(new Person(getIntent().getIntExtra("id", -1),
                        nameField.getText().toString(), addressField.getText().toString(), dateBirthField.getText().toString()
                        ,  genderField.getText().toString()));
                // Restores view mode before the screen closes.
                view.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                updateButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                nameField.setEnabled(false);
                dateBirthField.setEnabled(false);
                genderField.setEnabled(false);
                addressField.setEnabled(false);
                saveStatus = getResources().getString(R.string.complete);
                finish();
            } else {
                saveStatus = getResources().getString(R.string.complete);
            }
            Snackbar.make(view, saveStatus, Snackbar.LENGTH_SHORT).show();
        });
        // cancelButton
        cancelButton.setOnClickListener(view -> {
            // Leaves the edited text in the fields; stored values are not reloaded, the fields
            // only stop being editable.
            view.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            updateButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            nameField.setEnabled(false);
            dateBirthField.setEnabled(false);
            genderField.setEnabled(false);
            addressField.setEnabled(false);
        });
        // deleteButton
        deleteButton.setOnClickListener(view -> showDeleteDialog());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_rm);
        // Portrait only, matching the list screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImageView back = findViewById(R.id.buttonClose);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ImageView share = findViewById(R.id.buttonShare);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Shares the app link text resource as plain text through the system chooser.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });
        // Runs after setContentView because initViews looks up views in that layout.
        initViews();
        Log.d("debug", "onCreate: " + getIntent().getStringExtra("name") + "-" +getIntent().getIntExtra("id",0));
    }
}
