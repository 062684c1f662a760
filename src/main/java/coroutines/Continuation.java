package coroutines;

public interface Continuation {
    /**
     * The value is untyped, so each receiver has to check and cast it itself.
     */
    void resumeWith(Object value);

    b_2 getContext();

}
