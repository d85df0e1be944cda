/*
 * Builds the resolve screen as a composable body: invoke takes the padding, the composer and a
 * change mask, then emits nested layout nodes in one fixed order and closes each with end(true) in
 * reverse. The status, counter, running-flag and job holders decide which buttons are enabled,
 * which status text shows and which progress view is drawn. The same holders are handed to the
 * start, stop and reset handlers. Handlers are kept in composer slots read by rememberedValue,
 * which takes no key, so each handler is matched to its slot only by the order of these calls.
 */
package unnamed;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Renders the resolve screen. It has a header with two text lines and one handler, a row of three
 * buttons driven by status, a weighted card built from dnsSettings, three buttons that open the
 * file editors through fileEditor, a status line and a progress bar.
 */
public final class DnsResolveScreen implements Function3<Object, Object, Object, Object> {
    /**
     * Holder given to the three file-action handlers, each with its own code: 7, 8 or 9.
     */
    public final ValueHolder fileEditor;
    /**
     * Holder given only to the header handler, with code 6.
     */
    public final ValueHolder settingsEditor;
    public final File filesDir;
    /**
     * Read for every enabled flag, the status text and the progress branch, and also given to the
     * start, stop and reset handlers.
     */
    public final ValueHolder status;
    /**
     * First number of the resolving text and numerator of the progress fraction. It is given to
     * the start and reset handlers.
     */
    public final CounterState doneCount;
    /**
     * Divisor of the progress fraction and the count in the done text. It is given to the start
     * and reset handlers.
     */
    public final CounterState totalCount;
    /**
     * Given to the start, stop and reset handlers and to the settings card.
     */
    public final ValueHolder isRunning;
    /**
     * Given to the start and stop handlers but not to reset.
     */
    public final ValueHolder job;
    /**
     * Used only by the settings card body.
     */
    public final DnsSettings dnsSettings;
    /**
     * Passed only to the start handler, together with filesDir.
     */
    public final CoroutineScope coroutineScope;

    /**
     * Parameters arrive in a different order from the fields. Several share the type ValueHolder,
     * so a swapped argument still compiles and lands in the wrong field.
     */
    public DnsResolveScreen(ValueHolder settingsEditor, CoroutineScope coroutineScope, File filesDir, ValueHolder status, CounterState totalCount, CounterState doneCount, ValueHolder isRunning, ValueHolder job, DnsSettings dnsSettings, ValueHolder fileEditor) {
        this.settingsEditor = settingsEditor;
        this.coroutineScope = coroutineScope;
        this.filesDir = filesDir;
        this.status = status;
        this.totalCount = totalCount;
        this.doneCount = doneCount;
        this.isRunning = isRunning;
        this.job = job;
        this.dnsSettings = dnsSettings;
        this.fileEditor = fileEditor;
    }

