// Stand-in for the ads SDK's log chunking setup: the splitter long messages go through.
package ads;

public final class LogConfig {
    public final DefaultSplitter splitter;

    public LogConfig(DefaultSplitter splitter) {
        this.splitter = splitter;
    }
}
