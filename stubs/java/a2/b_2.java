// Stand-in for the ads SDK's initialization listener.
package a2;

public interface b_2 {
}
