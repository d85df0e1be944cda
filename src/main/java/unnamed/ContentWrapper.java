/*
 * Holds a colour palette, theme settings, theme actions, type scale, content block and an int of
 * flags, and when invoked with a composer hands all of them to ThemedContent.render. The second
 * argument is only checked as an Integer, and the stored flags go through RecomposeFlags.update
 * after their lowest bit is forced on.
 */
package unnamed;

import kotlin.Unit;

public final class ContentWrapper implements Callback2 {
    public final ColorPalette palette;
    public final ThemeSettings settings;
    public final ThemeActions actions;
    public final TypeScale typography;
    public final ComposableBlock content;
    public final int flags;

    public ContentWrapper(final ColorPalette palette, final ThemeSettings settings, final ThemeActions actions, final TypeScale typography, final ComposableBlock content, final int flags) {
        this.palette = palette;
        this.settings = settings;
        this.actions = actions;
        this.typography = typography;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final UiComposer composer = (UiComposer)composerArg;
        ((Integer)changedArg).getClass();
        // OR-ing 0x1 sets the lowest bit whatever the stored flags hold, so flags 0x4 become 0x5
        // before update.
        final int updatedFlags = RecomposeFlags.update(this.flags | 0x1);
        ThemedContent.render(this.palette, this.settings, this.actions, this.typography, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
