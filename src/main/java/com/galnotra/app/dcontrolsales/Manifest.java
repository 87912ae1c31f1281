/*
 * Holds the custom permission name used for JPush messages.
 */
package com.galnotra.app.dcontrolsales;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.galnotra.app.dcontrolsales.permission.JPUSH_MESSAGE";
  }
}
