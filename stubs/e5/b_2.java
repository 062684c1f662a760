// Stands in for play-services-basement's ObjectWrapper (obfuscated e5.b_2): wraps an object to hand it to an ad service.
package e5;

public final class b_2 {
    public final Object a;

    public b_2(Object a) {
        this.a = a;
    }
}
