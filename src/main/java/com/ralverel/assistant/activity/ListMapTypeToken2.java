package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import u62bufeabufeadu633.ufeddu628u640u642_2;

/**
 * Carries ArrayList<HashMap<String, Object>> at runtime through its superclass.
 */
public final class ListMapTypeToken2 extends ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {

}
