// Stands in for Lottie's keyframes wrapper.
package lottie;

public interface KeyframesWrapper {
    boolean isEmpty();

    Keyframe getCurrentKeyframe();

    boolean isValueChanged(float progress);

    float getStartDelayProgress();

    float getEndProgress();

    boolean isCachedValueEnabled(float progress);
}
