/*
 * Holds one diet as 109 fixed values handed in through a single constructor and returned unchanged
 * by plain getters; nothing is computed, checked or copied. The card picture, title and labels
 * come first, then the 49 meal ids, the seven day labels and the 49 check-mark keys, each block in
 * the same meal-major order. Every field is final and there are no setters, so a changed diet
 * means a new object. Callers pair an id getter with the note getter that has the same two numbers
 * to show a meal and find its mark.
 */
package models;

/**
 * One diet card of DietListFragment: its picture and title (resource ids), calorie and duration
 * labels, then in seven rows of seven: the meal texts (string ids, row k = day k, meals 1 to 7),
 * seven day labels, and the 49 keys under which each meal's check mark is kept in "DIETAS".
 * getMealKDayN returns row k, meal n of the ids; getMealKNoteN the matching key.
 */
public class DietItem {
    /**
     * Resource ids as plain ints, so a wrong but existing id compiles and simply shows the wrong
     * resource.
     */
    private final int image;
    private final int title;
    /**
     * Already-formatted labels kept as strings, so no unit or arithmetic is applied here.
     */
    private final String calories;
    private final String time;
    /**
     * First of 49 ids in meal-major order: all seven meal1 fields come before meal2, matching the
     * constructor and getter order.
     */
    private final int meal1Day1;
    private final int meal1Day2;
    private final int meal1Day3;
    private final int meal1Day4;
    private final int meal1Day5;
    private final int meal1Day6;
    private final int meal1Day7;
    private final int meal2Day1;
    private final int meal2Day2;
    private final int meal2Day3;
    private final int meal2Day4;
    private final int meal2Day5;
    private final int meal2Day6;
    private final int meal2Day7;
    private final int meal3Day1;
    private final int meal3Day2;
    private final int meal3Day3;
    private final int meal3Day4;
    private final int meal3Day5;
    private final int meal3Day6;
    private final int meal3Day7;
    private final int meal4Day1;
    private final int meal4Day2;
    private final int meal4Day3;
    private final int meal4Day4;
    private final int meal4Day5;
    private final int meal4Day6;
    private final int meal4Day7;
    private final int meal5Day1;
    private final int meal5Day2;
    private final int meal5Day3;
    private final int meal5Day4;
    private final int meal5Day5;
    private final int meal5Day6;
    private final int meal5Day7;
    private final int meal6Day1;
    private final int meal6Day2;
    private final int meal6Day3;
    private final int meal6Day4;
    private final int meal6Day5;
    private final int meal6Day6;
    private final int meal6Day7;
    private final int meal7Day1;
    private final int meal7Day2;
    private final int meal7Day3;
    private final int meal7Day4;
    private final int meal7Day5;
    private final int meal7Day6;
    private final int meal7Day7;
    /**
     * Kept as strings rather than resource ids, unlike the meal texts.
     */
    private final String day1Summary;
    private final String day2Summary;
    private final String day3Summary;
    private final String day4Summary;
    private final String day5Summary;
    private final String day6Summary;
    private final String day7Summary;
    /**
     * One key per id above, with the same two numbers; two equal keys would share one stored mark.
     */
    private final String meal1Note1;
    private final String meal1Note2;
    private final String meal1Note3;
    private final String meal1Note4;
    private final String meal1Note5;
    private final String meal1Note6;
    private final String meal1Note7;
    private final String meal2Note1;
    private final String meal2Note2;
    private final String meal2Note3;
    private final String meal2Note4;
    private final String meal2Note5;
    private final String meal2Note6;
    private final String meal2Note7;
    private final String meal3Note1;
    private final String meal3Note2;
    private final String meal3Note3;
    private final String meal3Note4;
    private final String meal3Note5;
    private final String meal3Note6;
    private final String meal3Note7;
    private final String meal4Note1;
    private final String meal4Note2;
    private final String meal4Note3;
    private final String meal4Note4;
    private final String meal4Note5;
    private final String meal4Note6;
    private final String meal4Note7;
    private final String meal5Note1;
    private final String meal5Note2;
    private final String meal5Note3;
    private final String meal5Note4;
    private final String meal5Note5;
    private final String meal5Note6;
    private final String meal5Note7;
    private final String meal6Note1;
    private final String meal6Note2;
    private final String meal6Note3;
    private final String meal6Note4;
    private final String meal6Note5;
    private final String meal6Note6;
    private final String meal6Note7;
    private final String meal7Note1;
    private final String meal7Note2;
    private final String meal7Note3;
    private final String meal7Note4;
    private final String meal7Note5;
    private final String meal7Note6;
    private final String meal7Note7;

