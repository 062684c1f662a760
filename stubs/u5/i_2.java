// Stands in for play-services-tasks' Task (renamed build): its result, success and error.
package u5;

public abstract class i_2 {
    public abstract Object g();

    public abstract boolean i();

    public abstract Exception f();
}
