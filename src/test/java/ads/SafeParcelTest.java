/*
 * Robolectric tests for parcel encoding. Values are written with writeToParcel or SafeParcelWriter
 * and read back through their creators, and every read must consume the whole parcel. Tagged
 * blocks are shown to match fields by id whatever their order, to skip unknown ids, and to be
 * rejected when the block size or a field size does not match.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.SharedParcelCreator;

import app.parcel.EventParcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parcels.TimedParcel;
import serialization.SafeParcelWriter;
import util.Preconditions;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {
    /**
     * Rewinds, reads one value, and asserts that the read ended at the parcel's end, so any byte
     * left over or read past fails the test.
     */
    private static <T> T readBack(Parcel parcel, Parcelable.Creator<T> creator) {
        parcel.setDataPosition(0);
        T value = creator.createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        return value;
    }

    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        return readBack(parcel, creator);
    }

    @Test
    public void parcelablesComeBackThroughTheirCreators() {
        ParcelableAdInfo info = roundTrip(new ParcelableAdInfo("banner", true, 7, "label"), ParcelableAdInfo.CREATOR);
        assertEquals("banner", info.name);
        assertTrue(info.enabled);
        assertEquals(7, info.value);
        assertEquals("label", info.label);
        // Null strings survive the round trip as null, not as empty strings.
        ParcelableAdInfo empty = roundTrip(new ParcelableAdInfo(null, false, 0, null), ParcelableAdInfo.CREATOR);
        assertNull(empty.name);
        assertNull(empty.label);

        assertEquals(new ParcelableKeyValue("key", 3), roundTrip(new ParcelableKeyValue("key", 3), ParcelableKeyValue.CREATOR));

        // Only major and minor are given; the version name is derived as "afma-sdk-a-v23.1.0", and
        // showAds is true and debugMode false by default.
        SdkVersion version = roundTrip(new SdkVersion(23, 1), SdkVersion.CREATOR);
        assertEquals("afma-sdk-a-v23.1.0", version.versionName);
        assertEquals(23, version.major);
        assertEquals(1, version.minor);
        assertTrue(version.showAds);
        assertFalse(version.debugMode);

        Bundle params = new Bundle();
        params.putString("amount", "120");
        // A null value and a bundle of params must both come back intact.
        EventParcel event = roundTrip(new EventParcel(1000L, 2000L, true, "loan_added", "app", null, params, "id"),
                EventParcel.CREATOR);
        assertEquals(1000L, event.timestampMillis);
        assertEquals(2000L, event.elapsedMillis);
        assertTrue(event.enabled);
        assertEquals("loan_added", event.name);
        assertEquals("app", event.origin);
        assertNull(event.value);
        assertEquals("120", event.params.getString("amount"));
        assertEquals("id", event.appId);
    }

    @Test
    public void taggedBlockReadsItsFieldsAndSkipsUnknownOnes() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader returns where the block body starts; the block size is kept in the
        // four bytes just before it and is filled in by finishObjectHeader.
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 2, 6);
        // Ids 99 and 98 are not fields of the target type and must be skipped by their sizes.
        SafeParcelWriter.writeString(parcel, 99, "unknown");
        SafeParcelWriter.writeString(parcel, 3, "text");
        SafeParcelWriter.writeInt(parcel, 98, 1);
        // Hand-built field header with size 8 in the upper 16 bits and id 4 in the lower, followed
        // by the long it describes.
        parcel.writeInt(8 << 16 | 4);
        parcel.writeLong(1234L);
        // Field 1 is written last to show that fields are matched by id, not by position.
        SafeParcelWriter.writeInt(parcel, 1, 5);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // The creator's number picks the type that is built: 23 gives a TimedParcel and 28 a
        // KeyedBundleParcel.
        TimedParcel timed = (TimedParcel) readBack(parcel, new SharedParcelCreator(23));
        assertEquals(5, timed.firstInt);
        assertEquals(6, timed.secondInt);
        assertEquals("text", timed.text);
        assertEquals(1234L, timed.longValue);

        parcel = Parcel.obtain();
        start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        Bundle bundle = new Bundle();
        bundle.putInt("n", 1);
        SafeParcelWriter.writeBundle(parcel, 2, bundle);
        SafeParcelWriter.writeString(parcel, 1, "key");
        SafeParcelWriter.finishObjectHeader(parcel, start);
        KeyedBundleParcel keyed = (KeyedBundleParcel) readBack(parcel, new SharedParcelCreator(28));
        assertEquals("key", keyed.key);
        assertEquals(1, keyed.bundle.getInt("n"));
    }

    @Test
    public void blockThatDoesNotEndWhereItsHeaderSaysIsRejected() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, "a");
        SafeParcelWriter.writeString(parcel, 2, "b");
        SafeParcelWriter.finishObjectHeader(parcel, start);
        int size = parcel.dataSize() - start;
        // Overwrites the size slot at start - 4 with a size 4 bytes too small or too large. Either
        // mismatch makes the read throw ParseException.
        for (int wrong : new int[] {size - 4, size + 4}) {
            parcel.setDataPosition(start - 4);
            parcel.writeInt(wrong);
            parcel.setDataPosition(0);
            assertThrows(Preconditions.ParseException.class, () -> new SharedParcelCreator(14).createFromParcel(parcel));
        }

        // Field 4 is written here as a 4-byte int, but creator 23 reads it as a long, so the size
        // check rejects it.
        Parcel shortLong = Parcel.obtain();
        start = SafeParcelWriter.beginObjectHeader(shortLong, 20293);
        SafeParcelWriter.writeInt(shortLong, 4, 1);
        SafeParcelWriter.finishObjectHeader(shortLong, start);
        shortLong.setDataPosition(0);
        assertThrows(Preconditions.ParseException.class, () -> new SharedParcelCreator(23).createFromParcel(shortLong));
    }
}