    /**
     * Takes 109 positional arguments. With image at position 1, mealKDayN sits at 4 + 7(k-1) + n,
     * so meal3Day5 is argument 23, and mealKNoteN at 60 + 7(k-1) + n, so meal3Note5 is argument
     * 79. Neighbours of the same type can be swapped without a compile error, so callers must keep
     * this order exactly.
     */
    public DietItem(int image, int title, String calories, String time,
                    int meal1Day1, int meal1Day2, int meal1Day3, int meal1Day4,
                    int meal1Day5, int meal1Day6, int meal1Day7, int meal2Day1,
                    int meal2Day2, int meal2Day3, int meal2Day4, int meal2Day5,
                    int meal2Day6, int meal2Day7, int meal3Day1, int meal3Day2,
                    int meal3Day3, int meal3Day4, int meal3Day5, int meal3Day6,
                    int meal3Day7, int meal4Day1, int meal4Day2, int meal4Day3,
                    int meal4Day4, int meal4Day5, int meal4Day6, int meal4Day7,
                    int meal5Day1, int meal5Day2, int meal5Day3, int meal5Day4,
                    int meal5Day5, int meal5Day6, int meal5Day7, int meal6Day1,
                    int meal6Day2, int meal6Day3, int meal6Day4, int meal6Day5,
                    int meal6Day6, int meal6Day7, int meal7Day1, int meal7Day2,
                    int meal7Day3, int meal7Day4, int meal7Day5, int meal7Day6,
                    int meal7Day7, String day1Summary, String day2Summary, String day3Summary,
                    String day4Summary, String day5Summary, String day6Summary, String day7Summary,
                    String meal1Note1, String meal1Note2, String meal1Note3, String meal1Note4,
                    String meal1Note5, String meal1Note6, String meal1Note7, String meal2Note1,
                    String meal2Note2, String meal2Note3, String meal2Note4, String meal2Note5,
                    String meal2Note6, String meal2Note7, String meal3Note1, String meal3Note2,
                    String meal3Note3, String meal3Note4, String meal3Note5, String meal3Note6,
                    String meal3Note7, String meal4Note1, String meal4Note2, String meal4Note3,
                    String meal4Note4, String meal4Note5, String meal4Note6, String meal4Note7,
                    String meal5Note1, String meal5Note2, String meal5Note3, String meal5Note4,
                    String meal5Note5, String meal5Note6, String meal5Note7, String meal6Note1,
                    String meal6Note2, String meal6Note3, String meal6Note4, String meal6Note5,
                    String meal6Note6, String meal6Note7, String meal7Note1, String meal7Note2,
                    String meal7Note3, String meal7Note4, String meal7Note5, String meal7Note6,
                    String meal7Note7) {
        // Plain field stores with no null check: a null string passed in is kept and later
        // returned as null.
        this.image = image;
        this.title = title;
        this.calories = calories;
        this.time = time;
        // Stored in parameter order, seven per meal.
        this.meal1Day1 = meal1Day1;
        this.meal1Day2 = meal1Day2;
        this.meal1Day3 = meal1Day3;
        this.meal1Day4 = meal1Day4;
        this.meal1Day5 = meal1Day5;
        this.meal1Day6 = meal1Day6;
        this.meal1Day7 = meal1Day7;
        this.meal2Day1 = meal2Day1;
        this.meal2Day2 = meal2Day2;
        this.meal2Day3 = meal2Day3;
        this.meal2Day4 = meal2Day4;
        this.meal2Day5 = meal2Day5;
        this.meal2Day6 = meal2Day6;
        this.meal2Day7 = meal2Day7;
        this.meal3Day1 = meal3Day1;
        this.meal3Day2 = meal3Day2;
        this.meal3Day3 = meal3Day3;
        this.meal3Day4 = meal3Day4;
        this.meal3Day5 = meal3Day5;
        this.meal3Day6 = meal3Day6;
        this.meal3Day7 = meal3Day7;
        this.meal4Day1 = meal4Day1;
        this.meal4Day2 = meal4Day2;
        this.meal4Day3 = meal4Day3;
        this.meal4Day4 = meal4Day4;
        this.meal4Day5 = meal4Day5;
        this.meal4Day6 = meal4Day6;
        this.meal4Day7 = meal4Day7;
        this.meal5Day1 = meal5Day1;
        this.meal5Day2 = meal5Day2;
        this.meal5Day3 = meal5Day3;
        this.meal5Day4 = meal5Day4;
        this.meal5Day5 = meal5Day5;
        this.meal5Day6 = meal5Day6;
        this.meal5Day7 = meal5Day7;
        this.meal6Day1 = meal6Day1;
        this.meal6Day2 = meal6Day2;
        this.meal6Day3 = meal6Day3;
        this.meal6Day4 = meal6Day4;
        this.meal6Day5 = meal6Day5;
        this.meal6Day6 = meal6Day6;
        this.meal6Day7 = meal6Day7;
        this.meal7Day1 = meal7Day1;
        this.meal7Day2 = meal7Day2;
        this.meal7Day3 = meal7Day3;
        this.meal7Day4 = meal7Day4;
        this.meal7Day5 = meal7Day5;
        this.meal7Day6 = meal7Day6;
        this.meal7Day7 = meal7Day7;
        // Summary d came in as argument 53 + d; day7Summary, for example, is argument 60.
        this.day1Summary = day1Summary;
        this.day2Summary = day2Summary;
        this.day3Summary = day3Summary;
        this.day4Summary = day4Summary;
        this.day5Summary = day5Summary;
        this.day6Summary = day6Summary;
        this.day7Summary = day7Summary;
        // Each note arrives 56 positions after its matching id: meal1Day1 is argument 5,
        // meal1Note1 argument 61.
        this.meal1Note1 = meal1Note1;
        this.meal1Note2 = meal1Note2;
        this.meal1Note3 = meal1Note3;
        this.meal1Note4 = meal1Note4;
        this.meal1Note5 = meal1Note5;
        this.meal1Note6 = meal1Note6;
        this.meal1Note7 = meal1Note7;
        this.meal2Note1 = meal2Note1;
        this.meal2Note2 = meal2Note2;
        this.meal2Note3 = meal2Note3;
        this.meal2Note4 = meal2Note4;
        this.meal2Note5 = meal2Note5;
        this.meal2Note6 = meal2Note6;
        this.meal2Note7 = meal2Note7;
        this.meal3Note1 = meal3Note1;
        this.meal3Note2 = meal3Note2;
        this.meal3Note3 = meal3Note3;
        this.meal3Note4 = meal3Note4;
        this.meal3Note5 = meal3Note5;
        this.meal3Note6 = meal3Note6;
        this.meal3Note7 = meal3Note7;
        this.meal4Note1 = meal4Note1;
        this.meal4Note2 = meal4Note2;
        this.meal4Note3 = meal4Note3;
        this.meal4Note4 = meal4Note4;
        this.meal4Note5 = meal4Note5;
        this.meal4Note6 = meal4Note6;
        this.meal4Note7 = meal4Note7;
        this.meal5Note1 = meal5Note1;
        this.meal5Note2 = meal5Note2;
        this.meal5Note3 = meal5Note3;
        this.meal5Note4 = meal5Note4;
        this.meal5Note5 = meal5Note5;
        this.meal5Note6 = meal5Note6;
        this.meal5Note7 = meal5Note7;
        this.meal6Note1 = meal6Note1;
        this.meal6Note2 = meal6Note2;
        this.meal6Note3 = meal6Note3;
        this.meal6Note4 = meal6Note4;
        this.meal6Note5 = meal6Note5;
        this.meal6Note6 = meal6Note6;
        this.meal6Note7 = meal6Note7;
        this.meal7Note1 = meal7Note1;
        this.meal7Note2 = meal7Note2;
        this.meal7Note3 = meal7Note3;
        this.meal7Note4 = meal7Note4;
        this.meal7Note5 = meal7Note5;
        this.meal7Note6 = meal7Note6;
        this.meal7Note7 = meal7Note7;
    }

