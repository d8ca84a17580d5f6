package app.files;

public final class PlaceholderCallback implements a2.b_2{
    /**
     * The int argument is ignored.
     */
    public PlaceholderCallback(final int i){
    }
}
