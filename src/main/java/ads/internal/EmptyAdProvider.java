/*
 * Stateless provider whose provideAd returns an immediate future of the shared EmptyResult and
 * whose provider id is 0.
 */
package ads.internal;

public final class EmptyAdProvider implements AdProvider {
  public static final EmptyAdProvider INSTANCE = new EmptyAdProvider();

  @Override
  public final ResultFuture provideAd() {
    return FutureUtils.immediate(EmptyResult.INSTANCE);
  }

  @Override
  public final int getProviderId() {
    return 0;
  }
}
