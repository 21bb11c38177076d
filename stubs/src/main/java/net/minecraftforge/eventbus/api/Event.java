// Stand-in for Forge's Event: cancelation and the result values.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCancelable() {
        // Always false here, while Forge checks the @Cancelable annotation.
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException("Attempted to cancel an uncancelable event " + getClass().getName());
        }
        this.canceled = canceled;
    }

    public enum Result {
        DENY,
        DEFAULT,
        ALLOW
    }
}
