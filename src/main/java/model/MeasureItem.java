/*
 * Immutable holder of three resource ids, fixed at construction and returned as given; nothing
 * checks that they name real resources.
 */
package model;

/**
 * A card of the tips list or of the skinfold guide: title and text string ids and an image id.
 */
public class MeasureItem {
    private final int titleRes;
    private final int descRes;
    private final int imageRes;

    public MeasureItem(int titleRes, int descRes, int imageRes) {
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.imageRes = imageRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getDescRes() {
        return descRes;
    }

    public int getImageRes() {
        return imageRes;
    }
}
