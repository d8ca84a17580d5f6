// Stand-in for the ads SDK's null checks (the same as util.Preconditions).
package checks;

public class Preconditions extends util.Preconditions {
}
