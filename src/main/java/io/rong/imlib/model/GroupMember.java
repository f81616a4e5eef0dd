package io.rong.imlib.model;

/** A member of a group. */
public class GroupMember {
}
