package io.rong.imlib.model;

/** A conversation found by a search. */
public class SearchResult {
}
