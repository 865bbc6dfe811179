package mapping;

import app.text.TextLine;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Kind 11 (the only one made) turns one recognised line of text into a TextLine.
 */
public final class MappingFunction implements Function<Object, Object> {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object line) {
        // Only the text is carried. There is no box, no child elements and no matrix, and the
        // language is "und".
        return new TextLine((String) line, null, new ArrayList<>(), "und", null);
    }
}
