package unnamed;

import java.io.File;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Renders the resolve screen. It has a header with two text lines and one handler, a row of three
 * buttons driven by $status, a weighted card built from $dnsSettings, three buttons that call
 * $onAction, a status line and a progress bar.
 */
public final class DnsResolveScreen implements j30 {
    public final un0 $onAction;
    public final un0 $onClear;
    public final File $hostsFile;
    public final un0 $status;
    public final st0 $pendingCount;
    public final st0 $processedCount;
    public final un0 $isRunning$delegate;
    public final un0 $hasError$delegate;
    public final yf0 $dnsSettings;
    public final CoroutineScope $resolver;

    public DnsResolveScreen(un0 onClear, CoroutineScope resolver, File hostsFile, un0 status, st0 processedCount, st0 pendingCount, un0 isRunning, un0 hasError, yf0 dnsSettings, un0 onAction) {
        this.$onClear = onClear;
        this.$resolver = resolver;
        this.$hostsFile = hostsFile;
        this.$status = status;
        this.$processedCount = processedCount;
        this.$pendingCount = pendingCount;
        this.$isRunning$delegate = isRunning;
        this.$hasError$delegate = hasError;
        this.$dnsSettings = dnsSettings;
        this.$onAction = onAction;
    }

    @Override
    public final Object c(Object receiver, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        at0 scope = (at0) receiver;
        jm composer = (jm) composerArg;
        int changed = (Integer) changedArg;
        // When bits 6 of changed are clear, ask the composer about scope and record 4 or 2, so the
        // test below sees a settled value.
        if ((changed & 6) == 0) {
            changed |= composer.f(scope) ? 4 : 2;
        }
        // When O rejects these flags, nothing below is emitted and unit is returned.
        if (!composer.O(changed & 1, (changed & 19) != 18)) {
            composer.R();
            return unit;
        }
        // Kept in a local because the progress indicator and the done bar reuse it at the end.
        kz fillWidth = ta0.r;
        vl0 outerModifier = ve.T(ve.S(fillWidth, scope), 16);
        j71 ignored = ac.a;
        bk outerMeasure = ak.a(composer);
        int outerHash = Long.hashCode(composer.T);
        androidx.compose.runtime.internal.a outerLocals = composer.l();
        vl0 outerMaterialized = zb0.J(composer, outerModifier);
        am.b.getClass();
        wm constructor = zl.b;
        // Each run from Z to the fifth yd0 call opens a block that a later p(true) must close. The
        // nesting order is outer, header, title, buttons, actions, status box, status row,
        // progress, so moving a block means moving its close too.
        composer.Z();
        if (composer.S) {
            composer.k(constructor);
        } else {
            composer.j0();
        }
        yd0.w(composer, zl.e, outerMeasure);
        yd0.w(composer, zl.d, outerLocals);
        yd0.p(composer, Integer.valueOf(outerHash), zl.f);
        yd0.t(composer, zl.g);
        yd0.w(composer, zl.c, outerMaterialized);
        kz fillMax = ta0.q;
        vl0 headerModifier = ve.W(fillMax, 24);
        wb spaceBetween = ac.e;
        v31 headerMeasure = u31.a(spaceBetween, tw.q, composer, 54);
        int headerHash = Long.hashCode(composer.T);
        androidx.compose.runtime.internal.a headerLocals = composer.l();
        vl0 headerMaterialized = zb0.J(composer, headerModifier);
        composer.Z();
        if (composer.S) {
            composer.k(constructor);
        } else {
            composer.j0();
        }
        yd0.w(composer, zl.e, headerMeasure);
        yd0.w(composer, zl.d, headerLocals);
        yd0.p(composer, Integer.valueOf(headerHash), zl.f);
        yd0.t(composer, zl.g);
        yd0.w(composer, zl.c, headerMaterialized);
        bk titleMeasure = ak.a(composer);
        int titleHash = Long.hashCode(composer.T);
        androidx.compose.runtime.internal.a titleLocals = composer.l();
        vl0 titleMaterialized = zb0.J(composer, sl0.a);
        composer.Z();
        if (composer.S) {
            composer.k(constructor);
        } else {
            composer.j0();
        }
        yd0.w(composer, zl.e, titleMeasure);
        yd0.w(composer, zl.d, titleLocals);
        yd0.p(composer, Integer.valueOf(titleHash), zl.f);
        yd0.t(composer, zl.g);
        yd0.w(composer, zl.c, titleMaterialized);
        bd1 typography = al1.a;
        ai1.b("DNStoHOSTS", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ri1.a(((yk1) composer.j(typography)).e, yd0.l(composer).o, 0L, k20.j, null, 0L, 0L, null, 16777210), composer, 6, 0, 131070);
        ai1.b("by example_dev", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ri1.a(((yk1) composer.j(typography)).n, yd0.l(composer).s, 0L, k20.h, null, 0L, 0L, null, 16777210), composer, 6, 0, 131070);
        // Closes the title block. The p(true) after the settings handler closes the header.
        composer.p(true);
        // Handlers are read back from the composer slot and built only when the slot holds dm.a,
        // so later passes reuse the first instance.
        Object settingsClick = composer.L();
        j71 empty = dm.a;
        if (settingsClick == empty) {
            settingsClick = new z8(this.$onClear, 6);
            composer.g0(settingsClick);
        }
        mk1.g(1572870, composer, (t20) settingsClick, null, null, null, false);
        composer.p(true);
        yb buttonSpacing = ac.g(12);
        ge alignment = tw.p;
        v31 buttonsMeasure = u31.a(buttonSpacing, alignment, composer, 6);
        int buttonsHash = Long.hashCode(composer.T);
        androidx.compose.runtime.internal.a buttonsLocals = composer.l();
        vl0 buttonsMaterialized = zb0.J(composer, fillMax);
        composer.Z();
        if (composer.S) {
            composer.k(constructor);
        } else {
            composer.j0();
        }
        yd0.w(composer, zl.e, buttonsMeasure);
        yd0.w(composer, zl.d, buttonsLocals);
        yd0.p(composer, Integer.valueOf(buttonsHash), zl.f);
        yd0.t(composer, zl.g);
        yd0.w(composer, zl.c, buttonsMaterialized);
        un0 status = this.$status;
        // Start, reset and the three action buttons are enabled only when status is not RESOLVING.
        // Stop is enabled only while it is, so the two groups are never enabled at once.
        boolean startEnabled = ((ResolveState) status.getValue()) != ResolveState.RESOLVING;
        vl0 startModifier = ta0.C(w31.a(), 50);
        l31 startShape = m31.a(12);
        ct0 defaultPadding = ig.a;
        hg startColors = ig.a(yd0.l(composer).c, yd0.l(composer).d, yd0.l(composer).r, mj.b(yd0.l(composer).s, 0.5f), composer, 0);
        CoroutineScope resolver = this.$resolver;
        File file = this.$hostsFile;
        // Start is the only handler rebuilt after its first build. It is replaced when resolver or
        // file differs. The single | makes both h calls run on every pass.
        boolean inputsChanged = composer.h(resolver) | composer.h(file);
        Object startClick = composer.L();
        st0 processedCount = this.$processedCount;
        st0 pendingCount = this.$pendingCount;
        un0 isRunning = this.$isRunning$delegate;
        un0 hasError = this.$hasError$delegate;
        if (inputsChanged || startClick == empty) {
            startClick = new sj0(resolver, status, processedCount, pendingCount, file, isRunning, hasError);
            composer.g0(startClick);
        }
        uq.b((t20) startClick, startModifier, startEnabled, startShape, startColors, null, null, w4.i, composer, 805306368, 480);
        boolean stopEnabled = ((ResolveState) status.getValue()) == ResolveState.RESOLVING;
        vl0 stopModifier = ta0.C(w31.a(), 50);
        l31 stopShape = m31.a(12);
        hg stopColors = ig.a(yd0.l(composer).c, yd0.l(composer).w, yd0.l(composer).r, mj.b(yd0.l(composer).s, 0.5f), composer, 0);
        Object stopClick = composer.L();
        if (stopClick == empty) {
            stopClick = new zc(status, isRunning, hasError, 6);
            composer.g0(stopClick);
        }
        uq.b((t20) stopClick, stopModifier, stopEnabled, stopShape, stopColors, null, null, w4.j, composer, 805306374, 480);
        boolean resetEnabled = ((ResolveState) status.getValue()) != ResolveState.RESOLVING;
        vl0 resetModifier = ta0.C(w31.a(), 50);
        l31 resetShape = m31.a(12);
        hg resetColors = ig.a(yd0.l(composer).c, yd0.l(composer).d, yd0.l(composer).r, mj.b(yd0.l(composer).s, 0.5f), composer, 0);
        Object resetClick = composer.L();
        if (resetClick == empty) {
            resetClick = new tj0(isRunning, status, processedCount, pendingCount);
            composer.g0(resetClick);
        }
        uq.b((t20) resetClick, resetModifier, resetEnabled, resetShape, resetColors, null, null, w4.k, composer, 805306374, 480);
        composer.p(true);
        ok0.a(composer, ta0.C(sl0.a, 24));
        // 1 passes this check. The negated comparison also sends NaN to y80.a, since NaN > 0 is
        // false.
        float weight = 1;
        if (!(weight > 0.0d)) {
            y80.a("invalid weight; must be greater than zero");
        }
        vl0 cardModifier = new sd0(weight, true).c(fillMax);
        l31 cardShape = m31.a(16);
        long cardColor = mj.b(yd0.l(composer).r, 0.5f);
        // The card body gets its own group key and captures $dnsSettings and isRunning.
        dl cardContent = ve.h0(1882770036, new uj0(0, this.$dnsSettings, isRunning), composer);
        ie1.a(cardModifier, cardShape, cardColor, 0L, 2, cardContent, composer, 12607488, 104);
        ok0.a(composer, ta0.C(sl0.a, 16));
        v31 actionsMeasure = u31.a(ac.g(8), alignment, composer, 6);
        int actionsHash = Long.hashCode(composer.T);
        androidx.compose.runtime.internal.a actionsLocals = composer.l();
        vl0 actionsMaterialized = zb0.J(composer, fillMax);
        composer.Z();
        if (composer.S) {
            composer.k(constructor);
        } else {
            composer.j0();
        }
        yd0.w(composer, zl.e, actionsMeasure);
        yd0.w(composer, zl.d, actionsLocals);
        yd0.p(composer, Integer.valueOf(actionsHash), zl.f);
        yd0.t(composer, zl.g);
        yd0.w(composer, zl.c, actionsMaterialized);
        hg actionColors = ig.a(yd0.l(composer).r, yd0.l(composer).s, 0L, 0L, composer, 12);
        vl0 actionModifier = ta0.C(w31.a(), 40);
        l31 actionShape = m31.a(8);
        boolean firstEnabled = ((ResolveState) status.getValue()) != ResolveState.RESOLVING;
        ct0 firstPadding = new ct0(0, 0, 0, 0);
        Object firstClick = composer.L();
        if (firstClick == empty) {
            firstClick = new z8(this.$onAction, 7);
            composer.g0(firstClick);
        }
        uq.b((t20) firstClick, actionModifier, firstEnabled, actionShape, actionColors, null, firstPadding, w4.l, composer, 817889286, 352);
        boolean secondEnabled = ((ResolveState) status.getValue()) != ResolveState.RESOLVING;
        ct0 secondPadding = new ct0(0, 0, 0, 0);
        Object secondClick = composer.L();
        if (secondClick == empty) {
            secondClick = new z8(this.$onAction, 8);
            composer.g0(secondClick);
        }
        uq.b((t20) secondClick, actionModifier, secondEnabled, actionShape, actionColors, null, secondPadding, w4.m, composer, 817889286, 352);
        boolean thirdEnabled = ((ResolveState) status.getValue()) != ResolveState.RESOLVING;
        ct0 thirdPadding = new ct0(0, 0, 0, 0);
        Object thirdClick = composer.L();
        if (thirdClick == empty) {
            thirdClick = new z8(this.$onAction, 9);
            composer.g0(thirdClick);
        }
        uq.b((t20) thirdClick, actionModifier, thirdEnabled, actionShape, actionColors, null, thirdPadding, w4.n, composer, 817889286, 352);
        composer.p(true);
        ok0.a(composer, ta0.C(sl0.a, 16));
        bk statusBoxMeasure = ak.a(composer);
        int statusBoxHash = Long.hashCode(composer.T);
        androidx.compose.runtime.internal.a statusBoxLocals = composer.l();
        vl0 statusBoxMaterialized = zb0.J(composer, sl0.a);
        composer.Z();
        if (composer.S) {
            composer.k(constructor);
        } else {
            composer.j0();
        }
        yd0.w(composer, zl.e, statusBoxMeasure);
        yd0.w(composer, zl.d, statusBoxLocals);
        yd0.p(composer, Integer.valueOf(statusBoxHash), zl.f);
        yd0.t(composer, zl.g);
        yd0.w(composer, zl.c, statusBoxMaterialized);
        vl0 statusRowModifier = ve.W(fillMax, 8);
        v31 statusRowMeasure = u31.a(spaceBetween, alignment, composer, 6);
        int statusRowHash = Long.hashCode(composer.T);
        androidx.compose.runtime.internal.a statusRowLocals = composer.l();
        vl0 statusRowMaterialized = zb0.J(composer, statusRowModifier);
        composer.Z();
        if (composer.S) {
            composer.k(constructor);
        } else {
            composer.j0();
        }
        yd0.w(composer, zl.e, statusRowMeasure);
        yd0.w(composer, zl.d, statusRowLocals);
        yd0.p(composer, Integer.valueOf(statusRowHash), zl.f);
        yd0.t(composer, zl.g);
        yd0.w(composer, zl.c, statusRowMaterialized);
        ai1.b("Status", null, yd0.l(composer).s, te0.s(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
        // Ordinal 0 shows Idle, 1 shows the two counters and 2 shows the processed total.
        int ordinal = ((ResolveState) status.getValue()).ordinal();
        String statusText = "Idle";
        if (ordinal != 0) {
            if (ordinal == 1) {
                // pendingCount is printed before processedCount, so 30 and 120 show "Resolving...
                // (30/120)".
                statusText = "Resolving... (" + pendingCount.g() + "/" + processedCount.g() + ")";
            } else {
                // Any other ordinal calls wf.q and returns null instead of unit.
                if (ordinal != 2) {
                    wf.q();
                    return null;
                }
                statusText = "Done (" + processedCount.g() + " processed)";
            }
        }
        ai1.b(statusText, null, yd0.l(composer).s, te0.s(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
        composer.p(true);
        // A 6-high full-width track with corner radius 3, holding the indicator picked below.
        vl0 progressSize = ta0.C(fillMax, 6);
        long trackColor = yd0.l(composer).r;
        float cornerRadius = 3;
        vl0 progressModifier = zp1.l(mk1.o(progressSize, trackColor, m31.a(cornerRadius)), m31.a(cornerRadius));
        el0 progressMeasure = xe.d(tw.g, false);
        int progressHash = Long.hashCode(composer.T);
        androidx.compose.runtime.internal.a progressLocals = composer.l();
        vl0 progressMaterialized = zb0.J(composer, progressModifier);
        composer.Z();
        if (composer.S) {
            composer.k(constructor);
        } else {
            composer.j0();
        }
        yd0.w(composer, zl.e, progressMeasure);
        yd0.w(composer, zl.d, progressLocals);
        yd0.p(composer, Integer.valueOf(progressHash), zl.f);
        yd0.t(composer, zl.g);
        yd0.w(composer, zl.c, progressMaterialized);
        int progressOrdinal = ((ResolveState) status.getValue()).ordinal();
        if (progressOrdinal == 0) {
            // Each branch opens a W group with its own key. Every path closes it with p(false),
            // and the else branch does so before its early return.
            composer.W(-1047336213);
        } else if (progressOrdinal == 1) {
            composer.W(-1047268075);
            // The fraction is pendingCount / processedCount, or 0 when processedCount is not
            // positive, which avoids dividing by zero. The float cast keeps 30 and 120 at 0.25
            // rather than integer 0.
            cz0.b(processedCount.g() > 0 ? (float) pendingCount.g() / processedCount.g() : 0.0f, fillWidth, yd0.l(composer).a, yd0.l(composer).r, 0, composer, 48);
        } else if (progressOrdinal == 2) {
            composer.W(-1046725544);
            xe.a(mk1.o(fillWidth, yd0.l(composer).a, ij.n), composer, 0);
        } else {
            composer.W(-1973448862);
            composer.p(false);
            wf.q();
            return null;
        }
        composer.p(false);
        // These three close the progress box, the status box and the outer block, in that order.
        composer.p(true);
        composer.p(true);
        composer.p(true);
        return unit;
    }
}
