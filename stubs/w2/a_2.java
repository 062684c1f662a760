// Stands in for Lottie's keyframe (renamed build).
package w2;

public class a_2 {
}
