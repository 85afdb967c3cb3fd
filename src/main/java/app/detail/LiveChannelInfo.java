/*
 * Mutable holder for a live channel's title, subtitle, link and image URLs, and description; the
 * fields are public, so the setters are optional.
 */
package app.detail;

public class LiveChannelInfo {
    public String title;
    public String subtitle;
    public String linkUrl;
    public String imageUrl;
    public String description;

    /**
     * description starts as an empty string, so it is never null until assigned, while the other
     * four fields stay null until set.
     */
    public LiveChannelInfo() {
        description = "";
    }


    public void setTitle(String title) {

        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
