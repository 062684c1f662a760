/*
 * Maps a click-URL preparation failure to the fixed result "failure_click_attok". When the
 * attestation logging flag reads true, it first sends the throwable to the error reporter under
 * "prepareClickUrl.attestation1".
 */
package ads.internal;

import runtime.Services;

public final class ClickFailureMapper implements Mapper {
    public static final ClickFailureMapper INSTANCE = new ClickFailureMapper();

    @Override
    public final Object apply(Object input) {
        Throwable error = (Throwable) input;
        ClickSetting setting = ClickSettings.DEFAULT;
        if (!((Boolean) FeatureFlags.ATTESTATION_LOGGING.get()).booleanValue()) {
            return "failure_click_attok";
        }
        Services.INSTANCE.errorReporter.report("prepareClickUrl.attestation1", error);
        return "failure_click_attok";
    }
}
