/*
 * Pairs annotated text with its offset mapping as a value. Two instances are equal when both
 * fields match, the hash mixes both fields, and toString prints both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TransformedText {
    public final OffsetMapping offsetMapping;
    public final AnnotatedText text;

    public TransformedText(AnnotatedText text, OffsetMapping offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransformedText)) {
            return false;
        }
        TransformedText transformedText = (TransformedText) obj;
        // Text is compared through Intrinsics.areEqual, and the mapping through its own equals.
        if (!Intrinsics.areEqual(this.text, transformedText.text)) {
            return false;
        }
        return this.offsetMapping.equals(transformedText.offsetMapping);
    }

    @Override
    public final int hashCode() {
        // The text hash is multiplied by 31 and the mapping hash is added, so hashes 2 and 5 give
        // 67. Both fields must be non-null here.
        return this.offsetMapping.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ')';
    }
}
