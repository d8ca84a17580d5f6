// Stand-in for the analytics SDK's measurement service: reads and records each call, keeps its state, answers callbacks.
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import wrappers.ObjectWrapper;

/**
 * Unlike the real measurement service, which logs and uploads analytics data, this stub only keeps
 * each call and the state it sets in memory, and sends nothing anywhere.
 */
public final class MeasurementService extends ads.BinderStub {
    public static final String SCREEN_SERVICE = "com.google.app_measurement.screen_service";
    public static final int MAX_USER_PROPERTIES = 25;

    /** One received transaction: its code and the arguments in the order read. */
    public static final class Call {
        public final int code;
        public final List<Object> args;

        Call(int code, List<Object> args) {
            this.code = code;
            this.args = args;
        }
    }

    public final List<Call> calls = new CopyOnWriteArrayList<>();
    private final Bundle userProperties = new Bundle();
    private final Bundle conditionalProperties = new Bundle();
    private final Map<Object, Bundle> screens = new HashMap<>();
    /**
     * A fresh random UUID for each service object, so the id changes on every start, unlike the
     * real app instance id, which persists across launches.
     */
    private final String appInstanceId = UUID.randomUUID().toString();
    private Object resumed;
    private long lastEventId;

    public MeasurementService() {
        super(RemoteProxy.DESCRIPTOR);
    }

    /** What a code carries: s string, l long, i int, b bundle, w wrapped object, c callback. */
    static String arguments(int code) {
        switch (code) {
            case 2: return "ssbiil";
            case 4: return "sswil";
            case 5: return "ssic";
            case 6: return "sc";
            case 8: case 44: return "bl";
            case 9: return "ssb";
            case 10: return "ssc";
            case 15: return "wssl";
            case 16: case 17: case 19: case 21: case 22: return "c";
            case 23: case 24: return "sl";
            case 25: case 26: case 28: case 29: case 30: return "wl";
            case 27: return "wbl";
            case 31: return "wcl";
            case 32: return "bcl";
            case 33: return "iswww";
            default: return null;
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        String kinds = arguments(code);
        if (kinds == null) {
            return false;
        }
        List<Object> args = new ArrayList<>();
        IBinder callback = null;
        for (char kind : kinds.toCharArray()) {
            switch (kind) {
                case 's': args.add(data.readString()); break;
                case 'l': args.add(data.readLong()); break;
                case 'i': args.add(data.readInt()); break;
                case 'b': args.add(ParcelWriter.readParcelable(data, Bundle.CREATOR)); break;
                case 'w': args.add(ObjectWrapper.unwrap(ObjectWrapper.asInterface(data.readStrongBinder()))); break;
                default: callback = data.readStrongBinder(); args.add(callback);
            }
        }
        ParcelWriter.checkFullyRead(data);
        calls.add(new Call(code, args));
        Bundle answer = apply(code, args);
        reply.writeNoException();
        if (callback != null) {
            ads.BinderProxy receiver = new ads.BinderProxy(callback, ResultCallback.DESCRIPTOR);
            Parcel result = receiver.obtainParcel();
            ParcelWriter.writeBundle(result, answer);
            receiver.transactNoReply(result, 1);
        }
        return true;
    }

    /** Updates the state a call sets and returns the answer for its callback (under "r"). */
    private Bundle apply(int code, List<Object> a) {
        Bundle answer = new Bundle();
        Object first = a.get(0);
        switch (code) {
            case 4:
                if (a.get(2) == null) {
                    userProperties.remove((String) first);
                } else if (userProperties.containsKey((String) first) || userProperties.size() < MAX_USER_PROPERTIES) {
                    userProperties.putString((String) first, String.valueOf(a.get(2)));
                }
                break;
            case 5: answer.putAll(userProperties); break;
            case 6: answer.putInt("r", MAX_USER_PROPERTIES); break;
            case 8: conditionalProperties.putBundle(((Bundle) first).getString("name"), (Bundle) first); break;
            case 9: conditionalProperties.remove((String) first); break;
            case 10: answer.putAll(conditionalProperties); break;
            case 15:
                Bundle screen = new Bundle();
                screen.putString("name", (String) a.get(1));
                screen.putString("class", (String) a.get(2));
                screens.put(first, screen);
                break;
            case 16: case 17:
                Bundle current = screens.get(resumed);
                answer.putString("r", current == null ? null : current.getString(code == 16 ? "name" : "class"));
                break;
            case 19: answer.putString("r", appInstanceId); break;
            case 22: answer.putLong("r", ++lastEventId); break;
            case 27:
                Bundle saved = (Bundle) a.get(1);
                if (saved != null && saved.getBundle(SCREEN_SERVICE) != null) {
                    screens.put(first, saved.getBundle(SCREEN_SERVICE));
                }
                break;
            case 28: screens.remove(first); break;
            case 29: resumed = null; break;
            case 30: resumed = first; break;
            case 31:
                if (screens.get(first) != null) {
                    answer.putBundle(SCREEN_SERVICE, screens.get(first));
                }
                break;
            default:
        }
        return answer;
    }
}
