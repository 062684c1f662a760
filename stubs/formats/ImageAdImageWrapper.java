// Stand-in for part of the Google Mobile Ads SDK.
package formats;

import client.ImageAdImageApi;

public class ImageAdImageWrapper {
    public final ImageAdImageApi image;

    public ImageAdImageWrapper(ImageAdImageApi image) {
        this.image = image;
    }
}
