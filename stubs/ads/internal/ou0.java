// Stands in for an obfuscated Google Mobile Ads SDK internal (ou0): the stages of an ad request.
package ads.internal;

public enum ou0 {
    GMS_SIGNALS, BUILD_URL, HTTP, PRE_PROCESS
}
