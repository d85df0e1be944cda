/*
 * Acts as an Executor that runs a submitted Runnable during the next draw of the activity's decor
 * view. execute stores the task and triggers a redraw if the draw listener is attached; otherwise
 * it posts work to the next animation frame. onDraw runs and clears the task, then checks the
 * activity's draw reporter under its lock. It detaches the listener once the activity reports
 * fully drawn, or once a draw arrives with nothing pending after the deadline. Detaching clears
 * listenerAttached and posts this object, so run() removes the listener outside the current draw
 * pass.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dnstohosts.app.MainActivity;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class DrawFrameDispatcher implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
    public final MainActivity activity;
    public boolean listenerAttached;
    public Runnable pending;
    /**
     * Uptime ten seconds after construction; built at uptime 5000 ms, it is 15000 ms.
     */
    public final long deadline;

    public DrawFrameDispatcher(final MainActivity activity) {
        this.activity = activity;
        this.deadline = SystemClock.uptimeMillis() + 10000L;
    }

    public final void attach(final View view) {
        // The flag keeps the same listener from being registered twice on the view tree.
        if (this.listenerAttached) {
            return;
        }
        this.listenerAttached = true;
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override
    public final void execute(final Runnable pending) {
        pending.getClass();
        this.pending = pending;
        final View decorView = this.activity.getWindow().getDecorView();
        decorView.getClass();
        if (this.listenerAttached) {
            // invalidate() may only be called on the main thread, so other threads use
            // postInvalidate() instead.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.invalidate();
                return;
            }
            decorView.postInvalidate();
        }
        else {
            decorView.postOnAnimation(new IndexedRunnable(4, this));
        }
    }

    @Override
    public final void onDraw() {
        final Runnable pending = this.pending;
        if (pending != null) {
            pending.run();
            this.pending = null;
            final DrawReporter reporter = (DrawReporter)this.activity.drawReporter.getValue();
            final boolean fullyDrawn;
            synchronized (reporter.lock) {
                fullyDrawn = reporter.fullyDrawn;
            }
            // Once fully drawn is reported, no further draws need to be watched, so the listener
            // is released.
            if (fullyDrawn) {
                this.listenerAttached = false;
                this.activity.getWindow().getDecorView().post(this);
                return;
            }
        }
        else {
            // With nothing pending, the listener stays until the deadline passes; a draw at 15001
            // ms with a 15000 ms deadline detaches it.
            if (SystemClock.uptimeMillis() <= this.deadline) {
                return;
            }
            this.listenerAttached = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        // ViewTreeObserver does not allow an OnDrawListener to be removed while it is dispatching
        // onDraw, so this removal runs from a posted callback.
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
