/*
 * Initialization-complete listener whose constructor takes an int and stores nothing.
 */
package app.files;

public final class PlaceholderCallback implements ads.OnInitializationCompleteListener{
    public PlaceholderCallback(final int i){
    }
}
