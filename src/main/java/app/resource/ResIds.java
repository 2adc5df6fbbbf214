package app.resource;

/**
 * A literal id does not follow regenerated resources, so it must be kept matching R.
 */
public final class ResIds {
    // Raw Android resource id.
    public static final int resourceId = 2131230914;
}
