// Stands in for Crashlytics' analytics event logger (renamed build).
package u6;

import android.os.Bundle;

public interface a_2 {
    void k(Bundle bundle);
}
