package ads.internal;

import java.util.Comparator;

public final class ReversePriorityComparator implements Comparator {
  public static final ReversePriorityComparator INSTANCE = new ReversePriorityComparator();

  @Override
  public final int compare(Object obj, Object obj2) {
    // Higher priority sorts first; subtraction can overflow for widely separated priorities.
    return ((RankedItem) obj2).priority - ((RankedItem) obj).priority;
  }
}
