// Stand-in for the ads SDK's flag payload value type.
package data;

public class Payload {
}
