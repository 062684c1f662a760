// Stands in for an obfuscated Google Mobile Ads SDK internal: the stages of an ad request.
package ads.internal;

public enum RequestStage {
    GMS_SIGNALS, BUILD_URL, HTTP, PRE_PROCESS
}
