/*
 * Small holders the activity uses: a parcelable activity result kept by ResultRegistry, a
 * fully-drawn flag guarded by a lock, and a runnable that gives DrawFrameDispatcher's pending task
 * one run.
 */
package unnamed

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/** An activity result as ResultRegistry keeps it in its saved state. */
class ActivityResult(@JvmField val data: Intent?, @JvmField val resultCode: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The result code is written before the intent.
        dest.writeInt(resultCode)
        dest.writeParcelable(data, flags)
    }
}

/** Whether the activity has reported itself fully drawn; read and written under [lock]. */
class DrawReporter {
    @JvmField val lock = Any()
    @JvmField var fullyDrawn = false
}

/** Kind 4: runs the DrawFrameDispatcher's pending task once. */
class IndexedRunnable(kind: Int, private val target: Any) : Runnable {
    override fun run() {
        val dispatcher = target as DrawFrameDispatcher
        val pending = dispatcher.pending ?: return
        // Pending is cleared before the task runs, so a second call finds null and returns; each
        // pending task runs at most once.
        dispatcher.pending = null
        pending.run()
    }
}
