/*
 * Keeps Person rows in a SQLite table through SQLiteOpenHelper. onCreate builds a five-column
 * table, and toValues maps a Person onto its four data columns. insert, update and delete each
 * open the writable database, run one statement and close it. Both finders share query, which
 * reads columns by position into new Person objects.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import model.Person;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of the training notebook's day-1 rows (file "sqliteTutUno.db", table
 * "sqliteTableUno"), laid out like the other days' databases.
 */
public class PersonRepository extends SQLiteOpenHelper {

    public PersonRepository(Context context) {
        // The schema is version 1. Raising the version runs onUpgrade, which drops the table and
        // every row before recreating it.
        super(context, "sqliteTutUno.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // idUno is an INTEGER PRIMARY KEY, so SQLite assigns it on insert, since toValues never
        // supplies one.
        db.execSQL("CREATE TABLE sqliteTableUno("
                + "idUno INTEGER PRIMARY KEY,"
                + "nameUno TEXT,"
                + "addressUno TEXT,"
                + "date_birthUno TEXT,"
                + "genderUno TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS sqliteTableUno");
        onCreate(db);
    }

    private ContentValues toValues(Person person) {
        ContentValues cv = new ContentValues();
        cv.put("nameUno", person.getName());
        cv.put("addressUno", person.getAddress());
        cv.put("date_birthUno", person.getBirthDate());
        cv.put("genderUno", person.getGender());
        return cv;
    }

    public void insert(Person person) {
        SQLiteDatabase db = getWritableDatabase();
        db.insert("sqliteTableUno", null, toValues(person));
        db.close();
    }

    public void delete(Person person) {
        SQLiteDatabase db = getWritableDatabase();
        // Rows are matched by id only. If no row has that id, nothing is deleted and no error is
        // raised.
        db.delete("sqliteTableUno", "idUno = ?", new String[]{String.valueOf(person.getId())});
        db.close();
    }

    public void update(Person person) {
        SQLiteDatabase db = getWritableDatabase();
        // All four data columns are overwritten from the Person. An id with no row changes
        // nothing.
        db.update("sqliteTableUno", toValues(person), "idUno = ?", new String[]{String.valueOf(person.getId())});
        db.close();
    }

    public List<Person> findByName(String name) {
        // The match is exact and case-sensitive. A null name becomes the text "null" through
        // String.valueOf, so it matches only rows storing that text.
        return query("SELECT * FROM sqliteTableUno WHERE nameUno = ?", new String[]{String.valueOf(name)});
    }

    public List<Person> getAll() {
        return query("SELECT * FROM sqliteTableUno", null);
    }

    private List<Person> query(String sql, String[] args) {
        List<Person> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        // An empty result skips the loop and returns an empty list, never null.
        if (cursor.moveToFirst()) {
            do {
                Person person = new Person();
                // Positions 0 to 4 follow the CREATE TABLE column order that SELECT * returns, so
                // adding or reordering columns shifts these reads.
                person.setId(cursor.getInt(0));
                person.setName(cursor.getString(1));
                person.setAddress(cursor.getString(2));
                person.setBirthDate(cursor.getString(3));
                person.setGender(cursor.getString(4));
                list.add(person);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }
}
