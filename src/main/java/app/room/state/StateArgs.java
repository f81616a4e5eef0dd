/*
 * Wraps a message's obj for typed reads: getPayload returns it whole, and getArg reads one
 * position when it is an Object[]. Casts are unchecked, so a wrong type fails only where the
 * caller uses the value.
 */
package app.room.state;

public class StateArgs {
    
    private Object payload;
    
    public StateArgs(Object payload) {
        this.payload = payload;
    }

    public <T> T getPayload() {
        return (T)payload;
    }
    
    public <T> T getArg(int argIndex) {
        return this.getArgOrDefault(argIndex, null);
    }

    public <T> T getArgOrDefault(int argIndex, final T defaultVal) {
        // A null payload, a non-array payload or an index past the end yields defaultVal, which is
        // null for getArg.
        if (this.payload == null) {
            return defaultVal;
        }
        
        if ((this.payload instanceof Object[])) {
            Object[] payloadArgs = (Object[])this.payload;
            // A negative index passes this check and throws ArrayIndexOutOfBoundsException.
            if (argIndex >= payloadArgs.length) {
                return defaultVal;
            }
            return (T)payloadArgs[argIndex];
        } else {
            return defaultVal;
        }
    }
}
