// Stands in for Google Mobile Ads' activity starter (renamed build).
package l4;

import android.content.Context;
import android.content.Intent;

public class j0_2 {
    public static void h(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
