// Stands in for Lottie's keyframes wrapper (renamed build).
package o3;

public interface d_2 {
    boolean isEmpty();

    w2.a_2 i();

    boolean j(float f);

    float h();

    float f();

    boolean g(float f);
}
