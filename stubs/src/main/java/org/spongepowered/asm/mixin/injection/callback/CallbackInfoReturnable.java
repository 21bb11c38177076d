// Stand-in for Mixin's CallbackInfoReturnable: the return value a handler reads and may replace.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R returnValue;

    public CallbackInfoReturnable(String name, boolean cancellable, R returnValue) {
        super(name, cancellable);
        this.returnValue = returnValue;
    }

    public R getReturnValue() {
        return returnValue;
    }

    public double getReturnValueD() {
        return (Double) returnValue;
    }

    public void setReturnValue(R returnValue) {
        this.returnValue = returnValue;
    }
}
