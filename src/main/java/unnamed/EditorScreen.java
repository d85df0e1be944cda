/*
 * Draws a text editor screen through a composer in two levels. Any kind other than 0 draws a
 * padded, rounded surface whose content is another EditorScreen with kind 0. Kind 0 builds a
 * column with three parts: a "Editing: " title, a bordered box that holds a text field bound to
 * textState, and two rows of buttons. The first row has back and save, and the second has copy,
 * clear, and a defaults button that is added only for Screen.SETTINGS. Action objects are kept in
 * remembered slots and rebuilt only when the composer reports that their inputs changed. Every
 * node and group that is opened is closed in reverse order.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import kotlin.Unit;

public final class EditorScreen implements Callback2 {
    /**
     * Selects the branch in invoke: 0 builds the editor column, and every other value builds the
     * surrounding surface.
     */
    public final int kind;
    public final Screen screen;
    public final ValueHolder textState;
    public final Action onBack;
    public final File file;
    public final Context context;
    /**
     * Named clipboard, but the code only passes it to ContextActions for the copy button and uses
     * it as a change key for that action.
     */
    public final Repository clipboard;

    public EditorScreen(final Screen screen, final ValueHolder textState, final Action onBack, final File file, final Context context, final Repository clipboard, final int kind) {
        this.kind = kind;
        this.screen = screen;
        this.textState = textState;
        this.onBack = onBack;
        this.file = file;
        this.context = context;
        this.clipboard = clipboard;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        switch (this.kind) {
            case 0: {
                final UiComposer composer = (UiComposer)composerArg;
                final int changed = (int)changedArg;
                // When the composer decides this group need not run, skipToGroupEnd keeps the
                // output from the previous composition.
                if (composer.shouldRun(changed & 0x1, (changed & 0x3) != 0x2)) {
                    final FillModifier fillSize = HasActiveChildren.fillSize;
                    final float outerPadding = 16;
                    // The column fills the available size with 16 units of padding on each side.
                    final Modifier columnModifier = LayoutModifiers.padding(fillSize, outerPadding);
                    final ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(composer);
                    final int columnKeyHash = Long.hashCode(composer.groupKeyHash);
                    final CompositionLocals columnLocals = composer.currentLocals();
                    final Modifier columnMaterialized = ModifierSupport.materialize(composer, columnModifier);
                    UiNode.COMPANION.getClass();
                    final NodeFactory factory = UiNodeSetters.factory;
                    // Each startNode must be closed by a matching composer.end(true): the column,
                    // the box, the first row and the second row. Reordering these calls unbalances
                    // the tree.
                    composer.startNode();
                    // On first composition a node is created from the factory; on recomposition
                    // the existing node is reused and only the setters below apply changes.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    }
                    else {
                        composer.useNode();
                    }
                    // Measure policy, locals, key hash, attach hook and modifier are pushed onto
                    // the node in the same sequence for each of the four nodes.
                    NodeUpdates.set(composer, UiNodeSetters.setMeasurePolicy, columnPolicy);
                    NodeUpdates.set(composer, UiNodeSetters.setLocals, columnLocals);
                    NodeUpdates.setKey(composer, columnKeyHash, UiNodeSetters.setKeyHash);
                    NodeUpdates.init(composer, UiNodeSetters.onAttach);
                    NodeUpdates.set(composer, UiNodeSetters.setModifier, columnMaterialized);
                    // For example, a screen title of "Notes" gives "Editing: Notes".
                    final String title = "Editing: ".concat(this.screen.title);
                    final TextLook titleStyle = ((TypeScale)composer.consume(TypographyLocal.LOCAL)).titleStyle;
                    final long titleColor = NodeUpdates.colors(composer).titleColor;
                    TextViews.text(title, LayoutModifiers.bottomPadding(EmptyModifier.INSTANCE, outerPadding), titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131064);
                    if (!(1.0F > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero");
                    }
                    // Weight 1 is combined with full width, so the box takes the column space left
                    // after the title, spacers and rows.
                    final Modifier weighted = new WeightModifier(1.0F, true);
                    final FillModifier fillWidth = HasActiveChildren.fillWidth;
                    final Modifier weightedWidth = weighted.then(fillWidth);
                    final long panelColor = NodeUpdates.colors(composer).panelColor;
                    final float corner = 8;
                    final Modifier withBackground = Backgrounds.background(weightedWidth, panelColor, CornerShapes.rounded(corner));
                    // The border uses the outline colour at 30 percent alpha.
                    final long outlineColor = ColorMath.withAlpha(NodeUpdates.colors(composer).outlineColor, 0.3F);
                    final RoundedShape borderShape = CornerShapes.rounded(corner);
                    final SolidBrush borderBrush = new SolidBrush(outlineColor);
                    // The chain applies background, then border, then 12 units of padding, so the
                    // text field sits inset inside the bordered panel.
                    final Modifier withBorder = withBackground.then(new BorderModifier(1, borderBrush, borderShape));
                    final float spacing = 12;
                    final Modifier boxModifier = LayoutModifiers.padding(withBorder, spacing);
                    final LayoutPolicy boxPolicy = BoxPolicies.measurePolicy(Alignments.boxAlignment, false);
                    final int boxKeyHash = Long.hashCode(composer.groupKeyHash);
                    final CompositionLocals boxLocals = composer.currentLocals();
                    final Modifier boxMaterialized = ModifierSupport.materialize(composer, boxModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    }
                    else {
                        composer.useNode();
                    }
                    NodeUpdates.set(composer, UiNodeSetters.setMeasurePolicy, boxPolicy);
                    NodeUpdates.set(composer, UiNodeSetters.setLocals, boxLocals);
                    NodeUpdates.setKey(composer, boxKeyHash, UiNodeSetters.setKeyHash);
                    NodeUpdates.init(composer, UiNodeSetters.onAttach);
                    NodeUpdates.set(composer, UiNodeSetters.setModifier, boxMaterialized);
                    final ValueHolder textState = this.textState;
                    final String text = (String)textState.getValue();
                    final TextLook textLook = new TextLook(NodeUpdates.colors(composer).editorTextColor, TextUnits.sp(14), null, 0L, 0, 0L, 16777180);
                    final SolidBrush cursorBrush = new SolidBrush(NodeUpdates.colors(composer).accentColor);
                    // rememberedValue reads the next slot in order, so these reads must occur in
                    // the same order on every composition; the setter is built only while the slot
                    // is still EMPTY.
                    Object valueSetter = composer.rememberedValue();
                    final Token empty = SlotDefaults.EMPTY;
                    if (valueSetter == empty) {
                        valueSetter = new StateSetter(textState, 3);
                        composer.updateRememberedValue(valueSetter);
                    }
                    TextFields.basicTextField(text, (SuspendBlock)valueSetter, fillSize, false, textLook, null, null, 0, 0, null, null, cursorBrush, null, composer, 432);
                    // This call closes the box node opened above.
                    composer.end(true);
                    Spacers.spacer(composer, HasActiveChildren.height(EmptyModifier.INSTANCE, outerPadding));
                    final SpacedArrangement rowSpacing = Arrangements.spacedBy(spacing);
                    final VerticalAlignment rowAlignment = Alignments.rowAlignment;
                    // Both rows space their children 12 units apart.
                    final RowPolicy firstRowPolicy = RowPolicies.measurePolicy(rowSpacing, rowAlignment, composer, 6);
                    final int firstRowKeyHash = Long.hashCode(composer.groupKeyHash);
                    final CompositionLocals firstRowLocals = composer.currentLocals();
                    final Modifier firstRowMaterialized = ModifierSupport.materialize(composer, fillWidth);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    }
                    else {
                        composer.useNode();
                    }
                    NodeUpdates.set(composer, UiNodeSetters.setMeasurePolicy, firstRowPolicy);
                    NodeUpdates.set(composer, UiNodeSetters.setLocals, firstRowLocals);
                    NodeUpdates.setKey(composer, firstRowKeyHash, UiNodeSetters.setKeyHash);
                    NodeUpdates.init(composer, UiNodeSetters.onAttach);
                    NodeUpdates.set(composer, UiNodeSetters.setModifier, firstRowMaterialized);
                    final Modifier backModifier = RowScopes.weighted();
                    final ButtonColorSet backColors = ButtonColorDefaults.colors(NodeUpdates.colors(composer).buttonColor, 0L, 0L, 0L, composer, 14);
                    final ComposableBlock backLabel = ButtonLabels.backLabel;
                    final Action onBack = this.onBack;
                    // The back button calls onBack directly, with no wrapper.
                    Buttons.button(onBack, backModifier, false, null, backColors, null, null, backLabel, composer, 805306368, 492);
                    final File file = this.file;
                    final boolean fileChanged = composer.changed(file);
                    final Context context = this.context;
                    // The single | makes every changed call run, so each input's slot is compared
                    // and updated even when an earlier one already reported a change.
                    final boolean saveInputsChanged = fileChanged | composer.changed(context) | composer.changedInstance(onBack);
                    Object saveAction = composer.rememberedValue();
                    // The save action is rebuilt when file, context or onBack changed, or when its
                    // slot is still EMPTY.
                    if (saveInputsChanged || saveAction == empty) {
                        saveAction = new SaveFileAction(file, context, onBack, textState);
                        composer.updateRememberedValue(saveAction);
                    }
                    Buttons.button((Action)saveAction, RowScopes.weighted(), false, null, ButtonColorDefaults.colors(NodeUpdates.colors(composer).accentColor, 0L, 0L, 0L, composer, 14), null, null, ButtonLabels.saveLabel, composer, 805306368, 492);
                    // This call closes the first row.
                    composer.end(true);
                    Spacers.spacer(composer, HasActiveChildren.height(EmptyModifier.INSTANCE, spacing));
                    final RowPolicy secondRowPolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(spacing), rowAlignment, composer, 6);
                    final int secondRowKeyHash = Long.hashCode(composer.groupKeyHash);
                    final CompositionLocals secondRowLocals = composer.currentLocals();
                    final Modifier secondRowMaterialized = ModifierSupport.materialize(composer, fillWidth);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    }
                    else {
                        composer.useNode();
                    }
                    NodeUpdates.set(composer, UiNodeSetters.setMeasurePolicy, secondRowPolicy);
                    NodeUpdates.set(composer, UiNodeSetters.setLocals, secondRowLocals);
                    NodeUpdates.setKey(composer, secondRowKeyHash, UiNodeSetters.setKeyHash);
                    NodeUpdates.init(composer, UiNodeSetters.onAttach);
                    NodeUpdates.set(composer, UiNodeSetters.setModifier, secondRowMaterialized);
                    final Repository clipboard = this.clipboard;
                    final boolean clipboardChanged = composer.changed(clipboard);
                    final boolean contextChanged = composer.changed(context);
                    Object copyAction = composer.rememberedValue();
                    // This action is rebuilt when the clipboard or context changed, or when the
                    // slot is still EMPTY.
                    if (clipboardChanged | contextChanged || copyAction == empty) {
                        copyAction = new ContextActions(clipboard, context, textState, 7);
                        composer.updateRememberedValue(copyAction);
                    }
                    Buttons.button((Action)copyAction, RowScopes.weighted(), false, null, ButtonColorDefaults.colors(NodeUpdates.colors(composer).buttonColor, 0L, 0L, 0L, composer, 14), null, null, ButtonLabels.copyLabel, composer, 805306368, 492);
                    // Created once and never rebuilt, because it depends only on textState.
                    Object clearAction = composer.rememberedValue();
                    if (clearAction == empty) {
                        clearAction = new StateActions(textState, 12);
                        composer.updateRememberedValue(clearAction);
                    }
                    Buttons.button((Action)clearAction, RowScopes.weighted(), false, null, ButtonColorDefaults.colors(NodeUpdates.colors(composer).buttonColor, 0L, 0L, 0L, composer, 14), null, null, ButtonLabels.clearLabel, composer, 805306374, 492);
                    // The two branches open groups with different keys, so the composer can tell
                    // which branch ran before. The else branch opens an empty group, which gives
                    // the defaults action's slot its own place instead of letting it shift the
                    // slots of another branch.
                    if (this.screen == Screen.SETTINGS) {
                        composer.startGroup(819996611);
                        Object defaultsAction = composer.rememberedValue();
                        if (defaultsAction == empty) {
                            defaultsAction = new StateActions(textState, 13);
                            composer.updateRememberedValue(defaultsAction);
                        }
                        Buttons.button((Action)defaultsAction, RowScopes.weighted(), false, null, ButtonColorDefaults.colors(NodeUpdates.colors(composer).buttonColor, 0L, 0L, 0L, composer, 14), null, null, ButtonLabels.defaultsLabel, composer, 805306374, 492);
                        composer.end(false);
                    }
                    else {
                        composer.startGroup(820525161);
                        composer.end(false);
                    }
                    // The first call closes the second row and the second closes the outer column,
                    // matching the two remaining startNode calls.
                    composer.end(true);
                    composer.end(true);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final UiComposer composer = (UiComposer)composerArg;
                final int changed = (int)changedArg;
                if (composer.shouldRun(changed & 0x1, (changed & 0x3) != 0x2)) {
                    // The wrapper draws a surface with 16 units of padding, 16-unit rounded
                    // corners and the surface colour from PaletteLocal. Its content is a new
                    // EditorScreen with kind 0 and the same fields, passed through rememberLambda.
                    Surfaces.surface(LayoutModifiers.padding(HasActiveChildren.fillSize, 16), CornerShapes.rounded(16), ((ColorPalette)composer.consume(PaletteLocal.LOCAL)).surfaceColor, 0L, 4, LayoutModifiers.rememberLambda(844774922, new EditorScreen(this.screen, this.textState, this.onBack, this.file, this.context, this.clipboard, 0), composer), composer, 12607494, 104);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
