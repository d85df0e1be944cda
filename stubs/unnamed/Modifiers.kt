/* Stand-in for the UI toolkit's modifiers, shapes, arrangements and layout policies; ModifierSupport applies them to views. */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

open class FillModifier(@JvmField val height: Boolean) : vl0
class kz(height: Boolean) : FillModifier(height)

open class WeightModifier(@JvmField val weight: Float, @JvmField val fill: Boolean) : vl0
class sd0(weight: Float, fill: Boolean) : WeightModifier(weight, fill)

class PaddingModifier(val start: Float, val top: Float, val end: Float, val bottom: Float) : vl0
class HeightModifier(val height: Float) : vl0
class BackgroundModifier(val color: Long, val shape: RoundedShape) : vl0
class ClipModifier(val shape: RoundedShape) : vl0
class SolidBrush(val color: Long)
class BorderModifier(val width: Float, val brush: SolidBrush, val shape: RoundedShape) : vl0

open class RoundedShape(val radius: Float)
class l31(radius: Float) : RoundedShape(radius)

object CornerShapes {
    @JvmStatic fun rounded(radius: Float) = RoundedShape(radius)
}

object m31 {
    @JvmStatic fun a(radius: Float) = l31(radius)
}

object ij {
    @JvmField val n = l31(0f)
}

/** Padding values that a container hands to its content. */
class at0(val start: Float, val top: Float, val end: Float, val bottom: Float)

object LayoutModifiers {
    @JvmStatic fun padding(modifier: Modifier, all: Float): vl0 = modifier.then(PaddingModifier(all, all, all, all)) as vl0
    @JvmStatic fun padding(modifier: Modifier, values: at0): vl0 = modifier.then(PaddingModifier(values.start, values.top, values.end, values.bottom)) as vl0
    @JvmStatic fun bottomPadding(modifier: Modifier, bottom: Float): vl0 = modifier.then(PaddingModifier(0f, 0f, 0f, bottom)) as vl0
    @JvmStatic fun rememberLambda(key: Int, block: Callback2, composer: UiComposer) = ComposableBlock(key, block)
}

object ve {
    @JvmStatic fun T(modifier: Modifier, all: Float) = LayoutModifiers.padding(modifier, all)
    @JvmStatic fun S(modifier: Modifier, values: at0) = LayoutModifiers.padding(modifier, values)
    @JvmStatic fun W(modifier: Modifier, bottom: Float) = LayoutModifiers.bottomPadding(modifier, bottom)
    @JvmStatic fun h0(key: Int, block: Callback2, composer: UiComposer) = dl(key, block)
}

object Backgrounds {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: RoundedShape): vl0 = modifier.then(BackgroundModifier(color, shape)) as vl0
}

object zp1 {
    @JvmStatic fun l(modifier: Modifier, shape: RoundedShape): vl0 = modifier.then(ClipModifier(shape)) as vl0
}

object RowScopes {
    @JvmStatic fun weighted(): vl0 = WeightModifier(1f, true)
}

object w31 {
    @JvmStatic fun a() = RowScopes.weighted()
}

object Checks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

object y80 {
    @JvmStatic fun a(message: String): Nothing = Checks.fail(message)
}

object ModifierSupport {
    @JvmStatic fun materialize(composer: UiComposer, modifier: Modifier) = modifier

    /** Sizes, weight, padding and background of [view] inside [parent], from its modifier chain. */
    fun layout(parent: ViewGroup, view: View, modifier: Modifier) {
        val density = view.resources.displayMetrics.density
        val params = if (parent is LinearLayout) LinearLayout.LayoutParams(-2, -2) else ViewGroup.MarginLayoutParams(-2, -2)
        val padding = FloatArray(4)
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
        view.setPadding((padding[0] * density).toInt(), (padding[1] * density).toInt(), (padding[2] * density).toInt(), (padding[3] * density).toInt())
        view.layoutParams = if (parent is LinearLayout) params else android.widget.FrameLayout.LayoutParams(params)
    }
}

object zb0 {
    @JvmStatic fun J(composer: UiComposer, modifier: Modifier) = ModifierSupport.materialize(composer, modifier) as vl0
}

object mk1 {
    @JvmStatic fun o(modifier: Modifier, color: Long, shape: RoundedShape) = Backgrounds.background(modifier, color, shape)

    /** The header button: it carries a word, as there is no icon. */
    @JvmStatic fun g(changed: Int, composer: UiComposer, onClick: Action, modifier: Modifier?, colors: ButtonColorSet?, content: ComposableBlock?, flag: Boolean) =
        Buttons.button(onClick, modifier ?: EmptyModifier.INSTANCE, true, null, colors ?: ButtonColorDefaults.colors(NodeUpdates.colors(composer).buttonColor, 0L, 0L, 0L, composer, 0), null, null, TextViews.word("Settings"), composer, 0, 0)
}

/** Arrangements and alignments are plain tokens; a spaced arrangement keeps its gap. */
open class SpacedArrangement(val space: Float) : Token()
class yb(space: Float) : SpacedArrangement(space)
class wb : Token()
open class VerticalAlignment
class ge : VerticalAlignment()

object Arrangements {
    @JvmField val top: Token = j71()
    @JvmStatic fun spacedBy(space: Float) = SpacedArrangement(space)
}

object ac {
    @JvmField val a = Arrangements.top as j71
    @JvmField val e = wb()
    @JvmStatic fun g(space: Float) = yb(space)
}

object Alignments {
    @JvmField val rowAlignment: VerticalAlignment = ge()
    @JvmField val boxAlignment = Token()
}

object tw {
    @JvmField val p = Alignments.rowAlignment as ge
    @JvmField val q = Alignments.rowAlignment as ge
    @JvmField val g = Alignments.boxAlignment
}

/** The measure policy decides a node's view: a column, a row or a box. */
open class ColumnPolicy
class bk : ColumnPolicy()
open class RowPolicy(val arrangement: Token)
class v31(arrangement: Token) : RowPolicy(arrangement)
open class LayoutPolicy
class el0 : LayoutPolicy()

object ColumnPolicies {
    @JvmStatic fun measurePolicy(composer: UiComposer) = ColumnPolicy()
}

object ak {
    @JvmStatic fun a(composer: UiComposer) = bk()
}

object RowPolicies {
    @JvmStatic fun measurePolicy(arrangement: Token, alignment: VerticalAlignment, composer: UiComposer, changed: Int) = RowPolicy(arrangement)
}

object u31 {
    @JvmStatic fun a(arrangement: Token, alignment: VerticalAlignment, composer: UiComposer, changed: Int) = v31(arrangement)
}

object BoxPolicies {
    @JvmStatic fun measurePolicy(alignment: Token, propagateMinSize: Boolean) = LayoutPolicy()
}

object xe {
    @JvmStatic fun d(alignment: Token, propagateMinSize: Boolean) = el0()

    /** An empty box that shows its modifier. */
    @JvmStatic fun a(modifier: Modifier, composer: UiComposer, changed: Int) {
        composer.leaf(View::class.java, modifier) { View(composer.context) }
    }
}

object sl0 {
    @JvmField val a: vl0 = EmptyModifier.INSTANCE
}
