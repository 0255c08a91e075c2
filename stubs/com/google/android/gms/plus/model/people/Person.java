// Stand-in for Google Play services' Google+ person: a plain replacement that lets the app run; it
// is not the real library.
package com.google.android.gms.plus.model.people;

/**
 * A concrete class here; in Google Play services Person is an interface.
 */
public class Person {
    private final String displayName;
    private final Image image;
    private final String url;

    public Person(String displayName, String imageUrl, String url) {
        this.displayName = displayName;
        this.image = new Image(imageUrl);
        this.url = url;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Image getImage() {
        return image;
    }

    /** The profile page. */
    public String getUrl() {
        return url;
    }

    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
