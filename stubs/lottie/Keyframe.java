// Stands in for Lottie's keyframe.
package lottie;

public class Keyframe {
}
