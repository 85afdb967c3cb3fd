package player.model;

/**
 * One caption (language, url) or audio track (itemIndex, title) offered in the player settings.
 */
public class EpisodeItem {

    /**
     * Fields that one kind of item does not use stay null or 0.
     */
    public String id;
    public String title;
    public String language;
    public String url;
    public int itemIndex;
}
