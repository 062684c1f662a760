/*
 * Shared comparator that orders RankedItem values by descending priority.
 */
package ads.internal;

import java.util.Comparator;

public final class ReversePriorityComparator implements Comparator {
  public static final ReversePriorityComparator INSTANCE = new ReversePriorityComparator();

  @Override
  public final int compare(Object first, Object second) {
    // Priorities 2 and 7 give 7 - 2 = 5, so the higher-priority second item sorts first.
    return ((RankedItem) second).priority - ((RankedItem) first).priority;
  }
}