    /**
     * The three untyped arguments are cast to PaddingValues, UiComposer and Integer, so other
     * types throw ClassCastException and a null change mask throws on unboxing. It returns
     * Unit.INSTANCE on a normal or skipped pass, and null on an unknown status ordinal.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        PaddingValues padding = (PaddingValues) receiver;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // When bits 6 of changed are clear, ask the composer about padding and record 4 or 2, so the
        // test below sees a settled value.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        // When shouldRun rejects these flags, nothing below is emitted and unit is returned.
        if (!composer.shouldRun(changed & 1, (changed & 19) != 18)) {
            composer.skipToGroupEnd();
            return unit;
        }
        // Full-width modifier reused for the outer column, the running progress bar and the done
        // bar.
        FillModifier fillWidth = HasActiveChildren.fillWidth;
        // The caller's padding is applied first and 16 is applied on top of it, so both apply to
        // the screen content.
        Modifier outerModifier = LayoutModifiers.padding(LayoutModifiers.padding(fillWidth, padding), 16);
        ColumnPolicy outerMeasure = ColumnPolicies.measurePolicy(composer);
        // Each block reads groupKeyHash afresh just before its own startNode and stores it through
        // setKeyHash.
        int outerHash = Long.hashCode(composer.groupKeyHash);
        CompositionLocals outerLocals = composer.currentLocals();
        Modifier outerMaterialized = ModifierSupport.materialize(composer, outerModifier);
        UiNode.COMPANION.getClass();
        // One factory serves every node block below.
        NodeFactory factory = UiNodeSetters.factory;
        // Each run from startNode to the fifth NodeUpdates call opens a block that a later end(true)
        // must close. The nesting order is outer, header, title, buttons, actions, status box,
        // status row, progress, so moving a block means moving its close too.
        composer.startNode();
        // On an inserting pass a new node is created from the factory. Otherwise the node from the
        // earlier pass is reused and the setters below update it.
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        // The five setters run in the same order in every block: measure policy, locals, key,
        // attach hook, then the materialized modifier.
        NodeUpdates.set(composer, UiNodeSetters.setMeasurePolicy, outerMeasure);
        NodeUpdates.set(composer, UiNodeSetters.setLocals, outerLocals);
        NodeUpdates.setKey(composer, Integer.valueOf(outerHash), UiNodeSetters.setKeyHash);
        NodeUpdates.init(composer, UiNodeSetters.onAttach);
        NodeUpdates.set(composer, UiNodeSetters.setModifier, outerMaterialized);
        // Max-size modifier reused as the base for the header, both button rows, the card, the
        // status row and the progress track.
        FillModifier fillMax = HasActiveChildren.fillSize;
        Modifier headerModifier = LayoutModifiers.bottomPadding(fillMax, 24);
        Token spaceBetween = Arrangements.spaceBetween;
        // The header row uses the spaceBetween arrangement, which the status row reuses later.
        RowPolicy headerMeasure = RowPolicies.measurePolicy(spaceBetween, Alignments.rowAlignment, composer, 54);
        int headerHash = Long.hashCode(composer.groupKeyHash);
        CompositionLocals headerLocals = composer.currentLocals();
        Modifier headerMaterialized = ModifierSupport.materialize(composer, headerModifier);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(composer, UiNodeSetters.setMeasurePolicy, headerMeasure);
        NodeUpdates.set(composer, UiNodeSetters.setLocals, headerLocals);
        NodeUpdates.setKey(composer, Integer.valueOf(headerHash), UiNodeSetters.setKeyHash);
        NodeUpdates.init(composer, UiNodeSetters.onAttach);
        NodeUpdates.set(composer, UiNodeSetters.setModifier, headerMaterialized);
        ColumnPolicy titleMeasure = ColumnPolicies.measurePolicy(composer);
        int titleHash = Long.hashCode(composer.groupKeyHash);
        CompositionLocals titleLocals = composer.currentLocals();
        Modifier titleMaterialized = ModifierSupport.materialize(composer, EmptyModifier.INSTANCE);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(composer, UiNodeSetters.setMeasurePolicy, titleMeasure);
        NodeUpdates.set(composer, UiNodeSetters.setLocals, titleLocals);
        NodeUpdates.setKey(composer, Integer.valueOf(titleHash), UiNodeSetters.setKeyHash);
        NodeUpdates.init(composer, UiNodeSetters.onAttach);
        NodeUpdates.set(composer, UiNodeSetters.setModifier, titleMaterialized);
        // Typography is read twice: the headline style for the first line and the label style for
        // the second. Each style is copied with its own colour and weight.
        LocalKey typography = TypographyLocal.LOCAL;
        TextViews.text("DNStoHOSTS", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.copy(((TypeScale) composer.consume(typography)).headlineStyle, NodeUpdates.colors(composer).titleColor, 0L, FontWeights.bold, null, 0L, 0L, null, 16777210), composer, 6, 0, 131070);
        TextViews.text("by example_dev", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.copy(((TypeScale) composer.consume(typography)).labelStyle, NodeUpdates.colors(composer).mutedColor, 0L, FontWeights.medium, null, 0L, 0L, null, 16777210), composer, 6, 0, 131070);
        // Closes the title block. The end(true) after the settings handler closes the header.
        composer.end(true);
        // Handlers are read back from the composer slot and built only when the slot holds
        // SlotDefaults.EMPTY, so later passes reuse the first instance.
        Object settingsClick = composer.rememberedValue();
        // EMPTY marks a slot never written, and every handler check below compares against this
        // one reference.
        Token empty = SlotDefaults.EMPTY;
        if (settingsClick == empty) {
            // The header handler opens the settings holder with code 6.
            settingsClick = new OpenFileAction(this.settingsEditor, 6);
            composer.updateRememberedValue(settingsClick);
        }
        // Placed in the header row after the title column has been closed.
        Buttons.headerButton(1572870, composer, (Action) settingsClick, null, null, null, false);
        // Closes the header row.
        composer.end(true);
        // Buttons row with items spaced 12 apart, using the alignment that the later rows share.
        SpacedArrangement buttonSpacing = Arrangements.spacedBy(12);
        VerticalAlignment alignment = Alignments.rowAlignment;
        RowPolicy buttonsMeasure = RowPolicies.measurePolicy(buttonSpacing, alignment, composer, 6);
        int buttonsHash = Long.hashCode(composer.groupKeyHash);
        CompositionLocals buttonsLocals = composer.currentLocals();
        Modifier buttonsMaterialized = ModifierSupport.materialize(composer, fillMax);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(composer, UiNodeSetters.setMeasurePolicy, buttonsMeasure);
        NodeUpdates.set(composer, UiNodeSetters.setLocals, buttonsLocals);
        NodeUpdates.setKey(composer, Integer.valueOf(buttonsHash), UiNodeSetters.setKeyHash);
        NodeUpdates.init(composer, UiNodeSetters.onAttach);
        NodeUpdates.set(composer, UiNodeSetters.setModifier, buttonsMaterialized);
        // Local copy of status used for all later reads in this pass.
        ValueHolder status = this.status;
        // Start, reset and the three file buttons are enabled whenever status is not RESOLVING,
        // and stop only when it is. During RESOLVING, stop is the only one of the six that can be
        // pressed.
        boolean startEnabled = ((ResolveState) status.getValue()) != ResolveState.RESOLVING;
        // All three buttons get the same weighted, 50-high modifier and 12 rounding.
        Modifier startModifier = HasActiveChildren.height(RowScopes.weighted(), 50);
        RoundedShape startShape = CornerShapes.rounded(12);
        // Reset uses this same colour set. Stop's set differs only in its second entry, stopColor
        // in place of onAccentColor, and all three use mutedColor at half alpha as the fourth
        // entry.
        ButtonColorSet startColors = ButtonColorDefaults.colors(NodeUpdates.colors(composer).accentColor, NodeUpdates.colors(composer).onAccentColor, NodeUpdates.colors(composer).panelColor, ColorMath.withAlpha(NodeUpdates.colors(composer).mutedColor, 0.5f), composer, 0);
        CoroutineScope coroutineScope = this.coroutineScope;
        File filesDir = this.filesDir;
        // Start is the only handler rebuilt after its first build. It is replaced when coroutineScope
        // or filesDir differs. The single | makes both changed calls run on every pass.
        boolean inputsChanged = composer.changed(coroutineScope) | composer.changed(filesDir);
        Object startClick = composer.rememberedValue();
        // These locals also feed the reset handler and the status text below.
        CounterState totalCount = this.totalCount;
        CounterState doneCount = this.doneCount;
        ValueHolder isRunning = this.isRunning;
        ValueHolder job = this.job;
        if (inputsChanged || startClick == empty) {
            // StartAction gets scope, status, both counters, filesDir, isRunning and job, in that
            // order.
            startClick = new StartAction(coroutineScope, status, totalCount, doneCount, filesDir, isRunning, job);
            composer.updateRememberedValue(startClick);
        }
        Buttons.button((Action) startClick, startModifier, startEnabled, startShape, startColors, null, null, ButtonLabels.start, composer, 805306368, 480);
        boolean stopEnabled = ((ResolveState) status.getValue()) == ResolveState.RESOLVING;
        Modifier stopModifier = HasActiveChildren.height(RowScopes.weighted(), 50);
        RoundedShape stopShape = CornerShapes.rounded(12);
        ButtonColorSet stopColors = ButtonColorDefaults.colors(NodeUpdates.colors(composer).accentColor, NodeUpdates.colors(composer).stopColor, NodeUpdates.colors(composer).panelColor, ColorMath.withAlpha(NodeUpdates.colors(composer).mutedColor, 0.5f), composer, 0);
        Object stopClick = composer.rememberedValue();
        // Stop and reset are built once, and later passes reuse them whatever holders this
        // instance carries.
        if (stopClick == empty) {
            stopClick = new StopAction(status, isRunning, job, 6);
            composer.updateRememberedValue(stopClick);
        }
        Buttons.button((Action) stopClick, stopModifier, stopEnabled, stopShape, stopColors, null, null, ButtonLabels.stop, composer, 805306374, 480);
        boolean resetEnabled = ((ResolveState) status.getValue()) != ResolveState.RESOLVING;
        Modifier resetModifier = HasActiveChildren.height(RowScopes.weighted(), 50);
        RoundedShape resetShape = CornerShapes.rounded(12);
        ButtonColorSet resetColors = ButtonColorDefaults.colors(NodeUpdates.colors(composer).accentColor, NodeUpdates.colors(composer).onAccentColor, NodeUpdates.colors(composer).panelColor, ColorMath.withAlpha(NodeUpdates.colors(composer).mutedColor, 0.5f), composer, 0);
        Object resetClick = composer.rememberedValue();
        if (resetClick == empty) {
            // ResetAction takes isRunning, status and both counters, but not job.
            resetClick = new ResetAction(isRunning, status, totalCount, doneCount);
            composer.updateRememberedValue(resetClick);
        }
        Buttons.button((Action) resetClick, resetModifier, resetEnabled, resetShape, resetColors, null, null, ButtonLabels.reset, composer, 805306374, 480);
        // Closes the buttons row.
        composer.end(true);
        // 24-high gap between the buttons row and the card.
        Spacers.spacer(composer, HasActiveChildren.height(EmptyModifier.INSTANCE, 24));
        // 1 passes this check. The negated comparison also sends NaN to Checks.fail, since NaN > 0
        // is false.
        float weight = 1;
        if (!(weight > 0.0d)) {
            Checks.fail("invalid weight; must be greater than zero");
        }
        // The weight modifier comes first and fillMax is chained after it with then.
        Modifier cardModifier = new WeightModifier(weight, true).then(fillMax);
        RoundedShape cardShape = CornerShapes.rounded(16);
        // The card colour is panelColor at half alpha.
        long cardColor = ColorMath.withAlpha(NodeUpdates.colors(composer).panelColor, 0.5f);
        // The card body gets its own group key and captures dnsSettings and isRunning.
        ComposableBlock cardContent = LayoutModifiers.rememberLambda(1882770036, new SettingsCard(0, this.dnsSettings, isRunning), composer);
        Surfaces.surface(cardModifier, cardShape, cardColor, 0L, 2, cardContent, composer, 12607488, 104);
        // 16-high gap before the file row.
        Spacers.spacer(composer, HasActiveChildren.height(EmptyModifier.INSTANCE, 16));
        // File row with items spaced 8 apart.
        RowPolicy actionsMeasure = RowPolicies.measurePolicy(Arrangements.spacedBy(8), alignment, composer, 6);
        int actionsHash = Long.hashCode(composer.groupKeyHash);
        CompositionLocals actionsLocals = composer.currentLocals();
        Modifier actionsMaterialized = ModifierSupport.materialize(composer, fillMax);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(composer, UiNodeSetters.setMeasurePolicy, actionsMeasure);
        NodeUpdates.set(composer, UiNodeSetters.setLocals, actionsLocals);
        NodeUpdates.setKey(composer, Integer.valueOf(actionsHash), UiNodeSetters.setKeyHash);
        NodeUpdates.init(composer, UiNodeSetters.onAttach);
        NodeUpdates.set(composer, UiNodeSetters.setModifier, actionsMaterialized);
        // One colour set for all three file buttons: panelColor, mutedColor and two zero colours.
        ButtonColorSet actionColors = ButtonColorDefaults.colors(NodeUpdates.colors(composer).panelColor, NodeUpdates.colors(composer).mutedColor, 0L, 0L, composer, 12);
        // The three file buttons share this weighted, 40-high modifier and 8 rounding.
        Modifier actionModifier = HasActiveChildren.height(RowScopes.weighted(), 40);
        RoundedShape actionShape = CornerShapes.rounded(8);
        boolean firstEnabled = ((ResolveState) status.getValue()) != ResolveState.RESOLVING;
        // Each file button gets its own zero PaddingValues.
        PaddingValues firstPadding = new PaddingValues(0, 0, 0, 0);
        Object firstClick = composer.rememberedValue();
        if (firstClick == empty) {
            // The three file handlers share fileEditor and differ only in code, 7, 8 or 9. Their
            // labels are input, settings file and output.
            firstClick = new OpenFileAction(this.fileEditor, 7);
            composer.updateRememberedValue(firstClick);
        }
        Buttons.button((Action) firstClick, actionModifier, firstEnabled, actionShape, actionColors, null, firstPadding, ButtonLabels.inputLabel, composer, 817889286, 352);
        boolean secondEnabled = ((ResolveState) status.getValue()) != ResolveState.RESOLVING;
        PaddingValues secondPadding = new PaddingValues(0, 0, 0, 0);
        Object secondClick = composer.rememberedValue();
        if (secondClick == empty) {
            secondClick = new OpenFileAction(this.fileEditor, 8);
            composer.updateRememberedValue(secondClick);
        }
        Buttons.button((Action) secondClick, actionModifier, secondEnabled, actionShape, actionColors, null, secondPadding, ButtonLabels.settingsFileLabel, composer, 817889286, 352);
        boolean thirdEnabled = ((ResolveState) status.getValue()) != ResolveState.RESOLVING;
        PaddingValues thirdPadding = new PaddingValues(0, 0, 0, 0);
        Object thirdClick = composer.rememberedValue();
        if (thirdClick == empty) {
            thirdClick = new OpenFileAction(this.fileEditor, 9);
            composer.updateRememberedValue(thirdClick);
        }
        Buttons.button((Action) thirdClick, actionModifier, thirdEnabled, actionShape, actionColors, null, thirdPadding, ButtonLabels.outputLabel, composer, 817889286, 352);
        // Closes the file row.
        composer.end(true);
        // 16-high gap before the status area.
        Spacers.spacer(composer, HasActiveChildren.height(EmptyModifier.INSTANCE, 16));
        // Column with no modifier that holds the status row and the progress track.
        ColumnPolicy statusBoxMeasure = ColumnPolicies.measurePolicy(composer);
        int statusBoxHash = Long.hashCode(composer.groupKeyHash);
        CompositionLocals statusBoxLocals = composer.currentLocals();
        Modifier statusBoxMaterialized = ModifierSupport.materialize(composer, EmptyModifier.INSTANCE);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(composer, UiNodeSetters.setMeasurePolicy, statusBoxMeasure);
        NodeUpdates.set(composer, UiNodeSetters.setLocals, statusBoxLocals);
        NodeUpdates.setKey(composer, Integer.valueOf(statusBoxHash), UiNodeSetters.setKeyHash);
        NodeUpdates.init(composer, UiNodeSetters.onAttach);
        NodeUpdates.set(composer, UiNodeSetters.setModifier, statusBoxMaterialized);
        // Status row at full size with 8 bottom padding. It puts the "Status" label and the status
        // text apart using the header's spaceBetween.
        Modifier statusRowModifier = LayoutModifiers.bottomPadding(fillMax, 8);
        RowPolicy statusRowMeasure = RowPolicies.measurePolicy(spaceBetween, alignment, composer, 6);
        int statusRowHash = Long.hashCode(composer.groupKeyHash);
        CompositionLocals statusRowLocals = composer.currentLocals();
        Modifier statusRowMaterialized = ModifierSupport.materialize(composer, statusRowModifier);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(composer, UiNodeSetters.setMeasurePolicy, statusRowMeasure);
        NodeUpdates.set(composer, UiNodeSetters.setLocals, statusRowLocals);
        NodeUpdates.setKey(composer, Integer.valueOf(statusRowHash), UiNodeSetters.setKeyHash);
        NodeUpdates.init(composer, UiNodeSetters.onAttach);
        NodeUpdates.set(composer, UiNodeSetters.setModifier, statusRowMaterialized);
        TextViews.text("Status", null, NodeUpdates.colors(composer).mutedColor, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
        // Ordinal 0 keeps the "Idle" default, ordinal 1 builds the resolving text and ordinal 2
        // builds the done text.
        int ordinal = ((ResolveState) status.getValue()).ordinal();
        String statusText = "Idle";
        if (ordinal != 0) {
            if (ordinal == 1) {
                // doneCount is printed before totalCount, so 30 and 120 show "Resolving...
                // (30/120)".
                statusText = "Resolving... (" + doneCount.getValue() + "/" + totalCount.getValue() + ")";
            } else {
                // Any other ordinal calls Checks.noBranchMatched and returns null instead of unit.
                if (ordinal != 2) {
                    Checks.noBranchMatched();
                    return null;
                }
                // Only totalCount appears here, so a total of 120 shows "Done (120 processed)".
                statusText = "Done (" + totalCount.getValue() + " processed)";
            }
        }
        TextViews.text(statusText, null, NodeUpdates.colors(composer).mutedColor, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
        // Closes the status row; the status box stays open for the progress track.
        composer.end(true);
        // 6-high track drawn in panelColor.
        Modifier progressSize = HasActiveChildren.height(fillMax, 6);
        long trackColor = NodeUpdates.colors(composer).panelColor;
        float cornerRadius = 3;
        // Background and clip both use a radius of 3, half the height of 6, so each short end is
        // fully rounded.
        Modifier progressModifier = Clips.clip(Backgrounds.background(progressSize, trackColor, CornerShapes.rounded(cornerRadius)), CornerShapes.rounded(cornerRadius));
        LayoutPolicy progressMeasure = BoxPolicies.measurePolicy(Alignments.boxAlignment, false);
        int progressHash = Long.hashCode(composer.groupKeyHash);
        CompositionLocals progressLocals = composer.currentLocals();
        Modifier progressMaterialized = ModifierSupport.materialize(composer, progressModifier);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(composer, UiNodeSetters.setMeasurePolicy, progressMeasure);
        NodeUpdates.set(composer, UiNodeSetters.setLocals, progressLocals);
        NodeUpdates.setKey(composer, Integer.valueOf(progressHash), UiNodeSetters.setKeyHash);
        NodeUpdates.init(composer, UiNodeSetters.onAttach);
        NodeUpdates.set(composer, UiNodeSetters.setModifier, progressMaterialized);
        // Status is read again here rather than reusing the ordinal from the status text.
        int progressOrdinal = ((ResolveState) status.getValue()).ordinal();
        // Ordinal 0 opens its group and emits nothing, so only the empty track shows.
        if (progressOrdinal == 0) {
            // Each branch opens a group with its own key. Every path closes it with end(false),
            // and the else branch does so before its early return.
            composer.startGroup(-1047336213);
        } else if (progressOrdinal == 1) {
            composer.startGroup(-1047268075);
            // The fraction is doneCount / totalCount, or 0 when totalCount is not
            // positive, which avoids dividing by zero. The float cast keeps 30 and 120 at 0.25
            // rather than integer 0.
            ProgressBars.linear(totalCount.getValue() > 0 ? (float) doneCount.getValue() / totalCount.getValue() : 0.0f, fillWidth, NodeUpdates.colors(composer).accentColor, NodeUpdates.colors(composer).panelColor, 0, composer, 48);
        } else if (progressOrdinal == 2) {
            composer.startGroup(-1046725544);
            // Ordinal 2 draws a full-width accent box with square corners inside the track, which
            // the clip above rounds.
            Boxes.box(Backgrounds.background(fillWidth, NodeUpdates.colors(composer).accentColor, CornerShapes.rectangle), composer, 0);
        } else {
            composer.startGroup(-1973448862);
            composer.end(false);
            Checks.noBranchMatched();
            return null;
        }
        // Closes the branch group opened above.
        composer.end(false);
        // Closes the progress box.
        composer.end(true);
        // Closes the status box.
        composer.end(true);
        // Closes the outer column.
        composer.end(true);
        return unit;
    }
}
