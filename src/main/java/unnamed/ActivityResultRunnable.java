/*
 * Deferred task that hands one activity result back to its receiver when run. The kind value
 * chooses how target and payload are read, and all four values are fixed at construction.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

public final class ActivityResultRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final int requestCode;
    public final Object payload;

    /**
     * The argument order is requestCode, kind, target, payload, which differs from the field
     * order, so callers must match it.
     */
    public ActivityResultRunnable(int requestCode, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.requestCode = requestCode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        int requestCode = this.requestCode;
        Object target = this.target;
        int kind = this.kind;
        switch (kind) {
            // Kind 0 expects a ResultCallback target and a SendIntentException payload, or the
            // casts throw ClassCastException; the callback gets result code 0
            // (Activity.RESULT_CANCELED) and an intent carrying the exception.
            case 0:
                ResultCallback callback = (ResultCallback) target;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) payload;

                Intent fillInIntent = new Intent()
                    .setAction(
                        "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        exception);

                callback.onResult(requestCode, 0, fillInIntent);
                break;
            // Every other kind treats target as a Dispatcher and passes the payload unchanged to
            // its results under the same request code.
            default:
                Dispatcher dispatcher = (Dispatcher) target;
                dispatcher.results.deliver(requestCode, payload);
                break;
        }
    }
}
