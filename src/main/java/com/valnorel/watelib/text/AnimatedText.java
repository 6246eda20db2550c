/*
 * Builds a description of animated text through chained calls, then passes the whole object to
 * AnimatedTextRenderer for drawing. Each builder call mutates this instance and returns it. Some
 * calls append to one of three lists: whole-text position effects, whole-text color effects, or
 * per-range styles. Others overwrite single settings such as base color, outline, glow, circle
 * layout and scramble timing, so a repeated call keeps only its last values. Colors pass through
 * withOpaqueAlpha, and gradientSpeed and gradientPhase rewrite only the most recently added color
 * effect.
 */
package com.valnorel.watelib.text;

import com.valnorel.watelib.effect.ColorEffect;
import com.valnorel.watelib.effect.DirectionalGradientEffect;
import com.valnorel.watelib.effect.DropInEffect;
import com.valnorel.watelib.effect.DynamicGradientEffect;
import com.valnorel.watelib.effect.DynamicMultiGradientEffect;
import com.valnorel.watelib.effect.GlitchEffect;
import com.valnorel.watelib.effect.GlitchPositionEffect;
import com.valnorel.watelib.effect.GradientDirection;
import com.valnorel.watelib.effect.GradientEffect;
import com.valnorel.watelib.effect.HorizontalWaveEffect;
import com.valnorel.watelib.effect.MultiGradientEffect;
import com.valnorel.watelib.effect.PositionEffect;
import com.valnorel.watelib.effect.RainbowCycleEffect;
import com.valnorel.watelib.effect.ShapeWaveEffect;
import com.valnorel.watelib.effect.SmoothColorNoiseEffect;
import com.valnorel.watelib.effect.SparkleShaderEffect;
import com.valnorel.watelib.effect.WaveEffect;
import com.valnorel.watelib.effect.Waveform;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/**
 * 魔術的な表記ライブラリの核となるテキストビルダー（fluent API）。
 *
 * 使い方:
 *   AnimatedText text = AnimatedText.of("Mythic skill")
 *       .wave(2.0F, 2.0F, 0.25F)
 *       .gradient(0xFF00FFFF, 0xFFFF00FF);
 *
 * エフェクトは「位置・グリフオーバーレイ系」(PositionEffect) と「色系」(ColorEffect) に
 * 分けて保持される。
 */
public final class AnimatedText {

    /**
     * Returned unchanged by text() and measured by getWidth; the effects never alter it.
     */
    private final String text;
    /**
     * Every effect added here applies to the whole string, unlike the range lists stored in
     * rangeStyles.
     */
    private final List<PositionEffect> positionEffects;
    private final List<ColorEffect> colorEffects;
    /** 文字範囲限定エフェクト。 */
    private final List<RangeStyle> rangeStyles = new ArrayList<>();
    /** 基本色 */
    private int baseColor = 0xFFFFFFFF;
    /**
     * Defaults to 0; set only by rotate and exposed through rotationDegrees().
     */
    private float rotationDegrees;
    /** 1文字ごとの出現遅延（tick、タイプライター）。-1 は全文字即時。 */
    private int revealDelayTicks = -1;
    /** タイプライター開始後、最初の1文字を出すまでの待機 */
    private int revealStartTicks;
    /** アウトラインの色 */
    private int outlineColor;
    /**
     * Clamped to at least 0 by outline; it stays 0 until outline is called.
     */
    private int outlineRadius;
    /** ネオン文字グロー */
    private int glowColor;
    /**
     * Clamped to at least 0 by glow; it stays 0 until glow is called.
     */
    private int glowRadius;
    /** circle() の半径と開始角 */
    private float circleRadius;
    /**
     * Given in radians; circle() overwrites both the radius and this angle on each call.
     */
    private float circleStartAngle;
    /** circle() の中心 */
    private float circleCenterX;
    /**
     * circle() resets both center values to 0 on each call.
     */
    private float circleCenterY;
    /** scrambleResolve(): <0 = 無効 */
    private int scrambleTicks = -1;
    /**
     * Replaced only by a non-null, non-empty string passed to scrambleResolve.
     */
    private String scrambleCharacters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789!?";
    /** draw時に自動設定される、このオブジェクト専用の開始時刻 */
    private float implicitAnimationStart = Float.NaN;

