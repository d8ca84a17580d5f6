// Stand-in for the ads SDK's binder stub base under its other name; see BinderStub.
package ads;

public abstract class RemoteStub extends BinderStub {
    public RemoteStub(String descriptor) {
        super(descriptor);
    }
}
