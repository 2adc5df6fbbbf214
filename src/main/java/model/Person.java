/*
 * Mutable holder of an int key and four strings, with nothing validated or trimmed, so any string
 * may be null.
 */
package model;

/**
 * One row of a training-notebook day: the exercise name, its sets, its reps and a note, stored
 * under the column names name, address, date of birth and gender that the day databases use.
 */
public class Person {
    private int id;
    private String name;
    private String address;
    private String birthDate;
    private String gender;

    /**
     * Leaves id at 0 and every string null until setters fill them.
     */
    public Person() {
    }

    /**
     * id stays 0 here; only the five-argument constructor or setId gives it a value.
     */
    public Person(String name, String address, String birthDate, String gender) {
        this.name = name;
        this.address = address;
        this.birthDate = birthDate;
        this.gender = gender;
    }

    /**
     * Delegates to the four-string constructor first, then sets id.
     */
    public Person(int id, String name, String address, String birthDate, String gender) {
        this(name, address, birthDate, gender);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
