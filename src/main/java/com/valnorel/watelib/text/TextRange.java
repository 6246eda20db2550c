package com.valnorel.watelib.text;

/** Half-open Unicode code point range ({@code start} inclusive, {@code end} exclusive). */
public record TextRange(int start, int end) {
    /**
     * A range with start equal to end is allowed and contains nothing.
     */
    public TextRange {
        if (start < 0 || end < start)
            throw new IllegalArgumentException("Invalid text range");
    }

    public boolean contains(int index) {
        return index >= start && index < end;
    }
}
