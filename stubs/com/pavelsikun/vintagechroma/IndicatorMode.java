package com.pavelsikun.vintagechroma;

/**
 * Stand-in for VintageChroma's IndicatorMode: how a ChromaDialog writes channel values (decimal).
 */
public enum IndicatorMode { DECIMAL }
