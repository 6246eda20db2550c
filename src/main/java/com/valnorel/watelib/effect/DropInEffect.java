/*
 * Lifts each character from -distance to rest with ease-out timing, and each index starts
 * staggerTicks later than the one before it.
 */
package com.valnorel.watelib.effect;

/** One-time drop-in animation, staggered by character index. */
public record DropInEffect(float distance, float durationTicks, float staggerTicks) implements PositionEffect {
    @Override public float yOffset(int index, float animationTime) {
        float local = (animationTime * 20f - index * staggerTicks) / Math.max(1f, durationTicks);
        local = Math.max(0f, Math.min(1f, local));
        // Quadratic ease-out: at local=0.5, eased=0.75, so the offset is -0.25*distance.
        float eased = 1f - (1f - local) * (1f - local);
        return (1f - eased) * -distance;
    }
}
