// Stand-in for the SDKs' object wrapper under another name; see wrappers.ObjectWrapper.
package p2;

public class ObjectWrapperHelper extends wrappers.ObjectWrapper {
    public ObjectWrapperHelper(Object value) {
        super(value);
    }
}
