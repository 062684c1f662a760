/*
 * Shared transform that ignores its input and always returns ResultFutures.done.
 */
package ads.internal;

public final class ResultMapper implements ResultTransform {
    public static final ResultMapper instance = new ResultMapper();

    @Override
    public final ResultFuture apply(Object input) {
        return ResultFutures.done;
    }
}
