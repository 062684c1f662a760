/*
 * Mutable holder that takes an AdRequestConfig through its public response field, acting as a
 * ResponseTarget.
 */
package ads.internal;

public final class AdResponseHolder implements ResponseTarget {
  public AdRequestConfig response;

  public AdResponseHolder() {
  }
}
