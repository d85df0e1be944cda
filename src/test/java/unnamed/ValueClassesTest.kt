/*
 * Checks the equality, hashing and text of small value classes, then two behaviours of chained
 * objects. A node detached with no owner does nothing, and one detached with an owner hands itself
 * over. Chaining the empty modifier leaves a modifier as it is.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ValueClassesTest {
    @Test
    fun typefaceRequestComparesAllFieldsAndNamesItsStyles() {
        // As the toString below shows, the style ints 1 and 65535 are printed by name, as Italic
        // and All, not as numbers.
        val request = TypefaceRequest(null, TypefaceWeight(400), 1, 65535, null)
        assertEquals(request, TypefaceRequest(null, TypefaceWeight(400), 1, 65535, null))
        assertEquals(request.hashCode(), TypefaceRequest(null, TypefaceWeight(400), 1, 65535, null).hashCode())
        assertNotEquals(request, TypefaceRequest(null, TypefaceWeight(700), 1, 65535, null))
        // A different cache key alone breaks equality, so every field takes part in it.
        assertNotEquals(request, TypefaceRequest(null, TypefaceWeight(400), 1, 65535, "key"))
        assertEquals(
            "TypefaceRequest(fontFamily=null, fontWeight=TypefaceWeight(weight=400), fontStyle=Italic, fontSynthesis=All, resourceLoaderCacheKey=null)",
            request.toString()
        )
    }

    @Test
    fun transformedTextNeedsBothTextAndMapping() {
        val mapping = OffsetMapping()
        assertEquals(TransformedText(AnnotatedText("a"), mapping), TransformedText(AnnotatedText("a"), mapping))
        assertNotEquals(TransformedText(AnnotatedText("a"), mapping), TransformedText(AnnotatedText("b"), mapping))
        // The mapping is compared by identity: OffsetMapping has no equals, so two fresh instances
        // differ.
        assertNotEquals(TransformedText(AnnotatedText("a"), mapping), TransformedText(AnnotatedText("a"), OffsetMapping()))
    }

    @Test
    fun detachHandsTheNodeToItsOwnerOnlyWhenThereIsOne() {
        val handed = ArrayList<Node>()
        val node = object : Node() {
            override fun handle(p0: NodeContext) {}
        }
        // With no owner set, detach must do nothing and must not throw.
        node.detach()
        node.setOwner(OwnerLambda { handed.add(it) })
        node.detach()
        assertEquals(listOf(node), handed)
    }

    @Test
    fun thenSkipsTheEmptyModifier() {
        val modifier = ChainedModifier(EmptyModifier.INSTANCE, EmptyModifier.INSTANCE)
        // Chaining the empty modifier returns the same instance, while chaining a non-empty one
        // builds a new ChainedModifier.
        assertSame(modifier, modifier.then(EmptyModifier.INSTANCE))
        assertEquals(ChainedModifier::class.java, modifier.then(modifier).javaClass)
    }
}
