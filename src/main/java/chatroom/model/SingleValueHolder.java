/*
 * Mutable holder for one string value, starting as "0".
 */
package chatroom.model;

public class SingleValueHolder {
	public String value = "0";
}