    /**
     * Returns the id exactly as given; nothing here resolves it against resources.
     */
    public int getImage() {
        return image;
    }

    public int getTitle() {
        return title;
    }

    /**
     * Returned as passed, null included.
     */
    public String getCalories() {
        return calories;
    }

    public String getTime() {
        return time;
    }

    /**
     * The meal1 group: getMeal1DayN returns the value passed as argument 4 + N.
     */
    public int getMeal1Day1() {
        return meal1Day1;
    }

    public int getMeal1Day2() {
        return meal1Day2;
    }

    public int getMeal1Day3() {
        return meal1Day3;
    }

    public int getMeal1Day4() {
        return meal1Day4;
    }

    public int getMeal1Day5() {
        return meal1Day5;
    }

    public int getMeal1Day6() {
        return meal1Day6;
    }

    public int getMeal1Day7() {
        return meal1Day7;
    }

    /**
     * The meal2 group: argument 11 + N.
     */
    public int getMeal2Day1() {
        return meal2Day1;
    }

    public int getMeal2Day2() {
        return meal2Day2;
    }

    public int getMeal2Day3() {
        return meal2Day3;
    }

    public int getMeal2Day4() {
        return meal2Day4;
    }

    public int getMeal2Day5() {
        return meal2Day5;
    }

