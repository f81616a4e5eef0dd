/*
 * Two positions, BEHIND and FRONT, each given an integer id at construction.
 */
package io.rong.imlib;

public enum PositionType {
  BEHIND(0), FRONT(1);

  PositionType(int id) {
  }
}
