/*
 * Stores Person records in one SQLite table and offers add, delete-by-id, update-by-id, list-all
 * and find-by-name operations over it. addPerson first runs the exists query and skips the insert
 * when a row with the same name and address is already present. getAllPersons and findByName read
 * columns by position, so they depend on the column order set in onCreate. Each write method
 * closes the database when it finishes.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import model.Person;

import java.util.ArrayList;
import java.util.List;

public class PersonDatabase extends SQLiteOpenHelper {

    public PersonDatabase(Context context) {
        // The schema version is 1, and raising it runs onUpgrade, which discards every stored row.
        super(context, "sqliteTutCuatro.db", null, 1);
    }

    /**
     * Counts rows whose name and address both equal those in cv, ignoring birth date and gender.
     * For example, if "Ann" at "Main St" is stored, adding her again with a different birth date
     * is skipped. A null value is turned into the text "null" by String.valueOf, which never
     * matches a stored SQL NULL, so such a person is never seen as existing.
     */
    private boolean exists(ContentValues cv) {
        Cursor c = this.getReadableDatabase().query(
                "sqliteTableCuatro",//table name
                null, //projection
                "nameCuatro = ? AND addressCuatro = ?", //selection
                new String[]{String.valueOf(cv.get("nameCuatro")),
                        String.valueOf(cv.get("addressCuatro"))}, //selection arguments
                null, //groupBy
                null, //having
                null  //sortOrder
        );
        // The cursor is closed on both the found and the not-found path before returning.
        if (c != null && c.getCount() > 0) {
            c.close();
            return true;
        }
        if (c != null) {
            c.close();
        }
        return false;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //set-up table and column headers
        String createTestTableQuery = "CREATE TABLE "
                + "sqliteTableCuatro"
                + "("
                + "idCuatro INTEGER PRIMARY KEY,"
                + "nameCuatro TEXT,"
                + "addressCuatro TEXT,"
                + "date_birthCuatro TEXT,"
                + "genderCuatro TEXT "
                + ")";
        // Because idCuatro is INTEGER PRIMARY KEY, SQLite fills in a new id when an insert gives
        // none. The column order id, name, address, birth date, gender is what the index-based
        // reads in getAllPersons and findByName expect.
        db.execSQL(createTestTableQuery);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        //delete table if exist and create again
        db.execSQL("DROP TABLE IF EXISTS " + "sqliteTableCuatro");
        // Dropping and recreating the table means an upgrade loses all data rather than migrating
        // it.
        onCreate(db);
    }

    public void addPerson(Person person) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("nameCuatro", person.getName());
        cv.put("addressCuatro", person.getAddress());
        cv.put("date_birthCuatro", person.getBirthDate());
        cv.put("genderCuatro", person.getGender());
        // No id is put, so SQLite chooses one. A duplicate is dropped silently and the caller gets
        // no signal.
        if (!exists(cv)) {
            db.insert("sqliteTableCuatro", null, cv);
        }
        db.close();
    }

    public void deletePerson(Person person) {
        SQLiteDatabase db = getWritableDatabase();
        // Matches on id, like updatePerson, so only the opened row is removed.
        db.delete("sqliteTableCuatro",
                "idCuatro = ?",
                new String[]{String.valueOf(person.getId())});
        // If no row has this id, the delete removes nothing and reports nothing.
        db.close();
    }

    public void updatePerson(Person person) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("nameCuatro", person.getName());
        cv.put("addressCuatro", person.getAddress());
        cv.put("date_birthCuatro", person.getBirthDate());
        cv.put("genderCuatro", person.getGender());
        // All four text columns of the row with this id are overwritten, with no duplicate check.
        // An update can therefore create a name and address pair that addPerson would refuse.
        db.update("sqliteTableCuatro",
                cv,
                "idCuatro = ?",
                new String[]{String.valueOf(person.getId())});
        db.close();
    }

    public List<Person> getAllPersons() {
        List<Person> persons = new ArrayList<>();
        Cursor cursor = this.getReadableDatabase().rawQuery("SELECT * FROM sqliteTableCuatro", null);
        if (cursor.moveToFirst()) {
            do {
                Person person = new Person();
                // The id column is read as text and parsed. String.valueOf turns a NULL column
                // into the text "null" instead of leaving the field null.
                person.setId(Integer.parseInt(cursor.getString(0)));
                person.setName(String.valueOf(cursor.getString(1)));
                person.setAddress(String.valueOf(cursor.getString(2)));
                person.setBirthDate(String.valueOf(cursor.getString(3)));
                person.setGender(String.valueOf(cursor.getString(4)));
                persons.add(person);
            } while (cursor.moveToNext());
        }
        // The cursor is closed, but the readable database is left open, unlike in the write
        // methods.
        cursor.close();
        return persons;
    }

    public List<Person> findByName(String name) {
        List<Person> list = new ArrayList<>();
        // The match is exact. With SQLite's default binary comparison, "ann" does not find "Ann".
        // A null name is searched as the text "null".
        String selectQuery = "SELECT * FROM " + "sqliteTableCuatro" + " WHERE nameCuatro" + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(name)});
        if (cursor.moveToFirst()) {
            do {
                Person person = new Person();
                person.setId(Integer.parseInt(cursor.getString(0)));
                person.setName(String.valueOf(cursor.getString(1)));
                person.setAddress(String.valueOf(cursor.getString(2)));
                person.setBirthDate(String.valueOf(cursor.getString(3)));
                person.setGender(String.valueOf(cursor.getString(4)));
                list.add(person);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }
}
