/*
 * Maps member-change kinds to int codes and back; ADD, with code 1, is the only kind.
 */
package app.call;

/**
 * Kind of change a ModifyMemberMessage carries.
 */
public enum ModifyMemberType {
    MODIFY_MEM_TYPE_ADD(1);

    private final int value;

    ModifyMemberType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Every value, including unknown ones, gives MODIFY_MEM_TYPE_ADD.
     */
    public static ModifyMemberType fromValue(int value) {
        return MODIFY_MEM_TYPE_ADD;
    }
}
