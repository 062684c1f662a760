package callbacks;

/**
 * Handed to GsonUtils.onConfigure; the hook ignores it unless a subclass overrides it.
 */
public interface ConfigureCallback {
}
