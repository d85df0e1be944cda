package unnamed;

/**
 * Pairs a text value with its offset mapping. Two instances are equal only when both parts match.
 */
public final class TransformedText {
    public final cz offsetMapping;
    public final ia text;

    public TransformedText(ia text, cz offsetMapping) {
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
        // Text is compared through ta0.j, and the mapping through its own equals.
        if (!ta0.j(this.text, transformedText.text)) {
            return false;
        }
        return this.offsetMapping.equals(transformedText.offsetMapping);
    }

    @Override
    public final int hashCode() {
        // Mixes the same two fields that equals checks, text first: text hash times 31 plus
        // mapping hash.
        return this.offsetMapping.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TransformedText(text=" + ((Object) this.text) + ", offsetMapping=" + this.offsetMapping + ')';
    }
}
