/*
 * Builds a ResponseConfig from the settings of the inherited config and attaches the given
 * listener and handler.
 */
package ads.internal;

public final class ResponseConfigFactory extends ConfigFactory {
    protected ResponseConfigFactory() {
        super(null, null, null, null, null, null, null);
    }

    @Override
    public final ResponseConfig create(ResponseListener listener, ResponseHandler handler) {
        // A config that is not a BaseConfig makes this cast throw ClassCastException.
        BaseConfig baseConfig = (BaseConfig) this.config;
        ResponseConfig result = new ResponseConfig(baseConfig.settings, 0);
        result.listener = listener;
        result.handler = handler;
        return result;
    }
}
