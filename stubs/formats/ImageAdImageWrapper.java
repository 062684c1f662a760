// Stand-in for part of the Google Mobile Ads SDK.
package formats;

import client.ImageAdImageApi;

public class ImageAdImageWrapper {
    public ImageAdImageWrapper(ImageAdImageApi image) {
    }
}
