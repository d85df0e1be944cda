/*
 * Builds the app's only screen. onCreate makes the shared state holders (run status, total and
 * done counters, running flag, the run's Job, and which file is open), then composes one content
 * block onto a FrameLayout root. That block draws DnsResolveScreen while no file is open, and
 * EditorScreen for the open Screen otherwise. Both get the same screen holder, so setting or
 * clearing it switches between them. Runs use a main-dispatcher scope with a SupervisorJob, which
 * is cancelled in onDestroy, and the first draw reports the activity fully drawn through
 * drawFrameDispatcher.
 */
package com.dnstohosts.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import unnamed.ColorPalette;
import unnamed.ComposableBlock;
import unnamed.CounterState;
import unnamed.DnsResolveScreen;
import unnamed.DrawFrameDispatcher;
import unnamed.DrawReporter;
import unnamed.EditorScreen;
import unnamed.LookupSupportKt;
import unnamed.PaddingValues;
import unnamed.Repository;
import unnamed.ResultRegistry;
import unnamed.ResolveState;
import unnamed.Screen;
import unnamed.SlotDefaults;
import unnamed.ThemeActions;
import unnamed.ThemeSettings;
import unnamed.ThemedContent;
import unnamed.TypeScale;
import unnamed.UiComposer;
import unnamed.ValueHolder;

/**
 * The app's one activity: it holds the screen's states and composes the main screen, or the editor
 * of the file that is open, on a root view.
 */
public class MainActivity extends Activity {
    /**
     * Claims results by request code; onActivityResult offers every result here before the
     * platform sees it.
     */
    public final ResultRegistry resultRegistry = new ResultRegistry();
    /**
     * Created on first use, inside the draw task set up in onCreate; tests read its flag to see
     * whether the report happened.
     */
    public final Lazy drawReporter = LazyKt.lazy(DrawReporter::new);
    public final DrawFrameDispatcher drawFrameDispatcher = new DrawFrameDispatcher(this);
    /**
     * Assigned in onCreate and cancelled in onDestroy, so it lives exactly as long as the created
     * activity.
     */
    private CoroutineScope scope;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ColorPalette palette = new ColorPalette();
        final FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor((int) palette.surfaceColor);
        setContentView(root);
        final File files = getFilesDir();
        // Every holder is made once per onCreate and captured by the content block, so each
        // recomposition reads the same state; a recreated activity starts again at IDLE with both
        // counters at 0.
        final ValueHolder status = new ValueHolder(ResolveState.IDLE);
        final CounterState total = new CounterState(0);
        final CounterState done = new CounterState(0);
        final ValueHolder running = new ValueHolder(false);
        final ValueHolder job = new ValueHolder(null);
        final ValueHolder screen = new ValueHolder(null);
        final Repository clipboard = new Repository(this);
        // SupervisorJob keeps one failed child from cancelling the whole scope, so a later Start
        // can still launch; work launched without another dispatcher runs on the main thread.
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        final UiComposer composer = new UiComposer(root);
        final ComposableBlock content = new ComposableBlock(0, (c, flags) -> {
            final UiComposer appComposer = (UiComposer) c;
            final Screen open = (Screen) screen.getValue();
            // A null screen means the main screen; OpenFileAction sets it and the editor's back
            // action clears it.
            if (open == null) {
                appComposer.startGroup(-1);
                // Settings are parsed from settings.txt each time this branch composes, so values
                // saved in the editor show once it closes; a missing file gives the defaults.
                new DnsResolveScreen(screen, this.scope, files, status, total, done, running, job,
                        LookupSupportKt.parseSettings(new File(files, "settings.txt")), screen).invoke(new PaddingValues(0, 0, 0, 0), appComposer, 0);
                appComposer.end(false);
            } else {
                // Each file's editor has its own group, so its text is read again when it opens.
                appComposer.startGroup(open.ordinal());
                final File file = new File(files, open.title);
                // The text holder is remembered in this group, so typing keeps the same holder and
                // field. The file is read only while the slot is empty, and a missing file starts
                // as empty text.
                Object text = appComposer.rememberedValue();
                if (text == SlotDefaults.EMPTY) {
                    text = new ValueHolder(file.exists() ? FilesKt.readText(file, Charsets.UTF_8) : "");
                    appComposer.updateRememberedValue(text);
                }
                // Back only clears screen and leaves the file untouched; SaveFileAction writes
                // first and then calls this same back action.
                new EditorScreen(open, (ValueHolder) text, () -> screen.setValue(null), file, this, clipboard, 1).invoke(appComposer, 0);
                appComposer.end(false);
            }
            return Unit.INSTANCE;
        });
        composer.compose(() -> ThemedContent.render(palette, new ThemeSettings(), new ThemeActions(), new TypeScale(), content, composer, 0));
        // The first draw of the content reports the activity fully drawn.
        this.drawFrameDispatcher.attach(getWindow().getDecorView());
        // The flag is set under the reporter's lock before reportFullyDrawn is called, so anything
        // reading it under that lock sees it together with the report.
        this.drawFrameDispatcher.execute(() -> {
            final DrawReporter reporter = (DrawReporter) this.drawReporter.getValue();
            synchronized (reporter.lock) {
                reporter.fullyDrawn = true;
            }
            reportFullyDrawn();
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // dispatchResult returns false for request codes it holds no key for, and only then does
        // the platform handle the result.
        if (!this.resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the scope also cancels a lookup Job still running in it.
        CoroutineScopeKt.cancel(this.scope, null);
        super.onDestroy();
    }
}
