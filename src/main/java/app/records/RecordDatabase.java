/*
 * Stores Person records in one SQLite table through SQLiteOpenHelper, creating the table on first
 * open and dropping and recreating it when the version rises. save inserts a row only when no row
 * has the same name and address, remove deletes by name, and update rewrites every column of the
 * row with the person's id. getAll and findByName read rows back into Person objects by column
 * position, so they depend on the column order set in onCreate.
 */
package app.records;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import model.Person;

public class RecordDatabase extends SQLiteOpenHelper {
    /**
     * Raising this makes onUpgrade run, which drops every stored row.
     */
    private static final int DATA_BASE_VERSION = 1;
    private static final String DATA_BASE_NAME = "sqliteTutSeis.db";
    private static final String Table_NAME = "sqliteTableSeis";

    private static final String KEY_ID = "idSeis";
    private static final String KEY_NAME = "nameSeis";
    private static final String KEY_ADDRESS = "addressSeis";
    private static final String KEY_BIRTH = "date_birthSeis";
    private static final String KEY_GENDER = "genderSeis";

    public RecordDatabase(Context context) {
        super(context, DATA_BASE_NAME, null, DATA_BASE_VERSION);
    }

    /**
     * Returns true when at least one row matches both the name and the address in values.
     * String.valueOf turns a missing value into the text "null", so such a value matches only rows
     * holding that literal text, not SQL NULL.
     */
    private boolean exists(ContentValues values){
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(Table_NAME, null,
                KEY_NAME + " = ? AND " + KEY_ADDRESS + " = ?",
                new String[]{String.valueOf(values.get(KEY_NAME)), String.valueOf(values.get(KEY_ADDRESS))},
                null, null, null);

        // The cursor is closed on both the match and no-match paths before returning.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    public void save(Person person) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAME, person.getName());
        values.put(KEY_ADDRESS, person.getAddress());
        values.put(KEY_BIRTH, person.getBirthDate());
        values.put(KEY_GENDER, person.getGender());
        // The duplicate test ignores birth date and gender. For example, saving the same name and
        // address twice with different birth dates stores only the first row.
        if (!exists(values))
            db.insert(Table_NAME,null,values);

        db.close();
    }

    public void remove(Person person){
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row with this name, whatever its address, so two records that share a name
        // are removed together.
        db.delete(Table_NAME, KEY_NAME + " = ?", new String[]{String.valueOf(person.getName())});
        db.close();
    }

    public List<Person> getAll() {
        List<Person> contactList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + Table_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Person contact=new Person();
                // Columns are read by index in the order onCreate declares them: 0 id, 1 name, 2
                // address, 3 birth date, 4 gender. String.valueOf turns a NULL cell into the text
                // "null".
                contact.setId(Integer.parseInt(cursor.getString(0)));
                contact.setName(String.valueOf(cursor.getString(1)));
                contact.setAddress(String.valueOf(cursor.getString(2)));
                contact.setBirthDate(String.valueOf(cursor.getString(3)));
                contact.setGender(String.valueOf(cursor.getString(4)));
                contactList.add(contact);
            } while (cursor.moveToNext());
        }
        // Only the cursor is closed here; the database handle stays open for later calls on this
        // helper.
        cursor.close();
        return contactList;
    }


    public List<Person> findByName(String str){
        List<Person> contactList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + Table_NAME + " WHERE " + KEY_NAME + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        // The name is bound as a query argument rather than concatenated into the SQL, and only
        // exact, whole-string matches are returned.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(str)});
        if (cursor.moveToFirst()) {
            do {
                Person contact=new Person();
                contact.setId(Integer.parseInt(cursor.getString(0)));
                contact.setName(String.valueOf(cursor.getString(1)));
                contact.setAddress(String.valueOf(cursor.getString(2)));
                contact.setBirthDate(String.valueOf(cursor.getString(3)));
                contact.setGender(String.valueOf(cursor.getString(4)));
                contactList.add(contact);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contactList;
    }
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // The column order here fixes the indexes used by getAll and findByName.
        sqLiteDatabase.execSQL("CREATE TABLE " + Table_NAME + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT,"
                + KEY_ADDRESS + " TEXT," + KEY_BIRTH + " TEXT," + KEY_GENDER + " TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Any upgrade discards all existing records before rebuilding the empty table.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + Table_NAME);

        onCreate(sqLiteDatabase);
    }

    public void update(Person person){
        SQLiteDatabase db = this.getWritableDatabase();

        // create ContentValues to add key "column"/value
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, person.getName());
        values.put(KEY_ADDRESS, person.getAddress());
        values.put(KEY_BIRTH, person.getBirthDate());
        values.put(KEY_GENDER, person.getGender());

        // update
        db.update(Table_NAME, // table
                values, // column/value
                KEY_ID+" = ?", // selections
                new String[] { String.valueOf(person.getId()) }); //selection args

        // close
        db.close();
    }
}
