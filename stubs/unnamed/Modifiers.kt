/* Stand-in for the UI toolkit's modifiers, shapes, arrangements and layout policies; ModifierSupport applies them to views. */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class FillModifier(@JvmField val height: Boolean) : ModifierElement

class WeightModifier(@JvmField val weight: Float, fill: Boolean) : ModifierElement

class PaddingModifier(val start: Float, val top: Float, val end: Float, val bottom: Float) : ModifierElement
class HeightModifier(val height: Float) : ModifierElement
class BackgroundModifier(val color: Long, val shape: RoundedShape) : ModifierElement
class ClipModifier(val shape: RoundedShape) : ModifierElement
class SolidBrush(val color: Long)
class BorderModifier(val width: Float, val brush: SolidBrush, val shape: RoundedShape) : ModifierElement

class RoundedShape(val radius: Float)

object CornerShapes {
    @JvmField val rectangle = RoundedShape(0f)
    @JvmStatic fun rounded(radius: Float) = RoundedShape(radius)
}

/** Padding values: what a container hands to its content, or a button's content padding. */
class PaddingValues(val start: Float, val top: Float, val end: Float, val bottom: Float)

object LayoutModifiers {
    /**
     * Negative values pass here, while the toolkit's padding rejects them.
     */
    @JvmStatic fun padding(modifier: Modifier, all: Float) = modifier.then(PaddingModifier(all, all, all, all))
    @JvmStatic fun padding(modifier: Modifier, values: PaddingValues) = modifier.then(PaddingModifier(values.start, values.top, values.end, values.bottom))
    @JvmStatic fun bottomPadding(modifier: Modifier, bottom: Float) = modifier.then(PaddingModifier(0f, 0f, 0f, bottom))
    @JvmStatic fun rememberLambda(key: Int, block: Callback2, composer: UiComposer) = ComposableBlock(key, block)
}

object Backgrounds {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: RoundedShape) = modifier.then(BackgroundModifier(color, shape))
}

object Clips {
    @JvmStatic fun clip(modifier: Modifier, shape: RoundedShape) = modifier.then(ClipModifier(shape))
}

object RowScopes {
    @JvmStatic fun weighted(): Modifier = WeightModifier(1f, true)
}

object Checks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun noBranchMatched(): Nothing = throw IllegalStateException("no branch matched")
    @JvmStatic fun resultNotHandled(): Nothing = throw IllegalStateException("a result with a registered callback is not handled here")
}

object ModifierSupport {
    /**
     * Hands the modifier back as it is; the toolkit's materialize first expands composed elements.
     */
    @JvmStatic fun materialize(composer: UiComposer, modifier: Modifier) = modifier

    /** Sizes, weight, padding and background of [view] inside [parent], from its modifier chain. */
    fun layout(parent: ViewGroup, view: View, modifier: Modifier) {
        val density = view.resources.displayMetrics.density
        val params = if (parent is LinearLayout) LinearLayout.LayoutParams(-2, -2) else ViewGroup.MarginLayoutParams(-2, -2)
        val padding = FloatArray(4)
        // Only fill, weight, height, padding and background elements act here; clip and border
        // elements change nothing, though the toolkit applies them.
        modifier.apply({ _, element ->
            when (element) {
                is FillModifier -> {
                    params.width = -1
                    if (element.height) params.height = -1
                }
                is WeightModifier -> if (params is LinearLayout.LayoutParams) {
                    params.weight = element.weight
                    if (parent is LinearLayout && parent.orientation == LinearLayout.VERTICAL) params.height = 0 else params.width = 0
                }
                is HeightModifier -> params.height = (element.height * density).toInt()
                is PaddingModifier -> floatArrayOf(element.start, element.top, element.end, element.bottom).forEachIndexed { i, p -> padding[i] += p }
                is BackgroundModifier -> view.background = GradientDrawable().apply {
                    setColor(element.color.toInt())
                    cornerRadius = element.shape.radius * density
                }
            }
            null
        }, null)
        // All padding elements add up into the view's own padding, which sits inside its
        // background whatever their order, while in the toolkit a padding placed before a
        // background insets that background.
        view.setPadding((padding[0] * density).toInt(), (padding[1] * density).toInt(), (padding[2] * density).toInt(), (padding[3] * density).toInt())
        view.layoutParams = if (parent is LinearLayout) params else android.widget.FrameLayout.LayoutParams(params)
    }
}

/** Arrangements and alignments are plain tokens; a spaced arrangement keeps its gap. */
class SpacedArrangement(val space: Float) : Token()
class VerticalAlignment

object Arrangements {
    @JvmField val spaceBetween = Token()
    @JvmStatic fun spacedBy(space: Float) = SpacedArrangement(space)
}

object Alignments {
    @JvmField val rowAlignment = VerticalAlignment()
    @JvmField val boxAlignment = Token()
}

/** The measure policy decides a node's view: a column, a row or a box. */
class ColumnPolicy
class RowPolicy(val arrangement: Token)
class LayoutPolicy

object ColumnPolicies {
    @JvmStatic fun measurePolicy(composer: UiComposer) = ColumnPolicy()
}

object RowPolicies {
    @JvmStatic fun measurePolicy(arrangement: Token, alignment: VerticalAlignment, composer: UiComposer, changed: Int) = RowPolicy(arrangement)
}

object BoxPolicies {
    @JvmStatic fun measurePolicy(alignment: Token, propagateMinSize: Boolean) = LayoutPolicy()
}

object Boxes {
    /** An empty box that shows its modifier. */
    @JvmStatic fun box(modifier: Modifier, composer: UiComposer, changed: Int) {
        composer.leaf(View::class.java, modifier) { View(composer.context) }
    }
}
