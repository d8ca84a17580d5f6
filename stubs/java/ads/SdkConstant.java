// Stand-in for the ads SDK's registered flag (id or type, name, value).
package ads;

public final class SdkConstant extends FlagDefinition {
    public SdkConstant(String name, Object value, int type) {
        super(type, name, value);
    }

    public SdkConstant(int id, String name, Boolean defaultValue) {
        super(id, name, defaultValue);
    }
}
