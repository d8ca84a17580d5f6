/*
 * A single Parcelable.Creator serves many parcelable classes, and the int given to the constructor
 * picks the class that both methods handle. createFromParcel switches on that int. Most of 0 to 11
 * pass the parcel to the target's Parcel constructor, and 1 reads an IntentSender, an Intent and
 * two ints inline. From 12 up, each branch walks a block of tagged fields, then calls the target
 * constructor. A tagged branch reads the block's end, dispatches each header by field id to a
 * Preconditions reader or skipper, then checks the end. Nested values go through the nested
 * class's CREATOR, and newArray returns a typed array for the same int.
 */
package androidx.activity.result;

import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.o0_2;
import androidx.versionedparcelable.ParcelImpl;

import ads.CodedParcel;
import ads.KeyedBundleParcel;
import ads.OptionsParcel;
import ads.ParcelableAdInfo;

import binder.BinderPairParcel;
import binder.BinderParcel;

import java.util.ArrayList;

import parcels.ChainedParcel;
import parcels.FlagsParcel;
import parcels.GroupParcel;
import parcels.IntHolderParcel;
import parcels.IntPairParcel;
import parcels.IntPairTextParcel;
import parcels.IntParcel;
import parcels.RecordParcel;
import parcels.RequestParcel;
import parcels.StringPairParcel;
import parcels.TextParcel;
import parcels.TimedParcel;

import state.ParcelState;

import util.Preconditions;

import viewstate.ItemState;
import viewstate.LayoutState;
import viewstate.ViewState;

/**
 * One creator shared by many parcelable types, chosen by the value in type. createFromParcel and
 * newArray must map each value to the same type, or arrays built for a type would not hold the
 * objects read for it.
 */
public final class SharedParcelCreator implements Parcelable.Creator {

    // Selects which parcelable type this creator builds.
    public final int type;

    /**
     * Any int is accepted. Values outside 0 to 28, including negatives, fall through to the
     * default branches and build CodedParcel.
     */
    public SharedParcelCreator(int type) {
        // The value sits in a final field, so one instance answers every createFromParcel and
        // newArray call for the same class. A creator for another class needs its own instance.
        this.type = type;
    }

