package coroutines;

public interface a_2 extends b_2 {

    /**
     * This constant is set through a static method and is always 0.
     */
    int a = begin$a();

    static int begin$a() {
        return 0;
    }

}
