package io.rong.imlib.model;

/** A conversation tag. */
public class TagInfo {
}
