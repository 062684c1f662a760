/*
 * Orders items by descending score from the given ItemScorer.
 */
package ads.internal;

import java.util.Comparator;

public final class ItemScoreComparator implements Comparator {
  public final ItemScorer scorer;

  public ItemScoreComparator(ItemScorer scorer) {
    this.scorer = scorer;
  }

  @Override
  public final int compare(Object first, Object second) {
    ItemScorer scorer = this.scorer;
    // With scores 3 and 5 this gives 5 - 3 = 2, which is positive, so the higher-scored second
    // item sorts first.
    return scorer.score(second) - scorer.score(first);
  }
}
