package unnamed

private const val PRIMARY = 0xFF1565C0L
private const val ON_PRIMARY = 0xFFFFFFFFL
private const val TEXT = 0xFF1B1B1FL
private const val MUTED = 0xFF5F6368L
private const val PANEL = 0xFFE3E7EDL
private const val STOP = 0xFFFFCDD2L
private const val BUTTON = 0xFF455A64L

/** The one light palette; the short fields and the readable ones are filled from the same colours. */
class ColorPalette {
    @JvmField val a = PRIMARY
    @JvmField val c = PRIMARY
    @JvmField val d = ON_PRIMARY
    @JvmField val o = TEXT
    @JvmField val r = PANEL
    @JvmField val s = MUTED
    @JvmField val w = STOP
    @JvmField val titleColor = TEXT
    @JvmField val panelColor = PANEL
    @JvmField val outlineColor = MUTED
    @JvmField val editorTextColor = TEXT
    @JvmField val accentColor = PRIMARY
    @JvmField val buttonColor = BUTTON
    @JvmField val surfaceColor = ON_PRIMARY
}

/** The type scale: a title; its short twin adds a headline (e) and a small label (n). */
open class TypeScale {
    @JvmField val titleStyle = TextLook(0L, 20L, k20.j, 0L, 0, 0L, 0)
}

class yk1 : TypeScale() {
    @JvmField val e = TextLook(0L, 26L, null, 0L, 0, 0L, 0)
    @JvmField val n = TextLook(0L, 12L, null, 0L, 0, 0L, 0)
}

class ThemeSettings

class ThemeActions

object PaletteLocal {
    @JvmField val LOCAL = bd1()
}

object TypographyLocal {
    @JvmField val LOCAL = bd1()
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
    @JvmField val repositoryLabel = TextViews.word("Copy")
    @JvmField val resetLabel = TextViews.word("Clear")
    @JvmField val settingsLabel = TextViews.word("Defaults")
}

object w4 {
    @JvmField val i = ButtonLabels.start
    @JvmField val j = ButtonLabels.stop
    @JvmField val k = ButtonLabels.reset
    @JvmField val l = ButtonLabels.inputLabel
    @JvmField val m = ButtonLabels.settingsFileLabel
    @JvmField val n = ButtonLabels.outputLabel
}
