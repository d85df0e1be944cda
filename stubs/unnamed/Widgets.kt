/* Stand-in for the UI toolkit's leaves (text, buttons, text field, progress bar, spacer, surface), their colours and text styles, as Android views. */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import java.util.WeakHashMap

fun interface Action {
    fun invoke()
}

class TextLook(
    @JvmField val color: Long,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: TypefaceWeight?,
    letterSpacing: Long,
    fontStyle: Int,
    lineHeight: Long,
    mask: Int
)

object TextStyles {
    /** A copy of [style] with the colour, size and weight that are given. */
    @JvmStatic fun copy(style: TextLook, color: Long, fontSize: Long, fontWeight: TypefaceWeight?, fontStyle: Any?, letterSpacing: Long, lineHeight: Long, decoration: Any?, mask: Int) =
        TextLook(if (color != 0L) color else style.color, if (fontSize != 0L) fontSize else style.fontSize, fontWeight ?: style.fontWeight, 0L, 0, 0L, 0)
}

object FontWeights {
    @JvmField val medium = TypefaceWeight(500)
    @JvmField val bold = TypefaceWeight(700)
}

object TextUnits {
    @JvmStatic fun sp(size: Int) = size.toLong()
}

object ColorMath {
    @JvmStatic fun withAlpha(color: Long, alpha: Float) = (color and 0xFFFFFFL) or ((alpha * 255).toLong() shl 24)
}

object TextViews {
    /** A TextView; inside a button's label it gives the button its word instead. */
    @JvmStatic fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, letterSpacing: Long, decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextLook?, composer: UiComposer, changed: Int, changed1: Int, defaults: Int) {
        if (composer.label != null) {
            composer.label = text
            return
        }
        val view = composer.leaf(TextView::class.java, modifier) { TextView(composer.context) }
        view.text = text
        val shown = if (color != 0L) color else style?.color ?: 0L
        if (shown != 0L) view.setTextColor(shown.toInt())
        val size = if (fontSize != 0L) fontSize else style?.fontSize ?: 0L
        if (size != 0L) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        // Only the style's weight sets bold here, from 600 up; the fontWeight argument, overflow,
        // line limits and letter spacing are ignored, though the toolkit's text honours them.
        view.typeface = if ((style?.fontWeight?.weight ?: 400) >= 600) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    /** A composable label that shows one word. */
    @JvmStatic fun word(word: String) = ComposableBlock(0) { composer, _ ->
        text(word, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer as UiComposer, 0, 0, 0)
        Unit
    }
}

class ButtonColorSet(val container: Long, val content: Long, val disabledContainer: Long, val disabledContent: Long)

object ButtonColorDefaults {
    /** Unspecified (0) colours: white text, and the enabled ones faded when disabled. */
    @JvmStatic fun colors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: UiComposer, changed: Int): ButtonColorSet {
        val text = if (content != 0L) content else 0xFFFFFFFFL
        return ButtonColorSet(container, text, if (disabledContainer != 0L) disabledContainer else ColorMath.withAlpha(container, 0.38f), if (disabledContent != 0L) disabledContent else ColorMath.withAlpha(text, 0.38f))
    }
}

object Buttons {
    /** A Button whose word comes from [content]; bit 2 of [defaults] means enabled was left at its default, true. */
    @JvmStatic fun button(onClick: Action, modifier: Modifier, enabled: Boolean, shape: RoundedShape?, colors: ButtonColorSet, elevation: Any?, padding: PaddingValues?, content: ComposableBlock, composer: UiComposer, changed: Int, defaults: Int) {
        val on = enabled || defaults and 4 != 0
        val button = composer.leaf(Button::class.java, modifier) { Button(composer.context).apply { isAllCaps = false } }
        composer.label = ""
        content.invoke(composer, 0)
        button.text = composer.label
        composer.label = null
        button.isEnabled = on
        // Elevation and padding are ignored in this stub, though the toolkit's button applies
        // both.
        button.setOnClickListener { onClick.invoke() }
        button.setTextColor((if (on) colors.content else colors.disabledContent).toInt())
        button.background = GradientDrawable().apply {
            setColor((if (on) colors.container else colors.disabledContainer).toInt())
            cornerRadius = composer.px(shape?.radius ?: 20f).toFloat()
        }
    }

    /** The header button: it carries a word, as there is no icon. */
    @JvmStatic fun headerButton(changed: Int, composer: UiComposer, onClick: Action, modifier: Modifier?, colors: ButtonColorSet?, content: ComposableBlock?, flag: Boolean) =
        button(onClick, modifier ?: EmptyModifier.INSTANCE, true, null, colors ?: ButtonColorDefaults.colors(NodeUpdates.colors(composer).buttonColor, 0L, 0L, 0L, composer, 0), null, null, TextViews.word("Settings"), composer, 0, 0)
}

object TextFields {
    private val setters = WeakHashMap<EditText, SuspendBlock>()

    /** An EditText: its text follows [value] without losing the cursor, and each edit goes to [onValueChange]. */
    @JvmStatic fun basicTextField(value: String, onValueChange: SuspendBlock, modifier: Modifier, readOnly: Boolean, style: TextLook, keyboard: Any?, actions: Any?, maxLines: Int, minLines: Int, transformation: Any?, onLayout: Any?, cursorBrush: SolidBrush, decoration: Any?, composer: UiComposer, changed: Int) {
        val field = composer.leaf(EditText::class.java, modifier) {
            EditText(composer.context).apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable) {
                        setters[this@apply]?.invoke(s.toString())
                    }
                })
            }
        }
        setters[field] = onValueChange
        // readOnly, line limits, keyboard options and the cursor brush are ignored in this stub,
        // though the toolkit's field honours them.
        if (field.text.toString() != value) {
            field.setText(value)
            field.setSelection(value.length)
        }
        field.setTextColor(style.color.toInt())
        field.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.toFloat())
    }
}

object Spacers {
    @JvmStatic fun spacer(composer: UiComposer, modifier: Modifier) {
        composer.leaf(View::class.java, modifier) { View(composer.context) }
    }
}

object Surfaces {
    /** A column on its own background that runs [content]. */
    @JvmStatic fun surface(modifier: Modifier, shape: RoundedShape, color: Long, contentColor: Long, elevation: Float, content: ComposableBlock, composer: UiComposer, changed: Int, defaults: Int) {
        composer.startNode()
        composer.setPolicy(ColumnPolicy())
        composer.node().view!!.tag = Backgrounds.background(modifier, color, shape)
        // Elevation and contentColor are ignored here, while the toolkit's surface passes
        // contentColor on to its children.
        content.invoke(composer, 0)
        composer.end(true)
    }
}

object ProgressBars {
    /** A horizontal progress bar at [progress] (0 to 1). */
    @JvmStatic fun linear(progress: Float, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, composer: UiComposer, changed: Int) {
        val bar = composer.leaf(ProgressBar::class.java, modifier) { ProgressBar(composer.context, null, android.R.attr.progressBarStyleHorizontal) }
        bar.max = 1000
        // strokeCap is ignored in this stub, unlike the toolkit's bar.
        bar.progress = (progress * 1000).toInt()
        bar.progressTintList = ColorStateList.valueOf(color.toInt())
        bar.progressBackgroundTintList = ColorStateList.valueOf(trackColor.toInt())
    }
}
