package com.ralverel.assistant.activity;

import java.util.HashMap;

import u62bufeabufeadu633.ufeddu628u640u642_2;

/**
 * Carries the generic type HashMap<String, Object> at runtime through its superclass.
 */
public final class HashMapTypeTokenE extends ufeddu628u640u642_2<HashMap<String, Object>> {
}
