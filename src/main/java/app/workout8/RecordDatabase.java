/*
 * Keeps Person records in one SQLite table inside sqliteTutDos.db, using an integer id key and
 * four text columns for name, address, birth date and gender. Each write method opens the
 * database, does its work and closes it. saveRecord skips the insert when a row with the same name
 * and address already exists, while update and delete match rows by id. Reads rebuild Person
 * objects column by column in table order, either for the whole table or for one name.
 */
package app.workout8;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import model.Person;

public class RecordDatabase extends SQLiteOpenHelper {



    public RecordDatabase(@Nullable Context context) {
        // The version is 1, and raising it makes the helper run onUpgrade on existing installs.
        super(context, "sqliteTutDos.db", null, 1);
    }



    // KEYS
    private static final String NAME_DOS = "nameDos";
    /**
     * This column holds the person's address, as saveRecord and updateRecord show.
     */
    private static final String NUMBER_DOS = "addressDos";
    private static final String BIRTH_DOS = "date_birthDos";
    private static final String GENDER_DOS = "genderDos";

    private static final String TABLE_NAME_DOS = "sqliteTableDos";
    private static final String TABLE_ID_DOS = "idDos";




    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The INTEGER PRIMARY KEY column is filled by SQLite when an insert leaves it out, and
        // saveRecord never supplies an id, so each new row gets the next id.
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_NAME_DOS + "("
                + TABLE_ID_DOS + " INTEGER PRIMARY KEY,"
                + NAME_DOS + " TEXT,"
                + NUMBER_DOS + " TEXT,"
                + BIRTH_DOS + " TEXT,"
                + GENDER_DOS + " TEXT " + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int il) {
        // An upgrade drops the table and recreates it empty, so every stored record is lost.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_DOS);
        onCreate(sqLiteDatabase);
    }


    // Insert
    public void saveRecord(Person person) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(NAME_DOS, person.getName());
        contentValues.put(NUMBER_DOS, person.getAddress());
        contentValues.put(BIRTH_DOS, person.getBirthDate());
        contentValues.put(GENDER_DOS, person.getGender());
        // Only insert when no record with the same name and address exists
        if (!exists(contentValues)) {
            database.insert(TABLE_NAME_DOS, null, contentValues);
        }
        database.close();
    }

    private boolean exists(ContentValues contentValues) {
        SQLiteDatabase database = this.getReadableDatabase();
        // The values go in as bind arguments. String.valueOf turns a null name or address into the
        // text "null", which is then compared literally.
        Cursor cursor = database.query(TABLE_NAME_DOS, null, NAME_DOS + " = ? AND " + NUMBER_DOS + " = ?",
                new String[]{String.valueOf(contentValues.get(NAME_DOS)), String.valueOf(contentValues.get(NUMBER_DOS))},
                null, null, null);
        // Any matching row counts as a duplicate. The cursor is closed on both branches before
        // returning.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            if (cursor != null) cursor.close();
            return false;
        }
    }


    // Update
    public void updateRecord(Person person) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(NAME_DOS, person.getName());
        contentValues.put(NUMBER_DOS, person.getAddress());
        contentValues.put(BIRTH_DOS, person.getBirthDate());
        contentValues.put(GENDER_DOS, person.getGender());
        // All four columns of the row whose id equals the person's id are overwritten. If no row
        // has that id, nothing changes.
        database.update(TABLE_NAME_DOS, contentValues, TABLE_ID_DOS + " = ?", new String[]{String.valueOf(person.getId())});
        database.close();
    }

    // Delete
    public void deleteRecord(Person person) {
        SQLiteDatabase database = this.getWritableDatabase();
        // The row is found by id alone, as in the update above, so only that person is removed.
        database.delete(TABLE_NAME_DOS, TABLE_ID_DOS + " = ?", new String[]{String.valueOf(person.getId())});
        database.close();
    }


    // getAll
    public List<Person> getAllRecords() {
        List<Person> recordList = new ArrayList<>();

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME_DOS, null);
        // moveToFirst is false on an empty table, so an empty list is returned.
        if (cursor.moveToFirst()) {

            do {
                Person person = new Person();
                // Columns are read by position 0 to 4, which relies on SELECT * returning them in
                // CREATE TABLE order. A NULL text column becomes the string "null" through
                // String.valueOf.
                person.setId(Integer.parseInt(cursor.getString(0)));
                person.setName(String.valueOf(cursor.getString(1)));
                person.setAddress(String.valueOf(cursor.getString(2)));
                person.setBirthDate(String.valueOf(cursor.getString(3)));
                person.setGender(String.valueOf(cursor.getString(4)));

                recordList.add(person);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return recordList;

    }


    // Get by name
    public List<Person> getRecordsByName(String name) {
        List<Person> recordList = new ArrayList<>();

        String query = "SELECT * FROM " + TABLE_NAME_DOS + " WHERE " + NAME_DOS + " = ?";
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(name)});

        // Rows are mapped the same way as in getAllRecords, and a name with no match gives an
        // empty list.
        if (cursor.moveToFirst()){
            do {
                Person person = new Person();
                person.setId(Integer.parseInt(cursor.getString(0)));
                person.setName(String.valueOf(cursor.getString(1)));
                person.setAddress(String.valueOf(cursor.getString(2)));
                person.setBirthDate(String.valueOf(cursor.getString(3)));
                person.setGender(String.valueOf(cursor.getString(4)));

                recordList.add(person);

            }while (cursor.moveToNext());
        }

        cursor.close();
        return recordList;
    }


}
