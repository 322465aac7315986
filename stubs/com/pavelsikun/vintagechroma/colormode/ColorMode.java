package com.pavelsikun.vintagechroma.colormode;

/**
 * Stand-in for VintageChroma's ColorMode: the channels a ChromaDialog offers (red, green, blue;
 * the picked colour is opaque).
 */
public enum ColorMode { RGB }
