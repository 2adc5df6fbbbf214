/*
 * Persists Person records in one SQLite table and reads them back as lists. Every write goes
 * through toValues, which maps each Person field except the id to a column. Every read goes
 * through query, which builds Persons from the result columns by position. Each write opens the
 * writable database and closes it before returning, while reads leave the helper's database open.
 */
package sp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import model.Person;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of the training notebook's day-3 rows (file "sqliteTutTres.db", table
 * "sqliteTableTres"), laid out like the other days' databases.
 */
public class RoutineStore extends SQLiteOpenHelper {

    public RoutineStore(Context context) {
        // Version 1; raising this number makes onUpgrade run on existing installs.
        super(context, "sqliteTutTres.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because idTres is declared INTEGER PRIMARY KEY, it aliases SQLite's rowid, so a row
        // inserted without an id is given one by SQLite.
        db.execSQL("CREATE TABLE sqliteTableTres("
                + "idTres INTEGER PRIMARY KEY,"
                + "nameTres TEXT,"
                + "addressTres TEXT,"
                + "date_birthTres TEXT,"
                + "genderTres TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version increase discards every stored row, and the table comes back empty.
        db.execSQL("DROP TABLE IF EXISTS sqliteTableTres");
        onCreate(db);
    }

    /**
     * The id is left out, so insert never sets idTres and update never changes it.
     */
    private ContentValues toValues(Person person) {
        ContentValues cv = new ContentValues();
        cv.put("nameTres", person.getName());
        cv.put("addressTres", person.getAddress());
        cv.put("date_birthTres", person.getBirthDate());
        cv.put("genderTres", person.getGender());
        return cv;
    }

    public void insert(Person person) {
        SQLiteDatabase db = getWritableDatabase();
        db.insert("sqliteTableTres", null, toValues(person));
        db.close();
    }

    public void delete(Person person) {
        SQLiteDatabase db = getWritableDatabase();
        // Rows are matched by id only; if no row has that id, nothing changes and no error is
        // raised.
        db.delete("sqliteTableTres", "idTres = ?", new String[]{String.valueOf(person.getId())});
        db.close();
    }

    public void update(Person person) {
        SQLiteDatabase db = getWritableDatabase();
        db.update("sqliteTableTres", toValues(person), "idTres = ?", new String[]{String.valueOf(person.getId())});
        db.close();
    }

    public List<Person> getByName(String name) {
        return query("SELECT * FROM sqliteTableTres WHERE nameTres = ?", new String[]{String.valueOf(name)});
    }

    public List<Person> getAll() {
        return query("SELECT * FROM sqliteTableTres", null);
    }

    private List<Person> query(String sql, String[] args) {
        List<Person> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        // Column indexes 0 to 4 follow the CREATE TABLE order that SELECT * returns, so reordering
        // the columns would put values into the wrong fields. A query with no matches returns an
        // empty list, never null.
        if (cursor.moveToFirst()) {
            do {
                Person person = new Person();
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
