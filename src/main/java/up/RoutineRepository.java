/*
 * Keeps Person records in one SQLite table and converts between rows and Person objects. insert,
 * update and delete each open a writable database, run one statement and close it. findByName and
 * getAll share query, which reads rows back by column position, so cursor indexes 0 to 4 depend on
 * the column order set in onCreate. toValues never writes the id, so SQLite assigns it on insert.
 */
package up;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import model.Person;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of the training notebook's day-5 rows (file "sqliteTutCinco.db", table
 * "sqliteTableCinco"), laid out like the other days' databases.
 */
public class RoutineRepository extends SQLiteOpenHelper {

    public RoutineRepository(Context context) {
        // Version 1. Raising it runs onUpgrade, which drops every stored row before recreating the
        // table.
        super(context, "sqliteTutCinco.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because idCinco is declared INTEGER PRIMARY KEY, it aliases the rowid, so a row inserted
        // without an id gets the next free one.
        db.execSQL("CREATE TABLE sqliteTableCinco("
                + "idCinco INTEGER PRIMARY KEY,"
                + "nameCinco TEXT,"
                + "addressCinco TEXT,"
                + "date_birthCinco TEXT,"
                + "genderCinco TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS sqliteTableCinco");
        onCreate(db);
    }

    private ContentValues toValues(Person person) {
        ContentValues cv = new ContentValues();
        cv.put("nameCinco", person.getName());
        cv.put("addressCinco", person.getAddress());
        cv.put("date_birthCinco", person.getBirthDate());
        cv.put("genderCinco", person.getGender());
        return cv;
    }

    /**
     * The id in person is not written, and the new row's id is not passed back, so person.getId()
     * keeps whatever value it had.
     */
    public void insert(Person person) {
        SQLiteDatabase db = getWritableDatabase();
        db.insert("sqliteTableCinco", null, toValues(person));
        db.close();
    }

    public void delete(Person person) {
        SQLiteDatabase db = getWritableDatabase();
        // Matches on id only. An id with no row deletes nothing and raises no error.
        db.delete("sqliteTableCinco", "idCinco = ?", new String[]{String.valueOf(person.getId())});
        db.close();
    }

    public void update(Person person) {
        SQLiteDatabase db = getWritableDatabase();
        // Rewrites all four text columns from person, nulls included, on the row whose id matches
        // person's.
        db.update("sqliteTableCinco", toValues(person), "idCinco = ?", new String[]{String.valueOf(person.getId())});
        db.close();
    }

    public List<Person> findByName(String name) {
        // String.valueOf turns a null name into the text "null", which is then matched literally.
        return query("SELECT * FROM sqliteTableCinco WHERE nameCinco = ?", new String[]{String.valueOf(name)});
    }

    public List<Person> getAll() {
        return query("SELECT * FROM sqliteTableCinco", null);
    }

    private List<Person> query(String sql, String[] args) {
        List<Person> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        // moveToFirst is false when there are no rows, so the result is an empty list rather than
        // null.
        if (cursor.moveToFirst()) {
            do {
                Person person = new Person();
                // These indexes follow the CREATE TABLE order because both queries select every
                // column with *.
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
