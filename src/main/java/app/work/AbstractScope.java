package app.work;

public abstract class AbstractScope extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.Function {
    protected AbstractScope() {
        // Every subclass passes zero and null for all base constructor arguments.
        super(0, null, null, null, 0);
    }
}
