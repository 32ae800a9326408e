package com.ralverel.assistant.activity;

import java.util.ArrayList;

import u62bufeabufeadu633.ufeddu628u640u642_2;

/**
 * Carries ArrayList<String> at runtime through its superclass.
 */
public final class StringListTypeToken extends ufeddu628u640u642_2<ArrayList<String>> {
}
