/*
 * Mutable holder for three string values, each starting as "0".
 */
package chatroom.model;

public class TripleValueHolder {
	public String first = "0";
	public String second = "0";
	public String third = "0";
}
