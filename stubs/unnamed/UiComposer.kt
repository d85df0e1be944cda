/* Stand-in for the composable UI toolkit's runtime: the composer keeps slots per group and renders nodes as Android views. */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

open class Token

object SlotDefaults {
    @JvmField val EMPTY = Token()
}

/** A group of the composition: its remembered slots, its child groups and, for a node, its view. */
class UiNode(val key: Int) {
    val slots = ArrayList<Any?>()
    val children = ArrayList<UiNode>()
    val placed = ArrayList<View>()
    var view: View? = null
    var slot = 0
    var child = 0

    companion object {
        @JvmField val COMPANION: Any = this
    }
}

/** Nodes get their view from the measure policy they are given, so the factory only names the kind. */
class NodeFactory

object UiNodeSetters {
    @JvmField val factory = NodeFactory()
    @JvmField val setMeasurePolicy = Callback2 { composer, policy -> (composer as UiComposer).setPolicy(policy); null }
    /**
     * These two drop their values, where the toolkit's setters store the locals and key hash on
     * the node.
     */
    @JvmField val setLocals = Callback2 { _, _ -> null }
    @JvmField val setKeyHash = Callback2 { _, _ -> null }
    @JvmField val onAttach = SuspendBlock { null }
    @JvmField val setModifier = Callback2 { composer, modifier -> (composer as UiComposer).node().view!!.tag = modifier; null }
}

object NodeUpdates {
    @JvmStatic fun set(composer: UiComposer, setter: Callback2, value: Any?) {
        setter.invoke(composer, value)
    }

    @JvmStatic fun setKey(composer: UiComposer, key: Int, setter: Callback2) {
        setter.invoke(composer, key)
    }

    @JvmStatic fun init(composer: UiComposer, setter: SuspendBlock) {
        setter.invoke(composer)
    }

    @JvmStatic fun colors(composer: UiComposer) = composer.consume(PaletteLocal.LOCAL) as ColorPalette
}

/** The key of a composition local. */
class LocalKey

/** The composition locals that a node gets. */
class CompositionLocals(private val values: Map<Any, Any?>) {
    operator fun get(key: Any): Any? = values[key]
}

/**
 * Runs composable code against [host]: groups keep their remembered values in order, and each node
 * is a view that is reused on recomposition, so a view keeps its state while it stays in place.
 */
class UiComposer(private val host: ViewGroup) {
    @JvmField var inserting = false
    /**
     * Only grows: each group start folds its key in and no group end takes it back out, while the
     * toolkit's compound key returns to the parent's value when a group ends.
     */
    @JvmField var groupKeyHash = 0L
    @JvmField var root: Callback2? = null
    @JvmField var label: String? = null
    @JvmField var locals = CompositionLocals(emptyMap())
    private val top = UiNode(0)
    private val stack = ArrayList<UiNode>()
    private var scheduled = false

    init {
        active = this
    }

    val context get() = host.context

    fun compose(content: Runnable) {
        stack.clear()
        enter(top)
        content.run()
        stack.removeAt(0)
        place(host, top.placed)
    }

    fun recompose() {
        scheduled = false
        val content = root ?: return
        // The whole root runs again, where the toolkit recomposes only the scopes that read the
        // changed state.
        compose { content.invoke(this, 0) }
    }

    fun schedule() {
        if (!scheduled) {
            scheduled = true
            Handler(Looper.getMainLooper()).post { recompose() }
        }
    }

    /** The body always runs, so nothing is ever skipped. */
    fun shouldRun(changed: Int, dirty: Boolean) = true

    /**
     * Does nothing here; the toolkit's composer moves past the rest of the current group and keeps
     * its slots.
     */
    fun skipToGroupEnd() {}

    fun node() = stack.last()

    private fun enter(node: UiNode) {
        node.slot = 0
        node.child = 0
        node.placed.clear()
        stack.add(node)
    }

    fun startGroup(key: Int) {
        val parent = node()
        var group = parent.children.getOrNull(parent.child)
        if (group == null || group.key != key) {
            group = UiNode(key)
            if (parent.child < parent.children.size) parent.children[parent.child] = group else parent.children.add(group)
        }
        parent.child++
        groupKeyHash = groupKeyHash * 31 + key
        enter(group)
    }

