/*
 * Turns telephony phone-state broadcasts into six call-event hooks for subclasses. onReceive maps
 * the intent's "state" extra to a TelephonyManager state and passes it to onPhoneStateChanged.
 * That method picks the event from the previous state and from whether the current call was
 * incoming. lastState and incoming live in this instance, so the transitions depend on one object
 * seeing successive broadcasts.
 */
package app.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

public abstract class PhoneStateReceiver extends BroadcastReceiver {

    /**
     * Set on ringing or on answering and cleared when an outgoing call starts; it is read only
     * when the phone goes idle after being off-hook.
     */
    private boolean incoming;
    /**
     * Starts at 0, which is CALL_STATE_IDLE, so a first idle broadcast is treated as no change.
     */
    private int lastState = 0;

    protected abstract void onIncomingAnswered(Context context);

    protected abstract void onIncomingEnded(Context context);

    protected abstract void onIncomingRinging(Context context);

    protected abstract void onMissedCall(Context context);

    protected abstract void onOutgoingEnded(Context context);

    protected abstract void onOutgoingStarted(Context context);

    /**
     * 当电话状态改变时调用
     * @param context 上下文对象
     * @param newState 通电话新状态
     */
    public void onPhoneStateChanged(Context context, int newState) {
        // 状态无改变返回
        if (lastState == newState) {
            return;
        }

        // Example sequences: RINGING, OFFHOOK, IDLE calls onIncomingRinging, onIncomingAnswered,
        // then onIncomingEnded. IDLE, OFFHOOK, IDLE calls onOutgoingStarted, then onOutgoingEnded.
        // RINGING, IDLE calls onIncomingRinging, then onMissedCall.
        switch (newState) {
            case TelephonyManager.CALL_STATE_RINGING:
                incoming = true;
                onIncomingRinging(context);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // 有可能是接听来电
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    incoming = true;
                    onIncomingAnswered(context);
                } else {
                    // 呼出电话
                    incoming = false;
                    onOutgoingStarted(context);
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                // Checked before incoming, so a call that rang and was never answered counts as
                // missed rather than as an ended incoming call.
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    // 响铃后未接听或拒接
                    onMissedCall(context);
                } else if (incoming) {
                    // 来电结束
                    onIncomingEnded(context);
                } else {
                    // 去电结束
                    onOutgoingEnded(context);
                }
                break;
        }
        // Updated only after the hooks run, so each case sees the previous state; any other int
        // skips the switch but is still stored.
        lastState = newState;
    }

    // 监听手机电话状态变化
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            // 去电广播不处理
        } else {
            // 电话状态的监听
            // 电话状态信息
            String state = intent.getExtras().getString("state");
            // A state string that matches none of the three constants is treated as IDLE.
            int newState = TelephonyManager.CALL_STATE_IDLE;
            if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                newState = TelephonyManager.CALL_STATE_IDLE;
            } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                newState = TelephonyManager.CALL_STATE_OFFHOOK;
            } else if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                newState = TelephonyManager.CALL_STATE_RINGING;
            }
            onPhoneStateChanged(context, newState);
        }
    }
}
