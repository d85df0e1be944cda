/* Stand-in for Kotlin's throwOnFailure, short name; failure makes the raw form it reads. */
package unnamed;

import kotlin.ResultKt;

public final class wd0 {
    public static void D(final Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object failure(final Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