    /**
     * Takes the lists as given. of() is the only caller and passes fresh ArrayLists, so each
     * instance owns mutable lists of its own.
     */
    private AnimatedText(String text, List<PositionEffect> positionEffects, List<ColorEffect> colorEffects) {
        this.text = text;
        this.positionEffects = positionEffects;
        this.colorEffects = colorEffects;
    }

    /**
     * Each call starts with empty effect lists, white base color, no typewriter and scramble
     * turned off.
     */
    public static AnimatedText of(String text) {
        return new AnimatedText(text, new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Appends to the list, so two wave calls stack two WaveEffects instead of replacing one.
     */
    public AnimatedText wave(float amplitude, float speed, float phaseOffset) {
        positionEffects.add(new WaveEffect(amplitude, speed, phaseOffset));
        return this;
    }

    public AnimatedText sway(float amplitude, float speed, float phaseOffset) {
        positionEffects.add(new HorizontalWaveEffect(amplitude, speed, phaseOffset));
        return this;
    }

    /**
     * Adds a HorizontalWaveEffect and then a WaveEffect with the same speed and phase, so both
     * axes move in step.
     */
    public AnimatedText waveXY(float horizontalAmplitude, float verticalAmplitude, float speed, float phaseOffset) {
        return sway(horizontalAmplitude, speed, phaseOffset).wave(verticalAmplitude, speed, phaseOffset);
    }

    /**
     * Example: 0x00FFFF has a zero alpha byte and is stored as 0xFF00FFFF, while 0x80FF0000 keeps
     * its alpha.
     */
    public AnimatedText gradient(int colorA, int colorB) {
        colorEffects.add(new GradientEffect(withOpaqueAlpha(colorA), withOpaqueAlpha(colorB)));
        return this;
    }

    /**
     * Three or more colors always produce a MultiGradientEffect. A null varargs array is treated
     * as no extra colors.
     */
    public AnimatedText gradient(int colorA, int colorB, int colorC, int... morePointColors) {
        List<Integer> pointColors = new ArrayList<>(3 + (morePointColors == null ? 0 : morePointColors.length));
        pointColors.add(withOpaqueAlpha(colorA));
        pointColors.add(withOpaqueAlpha(colorB));
        pointColors.add(withOpaqueAlpha(colorC));
        if (morePointColors != null) {
            for (int pointColor : morePointColors) {
                pointColors.add(withOpaqueAlpha(pointColor));
            }
        }
        colorEffects.add(new MultiGradientEffect(pointColors));
        return this;
    }

    /**
     * Null entries are skipped. An empty result adds nothing, exactly two colors give a
     * GradientEffect, and one or three or more give a MultiGradientEffect.
     */
    public AnimatedText gradient(List<Integer> pointColors) {
        List<Integer> normalizedPointColors = new ArrayList<>();
        if (pointColors != null) {
            for (Integer pointColor : pointColors) {
                if (pointColor != null) {
                    normalizedPointColors.add(withOpaqueAlpha(pointColor));
                }
            }
        }
        if (normalizedPointColors.isEmpty()) {
            return this;
        } else if (normalizedPointColors.size() == 2) {
            colorEffects.add(new GradientEffect(normalizedPointColors.get(0), normalizedPointColors.get(1)));
        } else {
            colorEffects.add(new MultiGradientEffect(normalizedPointColors));
        }
        return this;
    }

    /**
     * 方向を指定して複数色をつなぐ。
     *
     * @param axis        グラデーションの方向
     * @param pointColors グラデーション点の色
     */
    public AnimatedText gradient(GradientDirection axis, int... pointColors) {
        List<Integer> normalizedPointColors = new ArrayList<>();
        if (pointColors != null) {
            for (int c : pointColors) normalizedPointColors.add(withOpaqueAlpha(c));
        }
        if (!normalizedPointColors.isEmpty()) {
            colorEffects.add(new DirectionalGradientEffect(normalizedPointColors, axis));
        }
        return this;
    }

    /**
     * Unlike gradientSpeed, this sets the phase directly, so no follow-up gradientPhase call is
     * needed.
     */
    public AnimatedText dynamicGradient(int colorA, int colorB, float speed, float phaseOffset) {
        colorEffects.add(new DynamicGradientEffect(withOpaqueAlpha(colorA), withOpaqueAlpha(colorB),
                speed, phaseOffset));
        return this;
    }

    /**
     * Uses the same split as gradient(List): nulls are dropped, an empty list adds nothing, two
     * colors give DynamicGradientEffect, and any other count gives DynamicMultiGradientEffect.
     */
    public AnimatedText dynamicGradient(List<Integer> pointColors, float speed, float phaseOffset) {
        List<Integer> normalizedPointColors = new ArrayList<>();
        if (pointColors != null) {
            for (Integer pointColor : pointColors) {
                if (pointColor != null) {
                    normalizedPointColors.add(withOpaqueAlpha(pointColor));
                }
            }
        }
        if (normalizedPointColors.isEmpty()) {
            return this;
        } else if (normalizedPointColors.size() == 2) {
            colorEffects.add(new DynamicGradientEffect(normalizedPointColors.get(0),
                    normalizedPointColors.get(1), speed, phaseOffset));
        } else {
            colorEffects.add(new DynamicMultiGradientEffect(
                    normalizedPointColors, speed, phaseOffset));
        }
        return this;
    }

    /**
     * The colors are normalized here and again in the List overload; withOpaqueAlpha leaves an
     * opaque color unchanged, so the second pass does nothing.
     */
    public AnimatedText dynamicGradient(float speed, float phaseOffset, int... pointColors) {
        List<Integer> pointColorList = new ArrayList<>();
        if (pointColors != null) {
            for (int pointColor : pointColors) {
                pointColorList.add(withOpaqueAlpha(pointColor));
            }
        }
        return dynamicGradient(pointColorList, speed, phaseOffset);
    }

    /**
     * Converts only a static GradientEffect or MultiGradientEffect in the last slot, and resets
     * its phase to 0. If the last color effect is anything else, including an already dynamic
     * gradient, nothing changes, so this call must come directly after the gradient it animates.
     */
    public AnimatedText gradientSpeed(float speed) {
        if (!colorEffects.isEmpty()) {
            ColorEffect last = colorEffects.get(colorEffects.size() - 1);
            if (last instanceof GradientEffect g) {
                colorEffects.set(colorEffects.size() - 1,
                        new DynamicGradientEffect(g.colorA(), g.colorB(), speed, 0.0F));
            } else if (last instanceof MultiGradientEffect g) {
                colorEffects.set(colorEffects.size() - 1,
                        new DynamicMultiGradientEffect(g.colors(), speed, 0.0F));
            }
        }
        return this;
    }

    /**
     * Affects only a dynamic gradient in the last slot. Called before gradientSpeed it does
     * nothing, and a later gradientSpeed would reset the phase to 0 anyway, so the order must be
     * gradient, then speed, then phase.
     */
    public AnimatedText gradientPhase(float phaseOffset) {
        if (!colorEffects.isEmpty()) {
            ColorEffect last = colorEffects.get(colorEffects.size() - 1);
            if (last instanceof DynamicGradientEffect g) {
                colorEffects.set(colorEffects.size() - 1,
                        new DynamicGradientEffect(g.colorA(), g.colorB(), g.speed(), phaseOffset));
            } else if (last instanceof DynamicMultiGradientEffect g) {
                colorEffects.set(colorEffects.size() - 1,
                        new DynamicMultiGradientEffect(g.colors(), g.speed(), phaseOffset));
            }
        }
        return this;
    }

    /**
     * A zero alpha byte is forced opaque, so 0x000000 becomes opaque black, not transparent.
     */
    public AnimatedText withColor(int color) {
        this.baseColor = withOpaqueAlpha(color);
        return this;
    }

    public AnimatedText rotate(float degrees) {
        this.rotationDegrees = degrees;
        return this;
    }

    /** 1文字ずつタイプライター状に出す。 */
    public AnimatedText typewriter(int delayTicks) {
        // Starts revealing with no initial wait.
        return typewriter(delayTicks, 0);
    }

    public AnimatedText typewriter(int delayTicks, int startDelayTicks) {
        // Clamping to 0 means that once typewriter is called, the -1 value meaning all characters
        // at once cannot be restored.
        this.revealDelayTicks = Math.max(0, delayTicks);
        this.revealStartTicks = Math.max(0, startDelayTicks);
        return this;
    }

    /** 文字のまわりに枠を描く。 */
    public AnimatedText outline(int color, int radius) {
        // Only the last outline call counts; the color and radius are single fields, not a list.
        this.outlineColor = withOpaqueAlpha(color);
        this.outlineRadius = Math.max(0, radius);
        return this;
    }

    /**
     * ネオンのようなグローを重ねる。
     */
    public AnimatedText glow(int color, int radius) {
        // Each call replaces the previous glow color and radius.
        this.glowColor = withOpaqueAlpha(color);
        this.glowRadius = Math.max(0, radius);
        return this;
    }

    /**
     * 色の glitch（ColorEffect）と位置の glitch（PositionEffect）を同時に追加する。
     *
     * @param speed        glitch の速さ
     * @param chance       発動確率
     * @param glitchColor  glitch 時の色
     */
    public AnimatedText glitch(float speed, float chance, int glitchColor) {
        // One call adds two effects, one to each list, and both use the same speed. The position
        // glitch strength is fixed at 1.0.
        colorEffects.add(new GlitchEffect(speed, chance, withOpaqueAlpha(glitchColor)));
        positionEffects.add(new GlitchPositionEffect(speed, 1.0F));
        return this;
    }

    // ===== 波形付き wave =====

    /** 波形付きの wave。 */
    public AnimatedText wave(Waveform waveform, float amplitude, float speed, float phaseOffset) {
        // Goes to the same position list as wave(), so it stacks with any other wave.
        positionEffects.add(new ShapeWaveEffect(amplitude, speed, phaseOffset, waveform));
        return this;
    }

    /** 色相を循環させる虹色エフェクト。 */
    public AnimatedText rainbowCycle(float speed, float phaseOffset) {
        // Uses saturation 1.0 and lightness 0.5.
        return rainbowCycle(speed, phaseOffset, 1.0F, 0.5F);
    }

    public AnimatedText rainbowCycle(float speed, float phaseOffset, float saturation, float lightness) {
        colorEffects.add(new RainbowCycleEffect(speed, phaseOffset, saturation, lightness));
        return this;
    }

    /** 滑らかな色ノイズを流す。 */
    public AnimatedText colorNoise(float amount, float speed, float phaseOffset) {
        colorEffects.add(new SmoothColorNoiseEffect(amount, speed, phaseOffset));
        return this;
    }

    /** キラキラ光るスパークルを重ねる。 */
    public AnimatedText sparkle(int sparkleColor, float speed, float density) {
        // The argument order differs from the constructor: the color comes first here but last in
        // the SparkleShaderEffect constructor.
        colorEffects.add(new SparkleShaderEffect(speed, density, withOpaqueAlpha(sparkleColor)));
        return this;
    }

    /** 文字ごとに遅延つきで落下させる。 */
    public AnimatedText dropIn(float distance, float durationTicks, float staggerTicks) {
        positionEffects.add(new DropInEffect(distance, durationTicks, staggerTicks));
        return this;
    }

    /** 円に沿って文字を配置する。 */
    public AnimatedText circle(float radius, float startAngleRadians) {
        // Overwrites any earlier circle settings instead of stacking them.
        this.circleRadius = radius;
        this.circleStartAngle = startAngleRadians;
        this.circleCenterX = 0.0F;
        this.circleCenterY = 0.0F;
        return this;
    }

    /**
     * ランダムな文字から最終テキストへ徐々に確定させる。
     */
    public AnimatedText scrambleResolve(int durationTicks) {
        // Passes the current character set, so a set given by an earlier call is kept.
        return scrambleResolve(durationTicks, scrambleCharacters);
    }

    public AnimatedText scrambleResolve(int durationTicks, String characters) {
        // Any call enables scrambling, because the clamp to 0 or more keeps the value off the
        // negative range that means disabled.
        this.scrambleTicks = Math.max(0, durationTicks);
        // A null or empty set would leave nothing to pick from, so the previous set is kept
        // instead.
        if (characters != null && !characters.isEmpty()) {
            this.scrambleCharacters = characters;
        }
        return this;
    }

    /**
     * 文字範囲ごとのグラデーション。
     */
    public AnimatedText rangeGradient(int start, int end, List<Integer> pointColors) {
        // Uses the same null filtering and empty check as gradient(List), but stores the result as
        // a RangeStyle with no position effects instead of a whole-text effect.
        List<Integer> normalizedPointColors = new ArrayList<>();
        if (pointColors != null) {
            for (Integer pointColor : pointColors) {
                if (pointColor != null) {
                    normalizedPointColors.add(withOpaqueAlpha(pointColor));
                }
            }
        }
        if (normalizedPointColors.isEmpty()) {
            return this;
        }
        rangeStyles.add(new RangeStyle(new TextRange(start, end), List.of(),
                List.of(rangeGradientEffect(normalizedPointColors))));
        return this;
    }

    /**
     * Two colors give a GradientEffect; every other count, including one, gives a
     * MultiGradientEffect.
     */
    private static ColorEffect rangeGradientEffect(List<Integer> pointColors) {
        return pointColors.size() == 2
                ? new GradientEffect(pointColors.get(0), pointColors.get(1))
                : new MultiGradientEffect(pointColors);
    }

    /**
     * 文字範囲にエフェクトを重ねる記法。
     * {@code .range(0, 4).gradient(0xFF0000, 0x123456).range(5, 10).wave(1, 1, 1)} のように chain できる。
     */
    public Range range(int start, int end) {
        // Each call returns a new Range bound to this instance; its methods return this instance
        // so the chain can continue.
        return new Range(this, new TextRange(start, end));
    }

    public String text() {
        return text;
    }

    public List<PositionEffect> positionEffects() {
        // Returns the live list, not a copy, so changes made through it alter this text's
        // animation.
        return positionEffects;
    }

    public List<ColorEffect> colorEffects() {
        return colorEffects;
    }

    public List<RangeStyle> rangeStyles() {
        return rangeStyles;
    }

    public int baseColor() {
        return baseColor;
    }

    public float rotationDegrees() {
        return rotationDegrees;
    }

    public int revealDelayTicks() {
        return revealDelayTicks;
    }

    public int revealStartTicks() {
        return revealStartTicks;
    }

    public int outlineColor() {
        return outlineColor;
    }

    public int outlineRadius() {
        return outlineRadius;
    }

    public int glowColor() {
        return glowColor;
    }

    public int glowRadius() {
        return glowRadius;
    }

    public float circleRadius() {
        return circleRadius;
    }

    public float circleStartAngle() {
        return circleStartAngle;
    }

    public int scrambleTicks() {
        return scrambleTicks;
    }

    public String scrambleCharacters() {
        return scrambleCharacters;
    }

    /**
     * Uses the font held in field f_91062_ of the instance from Minecraft.m_91087_, then measures
     * the plain string, whatever effects move the characters.
     */
    public int getWidth() {
        return getWidth(Minecraft.m_91087_().f_91062_);
    }
    public int getWidth(Font font) {
        return font.m_92895_(text);
    }

    /**
     * 文字範囲ごとのエフェクト（色と位置）を記録するレコード。
     * Range.wave() / gradient() や rangeGradient() がこれに append する。
     */
    public record RangeStyle(
            TextRange range,
            List<PositionEffect> positions,
            List<ColorEffect> colors) {
    }

    /**
     * 範囲指定付きfluent API。AnimatedText.range() の戻り値。
     * range と親の AnimatedText への参照を持ち、gradient / wave は
     * その範囲に対してエフェクトを追加する。
     */
    public static final class Range {
        /**
         * The effects are written into this owner's rangeStyles; the Range itself holds no
         * effects.
         */
        private final AnimatedText owner;
        private final TextRange range;

        private Range(AnimatedText owner, TextRange range) {
            this.owner = owner;
            this.range = range;
        }

        /**
         * Every call appends a separate RangeStyle, so two calls on the same range stack two
         * gradients. An empty array leaves the owner unchanged.
         */
        public AnimatedText gradient(int... pointColors) {
            List<Integer> normalizedPointColors = new ArrayList<>();
            for (int pointColor : pointColors) {
                normalizedPointColors.add(withOpaqueAlpha(pointColor));
            }
            if (normalizedPointColors.isEmpty()) {
                return owner;
            }
            owner.rangeStyles.add(new RangeStyle(
                    range,
                    List.of(),
                    List.of(rangeGradientEffect(normalizedPointColors))
            ));
            return owner;
        }

        /**
         * Adds a RangeStyle holding one WaveEffect and no color effects.
         */
        public AnimatedText wave(float amplitude, float speed, float phase) {
            owner.rangeStyles.add(new RangeStyle(
                    range,
                    List.of(new WaveEffect(amplitude, speed, phase)),
                    List.of()
            ));
            return owner;
        }

    }

    // ===== renderer entry point —— フレーム共有アニメーション時刻を内部で計算 =====

    public void render(GuiGraphics guiGraphics, int x, int y) {
        // Reads the shared clock, so every text drawn in the same frame sees the same time.
        float clockTime = animationTime();
        // Sets the start on the first draw (NaN) or when the clock falls below the stored start.
        // Without this, elapsed would stay clamped at 0 until the clock caught up again.
        if (!Float.isFinite(implicitAnimationStart) || clockTime < implicitAnimationStart) {
            implicitAnimationStart = clockTime;
        }
        // Example: a start of 100.0 and a clock of 101.5 give an elapsed time of 1.5. The max
        // guards against a negative value.
        AnimatedTextRenderer.render(guiGraphics, this, x, y,
                clockTime, Math.max(0.0F, clockTime - implicitAnimationStart));
    }

    /**
     * 外部からアニメーション時刻を明示して描画（複数テキストを同じ時刻基準で見たい場合に便利）。
     */
    public void render(GuiGraphics guiGraphics, int x, int y, float time) {
        // Leaves implicitAnimationStart untouched and calls the renderer overload that takes no
        // elapsed value.
        AnimatedTextRenderer.render(guiGraphics, this, x, y, time);
    }

    /**
     * 開始からの経過時間も明示して描画する。
     */
    public void render(GuiGraphics guiGraphics, int x, int y, float time, float elapsedSinceStart) {
        AnimatedTextRenderer.render(guiGraphics, this, x, y, time, elapsedSinceStart);
    }

    private static float animationTime() {
        Minecraft minecraft = Minecraft.m_91087_();
        // When f_91073_ is null, the count comes from f_91065_ through m_93079_; otherwise it
        // comes from f_91073_.m_46467_.
        long gameTime = minecraft.f_91073_ == null
                ? minecraft.f_91065_.m_93079_()
                : minecraft.f_91073_.m_46467_();
        // Dividing by 20 turns counts into time units: 200 becomes 10.0.
        return gameTime / 20.0F;
    }

    private static int withOpaqueAlpha(int color) {
        // Only a zero alpha byte is replaced. 0x123456 becomes 0xFF123456, while 0x01123456 is
        // kept as given, almost transparent.
        return (color & 0xFF000000) == 0 ? 0xFF000000 | color : color;
    }
}
