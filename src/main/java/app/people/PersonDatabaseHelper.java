/*
 * Stores Person records in one SQLite table and maps rows back to Person objects. Writes open the
 * database, change one row and close it. Reads run SELECT * and copy columns 0 to 4 by position
 * into new Person objects. addPerson checks isDuplicate first, so two rows with the same name and
 * address are never inserted through it.
 */
package app.people;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import model.Person;

public class PersonDatabaseHelper extends SQLiteOpenHelper {
    public PersonDatabaseHelper(Context context) {
        // Schema version 1: raising it makes SQLiteOpenHelper call onUpgrade, which drops the
        // table and every stored row.
        super(context, DATABASE_NAME, null, 1);
    }

    private static final String DATABASE_NAME = "sqliteTutSiete.db";
    private static final String SQL_TABLE_SIETE = "sqliteTableSiete";

    private static final String COLUMN_ID = "idSiete";
    private static final String COLUMN_NAME = "nameSiete";
    private static final String COLUMN_ADDRESS = "addressSiete";
    private static final String COLUMN_BIRTH_DATE = "date_birthSiete";
    private static final String COLUMN_GENDER = "genderSiete";

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here is relied on by both read methods, which read by index. INTEGER
        // PRIMARY KEY makes SQLite assign the id when an insert omits it.
        String sql = "CREATE TABLE " + SQL_TABLE_SIETE + "("
                + COLUMN_ID + " INTEGER PRIMARY KEY,"
                + COLUMN_NAME + " TEXT,"
                + COLUMN_ADDRESS + " TEXT,"
                + COLUMN_BIRTH_DATE + " TEXT,"
                + COLUMN_GENDER + " TEXT )";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "DROP TABLE IF EXISTS " + SQL_TABLE_SIETE;
        db.execSQL(sql);

        onCreate(db);
    }

    /**
     * The id is not written, so SQLite chooses it. The person's own id field is ignored here.
     */
    public void addPerson(Person person) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, person.getName());
        values.put(COLUMN_ADDRESS, person.getAddress());
        values.put(COLUMN_BIRTH_DATE, person.getBirthDate());
        values.put(COLUMN_GENDER, person.getGender());

        // Only name and address are compared. Adding a second person with name A and address B is
        // skipped without any signal, even if the birth date and gender differ.
        if (!isDuplicate(values))
            db.insert(SQL_TABLE_SIETE, null, values);

        db.close();
    }

    /**
     * The row is found by id, as in updatePerson, so only that person is removed.
     */
    public void deletePerson(Person person) {
        SQLiteDatabase db = this.getWritableDatabase();

        // If no row has this id, nothing is removed and no error is raised.
        db.delete(SQL_TABLE_SIETE,
                COLUMN_ID + " = ?",
                new String[]{String.valueOf(person.getId())});

        db.close();
    }

    /**
     * All four data columns are overwritten for the row whose id matches; the id itself is never
     * changed.
     */
    public void updatePerson(Person person) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, person.getName());
        values.put(COLUMN_ADDRESS, person.getAddress());
        values.put(COLUMN_BIRTH_DATE,person.getBirthDate());
        values.put(COLUMN_GENDER,person.getGender());

        db.update(SQL_TABLE_SIETE, values,
                COLUMN_ID + " = ?",
                new String[]{String.valueOf(person.getId())});

        db.close();
    }
    /**
     * Returns an empty list for an empty table because moveToFirst fails. Column 0 is parsed back
     * to an int. String.valueOf turns a NULL text column into the string "null". The database is
     * left open; only the cursor is closed.
     */
    public List<Person> getAllPeople(){
        List<Person>peopleList = new ArrayList<>();

        SQLiteDatabase database = this.getReadableDatabase();

        String sql = "SELECT * FROM " + SQL_TABLE_SIETE;

        Cursor cursor = database.rawQuery(sql,null);

        if (cursor.moveToFirst()){
            do {
                Person p = new Person();
                p.setId(Integer.parseInt(cursor.getString(0)));
                p.setName(String.valueOf(cursor.getString(1)));
                p.setAddress(String.valueOf(cursor.getString(2)));
                p.setBirthDate(String.valueOf(cursor.getString(3)));
                p.setGender(String.valueOf(cursor.getString(4)));

                peopleList.add(p);
            }while (cursor.moveToNext());
        }

        cursor.close();

        return peopleList;
    }
    public List<Person>getPeopleByName(String name){
        List<Person>peopleList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        String sql = "SELECT * FROM " + SQL_TABLE_SIETE + " WHERE " + COLUMN_NAME + " = ?";

        // The name is a bound argument matched with SQLite's case-sensitive default comparison. A
        // null name becomes the text "null".
        Cursor cursor = db.rawQuery(sql,new String[]{String.valueOf(name)});

        if (cursor.moveToFirst()){
            do {
                Person p = new Person();
                p.setId(Integer.parseInt(cursor.getString(0)));
                p.setName(String.valueOf(cursor.getString(1)));
                p.setAddress(String.valueOf(cursor.getString(2)));
                p.setBirthDate(String.valueOf(cursor.getString(3)));
                p.setGender(String.valueOf(cursor.getString(4)));
                peopleList.add(p);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return peopleList;
    }
    /**
     * Returns true when at least one row has the same name and address. String.valueOf turns a
     * missing value into "null". The cursor is closed on both paths.
     */
    private boolean isDuplicate(ContentValues values){
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(SQL_TABLE_SIETE, null,
                COLUMN_NAME + " = ? AND " + COLUMN_ADDRESS + " = ?",
                new String[]{String.valueOf(values.get(COLUMN_NAME)),
                        String.valueOf(values.get(COLUMN_ADDRESS))},
                null,
                null,
                null);
        if (cursor != null){
            if (cursor.getCount()>0){
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }
}
