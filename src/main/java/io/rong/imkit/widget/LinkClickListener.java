/*
 * Receives a tapped link's URL, possibly null; returning true consumes the click.
 */
package io.rong.imkit.widget;

public interface LinkClickListener {
    public boolean onLinkClick(String url);
}
