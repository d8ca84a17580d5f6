/*
 * Robolectric tests for the ads helpers. They check that long log messages are split into
 * 4000-character pieces under two tags, and that ConfigFlag values fall back to their defaults
 * until a FlagStore is installed over the shared preferences. They also check that flag
 * definitions append to the shared registry and that custom request extras are split into booleans
 * and plain texts.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsLibTest {
    /**
     * Collects the message text of every entry logged under the given tag, in the order logged.
     */
    private static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /**
     * Drains a StringChunker over the text and returns every piece it yields, using the same
     * config that AdsLog uses.
     */
    private static List<Object> chunks(String text) {
        List<Object> chunks = new ArrayList<>();
        new StringChunker(AdsLog.config, text).forEachRemaining(chunks::add);
        return chunks;
    }

    @Test
    public void longMessageIsLoggedIn4000CharacterChunks() {
        ShadowLog.clear();
        // 9000 characters: the first 4000 go under "Ads" and the remaining 5000 go under
        // "Ads-cont" as 4000 plus 1000.
        String text = "a".repeat(4000) + "b".repeat(4000) + "c".repeat(1000);
        AdsLog.logError(text);
        assertEquals(List.of("a".repeat(4000)), logged("Ads"));
        assertEquals(List.of("b".repeat(4000), "c".repeat(1000)), logged("Ads-cont"));
        ShadowLog.clear();
        // Exactly 4000 characters fit in one piece, so nothing is written under the continuation
        // tag.
        AdsLog.logError("d".repeat(4000));
        assertEquals(List.of("d".repeat(4000)), logged("Ads"));
        assertEquals(List.of(), logged("Ads-cont"));
    }

    @Test
    public void chunkerEndsAtTheInputsEnd() {
        assertEquals(List.of("x".repeat(4000), "y".repeat(4000)), chunks("x".repeat(4000) + "y".repeat(4000)));
        // Empty input still yields one empty piece rather than none.
        assertEquals(List.of(""), chunks(""));
        StringChunker chunker = new StringChunker(AdsLog.config, "short");
        assertEquals("short", chunker.next());
        assertFalse(chunker.hasNext());
        // Once the single piece is taken, next throws and hasNext is false; remove is not
        // supported at all.
        assertThrows(NoSuchElementException.class, chunker::next);
        assertThrows(UnsupportedOperationException.class, chunker::remove);
    }

    @Test
    public void configFlagGivesItsDefaultUntilSharedStateThenTheStoredValue() {
        Context context = RuntimeEnvironment.getApplication();
        // With no store installed, every flag reads its default. The finally block resets this
        // shared state so other tests start from the same point.
        FlagStore.current.set(null);
        try {
            ConfigFlag enabled = ConfigFlag.ofBoolean("t:bool", false);
            ConfigFlag text = ConfigFlag.ofString("t:text", "1.0");
            // The constructor takes a kind code first: 2 is used here with a long default and 3
            // with a double default.
            ConfigFlag count = new ConfigFlag(2, 10L, "t:long");
            ConfigFlag rate = new ConfigFlag(3, 0.5, "t:double");
            // These are the preferences that FlagStore.install reads. Writing them before install
            // shows that the values stay hidden until then.
            SharedPreferences prefs = context.getSharedPreferences("google_ads_flags", 0);
            prefs.edit().putBoolean("t:bool", true).putString("t:text", "2.0").putLong("t:long", 7L)
                    .putFloat("t:double", 0.25f).commit();
            assertEquals(List.of(false, "1.0", 10L, 0.5),
                    List.of(enabled.getValue(), text.getValue(), count.getValue(), rate.getValue()));
            FlagStore.install(context);
            assertEquals(List.of(true, "2.0", 7L, 0.25),
                    List.of(enabled.getValue(), text.getValue(), count.getValue(), rate.getValue()));
            // values stored under another type
            prefs.edit().putString("t:bool", "true").putInt("t:long", 9).putString("t:double", "0.75").commit();
            // Values stored under another type are converted: the string "true" becomes true, the
            // int 9 becomes 9L, and the string "0.75" becomes 0.75.
            assertEquals(List.of(true, 9L, 0.75), List.of(enabled.getValue(), count.getValue(), rate.getValue()));
            // A key that is missing from the store still gives the flag's own default.
            assertEquals(true, ConfigFlag.ofBoolean("t:absent", true).getValue());
        } finally {
            FlagStore.current.set(null);
        }
    }

    @Test
    public void flagDefinitionsAreRegistered() {
        // The registry list is shared by every test, so assertions only look at its last entry.
        List<?> definitions = FlagRegistry.instance.flags.definitions;
        SdkConstant flag = FlagDefinition.defineBooleanFlag(12, "t:defined", true);
        assertSame(flag, definitions.get(definitions.size() - 1));
        assertEquals(List.of(12, "t:defined", true), List.of(flag.flagId, flag.flagName, flag.flagValue));
        // defineLongFlag gives the new definition id 2 without being asked for an id.
        FlagDefinition.defineLongFlag(5L, "t:long");
        FlagDefinition last = (FlagDefinition) definitions.get(definitions.size() - 1);
        assertEquals(List.of(2, "t:long", 5L), List.of(last.flagId, last.flagName, last.flagValue));
        // registerExperimentId appends the same definition to both the definitions list and the
        // experiment id list.
        FlagDefinition.registerExperimentId();
        List<?> ids = FlagRegistry.instance.flags.experimentIds;
        assertSame(definitions.get(definitions.size() - 1), ids.get(ids.size() - 1));
        assertEquals("gads:sdk_core_constants:experiment_id", ((FlagDefinition) ids.get(ids.size() - 1)).flagName);
    }

    @Test
    public void adRequestParamsSplitCustomBooleanExtrasFromTexts() {
        // Only "custom:name:true|false" becomes an extra. "TRUE", a fourth part and a missing
        // value are all dropped, not moved to the texts, and the later "f" entry overwrites the
        // earlier one.
        AdRequestParams params = new AdRequestParams(null, 0, null, false, 0, null, new ArrayList<>(List.of(
                "custom:a:true", "custom:b:false", "plain", "custom:c:TRUE", "custom:d:true:x", "custom:e",
                "custom:f:false", "custom:f:true")), false);
        assertEquals(Map.of("a", true, "b", false, "f", true), params.customExtras);
        assertEquals(List.of("plain"), params.customTexts);
    }
}
