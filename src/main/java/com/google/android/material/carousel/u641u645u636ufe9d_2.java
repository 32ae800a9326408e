package com.google.android.material.carousel;

/** The app's carousel strategy for the hot tools: one large item with a small peek of the next. */
public class u641u645u636ufe9d_2 extends HeroCarouselStrategy {
}
