// Stand-in for the ads SDK's log chunking setup: the splitter long messages go through.
package ads;

public final class LogConfig {
    public final f1.DefaultSplitter splitter;

    public LogConfig(f1.DefaultSplitter splitter) {
        this.splitter = splitter;
    }
}
