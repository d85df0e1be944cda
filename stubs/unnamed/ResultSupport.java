/* Hands on to Kotlin's throwOnFailure, which Kotlin code can't call; failure makes the raw form it reads. */
package unnamed;

import kotlin.ResultKt;

public final class ResultSupport {
    public static void throwOnFailure(final Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object failure(final Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
