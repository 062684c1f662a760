// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import java.util.List;

public class ListSource {
    public List items;
}
