/*
 * A serializable plugin contract: initialize takes a Context and a NativeObject, and invokeScript
 * turns a target, an action and params into a result map.
 */
package io.rong.imlib;

import android.content.Context;

import java.io.Serializable;
import java.util.Map;

public abstract interface ScriptPlugin extends Serializable
{
  public abstract Map invokeScript(String target, String action, Map params, NativeObject nativeObject);

  public abstract void initialize(Context context, NativeObject nativeObject);
}
