/*
 * Integer IDs for bindable properties. The binding classes compare a header change against _all
 * (0) to decide whether to mark themselves dirty.
 */
package com.dalrarel;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int model = 2;
}
