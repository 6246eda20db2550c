package com.valnorel.watelib.effect;

/** Wave shapes for generic motion. */
public enum Waveform { SINE, TRIANGLE, SQUARE, SAW, SMOOTHSTEP }
