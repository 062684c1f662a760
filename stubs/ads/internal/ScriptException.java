// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class ScriptException extends Exception {
    public ScriptException(String message) {
        super(message);
    }
}
