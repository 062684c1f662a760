// Stands in for datatransport's scheduler config builder: a config per priority and a clock.
package builders;

import java.util.HashMap;

public class PriorityConfigBuilder {
    public Object configs = new HashMap();
    public Object clock;

    public PriorityConfigBuilder(int kind) {
    }
}
