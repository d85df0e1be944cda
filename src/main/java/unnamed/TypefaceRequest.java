/*
 * Describes a font request as an immutable key of five fields: family, weight, style code,
 * synthesis code and resource-loader cache key. equals compares all five fields, and hashCode
 * combines the same five, so requests that are equal give equal hashes. toString turns the style
 * and synthesis codes into names and prints "Invalid" for any code it does not list. Family and
 * cache key may be null, and equals and hashCode both treat null as a value. hashCode reads
 * fontWeight.weight without a null check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TypefaceRequest {
    public final TypefaceFamily fontFamily;
    public final TypefaceWeight fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;
    public final Object resourceLoaderCacheKey;

    public TypefaceRequest(final TypefaceFamily fontFamily, final TypefaceWeight fontWeight, final int fontStyle, final int fontSynthesis, final Object resourceLoaderCacheKey) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.resourceLoaderCacheKey = resourceLoaderCacheKey;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypefaceRequest)) {
            return false;
        }
        final TypefaceRequest typefaceRequest = (TypefaceRequest)o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
        return Intrinsics.areEqual(this.fontFamily, typefaceRequest.fontFamily) && Intrinsics.areEqual(this.fontWeight, typefaceRequest.fontWeight) && this.fontStyle == typefaceRequest.fontStyle && this.fontSynthesis == typefaceRequest.fontSynthesis && Intrinsics.areEqual(this.resourceLoaderCacheKey, typefaceRequest.resourceLoaderCacheKey);
    }

    @Override
    public final int hashCode() {
        final TypefaceFamily fontFamily = this.fontFamily;
        int familyHash;
        // A null family counts as hash 0.
        if (fontFamily == null) {
            familyHash = 0;
        }
        else {
            familyHash = fontFamily.hashCode();
        }
        // With a null family and weight 400, the running value is (0 * 31 + 400) * 31 = 12400
        // before HashSupport.mix folds in the style.
        final int styleHash = HashSupport.mix(this.fontStyle, (familyHash * 31 + this.fontWeight.weight) * 31, 31);
        final int synthesisHash = HashSupport.mix(this.fontSynthesis, styleHash, 31);
        final Object resourceLoaderCacheKey = this.resourceLoaderCacheKey;
        int cacheKeyHash = 0;
        if (resourceLoaderCacheKey != null) {
            cacheKeyHash = resourceLoaderCacheKey.hashCode();
        }
        // The cache key hash is added last, as 0 when the key is null.
        return synthesisHash + cacheKeyHash;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("TypefaceRequest(fontFamily=");
        sb.append(this.fontFamily);
        sb.append(", fontWeight=");
        sb.append(this.fontWeight);
        sb.append(", fontStyle=");
        final int fontStyle = this.fontStyle;
        String style;
        // Only 0 and 1 have names here; a style code of 2 prints "Invalid".
        if (fontStyle == 0) {
            style = "Normal";
        }
        else if (fontStyle == 1) {
            style = "Italic";
        }
        else {
            style = "Invalid";
        }
        sb.append(style);
        sb.append(", fontSynthesis=");
        final int fontSynthesis = this.fontSynthesis;
        String synthesis;
        // The synthesis codes 0, 1, 2 and 65535 are named; any other code, such as 3, prints
        // "Invalid".
        if (fontSynthesis == 0) {
            synthesis = "None";
        }
        else if (fontSynthesis == 1) {
            synthesis = "Weight";
        }
        else if (fontSynthesis == 2) {
            synthesis = "Style";
        }
        else if (fontSynthesis == 65535) {
            synthesis = "All";
        }
        else {
            synthesis = "Invalid";
        }
        sb.append(synthesis);
        sb.append(", resourceLoaderCacheKey=");
        sb.append(this.resourceLoaderCacheKey);
        sb.append(')');
        return sb.toString();
    }
}
