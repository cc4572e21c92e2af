/*
 * Builds ProtobufTag instances in code instead of from a declaration, and reports ProtobufTag as
 * their annotation type.
 */
package proto;

import java.lang.annotation.Annotation;

public final class ProtobufValue implements ProtobufTag {
    private final int tag;

    public ProtobufValue(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return this.tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtobufTag.class;
    }
}
