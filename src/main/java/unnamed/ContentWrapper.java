package unnamed;

import kotlin.Unit;

/**
 * Adapts a two-argument callback to ThemedContent.render using the stored fields.
 */
public final class ContentWrapper implements Callback2 {
    public final ColorPalette palette;
    public final ThemeSettings settings;
    public final ThemeActions actions;
    public final TypeScale typography;
    public final ComposableBlock alignment;
    public final int kind;

    public ContentWrapper(final ColorPalette palette, final ThemeSettings settings, final ThemeActions actions, final TypeScale typography, final ComposableBlock alignment, final int kind) {
        this.palette = palette;
        this.settings = settings;
        this.actions = actions;
        this.typography = typography;
        this.alignment = alignment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final UiComposer composer = (UiComposer)o;
        ((Integer)o2).getClass();
        // The lowest bit is always set in the flags passed through RecomposeFlags.update.
        final int t = RecomposeFlags.update(this.kind | 0x1);
        ThemedContent.render(this.palette, this.settings, this.actions, this.typography, this.alignment, composer, t);
        return Unit.INSTANCE;
    }
}
