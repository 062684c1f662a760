/*
 * Immutable holder for a single token string.
 */
package ads.internal;

public final class TokenHolder {
  public final String token;

  public TokenHolder(String token) {
    this.token = token;
  }
}
