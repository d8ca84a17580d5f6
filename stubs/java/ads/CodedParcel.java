// Stand-in for a parcel type of the ads SDK that androidx.activity.result.SharedParcelCreator reads.
package ads;

public final class CodedParcel {
    public final int extraInt;
    public final int firstInt;
    public final int secondInt;
    public final String text;

    public CodedParcel(int extraInt, int firstInt, int secondInt, String text) {
        this.extraInt = extraInt;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.text = text;
    }
}