    public int getMeal2Day6() {
        return meal2Day6;
    }

    public int getMeal2Day7() {
        return meal2Day7;
    }

    /**
     * The meal3 group: argument 18 + N.
     */
    public int getMeal3Day1() {
        return meal3Day1;
    }

    public int getMeal3Day2() {
        return meal3Day2;
    }

    public int getMeal3Day3() {
        return meal3Day3;
    }

    public int getMeal3Day4() {
        return meal3Day4;
    }

    public int getMeal3Day5() {
        return meal3Day5;
    }

    public int getMeal3Day6() {
        return meal3Day6;
    }

    public int getMeal3Day7() {
        return meal3Day7;
    }

    /**
     * The meal4 group: argument 25 + N.
     */
    public int getMeal4Day1() {
        return meal4Day1;
    }

    public int getMeal4Day2() {
        return meal4Day2;
    }

    public int getMeal4Day3() {
        return meal4Day3;
    }

    public int getMeal4Day4() {
        return meal4Day4;
    }

    public int getMeal4Day5() {
        return meal4Day5;
    }

    public int getMeal4Day6() {
        return meal4Day6;
    }

    public int getMeal4Day7() {
        return meal4Day7;
    }

    /**
     * The meal5 group: argument 32 + N.
     */
    public int getMeal5Day1() {
        return meal5Day1;
    }

    public int getMeal5Day2() {
        return meal5Day2;
    }

    public int getMeal5Day3() {
        return meal5Day3;
    }

    public int getMeal5Day4() {
        return meal5Day4;
    }

    public int getMeal5Day5() {
        return meal5Day5;
    }

    public int getMeal5Day6() {
        return meal5Day6;
    }

    public int getMeal5Day7() {
        return meal5Day7;
    }

    /**
     * The meal6 group: argument 39 + N.
     */
    public int getMeal6Day1() {
        return meal6Day1;
    }

    public int getMeal6Day2() {
        return meal6Day2;
    }

    public int getMeal6Day3() {
        return meal6Day3;
    }

    public int getMeal6Day4() {
        return meal6Day4;
    }

    public int getMeal6Day5() {
        return meal6Day5;
    }

    public int getMeal6Day6() {
        return meal6Day6;
    }

    public int getMeal6Day7() {
        return meal6Day7;
    }

    /**
     * The meal7 group: argument 46 + N, ending with meal7Day7 at argument 53.
     */
    public int getMeal7Day1() {
        return meal7Day1;
    }

    public int getMeal7Day2() {
        return meal7Day2;
    }

    public int getMeal7Day3() {
        return meal7Day3;
    }

    public int getMeal7Day4() {
        return meal7Day4;
    }

    public int getMeal7Day5() {
        return meal7Day5;
    }

    public int getMeal7Day6() {
        return meal7Day6;
    }

    public int getMeal7Day7() {
        return meal7Day7;
    }

    /**
     * There is no indexed accessor, so a caller wanting day d must call the matching
     * getDayDSummary by name.
     */
    public String getDay1Summary() {
        return day1Summary;
    }

    public String getDay2Summary() {
        return day2Summary;
    }

