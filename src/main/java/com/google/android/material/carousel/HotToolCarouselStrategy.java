package com.google.android.material.carousel;

/** The app's carousel strategy for the hot tools: one large item with a small peek of the next. */
public class HotToolCarouselStrategy extends HeroCarouselStrategy {
}
