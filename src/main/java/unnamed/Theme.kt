/*
 * Fixed theme values. It holds one light color palette built from ARGB constants kept as Long, a
 * three-style type scale, and empty settings and action classes passed to ThemedContent. Two
 * LocalKey holders and the words for every button complete it. ColorPalette's fields reuse a few
 * constants, so several roles share one color, and MainActivity casts surfaceColor to int for the
 * root background.
 */
package unnamed

/**
 * Kept as Long so the top alpha byte stays positive; the cast to int keeps the low 32 bits, which
 * is the whole ARGB value.
 */
private const val PRIMARY = 0xFF1565C0L
private const val ON_PRIMARY = 0xFFFFFFFFL
private const val TEXT = 0xFF1B1B1FL
private const val MUTED = 0xFF5F6368L
private const val PANEL = 0xFFE3E7EDL
private const val STOP = 0xFFFFCDD2L
private const val BUTTON = 0xFF455A64L

/** The one light palette. */
class ColorPalette {
    @JvmField val onAccentColor = ON_PRIMARY
    @JvmField val mutedColor = MUTED
    @JvmField val stopColor = STOP
    @JvmField val titleColor = TEXT
    @JvmField val panelColor = PANEL
    @JvmField val outlineColor = MUTED
    @JvmField val editorTextColor = TEXT
    @JvmField val accentColor = PRIMARY
    @JvmField val buttonColor = BUTTON
    @JvmField val surfaceColor = ON_PRIMARY
}

/** The type scale: a title, a headline and a small label. */
class TypeScale {
    @JvmField val titleStyle = TextLook(0L, 20L, FontWeights.bold, 0L, 0, 0L, 0)
    @JvmField val headlineStyle = TextLook(0L, 26L, null, 0L, 0, 0L, 0)
    @JvmField val labelStyle = TextLook(0L, 12L, null, 0L, 0, 0L, 0)
}

class ThemeSettings

class ThemeActions

object PaletteLocal {
    @JvmField val LOCAL = LocalKey()
}

object TypographyLocal {
    @JvmField val LOCAL = LocalKey()
}

/** The buttons' words. */
object ButtonLabels {
    @JvmField val start = TextViews.word("Start")
    @JvmField val stop = TextViews.word("Stop")
    @JvmField val reset = TextViews.word("Reset")
    @JvmField val inputLabel = TextViews.word("input.txt")
    @JvmField val settingsFileLabel = TextViews.word("settings.txt")
    @JvmField val outputLabel = TextViews.word("output.txt")
    @JvmField val backLabel = TextViews.word("Back")
    @JvmField val saveLabel = TextViews.word("Save")
    @JvmField val copyLabel = TextViews.word("Copy")
    @JvmField val clearLabel = TextViews.word("Clear")
    @JvmField val defaultsLabel = TextViews.word("Defaults")
}