    /**
     * Cases 0 to 11 hand the whole parcel to the target constructor. Cases 12 onward decode a
     * field-tagged block here, so the field ids below must match whatever wrote the block.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each branch returns its object directly, so no case falls through into the next one.
        switch (this.type) {
            case 0:
                // The ActivityResult constructor does all of the reading from the parcel's current
                // position; nothing is checked here first.
                return new ActivityResult(parcel);
            case 1: {
                // Reads must follow the write order: sender, then intent, then two ints. Only the
                // sender is checked for null; a null intent is passed on as it is.
                Preconditions.checkNotNullParameter(parcel, "inParcel");
                // Each readParcelable gets the loader of the class it expects: IntentSender's
                // here, and Intent's for the next read. This lets the platform find that class
                // when rebuilding the object.
                Parcelable sender = parcel.readParcelable(IntentSender.class.getClassLoader());
                // The check runs before the intent and the ints are read, so a rejected sender
                // stops the read with the rest of the fields still unconsumed.
                Preconditions.checkNotNull(sender);
                // Java evaluates arguments left to right, so the intent is read before the first
                // int and that int before the second. Reordering these constructor arguments would
                // therefore change the read order as well.
                return new IntentSenderRequest((IntentSender) sender, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 2:
                // w0_2 reads its own fields through its Parcel constructor, so the layout it
                // expects is defined there and not in this creator.
                return new w0_2(parcel);
            case 3:
                return new ParcelState(parcel);
            case 4:
                // b_2 is written with its full package name because nothing in the import list
                // covers it.
                return new androidx.fragment.app.b_2(parcel);
            case 5:
                return new h0_2(parcel);
            case 6:
                return new l0_2(parcel);
            case 7:
                return new o0_2(parcel);
            case 8:
                return new ViewState(parcel);
            case 9:
                return new LayoutState(parcel);
            case 10:
                return new ItemState(parcel);
            case 11:
                // ParcelImpl comes from the versionedparcelable library, so its layout is that
                // library's and separate from the tagged blocks handled below.
                return new ParcelImpl(parcel);
            case 12: {
                // Field-tagged objects: each header holds the field id in its low 16 bits.
                boolean flag = false;
                IBinder binder = null;
                // The returned value is an absolute parcel position where this object's block
                // ends. Every loop below compares dataPosition against it, so it must be read
                // before any field header.
                int end = Preconditions.validateObjectHeader(parcel);
                // Rules shared by every tagged loop here: a field that never appears keeps its
                // default (false, null or 0); a repeated id overwrites the earlier value; an id
                // with no branch is skipped, so a writer that adds fields can still be read.
                while (parcel.dataPosition() < end) {
                    // The header is passed to every reader and skipper below, which use it to work
                    // out how many bytes the field spans.
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits as an unsigned value. For
                    // example, a header of 0x00240002 gives field 2, whatever sits in the upper
                    // half.
                    char field = (char) header;
                    if (field == 1) {
                        flag = Preconditions.readBoolean(parcel, header);
                    } else if (field != 2) {
                        // With the test inverted, every id except 1 and 2 reaches the skip, and id
                        // 2 falls to the final else.
                        Preconditions.skipUnknownField(parcel, header);
                    } else {
                        binder = Preconditions.readBinder(parcel, header);
                    }
                }
                // Called only after the loop has stopped at or beyond end, so the position is
                // checked once the whole block is consumed.
                Preconditions.ensureAtEnd(parcel, end);
                // Arguments follow id order: the flag from id 1, then the binder from id 2.
                return new BinderParcel(flag, binder);
            }
            case 13: {
                boolean flag = false;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                // Same layout as case 12 with one more binder under id 3; ids 2 and 3 fill
                // different slots, so swapping them swaps the binders.
                int end = Preconditions.validateObjectHeader(parcel);
                // Each pass consumes one whole field, header and body, so the loop stops once the
                // position reaches or passes end.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        flag = Preconditions.readBoolean(parcel, header);
                    } else if (field == 2) {
                        firstBinder = Preconditions.readBinder(parcel, header);
                    } else if (field != 3) {
                        Preconditions.skipUnknownField(parcel, header);
                    } else {
                        secondBinder = Preconditions.readBinder(parcel, header);
                    }
                }
                Preconditions.ensureAtEnd(parcel, end);
                // The constructor takes ids 1, 2 and 3 in order. A block carrying only id 3 gives
                // a null first binder and a set second one.
                return new BinderPairParcel(flag, firstBinder, secondBinder);
            }
            case 14: {
                // Here end is read before the locals are declared. Nothing reads the parcel in
                // between, so the effect is the same as in cases 12 and 13.
                int end = Preconditions.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstString = Preconditions.readString(parcel, header);
                    } else if (field != 2) {
                        Preconditions.skipUnknownField(parcel, header);
                    } else {
                        secondString = Preconditions.readString(parcel, header);
                    }
                }
                Preconditions.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 and 2.
                return new StringPairParcel(firstString, secondString);
            }
            case 15: {
                int end = Preconditions.validateObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 2 is read. A value written under id 1 is skipped and the result
                    // holds 0.
                    if (((char) header) != 2) {
                        Preconditions.skipUnknownField(parcel, header);
                    } else {
                        value = Preconditions.readInt(parcel, header);
                    }
                }
                Preconditions.ensureAtEnd(parcel, end);
                return new IntParcel(value);
            }
            case 16: {
                int end = Preconditions.validateObjectHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Ids 1 and 2 are both ints in separate slots. A writer that swaps them swaps
                    // the two values without any error here.
                    if (field == 1) {
                        firstInt = Preconditions.readInt(parcel, header);
                    } else if (field == 2) {
                        secondInt = Preconditions.readInt(parcel, header);
                    } else if (field != 3) {
                        Preconditions.skipUnknownField(parcel, header);
                    } else {
                        text = Preconditions.readString(parcel, header);
                    }
                }
                Preconditions.ensureAtEnd(parcel, end);
                // Arguments follow ids 1, 2 and 3.
                return new IntPairTextParcel(firstInt, secondInt, text);
            }
            case 17: {
                int end = Preconditions.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                IBinder binder = null;
                ChainedParcel nested = null;
                // code takes id 1 even though it is declared last among the locals.
                int code = 0;
                // Id 4 holds another ChainedParcel read through its own creator, so each nested
                // level adds one more recursive read before this loop resumes.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        code = Preconditions.readInt(parcel, header);
                    } else if (field == 2) {
                        firstString = Preconditions.readString(parcel, header);
                    } else if (field == 3) {
                        secondString = Preconditions.readString(parcel, header);
                    } else if (field == 4) {
                        // With no id 4 the nested slot stays null, which is where a chain of these
                        // objects stops.
                        nested = (ChainedParcel) Preconditions.readParcelable(parcel, header, ChainedParcel.CREATOR);
                    } else if (field != 5) {
                        Preconditions.skipUnknownField(parcel, header);
                    } else {
                        binder = Preconditions.readBinder(parcel, header);
                    }
                }
                Preconditions.ensureAtEnd(parcel, end);
                // Arguments run in id order: code from 1, the strings from 2 and 3, nested from 4,
                // and the binder from 5.
                return new ChainedParcel(code, firstString, secondString, nested, binder);
            }
            case 18: {
                int end = Preconditions.validateObjectHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstInt = Preconditions.readInt(parcel, header);
                    } else if (field != 2) {
                        Preconditions.skipUnknownField(parcel, header);
                    } else {
                        secondInt = Preconditions.readInt(parcel, header);
                    }
                }
                Preconditions.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 and 2. The block has the same shape as case 16 without
                // its id 3 text.
                return new IntPairParcel(firstInt, secondInt);
            }
            case 19: {
                int end = Preconditions.validateObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 15 carries the text; ids 1 to 14 are skipped, and the text stays
                    // null if 15 is absent.
                    if (((char) header) != 15) {
                        Preconditions.skipUnknownField(parcel, header);
                    } else {
                        text = Preconditions.readString(parcel, header);
                    }
                }
                Preconditions.ensureAtEnd(parcel, end);
                // TextParcel is also nested under id 10 of case 21's block, where it is read
                // through TextParcel.CREATOR.
                return new TextParcel(text);
            }
            case 20: {
                int end = Preconditions.validateObjectHeader(parcel);
                // All three flags start false, so a block with no fields at all yields three false
                // values.
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                // Ids start at 2 here; anything tagged 1 is skipped.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        firstFlag = Preconditions.readBoolean(parcel, header);
                    } else if (field == 3) {
                        secondFlag = Preconditions.readBoolean(parcel, header);
                    } else if (field != 4) {
                        Preconditions.skipUnknownField(parcel, header);
                    } else {
                        thirdFlag = Preconditions.readBoolean(parcel, header);
                    }
                }
                Preconditions.ensureAtEnd(parcel, end);
                // Arguments follow ids 2, 3 and 4. Case 26 nests this class under its id 6.
                return new FlagsParcel(firstFlag, secondFlag, thirdFlag);
            }
            case 21: {
                // The block is large, but reading still stops at end. Fields may come in any
                // order, because each header selects its own slot.
                int end = Preconditions.validateObjectHeader(parcel);
                int firstInt = 0;
                long longValue = 0;
                Bundle firstBundle = null;
                int secondInt = 0;
                // The three lists are raw ArrayList, so their element types are whatever readList
                // yields.
                ArrayList firstList = null;
                boolean firstFlag = false;
                int thirdInt = 0;
                boolean secondFlag = false;
                String firstString = null;
                TextParcel textParcel = null;
                Location location = null;
                String secondString = null;
                Bundle secondBundle = null;
                Bundle thirdBundle = null;
                ArrayList secondList = null;
                String thirdString = null;
                String fourthString = null;
                boolean thirdFlag = false;
                StringPairParcel stringPair = null;
                int fourthInt = 0;
                String fifthString = null;
                ArrayList thirdList = null;
                int fifthInt = 0;
                String sixthString = null;
                // Ids 1 to 24 map one-to-one onto the locals; every other id goes to the default
                // skip.
                while (parcel.dataPosition() < end) {
                    // A switch replaces the if chain used in the smaller cases. The behavior is
                    // the same: one branch per id, and the default skips the field.
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = Preconditions.readInt(parcel, header);
                            break;
                        case 2:
                            // A long takes 8 bytes, so the declared field size is checked against
                            // 8 before readLong. Without the check a shorter field would make
                            // readLong consume bytes of the next header.
                            Preconditions.ensureFieldSize(parcel, header, 8);
                            longValue = parcel.readLong();
                            break;
                        case 3:
                            // Ids 3, 13 and 14 each fill a separate Bundle slot, so a bundle
                            // written under the wrong id lands in the wrong constructor argument.
                            firstBundle = Preconditions.readBundle(parcel, header);
                            break;
                        case 4:
                            secondInt = Preconditions.readInt(parcel, header);
                            break;
                        case 5:
                            firstList = Preconditions.readList(parcel, header);
                            break;
                        case 6:
                            firstFlag = Preconditions.readBoolean(parcel, header);
                            break;
                        case 7:
                            thirdInt = Preconditions.readInt(parcel, header);
                            break;
                        case 8:
                            secondFlag = Preconditions.readBoolean(parcel, header);
                            break;
                        case 9:
                            firstString = Preconditions.readString(parcel, header);
                            break;
                        case 10:
                            // TextParcel is read through its CREATOR, so the nested block must
                            // have the layout that creator expects.
                            textParcel = (TextParcel) Preconditions.readParcelable(parcel, header, TextParcel.CREATOR);
                            break;
                        case 11:
                            // Location is a platform class and is rebuilt through the platform's
                            // own Location.CREATOR.
                            location = (Location) Preconditions.readParcelable(parcel, header, Location.CREATOR);
                            break;
                        case 12:
                            secondString = Preconditions.readString(parcel, header);
                            break;
                        case 13:
                            secondBundle = Preconditions.readBundle(parcel, header);
                            break;
                        case 14:
                            thirdBundle = Preconditions.readBundle(parcel, header);
                            break;
                        case 15:
                            secondList = Preconditions.readList(parcel, header);
                            break;
                        case 16:
                            thirdString = Preconditions.readString(parcel, header);
                            break;
                        case 17:
                            fourthString = Preconditions.readString(parcel, header);
                            break;
                        case 18:
                            thirdFlag = Preconditions.readBoolean(parcel, header);
                            break;
                        case 19:
                            // The nested StringPairParcel comes back through
                            // StringPairParcel.CREATOR and is cast to that type here.
                            stringPair = (StringPairParcel) Preconditions.readParcelable(parcel, header, StringPairParcel.CREATOR);
                            break;
                        case 20:
                            fourthInt = Preconditions.readInt(parcel, header);
                            break;
                        case 21:
                            fifthString = Preconditions.readString(parcel, header);
                            break;
                        case 22:
                            thirdList = Preconditions.readList(parcel, header);
                            break;
                        case 23:
                            fifthInt = Preconditions.readInt(parcel, header);
                            break;
                        case 24:
                            sixthString = Preconditions.readString(parcel, header);
                            break;
                        default:
                            // Id 0 and every id from 25 up reach this skip.
                            Preconditions.skipUnknownField(parcel, header);
                            break;
                    }
                }
                Preconditions.ensureAtEnd(parcel, end);
                // The constructor takes values in field-id order (1 to 24), not in the order the
                // locals are declared; keep that order when adding a field.
                return new RequestParcel(firstInt, longValue, firstBundle, secondInt, firstList, firstFlag, thirdInt, secondFlag, firstString, textParcel, location, secondString, secondBundle, thirdBundle, secondList, thirdString, fourthString, thirdFlag, stringPair, fourthInt, fifthString, thirdList, fifthInt, sixthString);
            }
            case 22: {
                int end = Preconditions.validateObjectHeader(parcel);
                String text = null;
                int firstInt = 0;
                int secondInt = 0;
                boolean firstFlag = false;
                int thirdInt = 0;
                int fourthInt = 0;
                // children stays null unless an id 8 field with a non-zero size appears.
                GroupParcel[] children = null;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                boolean sixthFlag = false;
                boolean seventhFlag = false;
                boolean eighthFlag = false;
                boolean ninthFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Id 1 has no branch here and is skipped, so the object's fields begin at id
                    // 2.
                    switch ((char) header) {
                        case 2:
                            text = Preconditions.readString(parcel, header);
                            break;
                        case 3:
                            firstInt = Preconditions.readInt(parcel, header);
                            break;
                        case 4:
                            secondInt = Preconditions.readInt(parcel, header);
                            break;
                        case 5:
                            firstFlag = Preconditions.readBoolean(parcel, header);
                            break;
                        case 6:
                            thirdInt = Preconditions.readInt(parcel, header);
                            break;
                        case 7:
                            fourthInt = Preconditions.readInt(parcel, header);
                            break;
                        case 8:
                            // The creator is GroupParcel's own, so each array element is built as
                            // a GroupParcel, which can itself carry children.
                            Parcelable.Creator<GroupParcel> creator = GroupParcel.CREATOR;
                            // The field size and the start position are taken before the array is
                            // built, so the position can be set from them afterwards.
                            int size = Preconditions.readFieldSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            // A field of size 0 encodes a null array rather than an empty one.
                            if (size != 0) {
                                // createTypedArray reads a length and then builds that many
                                // elements through the creator.
                                children = (GroupParcel[]) parcel.createTypedArray(creator);
                                // Jump to the declared end of the field whatever createTypedArray
                                // consumed. For a field of size 40 starting at position 100, the
                                // next header is read at 140.
                                parcel.setDataPosition(dataPosition + size);
                                // Without this reset, any bytes in the field beyond what
                                // createTypedArray read would be taken as the next header.
                                break;
                            } else {
                                // Cleared so that a later empty id 8 replaces an earlier array
                                // with null, matching the last-wins rule.
                                children = null;
                                break;
                            }
                        case 9:
                            // Ids 9 to 16 are eight flags in a row, each in its own slot.
                            secondFlag = Preconditions.readBoolean(parcel, header);
                            break;
                        case 10:
                            thirdFlag = Preconditions.readBoolean(parcel, header);
                            break;
                        case 11:
                            fourthFlag = Preconditions.readBoolean(parcel, header);
                            break;
                        case 12:
                            fifthFlag = Preconditions.readBoolean(parcel, header);
                            break;
                        case 13:
                            sixthFlag = Preconditions.readBoolean(parcel, header);
                            break;
                        case 14:
                            seventhFlag = Preconditions.readBoolean(parcel, header);
                            break;
                        case 15:
                            eighthFlag = Preconditions.readBoolean(parcel, header);
                            break;
                        case 16:
                            ninthFlag = Preconditions.readBoolean(parcel, header);
                            break;
                        default:
                            // Ids 0 and 1 and every id from 17 up reach this skip.
                            Preconditions.skipUnknownField(parcel, header);
                            break;
                    }
                }
                Preconditions.ensureAtEnd(parcel, end);
                // Arguments follow ids 2 to 16 in order.
                return new GroupParcel(text, firstInt, secondInt, firstFlag, thirdInt, fourthInt, children, secondFlag, thirdFlag, fourthFlag, fifthFlag, sixthFlag, seventhFlag, eighthFlag, ninthFlag);
            }
            case 23: {
                int end = Preconditions.validateObjectHeader(parcel);
                String text = null;
                long longValue = 0;
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Ids 1 and 2 are ints and id 3 is text, the same first three ids as case
                        // 16, with a long added under id 4.
                        firstInt = Preconditions.readInt(parcel, header);
                    } else if (field == 2) {
                        secondInt = Preconditions.readInt(parcel, header);
                    } else if (field == 3) {
                        text = Preconditions.readString(parcel, header);
                    } else if (field != 4) {
                        Preconditions.skipUnknownField(parcel, header);
                    } else {
                        // Long under id 4 gets the same 8-byte size check as the other long
                        // fields.
                        Preconditions.ensureFieldSize(parcel, header, 8);
                        longValue = parcel.readLong();
                    }
                }
                Preconditions.ensureAtEnd(parcel, end);
                // The constructor order differs from the id order: id 4's long comes last, id 3's
                // text third.
                return new TimedParcel(firstInt, secondInt, text, longValue);
            }
            case 24: {
                int end = Preconditions.validateObjectHeader(parcel);
                // The locals are declared in a different order from the ids. When editing, match
                // each case label to its local rather than to the declaration list.
                Bundle bundle = null;
                String thirdString = null;
                String fourthString = null;
                String secondString = null;
                ChainedParcel chained = null;
                String fifthString = null;
                long longValue = 0;
                String firstString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstString = Preconditions.readString(parcel, header);
                            break;
                        case 2:
                            Preconditions.ensureFieldSize(parcel, header, 8);
                            longValue = parcel.readLong();
                            break;
                        case 3:
                            // Id 3 nests a ChainedParcel, which can itself nest further
                            // ChainedParcel values.
                            chained = (ChainedParcel) Preconditions.readParcelable(parcel, header, ChainedParcel.CREATOR);
                            break;
                        case 4:
                            // Unlike case 21, this block has only one Bundle slot, under id 4.
                            bundle = Preconditions.readBundle(parcel, header);
                            break;
                        case 5:
                            secondString = Preconditions.readString(parcel, header);
                            break;
                        case 6:
                            thirdString = Preconditions.readString(parcel, header);
                            break;
                        case 7:
                            fourthString = Preconditions.readString(parcel, header);
                            break;
                        case 8:
                            fifthString = Preconditions.readString(parcel, header);
                            break;
                        default:
                            // Id 0 and every id from 9 up are skipped.
                            Preconditions.skipUnknownField(parcel, header);
                            break;
                    }
                }
                Preconditions.ensureAtEnd(parcel, end);
                // Constructor order here is id order, 1 to 8.
                return new RecordParcel(firstString, longValue, chained, bundle, secondString, thirdString, fourthString, fifthString);
            }
            case 25: {
                int end = Preconditions.validateObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Same layout as case 15: only id 2 is read, and the result is 0 when it is
                    // missing.
                    if (((char) header) != 2) {
                        Preconditions.skipUnknownField(parcel, header);
                    } else {
                        value = Preconditions.readInt(parcel, header);
                    }
                }
                Preconditions.ensureAtEnd(parcel, end);
                // The same block given to type 15 would give an IntParcel with the same value;
                // only the type value tells the two apart.
                return new IntHolderParcel(value);
            }
            case 26: {
                int end = Preconditions.validateObjectHeader(parcel);
                // Ints and flags alternate through ids 1 to 5. Id 6 is the nested object, and ids
                // 7 and 8 are a flag and an int.
                int firstInt = 0;
                boolean firstFlag = false;
                int secondInt = 0;
                boolean secondFlag = false;
                int thirdInt = 0;
                boolean thirdFlag = false;
                int fourthInt = 0;
                FlagsParcel flags = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = Preconditions.readInt(parcel, header);
                            break;
                        case 2:
                            firstFlag = Preconditions.readBoolean(parcel, header);
                            break;
                        case 3:
                            secondInt = Preconditions.readInt(parcel, header);
                            break;
                        case 4:
                            secondFlag = Preconditions.readBoolean(parcel, header);
                            break;
                        case 5:
                            thirdInt = Preconditions.readInt(parcel, header);
                            break;
                        case 6:
                            // Id 6 nests a FlagsParcel, decoded with the layout of case 20 (ids 2
                            // to 4) if that creator matches it.
                            flags = (FlagsParcel) Preconditions.readParcelable(parcel, header, FlagsParcel.CREATOR);
                            break;
                        case 7:
                            thirdFlag = Preconditions.readBoolean(parcel, header);
                            break;
                        case 8:
                            fourthInt = Preconditions.readInt(parcel, header);
                            break;
                        default:
                            // Id 0 and every id from 9 up are skipped.
                            Preconditions.skipUnknownField(parcel, header);
                            break;
                    }
                }
                Preconditions.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 8 in order.
                return new OptionsParcel(firstInt, firstFlag, secondInt, secondFlag, thirdInt, flags, thirdFlag, fourthInt);
            }
            case 27: {
                int end = Preconditions.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                boolean flag = false;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Ids 1 and 4 are both strings, kept apart only by their id.
                        firstString = Preconditions.readString(parcel, header);
                    } else if (field == 2) {
                        flag = Preconditions.readBoolean(parcel, header);
                    } else if (field == 3) {
                        value = Preconditions.readInt(parcel, header);
                    } else if (field != 4) {
                        Preconditions.skipUnknownField(parcel, header);
                    } else {
                        secondString = Preconditions.readString(parcel, header);
                    }
                }
                Preconditions.ensureAtEnd(parcel, end);
                // The constructor order differs from the id order: id 4's string is last, after
                // the flag and the int.
                return new ParcelableAdInfo(firstString, flag, value, secondString);
            }
            case 28: {
                int end = Preconditions.validateObjectHeader(parcel);
                String key = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        key = Preconditions.readString(parcel, header);
                    } else if (field != 2) {
                        Preconditions.skipUnknownField(parcel, header);
                    } else {
                        // Id 2 holds the bundle and id 1 the key, matching the constructor's
                        // argument order.
                        bundle = Preconditions.readBundle(parcel, header);
                    }
                }
                Preconditions.ensureAtEnd(parcel, end);
                // A key with no bundle, or a bundle with no key, comes back with null in the
                // missing slot.
                return new KeyedBundleParcel(key, bundle);
            }
            default: {
                int end = Preconditions.validateObjectHeader(parcel);
                String text = null;
                int firstInt = 0;
                int secondInt = 0;
                // extraInt holds id 1000, which is matched like any other id. Because the id is
                // the char value, any id from 0 to 65535 can be matched this way.
                int extraInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstInt = Preconditions.readInt(parcel, header);
                    } else if (field == 2) {
                        text = Preconditions.readString(parcel, header);
                    } else if (field == 3) {
                        secondInt = Preconditions.readInt(parcel, header);
                    } else if (field != 1000) {
                        // Every id other than 1, 2, 3 and 1000 is skipped, including ids 4 to 999.
                        Preconditions.skipUnknownField(parcel, header);
                    } else {
                        extraInt = Preconditions.readInt(parcel, header);
                    }
                }
                Preconditions.ensureAtEnd(parcel, end);
                // The constructor takes id 1000's value first, then ids 1, 3 and 2.
                return new CodedParcel(extraInt, firstInt, secondInt, text);
            }
        }
    }

    /**
     * Must stay in step with createFromParcel for every value of type. A negative length throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        // The array type depends only on type, never on i. An i of 0 gives an empty array of that
        // type.
        switch (this.type) {
            case 0:
                // Cases 0 to 11 pair with the classes built by the delegating branches of the same
                // numbers.
                return new ActivityResult[i];
            case 1:
                return new IntentSenderRequest[i];
            case 2:
                return new w0_2[i];
            case 3:
                return new ParcelState[i];
            case 4:
                return new androidx.fragment.app.b_2[i];
            case 5:
                return new h0_2[i];
            case 6:
                return new l0_2[i];
            case 7:
                return new o0_2[i];
            case 8:
                return new ViewState[i];
            case 9:
                return new LayoutState[i];
            case 10:
                return new ItemState[i];
            case 11:
                return new ParcelImpl[i];
            case 12:
                // From 12 on, each element type is the class that the tagged branch of the same
                // number constructs.
                return new BinderParcel[i];
            case 13:
                return new BinderPairParcel[i];
            case 14:
                return new StringPairParcel[i];
            case 15:
                return new IntParcel[i];
            case 16:
                return new IntPairTextParcel[i];
            case 17:
                return new ChainedParcel[i];
            case 18:
                return new IntPairParcel[i];
            case 19:
                return new TextParcel[i];
            case 20:
                return new FlagsParcel[i];
            case 21:
                return new RequestParcel[i];
            case 22:
                return new GroupParcel[i];
            case 23:
                return new TimedParcel[i];
            case 24:
                return new RecordParcel[i];
            case 25:
                return new IntHolderParcel[i];
            case 26:
                return new OptionsParcel[i];
            case 27:
                return new ParcelableAdInfo[i];
            case 28:
                return new KeyedBundleParcel[i];
            default:
                // This matches the default branch of createFromParcel, so any type outside 0 to 28
                // gives a CodedParcel array.
                return new CodedParcel[i];
        }
    }
}
