package io.rong.imlib.model;

/** Options of a history query. */
public class HistoryMessageOption {
}