    fun startNode() {
        startGroup(NODE)
        inserting = node().view == null
    }

    /** The view comes with the measure policy: a new node has none until then. */
    fun createNode(factory: NodeFactory) {}

    fun useNode() {}

    fun setPolicy(policy: Any?) {
        val node = node()
        val old = node.view
        node.view = when (policy) {
            is ColumnPolicy -> old as? LinearLayout ?: LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            is RowPolicy -> (old as? LinearLayout ?: LinearLayout(context)).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = android.view.Gravity.CENTER_VERTICAL
                val gap = (policy.arrangement as? SpacedArrangement)?.space ?: 0f
                dividerDrawable = android.graphics.drawable.GradientDrawable().apply { setSize(px(gap), px(gap)) }
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            }
            else -> old as? FrameLayout ?: FrameLayout(context)
        }
    }

    /** A node without children: [make] builds its view the first time, or when the kind changed. */
    fun <T : View> leaf(type: Class<T>, modifier: Modifier?, make: () -> T): T {
        startNode()
        val node = node()
        if (!type.isInstance(node.view)) node.view = make()
        node.view!!.tag = modifier ?: EmptyModifier.INSTANCE
        end(true)
        return type.cast(node.view)
    }

    fun end(isNode: Boolean) {
        val group = stack.removeAt(stack.size - 1)
        while (group.children.size > group.child) group.children.removeAt(group.children.size - 1)
        while (group.slots.size > group.slot) group.slots.removeAt(group.slots.size - 1)
        val view = group.view
        val container = stack.lastOrNull { it.view is ViewGroup } ?: top
        if (isNode && view != null) {
            if (view is ViewGroup) place(view, group.placed)
            container.placed.add(view)
        }
    }

    private fun place(parent: ViewGroup, views: List<View>) {
        views.forEachIndexed { i, view ->
            ModifierSupport.layout(parent, view, view.tag as Modifier? ?: EmptyModifier.INSTANCE)
            if (parent.getChildAt(i) !== view) {
                (view.parent as ViewGroup?)?.removeView(view)
                parent.addView(view, i)
            }
        }
        if (parent.childCount > views.size) parent.removeViews(views.size, parent.childCount - views.size)
    }

    fun px(dp: Float) = (dp * context.resources.displayMetrics.density).toInt()

    fun rememberedValue(): Any? {
        val group = node()
        return group.slots.getOrElse(group.slot++) { SlotDefaults.EMPTY }
    }

    fun updateRememberedValue(value: Any?) {
        val group = node()
        if (group.slot - 1 < group.slots.size) group.slots[group.slot - 1] = value else group.slots.add(value)
    }

    fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        updateRememberedValue(value)
        return old != value
    }

    fun changedInstance(value: Any?): Boolean {
        val old = rememberedValue()
        updateRememberedValue(value)
        return old !== value
    }

    fun currentLocals() = locals

    /**
     * A local that was not provided gives null here, where the toolkit falls back to the local's
     * default value.
     */
    fun consume(local: Any): Any? = locals[local]

    companion object {
        private const val NODE = 125
        private var active: UiComposer? = null

        /** A state write: the root composes again on the main looper. */
        @JvmStatic fun invalidate() {
            active?.schedule()
        }
    }
}

/** The root: provides the palette and typography, runs the content, and is kept to compose again. */
object ThemedContent {
    @JvmStatic fun render(palette: ColorPalette, settings: ThemeSettings, actions: ThemeActions, typography: TypeScale, content: ComposableBlock, composer: UiComposer, flags: Int) {
        composer.root = ContentWrapper(palette, settings, actions, typography, content, flags)
        composer.locals = CompositionLocals(mapOf(PaletteLocal.LOCAL to palette, TypographyLocal.LOCAL to typography))
        content.invoke(composer, flags)
    }
}

object RecomposeFlags {
    @JvmStatic fun update(flags: Int) = flags
}

/** A composable lambda remembered under its key. */
class ComposableBlock(val key: Int, private val block: Callback2) : Callback2 {
    override fun invoke(first: Any?, second: Any?): Any? = block.invoke(first, second)
}
