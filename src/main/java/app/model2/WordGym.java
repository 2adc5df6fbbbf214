/*
 * Holds the data for one exercise: int ids for its title, text and muscle, gif and video strings,
 * and keys for notes, reps, series and weight. Every value is set once through the constructor and
 * read back through getters. titleId, textId, muscleId, notesKey and gif are also public fields,
 * so other code can change them directly, while video and the three keys can only be read.
 */
package app.model2;

public class WordGym {

    public int titleId;
    public int textId;
    public int muscleId;
    public String notesKey;
    public String gif;
    private String video;

    private String repsKey;
    private String seriesKey;
    private String weightKey;


    /**
     * Arguments are positional, and several share a type, so swapping gif, notesKey or repsKey
     * still compiles. Callers must keep this exact order, with video first.
     */
    public WordGym(String video, int titleId, int muscleId, String gif, int textId,
                   String notesKey, String repsKey, String seriesKey, String weightKey) {


        // No argument is checked, so null strings and zero ids are stored as given.
        this.titleId = titleId;
        this.muscleId = muscleId;
        this.gif= gif;
        this.textId = textId;
        this.notesKey= notesKey;
        this.video = video;


        this.repsKey= repsKey;
        this.seriesKey = seriesKey;
        this.weightKey= weightKey;
    }

    public String getGif() {
        return gif;
    }

    public String getNotesKey() {
        return notesKey;
    }

    public int getMuscleId() {
        return muscleId;
    }

    public String getWeightKey() {
        return weightKey;
    }

    public String getRepsKey() {
        return repsKey;
    }

    public String getSeriesKey() {
        return seriesKey;
    }

    public int getTextId() {
        return textId;
    }

    public String getVideo() {
        return video;
    }

    public int getTitleId() {
        return titleId;
    }


    /**
     * The labels do not match the field names: muscleId is printed as "part of Speech" and
     * notesKey as "editText".
     */
    @Override
    public String toString() {
        // Leaves out repsKey, seriesKey and weightKey.
        return "WordGym [ WordGym=" + titleId + ", part of Speech=" + muscleId
                + ", gif=" + gif
                + ", texto=" + textId + ", editText="
                + notesKey + ", video=" + video + " ]";
    }
}
