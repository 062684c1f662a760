// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public abstract class PlayerCallbacks implements VideoListener {
    public PlayerImpl player;
}
