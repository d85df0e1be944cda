/* Stand-in for the UI toolkit's and kotlinx's small static helpers (layout sizes, job state). */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class HasActiveChildren {
    public static final FillModifier fillWidth = new FillModifier(false);
    public static final FillModifier fillSize = new FillModifier(true);

    public static Modifier height(final Modifier modifier, final float height) {
        return modifier.then(new HeightModifier(height));
    }

    public static boolean hasActive(final CoroutineContext context) {
        final Job job = (Job) context.get(Job.Key);
        return job != null && kotlin.sequences.SequencesKt.any(job.getChildren(), Job::isActive);
    }
}
