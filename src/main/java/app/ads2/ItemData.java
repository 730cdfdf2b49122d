/*
 * Holds the title, icon image URL and store link shown for one LocalAdsAdapter row.
 */
package app.ads2;

public class ItemData {


    public String title;
    public String imageUrl;
    public String storeUrl;


    public ItemData(String title,String imageUrl, String storeUrl, String bannerUrl) {

        this.title=title;
        this.imageUrl = imageUrl;
        this.storeUrl = storeUrl;

    }

}
