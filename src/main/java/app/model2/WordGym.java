package app.model2;

/**
 * Plain holder for one exercise entry. The class only sets fields in the constructor, but the
 * public fields can still be reassigned from outside.
 */
public class WordGym {

    public int wordGymId;
    public int textId;
    public int partOfSpeech;
    public String editText;
    public String gif;
    private String video;

    private String translation;
    private String phonetic;
    private String audio;


    /**
     * Arguments are positional, and several share a type, so swapping gif, editText or translation
     * still compiles. Callers must keep this exact order, with video first.
     */
    public WordGym(String video, int wordGymId, int partOfSpeech, String gif, int textId,
                   String editText, String translation, String phonetic, String audio) {


        this.wordGymId = wordGymId;
        this.partOfSpeech = partOfSpeech;
        this.gif= gif;
        this.textId = textId;
        this.editText= editText;
        this.video = video;


        this.translation= translation;
        this.phonetic = phonetic;
        this.audio= audio;
    }

    public String getGif() {
        return gif;
    }

    public String getEditText() {
        return editText;
    }

    public int getPartOfSpeech() {
        return partOfSpeech;
    }

    public String getAudio() {
        return audio;
    }

    public String getTranslation() {
        return translation;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public int getTextId() {
        return textId;
    }

    public String getVideo() {
        return video;
    }

    public int getWordGymId() {
        return wordGymId;
    }


    @Override
    public String toString() {
        // Leaves out translation, phonetic and audio.
        return "WordGym [ WordGym=" + wordGymId + ", part of Speech=" + partOfSpeech
                + ", gif=" + gif
                + ", texto=" + textId + ", editText="
                + editText + ", video=" + video + " ]";
    }
}