    public String getDay3Summary() {
        return day3Summary;
    }

    public String getDay4Summary() {
        return day4Summary;
    }

    public String getDay5Summary() {
        return day5Summary;
    }

    public String getDay6Summary() {
        return day6Summary;
    }

    public String getDay7Summary() {
        return day7Summary;
    }

    /**
     * The meal1 keys: argument 60 + N; pair getMeal1NoteN with getMeal1DayN for the same entry.
     */
    public String getMeal1Note1() {
        return meal1Note1;
    }

    public String getMeal1Note2() {
        return meal1Note2;
    }

    public String getMeal1Note3() {
        return meal1Note3;
    }

    public String getMeal1Note4() {
        return meal1Note4;
    }

    public String getMeal1Note5() {
        return meal1Note5;
    }

    public String getMeal1Note6() {
        return meal1Note6;
    }

    public String getMeal1Note7() {
        return meal1Note7;
    }

    /**
     * The meal2 keys: argument 67 + N.
     */
    public String getMeal2Note1() {
        return meal2Note1;
    }

    public String getMeal2Note2() {
        return meal2Note2;
    }

    public String getMeal2Note3() {
        return meal2Note3;
    }

    public String getMeal2Note4() {
        return meal2Note4;
    }

    public String getMeal2Note5() {
        return meal2Note5;
    }

    public String getMeal2Note6() {
        return meal2Note6;
    }

    public String getMeal2Note7() {
        return meal2Note7;
    }

    /**
     * The meal3 keys: argument 74 + N.
     */
    public String getMeal3Note1() {
        return meal3Note1;
    }

    public String getMeal3Note2() {
        return meal3Note2;
    }

    public String getMeal3Note3() {
        return meal3Note3;
    }

    public String getMeal3Note4() {
        return meal3Note4;
    }

    public String getMeal3Note5() {
        return meal3Note5;
    }

    public String getMeal3Note6() {
        return meal3Note6;
    }

    public String getMeal3Note7() {
        return meal3Note7;
    }

    /**
     * The meal4 keys: argument 81 + N.
     */
    public String getMeal4Note1() {
        return meal4Note1;
    }

    public String getMeal4Note2() {
        return meal4Note2;
    }

    public String getMeal4Note3() {
        return meal4Note3;
    }

    public String getMeal4Note4() {
        return meal4Note4;
    }

    public String getMeal4Note5() {
        return meal4Note5;
    }

    public String getMeal4Note6() {
        return meal4Note6;
    }

    public String getMeal4Note7() {
        return meal4Note7;
    }

    /**
     * The meal5 keys: argument 88 + N.
     */
    public String getMeal5Note1() {
        return meal5Note1;
    }

    public String getMeal5Note2() {
        return meal5Note2;
    }

    public String getMeal5Note3() {
        return meal5Note3;
    }

    public String getMeal5Note4() {
        return meal5Note4;
    }

    public String getMeal5Note5() {
        return meal5Note5;
    }

    public String getMeal5Note6() {
        return meal5Note6;
    }

    public String getMeal5Note7() {
        return meal5Note7;
    }

    /**
     * The meal6 keys: argument 95 + N.
     */
    public String getMeal6Note1() {
        return meal6Note1;
    }

    public String getMeal6Note2() {
        return meal6Note2;
    }

    public String getMeal6Note3() {
        return meal6Note3;
    }

    public String getMeal6Note4() {
        return meal6Note4;
    }

    public String getMeal6Note5() {
        return meal6Note5;
    }

    public String getMeal6Note6() {
        return meal6Note6;
    }

    public String getMeal6Note7() {
        return meal6Note7;
    }

    /**
     * The meal7 keys: argument 102 + N.
     */
    public String getMeal7Note1() {
        return meal7Note1;
    }

    public String getMeal7Note2() {
        return meal7Note2;
    }

    public String getMeal7Note3() {
        return meal7Note3;
    }

    public String getMeal7Note4() {
        return meal7Note4;
    }

    public String getMeal7Note5() {
        return meal7Note5;
    }

    public String getMeal7Note6() {
        return meal7Note6;
    }

    /**
     * The last of the 109 values, argument 109, and the key that pairs with getMeal7Day7.
     */
    public String getMeal7Note7() {
        return meal7Note7;
    }
}
